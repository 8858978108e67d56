/*
 * Shows a card's description page in a WebView. Card fields arrive as string extras, and the
 * "action_url" extra picks a URL template through ServerUrls.resolveUrl. For three known keys, the
 * "@..." placeholders in that template are replaced with the matching extras before WebKitView
 * loads the page. The card picture above the page is chosen from CardClientId. The title bar shows
 * the passed titleName, and its left button uses the inherited clickListener.
 */
package cn.com.landania.mbank.cc.activity.creditcard;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;
import cn.com.brinevik.mbank.views.WebKitView;

public class CCCardDetailActivity extends YTActivity {
	
	private TitleBarView titleBar;
	private BottomMenuView bottomBar;
	private WebView webView;
	private ImageView cardImage;
	
	private WebKitView webHelper;
	
	private LinearLayout titleLayout;
	private LinearLayout bottomLayout;

	/**
	 * Log tag for the debug line that prints the final URL.
	 */
	private String tag = "CCCardDetailActivity";
	boolean isLoading = false;
	boolean isEnabled = true;
	
	/**
	 * Starts empty so that, when no extras were passed, the url.equals checks below still run and
	 * fall through to the plain resolveUrl branch.
	 */
	private String url = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.api_creditcard_card_description);

		context = this;

		// Each card value defaults to null and stays null if extras are missing or lack that key.
		String cardTypeRecord = null;
		String cardNum = null;
		String cardSign = null;
		
		String CardClientId = null;
		String CardName = null;
		String CardDesc = null;
		String titleName = null;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			titleName = extras.getString("titleName");
			url = extras.getString("action_url");
			CardName = extras.getString("CardName");
			CardDesc = extras.getString("CardDesc");
			cardTypeRecord = extras.getString("cardTypeRecord");
			cardNum = extras.getString("cardNum");
			cardSign = extras.getString("cardSign");
			
			CardClientId = extras.getString("CardClientId");
			// After reading, these card keys are set to null in this Bundle; the local variables
			// keep the values used below.
			extras.putString("CardName",null);
			extras.putString("CardDesc",null);
			extras.putString("cardTypeRecord",null);
			extras.putString("cardNum",null);
			extras.putString("cardSign",null);
			extras.putString("CardClientId",null);
		}

		titleLayout = (LinearLayout) findViewById(R.id.creditcard_title_layout);
		titleBar = new TitleBarView(context);
		titleLayout.addView(titleBar.inflateLayout());
		titleBar.setTitle(titleName);
		titleBar.setRightText("");
		titleBar.setRightClickListener(null);
		titleBar.setLeftClickListener(clickListener);

		bottomLayout = (LinearLayout) findViewById(R.id.creditcard_bottombar_layout);
		bottomBar = new BottomMenuView(this);
		bottomLayout.addView(bottomBar.createView(2));
		
		cardImage = (ImageView) findViewById(R.id.creditcard_detail_Image);
		// The default picture is set first, so a null CardClientId or any value outside "1" to
		// "14" keeps it. For example, "7" switches to cc_detail_card_07, while "15" leaves the
		// default.
		cardImage.setBackgroundResource(R.drawable.cc_detail_card_default);
		if(CardClientId != null) {
			if(CardClientId.equals("1")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_01);
            } else if(CardClientId.equals("2")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_02);
            } else if(CardClientId.equals("3")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_03);
            } else if(CardClientId.equals("4")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_04);
            } else if(CardClientId.equals("5")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_05);
            } else if(CardClientId.equals("6")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_06);
            } else if(CardClientId.equals("7")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_07);
            } else if(CardClientId.equals("8")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_08);
            } else if(CardClientId.equals("9")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_09);
            } else if(CardClientId.equals("10")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_10);
            } else if(CardClientId.equals("11")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_11);
            } else if(CardClientId.equals("12")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_12);
            } else if(CardClientId.equals("13")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_13);
            } else if(CardClientId.equals("14")) {
            	cardImage.setBackgroundResource(R.drawable.cc_detail_card_14);
            }
		}

		webView = (WebView) findViewById(R.id.creditcard_webView);
		// WebKitView receives the title layout and title bar along with the WebView, and the page
		// load below goes through it rather than through webView directly.
		webHelper = new WebKitView(context, this, titleLayout,titleBar, webView);
		String loadUrl = "";
		
		// Each branch takes the resolved template for its key and substitutes only the
		// placeholders that page uses. String.replace throws a NullPointerException on a null
		// replacement, so every extra a branch uses must be present. For example,
		// "creditCardIntroduce" with CardClientId "3" turns each "@CardClientId" into "3".
		if(url.equals("whiteCard")) { 
			loadUrl = ServerUrls.resolveUrl(url).replace("@CardDesc", CardDesc).replace("@CardName", CardName).replace("@CardClientId", CardClientId);
		} else if(url.equals("creditCardMoreDetailIntroduce")) {
			// The fullest substitution, with six placeholders, so all six card extras are
			// required.
			loadUrl = ServerUrls.resolveUrl(url).replace("@CardName", CardName).replace("@CardDesc", CardDesc)
					.replace("@cardTypeRecord", cardTypeRecord).replace("@CardClientId",CardClientId).replace("@cardNum", cardNum).replace("@cardSign", cardSign);
		} else if(url.equals("creditCardIntroduce")) {
			loadUrl = ServerUrls.resolveUrl(url).replace("@CardClientId", CardClientId);
		}
		else {
			// Any other key is loaded as resolved, with no substitution.
			loadUrl = ServerUrls.resolveUrl(url);
		}
				
		AppLog.debug(tag,"==loadUrl:"+loadUrl);
		
		webHelper.loadUrl(loadUrl, "");
		
	}

}
