/*
 * Loads the menu into the database-backed cache and then merges a server update. run first reads
 * all stored menu rows. When there are none, it seeds them from a bundled asset, saves them with
 * the shared static timestamp, syncs menu IDs and reloads the cache. It then requests changes
 * since the stored menu timestamp. If any arrive, it disables the cache while saving them and
 * re-enables it only after a successful save.
 */
package cn.com.landania.mbank.cc.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdBean;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.brinevik.mbank.support.AssetUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public final class MenuInitTask implements Runnable{
	private String logTag;
	/**
	 * Shared by all instances. setTimeStamp sets the value used by the seed save, and run later
	 * overwrites it with the value stored under menu_time_stamp.
	 */
	private static String timeStamp;
	private static int loadDurationMs;
	
	private Context context;
	private Handler handler;
	List menuItems;

	public MenuInitTask(Context context, Handler handler){
		this.logTag="MenuInitTask";
		this.menuItems=new ArrayList();
		this.context = context;
		this.handler = handler;
	}

	/**
	 * Returns null when the asset text is empty or UTF-8 is unsupported. On success the parsed
	 * list also replaces menuItems.
	 */
	private List loadMenuFromFile() {
        String xml = AssetUtil.readAssetText(this.context, "xinyongka_info.txt");
        if (!TextUtils.isEmpty(xml)) {
            try {
                xml = new String(xml.getBytes("UTF-8"),"UTF-8");
                this.menuItems = XmlParser.parseMenuBeans(xml);
                return this.menuItems;
            } catch (UnsupportedEncodingException e) {
                AppLog.exception(this.logTag, e.getMessage(), e);
            }
        }
		return null;
	}

	public static void setTimeStamp(String timeStamp) {
		MenuInitTask.timeStamp = timeStamp;
	}

	@Override
	public final void run() {
		// Only logs; run carries on and passes the null context to the calls below.
		if(context==null){
			AppLog.debug(this.logTag, "mContext=NULL...");
		}

		Long loadStartMs = System.currentTimeMillis();

		this.menuItems = MenuDbHandler.queryAll();
		// Seeding happens only when the database holds no menu rows. An empty or unreadable asset
		// still reaches setCache, with a null list.
		if (this.menuItems.size() <= 0) {
			this.menuItems = loadMenuFromFile();
			if(this.menuItems!=null&&this.menuItems.size()>0){
				//将菜单加入数据库
				MenuDbHandler.saveAll(this.menuItems, timeStamp);
				MenuIdDbHandler.syncMenuIds();
			}
			
			//建立缓存
			MenuDbHandler.setCache(this.menuItems);
		}
		MenuDbHandler.reloadCache();

		Long loadEndMs = System.currentTimeMillis();
		loadDurationMs = (int) (loadEndMs - loadStartMs);
		
		// Sends message 1 to the handler only while the isFirstCome flag is set, after the local
		// menu is ready and before the network request.
		if(Preferences.getInstance(this.context).readFlag("isFirstCome")){
			Message msg=new Message();
			msg.what = 1;
			this.handler.sendMessage(msg);
		}
		//数据已经加载完成,对比并更新数据,添加状态.
		List updateMenuItems = new ArrayList();

		timeStamp = Preferences.getInstance(this.context).readString("menu_time_stamp", "");
		String buildUrl = ServerUrls.buildUrl("huiLifeMerchentDate");
		// Fills the URL template's placeholders with the device ID, app ID 4 and the stored menu
		// timestamp, or the empty default when none is stored.
		String loadUrl = buildUrl.replace("@mobileMac", AndroidUtil.getDeviceId(this.context))
				.replace("@appId", "4")
				.replace("@loadTime", timeStamp);
		AppLog.debug("", "loadUrl:" + loadUrl);

		// A blank response leaves updateMenuItems as the empty list, so nothing below runs.
		String zipCode = MBankXmlFetcher.httpGetPlainText(loadUrl);
		if (StringUtils.isNotBlank(zipCode)) {
			updateMenuItems = XmlParser.parseMenuBeans(zipCode);
		}

		if (updateMenuItems != null && updateMenuItems.size() > 0) {
			//修改更新数据库，更新全之后再开启缓存
			MenuDbHandler.setCacheEnabled(false);

			// The app version name must parse as a float; for example, 2.1 is saved as 2.1f.
			Preferences.getInstance(this.context).saveFloat("VERSION", Float.parseFloat(AndroidUtil.getAppVersionName(this.context)));

			// On the first update the table is rebuilt: all rows are deleted, the new rows are
			// saved, and every stored non-empty menu ID is marked checked again. The isFirst flag
			// is cleared even if the save fails, and in that case the cache stays disabled.
			if (Preferences.getInstance(this.context).readFlag("isFirst")) {
				MenuDbHandler.deleteAll();
				if(MenuDbHandler.saveAll(updateMenuItems, timeStamp)){
					List<MenuIdBean> menuIdBeanList = (List<MenuIdBean>) MenuIdDbHandler.queryAll();
					for ( MenuIdBean menuIdBean : menuIdBeanList) {
						String menuId = menuIdBean.getMenuId();
						if (ExtendedStringUtils.isNotEmpty(menuId)) {
							MenuDbHandler.updateChecked(menuId, true);
						}
					}
					// 开启缓存，控制了内存缓存的开关状态为true
					MenuDbHandler.setCacheEnabled(true);
                    MenuDbHandler.reloadCache();
				}
                Preferences.getInstance(this.context).resetFlag("isFirst");
			}else{
				// Later updates are saved over the existing rows. A failed save leaves the cache
				// disabled.
				if(MenuDbHandler.saveAll(updateMenuItems, timeStamp)){
					MenuDbHandler.setCacheEnabled(true);
                    MenuDbHandler.reloadCache();
				}
			}
		}
	}
}
