/*
 * Builds a side panel that shows either a login form or the logged-in user's details, together
 * with a QR code area. onCreateView inflates the layout and finds its views. It then hands the
 * form fields to a LoginController along with this fragment, wires the click listeners, and calls
 * refreshLoginState. refreshLoginState switches layouts on UserSession.isLoggedIn(), fills the
 * user text or resets the form, then calls refreshQrCode. refreshQrCode shows a Base64 image saved
 * in the "sp" preferences, or falls back to a default drawable that is visible only while logged
 * in.
 */
package cn.com.landania.mbank.cc.example.slidingmenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.LoginController;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RightFragment extends Fragment {
	/**
	 * Set in onCreate by casting the host, so the hosting activity must be a YTActivity.
	 */
	YTActivity activity;
	SharedPreferences preferences;
	
	int loginState;
	String tag = "RightFragment";
	/**
	 * Taken once when the fragment is built and read by refreshQrCode; refreshLoginState looks the
	 * instance up again itself.
	 */
	UserSession userSession = UserSession.getInstance();
	String deviceId = "";
	
	private View rootView;
	private LinearLayout loggedInLayout, loggedOutLayout, userInfoLayout;
	private LinearLayout loginPromptLayout, accountLayout, cardLayout, nickLayout;
	LinearLayout qrLayout;
	private ImageView qrImage;
	private TextView greetingText, accountText, phoneText, dateText, nickText;
	private Button firstButton, secondButton;
	private Button loginButton, resetButton;
	
	private LinearLayout keyboardLayout, passwordLayout;
	private ImageView captchaImage;
	private CheckBox saveUserNoCheck;
	private EditText userNoEdit, verifyCodeEdit;
	
	private LoginController loginFormHelper;
	
	private TextView errorText;
	private LinearLayout loginHintLayout, logoutLayout, settingsLayout;
	private LinearLayout captchaLayout;
	private ImageView visibilityIcon, toggleImage;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (YTActivity) getActivity();
		// These private preferences hold the saved QR image under "twoCodeImage".
		preferences = getActivity().getSharedPreferences("sp", getActivity().MODE_PRIVATE);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflating with a null parent means the root's own layout_ attributes are not applied.
		rootView = inflater.inflate(R.layout.right_frame, null);
		
		qrLayout = (LinearLayout) rootView.findViewById(R.id.qr_code_layout);
		qrImage = (ImageView) rootView.findViewById(R.id.qr_code_image);
		
		greetingText = (TextView) rootView.findViewById(R.id.greeting_text_view);
		accountText = (TextView) rootView.findViewById(R.id.name_text_view);
		phoneText = (TextView) rootView.findViewById(R.id.phone_text_view);
		dateText = (TextView) rootView.findViewById(R.id.join_date_text_view);
		nickText = (TextView) rootView.findViewById(R.id.nick_text_view);
		nickLayout = (LinearLayout) rootView.findViewById(R.id.nick_layout);
		
		loggedInLayout = (LinearLayout) rootView.findViewById(R.id.login_layout_2);
		loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.login_layout_1);
		firstButton = (Button) rootView.findViewById(R.id.login_button);
		secondButton = (Button) rootView.findViewById(R.id.signup_button);
		accountLayout = (LinearLayout) rootView.findViewById(R.id.account_layout);
		cardLayout = (LinearLayout) rootView.findViewById(R.id.card_layout);
		userInfoLayout = (LinearLayout) rootView.findViewById(R.id.user_info_layout);
		loginPromptLayout = (LinearLayout) rootView.findViewById(R.id.login_prompt_layout);
		loginButton = (Button) rootView.findViewById(R.id.login_button_2);
		resetButton = (Button) rootView.findViewById(R.id.login_reset);
		userNoEdit = (EditText) rootView.findViewById(R.id.login_name);
		passwordEdit = (PassGuardEdit) rootView.findViewById(R.id.password);
		saveUserNoCheck = (CheckBox) rootView.findViewById(R.id.save_account_checkbox);
		keyboardLayout = (LinearLayout) rootView.findViewById(R.id.login_name_layout);
		passwordLayout = (LinearLayout) rootView.findViewById(R.id.password_layout);
		verifyCodeEdit = (EditText) rootView.findViewById(R.id.verify_code_input);
		captchaImage = (ImageView) rootView.findViewById(R.id.verify_code_img);
		captchaLayout = (LinearLayout) rootView.findViewById(R.id.verify_code_layout);
		// Whether the captcha row shows depends on the static LoginController.loginFlag; a bitmap
		// cached on LoginController is put back in the image view when present.
		if(LoginController.loginFlag){
			captchaLayout.setVisibility(View.VISIBLE);
			if(LoginController.cachedBitmap != null){
				LoginController.cachedBitmap.setDensity(1);
				captchaImage.setImageBitmap(LoginController.cachedBitmap);	
				captchaImage.setScaleType(ImageView.ScaleType.FIT_XY);
			}
		}else{
			captchaLayout.setVisibility(View.GONE);
		}

		errorText = (TextView) rootView.findViewById(R.id.error_message_text);
		visibilityIcon = (ImageView) rootView.findViewById(R.id.dynamic_password_clear);
		toggleImage = (ImageView) rootView.findViewById(R.id.password_clear);
		
		// Every view is handed to the controller before setupLoginPage is called last.
		loginFormHelper = new LoginController(activity, userNoEdit, passwordEdit, loginButton, resetButton, saveUserNoCheck);
		loginFormHelper.setUserNoLayout(keyboardLayout);
		loginFormHelper.setPasswordLayout(passwordLayout);
		loginFormHelper.setCaptchaInput(verifyCodeEdit);
		loginFormHelper.setRefreshImageView(captchaImage);
		loginFormHelper.setNoticeLayout(captchaLayout);
		loginFormHelper.setInfoTextView(errorText);
		loginFormHelper.setUserClearView(visibilityIcon);
		loginFormHelper.setPasswordClearView(toggleImage);
		loginFormHelper.setRightFragment(this);
		loginFormHelper.setupLoginPage();
		
		// passwordEdit was assigned above, so these keyboard actions attach to the inflated field
		// and receive this fragment.
		passwordEdit.setKeyBoardShowAction(new HideQrCodeAction(this));
		passwordEdit.setKeyBoardHideAction(new ShowQrCodeAction(this));
		
		qrLayout.setOnClickListener(qrClickListener);
		firstButton.setOnClickListener(firstClickListener);
		secondButton.setOnClickListener(secondClickListener);
		accountLayout.setOnClickListener(accountClickListener);
		cardLayout.setOnClickListener(cardClickListener);
		
		loginHintLayout = (LinearLayout) rootView.findViewById(R.id.login_hint_layout);
		logoutLayout = (LinearLayout) rootView.findViewById(R.id.logout_layout);
		settingsLayout = (LinearLayout) rootView.findViewById(R.id.settings_layout);
		
		deviceId = AndroidUtil.getDeviceSummary(getActivity());
		this.refreshLoginState();
		
		return rootView;
	}
	
	/**
	 * The fragment may be called before onCreateView. Then loggedOutLayout is null, and the method
	 * returns without touching views or the QR code.
	 */
	public final void refreshLoginState() {
		UserSession userSession = UserSession.getInstance();
		if (userSession.isLoggedIn()) {
			if (loggedOutLayout == null) return;
			
			userInfoLayout.setVisibility(View.VISIBLE);
			loginPromptLayout.setVisibility(View.GONE);
			loggedOutLayout.setVisibility(View.GONE);
			loggedInLayout.setVisibility(View.VISIBLE);
			
			if(userSession.getLoginTime() != null){
				if(userSession.getSex() != null){
					// The greeting prefixes getCustName, and its title depends on getSex.
					// None of these fields are shown unless getLoginTime is non-null.
					if("先生".equals(userSession.getSex())){
						greetingText.setText(userSession.getCustName()+"先生:您好");
					}else if("女士".equals(userSession.getSex())){
						greetingText.setText(userSession.getCustName()+"女士:您好");
					}else{
						greetingText.setText(userSession.getCustName()+"先生/女士:您好");
					}
				}else{
					greetingText.setText(userSession.getCustName()+"先生/女士:您好");
				}
				
				accountText.setText(userSession.getPhoneNumber());
				dateText.setText(userSession.getCustInfo());
				// The nickname row is only ever shown here, never hidden again.
				if (ExtendedStringUtils.isNotEmpty(userSession.getNickName())) {
					nickLayout.setVisibility(View.VISIBLE);
					nickText.setText(userSession.getNickName());
				}
				phoneText.setText(userSession.getLoginTime());
			}
		
			// accountLayout and cardLayout are re-pointed to the logged-in panel's views, which
			// get the same listeners. The views found in onCreateView keep the listeners set
			// there.
			accountLayout = (LinearLayout) rootView.findViewById(R.id.signup_layout);
			cardLayout = (LinearLayout) rootView.findViewById(R.id.my_card_layout);
					
			loginHintLayout.setVisibility(View.GONE);
			logoutLayout.setVisibility(View.VISIBLE);
			
			accountLayout.setOnClickListener(accountClickListener);
			cardLayout.setOnClickListener(cardClickListener);
			// A new ExitClickListener is attached each time this branch runs.
			settingsLayout.setOnClickListener(new ExitClickListener(this));
		}else{
			if (loggedOutLayout == null) return;
			userInfoLayout.setVisibility(View.GONE);
			loginPromptLayout.setVisibility(View.VISIBLE);
			this.clearLoginForm();
		}
		this.refreshQrCode();
	}
	
	private View.OnClickListener qrClickListener = new AccountClickListener(this);
	private View.OnClickListener firstClickListener = new LoginClickListener(this);
	private View.OnClickListener secondClickListener = new RegisterClickListener(this);
	private View.OnClickListener accountClickListener = new SetupClickListener(this);
	private View.OnClickListener cardClickListener = new ServiceClickListener(this);
	
	/**
	 * With a saved image, it is shown and the area is not clickable. Without one, the default
	 * image is clickable and shown while logged in, and hidden otherwise.
	 */
	public final void refreshQrCode() {
		//已保存二维码图片时直接显示
		if(!preferences.getString("twoCodeImage", "").equals("")){
			byte[] buff = Base64.decode(preferences.getString("twoCodeImage", ""), Base64.DEFAULT);    
			//生成输入流    
			InputStream isBm = new ByteArrayInputStream(buff);
			//生成bitmap 
			Bitmap originalImage = BitmapFactory.decodeStream(isBm);
			Drawable drawable =new BitmapDrawable(originalImage);
			qrImage.setImageDrawable(drawable);
			try {
				isBm.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			qrLayout.setClickable(false);
			qrLayout.setVisibility(View.VISIBLE);
		}else{
			if(userSession.isLoggedIn()) {
				qrImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.qr_code_default));
				qrLayout.setClickable(true);
				qrLayout.setVisibility(View.VISIBLE);
			}else{
				qrImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.qr_code_default));
				qrLayout.setClickable(false);
				qrLayout.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * The save flag defaults to true when never stored. A saved number of exactly 11 characters is
	 * masked, so 12345678901 becomes 123****8901; anything else leaves the field empty.
	 */
	public final void clearLoginForm() {
		//获取登录信息，是否保存用户名
		SharedPreferences infos = activity.getSharedPreferences("LOGIN_INFOS", Context.MODE_PRIVATE);
		boolean isSaveUserNos = infos.getBoolean("isSaveUserNo", true);
		if(isSaveUserNos){
			String userNo = infos.getString("UserNos", "");
			if(null != userNo && !userNo.equals("") && userNo.length() == 11)
				userNo = userNo.substring(0, 3) + "****" + userNo.substring(7, 11);
			else 
				userNo = "";
			userNoEdit.setText(userNo);
		}else{
			// When saving is off, only the checkbox changes; the user number field keeps whatever
			// it holds.
			saveUserNoCheck.setChecked(false);
		}
		
		passwordEdit.clear();
		verifyCodeEdit.setText("");
	}
	
	PassGuardEdit passwordEdit;
	/**
	 * Does nothing before onCreateView has set passwordEdit, or when its keyboard is not showing.
	 */
	public final void hideKeyboard(){
		if(passwordEdit != null && passwordEdit.isKeyBoardShowing()){
			passwordEdit.StopPassGuardKeyBoard();
		}
	}
	
	/**
	 * These lifecycle overrides only add a log line under tag.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(tag, "onDestroy()...");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		Log.i(tag, "onPause()...");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Log.i(tag, "onResume()...");
	} 
	
	@Override
	public void onStop() {
		super.onStop();
		Log.i(tag, "onStop()...");
	}
}
