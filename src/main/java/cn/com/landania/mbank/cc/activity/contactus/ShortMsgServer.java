package cn.com.landania.mbank.cc.activity.contactus;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.views.TitleBarView;

/**
 * Sets up the SMS customer service screen with a title bar, a message input configured for wrapped
 * multi-line text, a send button and a count label. Sending is handled by SmsSendClickListener and
 * typing by SmsTextWatcher. Both receive this activity, whose messageInput and countText fields
 * are package-visible.
 */
public class ShortMsgServer extends YTActivity {
	private Button sendButton;
	EditText messageInput;
	TextView countText;
	private LinearLayout headerLayout;
	private TitleBarView header;
	/**
	 * Built at field initialization with this activity, before onCreate has found the views.
	 */
	private View.OnClickListener sendClickListener = new SmsSendClickListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.short_msg_server);
		currentActivity = this;

		headerLayout = (LinearLayout) findViewById(R.id.heard);
		header = new TitleBarView(currentActivity);
		headerLayout.addView(header.inflateLayout());
		header.setTitle("短信客服");
		header.setLeftButtonStyle("");
		header.setRightText(null);
		header.setLeftClickListener(clickListener);

		messageInput = (EditText) findViewById(R.id.message_input);
		countText = (TextView) findViewById(R.id.count_num);

		// The multi-line flag, setSingleLine(false) and disabled horizontal scrolling together
		// make long text wrap onto new lines instead of scrolling sideways.
		messageInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		messageInput.setSingleLine(false);
		messageInput.setHorizontallyScrolling(false);
		sendButton = (Button) findViewById(R.id.sms_send_btn);
		sendButton.setOnClickListener(sendClickListener);

		messageInput.addTextChangedListener(new SmsTextWatcher(this));
	}
}
