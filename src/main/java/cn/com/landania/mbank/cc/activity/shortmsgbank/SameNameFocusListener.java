/*
 * When the watched field loses focus, calls the activity's formatNameInput; gaining focus does
 * nothing. The submit handler calls the same method before it reads its fields.
 */
package cn.com.landania.mbank.cc.activity.shortmsgbank;

import android.view.View;

final class SameNameFocusListener
    implements android.view.View.OnFocusChangeListener
{

    SameNameFocusListener(ZzSameNameActivity owner)
    {
        activity = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        if(!hasFocus)
            activity.formatNameInput();
    }

    final ZzSameNameActivity activity;
}
