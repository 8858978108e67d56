/*
 * Synchronises the credit card menu with the server in the background. It clears the cached card
 * menus, requests entries using the stored "updateTime", and merges each returned item into the
 * local table through FunctionDao, inserting unknown ones and updating known ones. If no active
 * top-level entry remains afterwards, it deletes inactive and selected rows and sets flags in
 * cardPrefs. Finally it stores the parsed group's value as the next "updateTime".
 */
package cn.com.landania.mbank.cc;

import android.content.SharedPreferences;

import cn.com.landania.mbank.cc.addmenu.FunctionDao;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.common.ServerUrls;
import cn.com.brinevik.mbank.net.MBankXmlFetcher;
import cn.com.brinevik.mbank.bean.OptionGroup;
import cn.com.brinevik.mbank.bean.PaymentOrder;
import cn.com.brinevik.mbank.bean.XmlParser;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;

final class CreditCardMenuThread extends Thread {
    final MainActivity activity;

    CreditCardMenuThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.clearCardMenus(this.activity);
        String updateTime = this.activity.cardPrefs.getString("updateTime", "" + "0000");
        String url = ServerUrls.buildUrl(
                "xinyongkaMerchentDate");

        url = url.replace("@mobileMac", AndroidUtil.getDeviceId(this.activity.getApplicationContext()))
                .replace("@appId", "4").replace("@loadTime", updateTime);
        AppLog.debug("MainActivity", "信用卡菜单地址：" + url);
        String response = MBankXmlFetcher.httpGetPlainText(url);
        // A null or blank reply ends the thread and leaves the stored updateTime unchanged.
        if (!StringUtils.isNotBlank(response)) {
            return;
        }

        AppLog.debug("MainActivity", "请求到的信用卡数据" + response);
        OptionGroup menuInfo = XmlParser.parseNewMerchantMenu(response);
        if (menuInfo == null) {
            return;
        }

        AppLog.debug("MainActivity", "mInfo的数据长度" + menuInfo.items.size());
        List menuList = menuInfo.items;
        if (menuList != null && menuList.size() > 0) {
            FunctionDao functionDao = new FunctionDao(this.activity.getApplicationContext());
            AppLog.debug("MainActivity", "menuList的数据长度" + menuList.size());

            int index = 0;
            int last = menuList.size() - 1;
            while (index <= last) {
                PaymentOrder item = (PaymentOrder)menuList.get(index);
                // Items are matched to stored rows by getBankName(), which is passed to
                // queryMenuById as the menu key.
                List savedMenus = functionDao.queryMenuById(item.getBankName());
                if (savedMenus == null || savedMenus.size() <= 0) {
                    MainActivity.insertCardMenu(item, functionDao);
                } else {
                    // An item whose card number is not "1" is marked unpaid. Otherwise the first
                    // stored row is marked paid when its bank name appears in
                    // AppConfig.cardCodeList, and the item takes that row's paid flag; a name not
                    // in the list keeps the row's saved value.
                    if (!item.getCardNo().equals("1")) {
                        item.setPaid(false);
                    } else {
                        int codeIndex = 0;
                        int lastCode = AppConfig.cardCodeList.length - 1;
                        while (codeIndex <= lastCode) {
                            if (AppConfig.cardCodeList[codeIndex].equals(((PaymentOrder)savedMenus.get(0)).getBankName())) {
                                ((PaymentOrder)savedMenus.get(0)).setPaid(true);
                            }

                            ++codeIndex;
                        }

                        boolean paid = ((PaymentOrder)savedMenus.get(0)).isPaid();
                        item.setPaid(paid);
                    }

                    // Both the DAO update and MainActivity.updateCardMenu run for every item that
                    // already exists.
                    functionDao.updateMenuEntry(item);
                    MainActivity.updateCardMenu(item, functionDao);
                }

                ++index;
            }

            // This looks for rows with menuStus "1" under the parent "00000000"; finding none
            // triggers the cleanup below.
            String query = "select * from xinyongkadate where menuStus=? and menuParent=?";
            String[] queryArgs = new String[]{"1", "00000000"};
            List activeMenus = functionDao.queryMenus(query, queryArgs);
            if (activeMenus == null || activeMenus.size() == 0) {
                functionDao.execSql("delete from xinyongkadate where menuStus=0");
                functionDao.execSql("delete from selectxinyongkadate");
                SharedPreferences.Editor editor = this.activity.cardPrefs.edit();
                editor.putBoolean("useDefaultDate", true);
                editor.putBoolean("isShowSelect", true);
                editor.commit();
                MainActivity.clearCardMenus(this.activity);
            }
        }

        // The server timestamp is saved even when the item list was empty, so the next request
        // passes it as @loadTime.
        if (menuInfo != null && menuInfo.value != null) {
            SharedPreferences.Editor editor = this.activity.cardPrefs.edit();
            editor.putString("updateTime", menuInfo.value);
            editor.commit();
        }

    }
}
