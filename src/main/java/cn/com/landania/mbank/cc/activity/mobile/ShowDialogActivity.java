/*
 * Dialog-style screen whose confirm and cancel buttons share one ShowDialogClickListener built
 * with this activity.
 */
package cn.com.landania.mbank.cc.activity.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class ShowDialogActivity extends Activity {
	private Context context;
	String message;
	String title;
	String TAG = "ShowDialogActivity";
	private Button confirmButton = null;
	private Button cancelButton = null;

	private View.OnClickListener clickListener = new ShowDialogClickListener(
			this);

	/**
	 * Built when the activity is constructed; as a Thread, it can be started only once.
	 */
	Thread dialogThread = new ResultFetchThread(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903066);
		context = ShowDialogActivity.this;
		confirmButton = (Button) findViewById(2131165353);
		cancelButton = (Button) findViewById(2131165354);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);

	}

}
