/*
 * Shows the search button only while the search field holds text, and hides it again when the
 * field is emptied.
 */
package cn.com.landania.mbank.cc.activity.eshop;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
    private final EShopeMerchantActivity activity;

    SearchTextWatcher(
        EShopeMerchantActivity eshopmerchantactivity)
      {
      	this.activity = eshopmerchantactivity;
      }

    public final void afterTextChanged(Editable s)
    {
      // 0 is View.VISIBLE and 8 is View.GONE, so an empty field also frees the button's layout
      // space.
      if (s.length() > 0)
    	  this.activity.searchButton.setVisibility(0);
      else
    	  this.activity.searchButton.setVisibility(8);
    }

    // only the final text matters, see afterTextChanged
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
