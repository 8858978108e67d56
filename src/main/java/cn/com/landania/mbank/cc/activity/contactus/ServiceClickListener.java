package cn.com.landania.mbank.cc.activity.contactus;

import android.view.View;

import cn.com.landania.mbank.cc.R;

/**
 * Translates a tapped row's view id into OurServiceActivity's action numbers. The three phone rows
 * map to 1, 2 and 3, the bank website to 4, and the credit card website to 5.
 */
final class ServiceClickListener implements View.OnClickListener {

	final OurServiceActivity activity;

	ServiceClickListener(OurServiceActivity ourServiceActivity) {
		this.activity = ourServiceActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.credit_card_customer_service_tel:
			activity.performAction(1);
			break;
		case R.id.credit_card_loss_tel:
			activity.performAction(2);
			break;
		case R.id.apply_for_loss_tel:
			activity.performAction(3);
			break;
		case R.id.credit_card_official_website:
			activity.performAction(4);
			break;
		case R.id.credit_official_website:
			activity.performAction(5);
			break;
		// A view with any other id does nothing, so attaching this listener elsewhere triggers no
		// action.
		default:
			break;
		}
	}
}
