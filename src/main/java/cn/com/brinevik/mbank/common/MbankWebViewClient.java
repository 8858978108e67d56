/*
 * Handles WebView events for the bank's hosting YTActivity, which the Context must be, since
 * several callbacks cast it. Page start and finish hide or show the activity's title bar by URL,
 * and finish also closes the JavaScript wait panel. Load and SSL errors reuse one dialog builder
 * whose OK button clears the login and returns to the main view. shouldOverrideUrlLoading adds
 * session data to links, picks cookies per target site, then loads the URL itself or asks before
 * dialing a tel: link.
 */
package cn.com.brinevik.mbank.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.landania.mbank.cc.MobileBankApplication;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.MbCookie;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.webkitjsimpl.MsgClientJsImpl;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class MbankWebViewClient extends WebViewClient{

	private String className = getClass().getName();
	
	private MobileBankApplication application;
	
	/**
	 * 上下文对象
	 */
	private Context context;
	
	private MsgClientJsImpl jsImpl;
	
	/**
	 * 展示对话框
	 */
	private AlertDialog.Builder dialogBuilder;
	


	public MbankWebViewClient() {
		
	}
	
	public MbankWebViewClient(Context context,MsgClientJsImpl jsImpl) {
		this.context = context;
		this.jsImpl = jsImpl;
		application = (MobileBankApplication) context.getApplicationContext();
		// Field initializers run before the constructor body, so this value replaces the empty
		// default declared below.
		trainTicketUrl = application.getTrainTicketUrl();
		dialogBuilder = new AlertDialog.Builder(context);
		
		// Every dialog shown through this builder, for both load and SSL errors, gets this OK
		// button.
		dialogBuilder.setPositiveButton("确定", new MainViewClickListener(this, context));
		
	}

	/**
	 * 火车票主页地址, 取自MobileBankApplication.
	 */
	private String trainTicketUrl = "";
	
	
    @Override
    public final void onPageFinished(WebView view, String url) {
    	super.onPageFinished(view, url);
    	
    	AppLog.info(className,"onPageFinished中的url为"+url);
    	AppLog.info(className,"onPageFinished cpt_func_ trainTicketUrl"+trainTicketUrl);
    	if(!trainTicketUrl.equals("")){
    		if(url.replace("#top", "").equals(trainTicketUrl)){
    			
    			AppLog.info(className,"火车票-显示客户端的标题");
    			((YTActivity)context).webView.showTitleBar();
    		}else if(url.indexOf(trainTicketUrl.replace("http://", "").replace("https://", "").split("/")[0])>=0){
    			
    			AppLog.info(className,"火车票非主页-隐藏客户端的标题，用网页的标题");
    			((YTActivity)context).webView.hideTitleBar();
    		}
    	}
    	
    	
    	if(url.contains("weibo.com")){
    		((YTActivity)context).cancelLoading();
    	}
    	
    	UserSession.getInstance();
    	// The wait panel closes when a page finishes; this client replaces WebKitView's own closing one.
    	try {
    		// A failing closeWaitPanel is printed instead of propagating out of the WebView
    		// callback.
    		if (jsImpl != null) {
    			jsImpl.closeWaitPanel();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    	super.onPageStarted(view, url, favicon);
    	
    	AppLog.info(className,"在加载网票网网页及支付网页时需隐藏客户端的titleBar组件url:"+url);
    	// Integration market, game and shopping payment pages use their own title, so the client
    	// bar is hidden as soon as they start.
    	if(url.indexOf(ConfigConstants.integrationMarketUrl)>=0 || url.indexOf("/svt/ShoppingPaySP.shtml")>=0  || url.indexOf(ConfigConstants.gameUrl)>=0){
    		AppLog.info(className,"隐藏客户端的标题，用网页的标题");
    		((YTActivity)context).webView.hideTitleBar();
    	}
    }
    
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    	
    	String htmlUrl="http://203.0.113.26:9100/dbank_app/outer/index.html";
    	// Failures under this fixed outer page address get the bundled error page; any other
    	// failure goes back or blanks the view and shows the dialog.
    	if(failingUrl != null && failingUrl.startsWith(htmlUrl)){
    		view.loadUrl("file:///android_asset/error.html");
    	}else{
    		
    		
    		
        	// Going back keeps the broken page off screen; with no history a blank document
        	// replaces it.
        	if( view.canGoBack() )
        	{
        		view.goBack();
        	}
        	else
        	{
        		view.loadDataWithBaseURL("about:blank", "<html><head></head><body></body></html>", "text/html", "utf-8", null);
        	}
        	
        	AppLog.error(className, "errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);
        	
        	String msg = "";
        	// The mapped text is only logged; the dialog below always shows the same funds-check
        	// warning.
        	switch(errorCode)
        	{
        	case ERROR_AUTHENTICATION:
        		msg = "用户认证失败!";
        		break;
        	case ERROR_TIMEOUT:
        		msg = "网络连接超时!";
        		break;
        	case ERROR_PROXY_AUTHENTICATION:
        		msg = "用户代理验证失败!";
        		break;
        		
        	case -2 :
        		msg = "服务器绑定或代理失败!";
        		break;
        	case ERROR_BAD_URL:
        		msg = "URL 格式错误!";
        		break;
        	case ERROR_CONNECT:
        		msg = "连接服务器失败!";
        		break;
        	default:
        		msg = "未知错误!";
        	}
        	AppLog.error(className, msg);
        	
        	try
        	{
            	dialogBuilder.setMessage("通信超时,资金类交易请核对账户信息!"); 
            	DialogUtil.show(dialogBuilder);
        	} 
        	catch(Exception e)
        	{
        		e.printStackTrace();  
        	}  
    	}

    }

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		AppLog.error(className, "onReceivedSslError:" + error.toString() );
		// Cancelling refuses the connection instead of proceeding past the certificate error.
		handler.cancel();
		dialogBuilder.setMessage("证书认证失败,您的网络可能存在风险，建议您切换到安全的网络环境!");
		DialogUtil.show(dialogBuilder);
		jsImpl.closeWaitPanel();
	}

	@Override
	public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		AppLog.info(className,"event:"+event.getCharacters());
		return super.shouldOverrideKeyEvent(view, event);
	}
	
	@Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
		UserSession session = UserSession.getInstance();

	    AppLog.info(className, "shouldOverrideUrlLoading加载前的url:"+url);
	    AppLog.info(className, "shouldOverrideUrlLoading登陆状态:"+session.isLoggedIn());
	    // For the kdyh address, when logged in and no userid is present, the user ID is appended:
	    // "…/page?a=1" becomes "…/page?a=1&userid=U", and "…/page" becomes "…/page?userid=U".
	    if(session.isLoggedIn() && url.indexOf(ConfigConstants.kdyhUrl)>=0 && !url.contains("userid")){
			if(StringUtils.isNotBlank(url)&&url.contains("?")){
				url=url+"&userid="+session.getUserId();
			}else{
				url=url+"?userid="+session.getUserId();
			}

		}
	    
		if(session.isLoggedIn() && url.indexOf(ConfigConstants.integrationMarketUrl)>=0 ){
			url = ServerUrls.appendUserInfo(url);
		}
		
		// Server cookies are the default; a game URL then switches to game cookies, and a
		// wangpiaoUrl match is checked last, so it wins if both match.
		List<MbCookie> mbCookies = (List<MbCookie>)UserSession.getInstance().getCookies().get(ConfigConstants.serverName);
		
		if(url.contains(ConfigConstants.gameUrl))
			mbCookies = (List<MbCookie>)UserSession.getInstance().getCookies().get(ConfigConstants.gameUrl);
		
		if(url.contains(ConfigConstants.wangpiaoUrl))
			mbCookies = (List<MbCookie>)UserSession.getInstance().getCookies().get(ConfigConstants.wangpiaoUrl);
		
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		
		String acessToken = UserSession.getInstance().getAccessToken();
		// The token is reduced by deleting "https:" or, failing that, "http"; any URL containing
		// the remainder is loaded at once, skipping the cookie step. A token with neither prefix
		// skips this check.
		if(StringUtils.isNotEmpty(acessToken)){
			String acessToken1  = null;
			if(acessToken.contains("https:")){
				acessToken1 = acessToken.replace("https:", "");
			}else if(acessToken.contains("http:")){
				acessToken1 = acessToken.replace("http", "");
			}
			
			AppLog.info(className, "营销区活动的shouldOverrideUrlLoading:"+url);
			//营销活动填加判断条件
			if(acessToken1 != null && url.contains(acessToken1)){
				view.loadUrl(url);
				return true;
			}
		}
		
		// Non-http links containing tel: get a confirmation, e.g. "tel:12345" shows
		// "退出手机银行拨打12345?"; the dialer opens with the unmodified URI only when OK is pressed.
		if(!url.contains("http") && url.indexOf("tel:")>=0 )
		{
			String message = "退出手机银行拨打"+url+"?";
			if( message.contains("tel:") )
				message = message.replace("tel:", "");

			final String tel = url;
			AppLog.info(className,"退出系统提示...");
			
			
			final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
			DialogUtil.show(new AlertDialog.Builder(context)
			   .setMessage(message)
			   .setPositiveButton("确定", new DialClickListener(this, context, intent))
			   .setNegativeButton("取消", null));
			
			
			
		}
		else if(url.contains(ConfigConstants.carDetailUrl)){
			view.loadUrl(url);
			
			
		}
		else
		{
			// The cookie domain follows the same priority: wangpiaoUrl, then the game URL, else
			// the host of the cc server URL.
			String cookieDomain = url.contains(ConfigConstants.wangpiaoUrl) ? ConfigConstants.wangpiaoUrl : (url.contains(ConfigConstants.gameUrl) ? ConfigConstants.gameUrl : Uri.parse(ConfigConstants.ccServerUrl).getHost());
			// Cookies are set only when the URL is on that domain and outside the integration
			// market.
			if(mbCookies!=null && !mbCookies.isEmpty() && url.indexOf(ConfigConstants.integrationMarketUrl)<0 && url.contains(cookieDomain)){
				
				if(mbCookies!=null && !mbCookies.isEmpty() && url.indexOf(ConfigConstants.integrationMarketUrl)<0 ){
					for( MbCookie mbCookie : mbCookies )
					{
						// Each cookie is written as name=value for this URL and synced straight
						// away.
						cookieManager.setCookie(url, mbCookie.getName()+"="+mbCookie.getValue());
						CookieSyncManager.getInstance().sync();
					}
				}
				
				AppLog.info(className+".shouldOverrideUrlLoading", "cookieString:" + cookieManager.getCookie(url));
			}
			// Every URL loaded through this path is recorded in ServerUrls.urlList before loading.
			ServerUrls.urlList.add(url);
			AppLog.info(className, "shouldOverrideUrlLoading在WebView中显示页面url:"+url);
			
			view.loadUrl(url);
		}

        // Returning true means the WebView never loads a link by itself; every load happens
        // through the explicit calls above.
        return true;
    }
}
