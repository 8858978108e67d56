/*
 * Click listener that dismisses the system soft keyboard from the window holding the given
 * PlainNumEditText.
 */
package cn.com.landania.mbank.cc.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideSoftInputClickListener
    implements android.view.View.OnClickListener
{

    HideSoftInputClickListener(PlainNumEditText editText, Context context)
    {
        super();
        this.editText = editText;
        this.context = context;
    }

    public final void onClick(View v)
    {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The window token ties the
        // request to the edit text's window, and flag 0 asks for no extra hide conditions.
        InputMethodManager imm = (InputMethodManager)context.getSystemService("input_method");
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private final PlainNumEditText editText;
    private final Context context;
}
