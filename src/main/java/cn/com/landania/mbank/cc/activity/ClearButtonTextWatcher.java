/*
 * Shows the clear button while the input field holds text and hides it when the field is empty,
 * checking again on every text change.
 */
package cn.com.landania.mbank.cc.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

final class ClearButtonTextWatcher implements TextWatcher {
    final LoginController owner;

    private ImageView clearButton;
    private EditText inputField;

    public ClearButtonTextWatcher(LoginController lc,ImageView imageView,EditText editText) {
        owner = lc;
        
        clearButton = imageView;
        inputField = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check reads the field's current text, not the s argument, and uses GONE rather than
        // INVISIBLE so the hidden button takes no layout space.
        if(inputField.getText().length() > 0){
            clearButton.setVisibility(View.VISIBLE);
        }else{
            clearButton.setVisibility(View.GONE);
        }
    }
}
