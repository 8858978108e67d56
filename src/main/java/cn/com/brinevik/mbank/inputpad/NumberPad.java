/*
 * Numeric keypad whose digits live in the value field, mirrored into an EditText. createView must
 * run first: it inflates the layout, finds the twelve keys and the input field, and wires them.
 * All ten digits and delete share one DigitClickListener, while submit gets a SubmitClickListener.
 * setValue and enablePasswordMode both use input, so they also need createView done. The listeners
 * read and write value, maxLength and passwordMode directly. On submit, passwordMode decides which
 * bridge callback gets the text.
 */
package cn.com.brinevik.mbank.inputpad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.brinevik.mbank.R;
import cn.com.brinevik.mbank.webkitjsimpl.SysClientJsImpl;

public final class NumberPad extends View
{
    private Button key1;
    private Button key2;
    private Button key3;
    private Button key4;
    private Button key5;
    private Button key6;
    private Button key7;
    private Button key8;
    private Button key9;
    private Button key0;
    private Button deleteKey;
    private Button submitKey;
    /**
     * Display mirror of value; the listeners rewrite it after each change rather than reading
     * input back, except on submit.
     */
    EditText input;
    String value = "";
    /**
     * Upper bound checked by DigitClickListener before appending; setValue replaces it.
     */
    int maxLength = 6;// 长度，默认6位
    boolean passwordMode;
    private Context context = null;
    SysClientJsImpl jsImpl;
    private View rootView;

    public NumberPad(Context context, SysClientJsImpl jsImpl)
    {
        super(context);
        this.context = context;
        this.jsImpl = jsImpl;
    }

    public final void enablePasswordMode()
    {
        // 129 is InputType.TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, so the
        // field masks its characters.
        input.setInputType(129);
        passwordMode = true;
    }

    public final void setValue(String value, int length)
    {
        // value must be non-null. It is trimmed but not cut to length, so a value longer than
        // length is kept and only delete works until it is shorter.
        this.value = value.trim();
        maxLength = length;
        input.setText(this.value);
        // 初始化调用时，设置光标移动到最后
        input.setSelection(this.value.length());
    }

    public final View createView()
    {
        rootView = LayoutInflater.from(context).inflate(R.layout.s31_number_pad, null);
        key1 = (Button) rootView.findViewById(R.id.key1);
        key2 = (Button) rootView.findViewById(R.id.key2);
        key3 = (Button) rootView.findViewById(R.id.key3);
        key4 = (Button) rootView.findViewById(R.id.key4);
        key5 = (Button) rootView.findViewById(R.id.key5);
        key6 = (Button) rootView.findViewById(R.id.key6);
        key7 = (Button) rootView.findViewById(R.id.key7);
        key8 = (Button) rootView.findViewById(R.id.key8);
        key9 = (Button) rootView.findViewById(R.id.key9);
        key0 = (Button) rootView.findViewById(R.id.key0);
        deleteKey = (Button) rootView.findViewById(R.id.deleteKey);
        submitKey = (Button) rootView.findViewById(R.id.submitKey);
        input = (EditText) rootView.findViewById(R.id.number_input);

        // One listener instance serves all eleven keys and tells them apart by view id.
        DigitClickListener digitClickListener = new DigitClickListener(this, (byte) 0);
        key1.setOnClickListener(digitClickListener);
        key2.setOnClickListener(digitClickListener);
        key3.setOnClickListener(digitClickListener);
        key4.setOnClickListener(digitClickListener);
        key5.setOnClickListener(digitClickListener);
        key6.setOnClickListener(digitClickListener);
        key7.setOnClickListener(digitClickListener);
        key8.setOnClickListener(digitClickListener);
        key9.setOnClickListener(digitClickListener);
        key0.setOnClickListener(digitClickListener);
        deleteKey.setOnClickListener(digitClickListener);
        submitKey.setOnClickListener(new SubmitClickListener(this, (byte) 0));
        return rootView;
    }

    @Override
    protected final void onLayout(boolean arg0, int arg1, int arg2, int arg3, int arg4)
    {
    }
}
