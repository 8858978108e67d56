/*
 * Opens a marketing ad described by a DetailInfo from a YTActivity. showMarketingAd tags the item
 * with a marketing URL key first. Except for the two exempt ad types, it rebuilds a string from
 * the item's fields and checks its RSA signature against an embedded public key, showing an error
 * message and stopping on failure. A verified or exempt item whose remark is "1" gets the version
 * updater's unsupported dialog; any other item is passed to JumpUtil for navigation.
 */
package cn.com.brinevik.mbank.common;

import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.landania.mbank.cc.update.VersionUpdater;
import cn.com.brinevik.mbank.crypto.RsaVerifier;
import cn.com.brinevik.mbank.support.DialogUtil;

import java.io.UnsupportedEncodingException;

public final class MarketingAdHandler {
	private YTActivity activity;

	public MarketingAdHandler(YTActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 验证签名
	 */
	private boolean verifySignature(DetailInfo detailInfo){
		boolean success = false;
		String enabled = detailInfo.enabled ? "1" : "0";
		String isReady = detailInfo.ready ? "1" : "0";
		String signed = detailInfo.signed ? "1" : "0";
		// Any change to the field order or to the "1"/"0" encoding of the three flags changes the
		// signed bytes, so existing signatures would stop verifying.
		String signature = detailInfo.adType+detailInfo.getTitle()+detailInfo.code
				+detailInfo.appId+detailInfo.appName+detailInfo.packageName+signed
				+detailInfo.getSubtitle()+detailInfo.getSummary()+detailInfo.getLink()+detailInfo.getLevel()+detailInfo.getRemark()
				+enabled+detailInfo.scheme+isReady+detailInfo.extra1+detailInfo.extra2+detailInfo.getAmount();
		
		AppLog.debug("sign:", signature);
		try {
			// The signature is read from the status field; any exception during verification
			// counts as failure and leads to the error message below.
			success = RsaVerifier.verify(signature.getBytes("UTF-8"), detailInfo.getStatus(),
					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDS/ZtT4k2a/YJPnxaErW75qkjQfIqHSTqg9Hx+TCrh5FzUP8/ew9P3KkwXDg1NYEmbeUgSmY5Jfq7TvfurKLSPSTwr5I+zLo7cYRBuOsxV9R7bV5SLf1FRDQpYAqEHJlzJ/Tm6vRWM2nfMvNu71TaPJpLPE9vDa21VbGtidXDPrwIDAQAB");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			success = false;
		}catch (Exception e) {
			e.printStackTrace();
			success = false;
		}	
		if( !success ){
			DialogUtil.showMessage(this.activity, "地址验证失败");
		}
		
		return success;
	}
	
	
	
	/**
	 * 校验并打开营销广告.
	 * @param detailInfo 广告信息, guanggao1/guanggao2 类型不校验签名
	 */
	public final void showMarketingAd(DetailInfo detailInfo){
		detailInfo.marketingUrl = "marketingGuanggaoUrl";
		
		String adType = detailInfo.adType;
		
		boolean bIsValidSign = true;
		if ( !adType.equals("guanggao1" ) && !adType.equals("guanggao2") ){
			bIsValidSign = verifySignature(detailInfo);
		}
		
		if (!bIsValidSign)
			return;

		if (detailInfo.getRemark().equals("1")) {
			new VersionUpdater(activity).showUnsupportedDialog();
		} else {
			new JumpUtil().navigate(this.activity, detailInfo);
		}
	}
}
