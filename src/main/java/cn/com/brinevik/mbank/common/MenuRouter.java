/*
 * Turns menu codes into screen launches for one YTActivity. handleMenu reads a MenuBean's code and
 * URL, then does one of four things: starts an activity, stores the URL in ServerUrls.externalUrls
 * and opens the home screen under that key, asks the activity to make a server request, or shows a
 * dial confirmation dialog. Codes it does not match fall through to handleFunctionAction, which
 * maps further codes to intent actions. getActivityClass is a separate static lookup from menu
 * type to activity class. Login state and capture type are shared with other screens through the
 * UserSession singleton.
 */
package cn.com.brinevik.mbank.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.activity.HazardHintActivity;
import cn.com.landania.mbank.cc.activity.ListViewActivity;
import cn.com.landania.mbank.cc.activity.MoreServiceActivity;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.activity.contactus.ContactUsActivity;
import cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity;
import cn.com.landania.mbank.cc.activity.eshop.EShopeMerchantActivity;
import cn.com.landania.mbank.cc.activity.financialassistant.MoneyAssistantActivity;
import cn.com.landania.mbank.cc.activity.mobile.HuiLifeActivity;
import cn.com.landania.mbank.cc.addmenu.AddMenuActivity;
import cn.com.landania.mbank.cc.addmenu.AddMyAccountActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.electicorder.OrderVerify;
import cn.com.landania.mbank.cc.update.UpdatePrompt;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.LocationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据菜单编号跳转到对应的界面。
 */
public final class MenuRouter {

    /**
     * Used as the log tag for the JSON error paths in handleMenu; being a public mutable instance
     * field, changing it affects only this router's log output.
     */
    public String uiModeCode = "UiModeCode";

    /**
     * Every launch goes through this activity's startActivity. It also supplies requestCommonUrl,
     * requestPage and gotoLogin, which handleMenu delegates to.
     */
    private YTActivity activity;

    /**
     * Private, so create is the only way to obtain a router.
     */
    private MenuRouter(YTActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new router bound to the given activity. That activity is used for all
     * later navigation through that router.
     */
    public static MenuRouter create(YTActivity activity) {
        return new MenuRouter(activity);
    }

    /**
     * Static lookup by exact string match, independent of any router instance; "hasImage" and
     * "noImage" both map to ListViewActivity, and the numeric-looking types are compared as plain
     * strings, e.g. "10012" gives AddMyAccountActivity.
     */
    public static Class getActivityClass(String menuType) {
        if ("hasImage".equals(menuType) || "noImage".equals(menuType))
            return ListViewActivity.class;
        if ("moreService".equals(menuType))
            return MoreServiceActivity.class;
        if ("huiLife".equals(menuType)) {
            return HuiLifeActivity.class;
        }
        if ("func_zhixiao".equals(menuType))
            return DirectSellingBankActivity.class;
        if ("huiDanOrder".equals(menuType)) {
            return OrderVerify.class;
        }
        if ("10011".equals(menuType)) {
            return AddMenuActivity.class;
        }
        if ("10012".equals(menuType)) {
            return AddMyAccountActivity.class;
        }
        if ("safeNotice".equals(menuType)) {
            return HazardHintActivity.class;
        }
        if ("jinRongZhuShou".equals(menuType)) {
            return MoneyAssistantActivity.class;
        }
        if ("guanYuWoMen".equals(menuType)) {
            return ContactUsActivity.class;
        }

        // A null or unmatched type returns null rather than throwing, so callers must check before
        // building an Intent from the result.
        return null;
    }

    /**
     * @param key 页面标识
     * @param busiId 业务编号
     * @Description: 启动首页
     */
    private void startHomeWithUrl(String key, String busiId) {
        // Builds an implicit intent for the home action carrying load_url = key, isNotShowTitle =
        // true, action_url explicitly null, and busiId, which may be null as in the login-state
        // branch of handleMenu. For the external-URL menus, key is the same key handleMenu has
        // just put into ServerUrls.externalUrls.
        Bundle bundle = new Bundle();
        Intent it = new Intent();
        bundle.putString("action_url", null);
        bundle.putString("load_url", key);
        bundle.putBoolean("isNotShowTitle", true);
        bundle.putString("busiId", busiId);
        it.putExtras(bundle);
        it.setAction("cn.com.landania.mbank.cc.action.home");
        activity.startActivity(it);
        // Android applies overridePendingTransition only when it is called right after
        // startActivity; passing 0, 0 removes the enter and exit animations.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * @param action 界面标识
     * @Description: 跳转界面
     */
    private void startIntentAction(String action) {
        // Launches purely by action string with no extras; if no activity declares that action,
        // Android's startActivity throws ActivityNotFoundException.
        Intent it = new Intent();
        it.setAction(action);
        activity.startActivity(it);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Compares functionId against each literal in turn and starts at most one implicit intent; a
     * null or unknown id matches nothing and the method returns silently. Unlike
     * startIntentAction, no branch here overrides the transition animation.
     */
    public final void handleFunctionAction(String functionId) {
        Intent it = new Intent();

        if ("func_erWeiMaYanZheng".equals(functionId)) {
            // The scan screen is told which flow it serves through the "str" extra.
            it.putExtra("str", "OrderVerify");
            it.setAction("cn.com.landania.mbank.cc.encoding.captureView");
            activity.startActivity(it);
        } else if ("func_codeYanZheng".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.electicorder.ClientVerifyCode");
            activity.startActivity(it);
        } else if ("func_dx_zhangHuYuEChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.AccountYuErSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_zhangHuMingXiChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.AccountDetailSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_chiYouLiCaiChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.AccountLiCaiFenErSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_chiYouJiJinChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.AccountJiJinYuErSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_kaiHuHangChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.OpenAccountSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_huoQiZhuanDingQi".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuHuoQiToDingQiActivity");
            activity.startActivity(it);
        } else if ("func_dx_dingQiZhuanHuoQi".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuDingqiToHuoQiActivity");
            activity.startActivity(it);
        } else if ("func_dx_qianShengQian".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuMoneyToMoneyActivity");
            activity.startActivity(it);
        } else if ("func_dx_tongZhiCunKuan".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuNoticeChunKuanActivity");
            activity.startActivity(it);
        } else if ("func_dx_tongMingZhuanZhang".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ZzSameNameActivity");
            activity.startActivity(it);
        } else if ("func_dx_hangNeiZhuanZhang".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ZzHangNeiZhuanZhangActivity");
            activity.startActivity(it);
        } else if ("func_dx_kuaHangHuiKuan".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ZzKuaHangZhuanzActivity");
            activity.startActivity(it);
        } else if ("func_dx_xinYongKaZhangDanChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcZhangDanSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_xinYongKaEDuChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcErduSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_xinYongKaJiFenChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcJiFenSearchActivity");
            activity.startActivity(it);
        } else if ("func_dx_benHangXinYongKaHuanKuan".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcBenHangRefundActivity");
            activity.startActivity(it);
        } else if ("func_dx_xinYongKaHuanKuanRiChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcHuanKuanDateActivity");
            activity.startActivity(it);
        } else if ("func_dx_xinYongKaZhangDanDiZhiChaXun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CcBillAddressQueryActivity");
            activity.startActivity(it);
        } else if ("func_jr_cunKuanLiLv".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.finance.save.rate");
            activity.startActivity(it);
        } else if ("func_jr_daiKuanLiLv".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.finance.loan.rate");
            activity.startActivity(it);
        } else if ("func_jr_jiJinJingZhi".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.finance.fund");
            activity.startActivity(it);
        } else if ("func_jr_jinRongJiSuanQi".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.action.financialassistant.menu");
            activity.startActivity(it);
        } else if ("func_jr_ziFeiBiaoZhun".equals(functionId)) {
            it.setAction("cn.com.landania.mbank.cc.activity.charge");
            activity.startActivity(it);
        } else if ("func_saoYiSaoFuKuan".equals(functionId)) {// 扫一扫付款
            // Uses the same scan action as func_erWeiMaYanZheng, but here the flow is marked by
            // recording a capture type in the shared UserSession before launch instead of passing
            // an extra.
            UserSession.getInstance().setCaptureType("twoCodePay");
            it.setAction("cn.com.landania.mbank.cc.encoding.captureView");
            activity.startActivity(it);
        } else if ("func_mingShengKeFu".equals(functionId)) {// 在线客服中心
            it.setAction("cn.com.landania.mbank.cc.activity.contactus.OurServiceActivity");
            // The only branch here that adds an extra besides the scan flow, passing "more" under
            // the key "more".
            it.putExtra("more", "more");
            activity.startActivity(it);
        }
    }

    /**
     * menu must be non-null. A code with no branch here goes to handleFunctionAction; a null or
     * unknown one starts nothing there either.
     */
    public final void handleMenu(MenuBean menu) {
        // menu must be non-null, since both getters are called unconditionally. Branches are
        // tested top to bottom and the first match wins, so each code triggers at most one action.
        String menuCode = menu.getClientTpl();
        String menuAddress = menu.getMenuUrl();
        // Assigned only in the external-URL branches, each just before startHomeWithUrl.
        String busiId;
        // 特惠商户
        if ("func_teHuiShangHu".equals(menuCode)) {
            activity.startActivity(new Intent(activity, EShopeMerchantActivity.class));
            activity.overridePendingTransition(0, 0);
            // 申请进度查询
        } else if ("func_shenQingJinDuChaXun".equals(menuCode)) {
            // Page key chosen by login state: a logged-in user gets "applicationStatusKey",
            // otherwise "applicationStatusKeyforNotlogin".
            String stringType;
            if (UserSession.getInstance().isLoggedIn()) {
                stringType = "applicationStatusKey";
            } else {
                stringType = "applicationStatusKeyforNotlogin";
            }
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("action_url", null);
            bundle.putString("load_url", stringType);
            it.putExtras(bundle);
            // Goes to the account action with the bundle, without suppressing the transition
            // animation.
            it.setAction("cn.com.landania.mbank.cc.action.account");
            activity.startActivity(it);
            // 我要办卡
        } else if ("func_woYaoBanCard".equals(menuCode)) {
            JSONObject params = new JSONObject();
            try {
                params.put("TransId", "sendCreditCardInfo");
                params.put("rqType", "card");
            } catch (JSONException e) {
                AppLog.error(uiModeCode, e.getMessage());
            }
            activity.requestCommonUrl(params);
            // 增值服务
        } else if ("func_zengZhiFuWu".equals(menuCode)) {
            // init must run before getLocation, since the helper is a shared singleton configured
            // with this activity.
            LocationHelper helper = LocationHelper.getInstance();
            helper.init(activity);
            Location location = helper.getLocation(activity);
            // Live coordinates are converted to decimal strings for requestPage.
            String lat = String.valueOf(location.getLatitude());
            String lon = String.valueOf(location.getLongitude());
            JSONObject params = new JSONObject();
            try {
                params.put("TransId", "sendCreditCardInfo");
                params.put("rqType", "value");
                boolean replace = false;
                // The replace flag passed to requestPage is true only when the current activity is
                // an AddMenuActivity.
                if (activity instanceof AddMenuActivity) {
                    replace = true;
                }
                // Here, unlike the func_woYaoBanCard branch, a JSON failure skips the request
                // entirely, because requestPage sits inside the try.
                activity.requestPage("zengZhiServer_url", params, lat + "", lon + "", replace);
            } catch (JSONException e) {
                AppLog.logException(uiModeCode, e);
            }
            // 汽车服务
        } else if ("func_qiCheFuWu".equals(menuCode)) {
            JSONObject params = new JSONObject();
            // Unlike func_zengZhiFuWu, this uses the last coordinates saved in preferences rather
            // than a live fix. A missing value defaults to 0, and 0f + "" yields "0.0", so
            // requestPage still receives two strings.
            SharedPreferences preferences = activity.getSharedPreferences(ConfigConstants.settingsStoreKey,
                    Context.MODE_PRIVATE);
            float lat = preferences.getFloat("LAST_LOCAL_LATITUDE", 0);
            float lon = preferences.getFloat("LAST_LOCAL_LONGITUDE", 0);
            try {
                params.put("TransId", "sendCreditCardInfo");
                boolean replace = false;
                if (activity instanceof AddMenuActivity) {
                    replace = true;
                }
                activity.requestPage("carServer_url", params, lat + "", lon + "", replace);
            } catch (JSONException e) {
                AppLog.logException(uiModeCode, e);
            }
        } else if ("func_erWeiManShouKuan".equals(menuCode)) {// 二维码收款
            Intent it = new Intent();
            // The same scan action as func_erWeiMaFuKuan below, but without setting a capture
            // type, so the session keeps whatever value it already holds.
            it.setAction("cn.com.landania.mbank.cc.encoding.captureView");
            activity.startActivity(it);
            activity.overridePendingTransition(0, 0);
        } else if ("func_erWeiManAccount".equals(menuCode)) { // 二维码管理
            // When logged in, the page opens directly with a null busiId. Otherwise the target key
            // is stored as the return URL in UserSession before going to login.
            if (UserSession.getInstance().isLoggedIn()) {// 已经登录了，直接转到相应的界面
                startHomeWithUrl("twoCodeManeger", null);
            } else {
                // 未登录：记下目标界面后转去登录
                UserSession.getInstance().setReturnUrl("twoCodeManeger");
                activity.gotoLogin();
            }
        } else if ("func_erWeiMaFuKuan".equals(menuCode)) {// 二维码付款
            UserSession.getInstance().setCaptureType("twoCodePay");
            Intent it = new Intent().setAction("cn.com.landania.mbank.cc.encoding.captureView");
            activity.startActivity(it);
            activity.overridePendingTransition(0, 0);
        } else if ("func_youXiDianka".equals(menuCode)) {// 游戏点卡
            // Each external-URL menu follows the same pattern: store the menu URL under a fixed
            // key, then open the home screen with that key and a fixed busiId.
            ServerUrls.externalUrls.put("YOUXI_DIANKA", menuAddress);
            busiId = "1002";
            startHomeWithUrl("YOUXI_DIANKA", busiId);
        } else if ("func_dianYingPiao".equals(menuCode)) {// 电影票
            // The URL gets a query with @latitude and @longitude placeholders appended; for
            // example, menu URL U is stored as U?lat=@latitude&lng=@longitude.
            menuAddress = menuAddress + "?lat=@latitude&lng=@longitude";
            ServerUrls.externalUrls.put("dy_dianyingpiao", menuAddress);
            busiId = "1006";
            startHomeWithUrl("dy_dianyingpiao", busiId);
        } else if ("func_gouWu".equals(menuCode)) {// 购物
            ServerUrls.externalUrls.put("shangpin", menuAddress);
            busiId = "1009";
            startHomeWithUrl("shangpin", busiId);
        } else if ("func_jiaoTongFaKuan".equals(menuCode)) {// 交通罚款
            ServerUrls.externalUrls.put("jiaotongFK", menuAddress);
            busiId = "1012";
            startHomeWithUrl("jiaotongFK", busiId);
        } else if ("func_jiPiao".equals(menuCode)) {// 机票
            ServerUrls.externalUrls.put("AIRPLANE", menuAddress);
            // The only external-URL branch whose busiId comes from the menu itself rather than a
            // literal.
            busiId = menu.getMenuId();
            startHomeWithUrl("AIRPLANE", busiId);
        } else if ("func_jiPiaoYuDing".equals(menuCode)) {
            ServerUrls.externalUrls.put("qunajipiao", menuAddress);
            busiId = "1013";
            startHomeWithUrl("qunajipiao", busiId);
        } else if ("func_huoChePiaoYuDing".equals(menuCode)) {
            ServerUrls.externalUrls.put("qunahuoche", menuAddress);
            busiId = "1014";
            startHomeWithUrl("qunahuoche", busiId);
        } else if ("func_jingDianMenPiao".equals(menuCode) || "func_jinRiTeHui".equals(menuCode)) {// 景点门票、今日特惠：不处理
        } else if ("func_wangDianYuYue".equals(menuCode)) {// 网点预约
            // Starts the node action without suppressing the transition animation.
            activity.startActivity(new Intent().setAction("cn.com.landania.mbank.cc.action.node"));
        } else if ("func_banBenJianCe".equals(menuCode)) { // 版本检测
            // Version checking is handed entirely to UpdatePrompt, bound to the current activity.
            new UpdatePrompt(activity).checkUpdate();
        } else if ("func_zhangHuChaXun".equals(menuCode)) {// 账户查询
            // This and the following branches launch by action string with the transition
            // animation suppressed.
            startIntentAction("cn.com.landania.mbank.cc.activity.shortmsgbank.AccountSearchActivity");
        } else if ("func_chuXuFuWu".equals(menuCode)) {// 储蓄服务
            startIntentAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ChuXuServiceActivity");
        } else if ("func_zhuanZhangHuiKuan".equals(menuCode)) {// 转账汇款
            startIntentAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ZhuanZhangActivity");
        } else if ("func_daiKuanFuWu".equals(menuCode)) {// 贷款服务
            startIntentAction("cn.com.landania.mbank.cc.activity.shortmsgbank.DaikuanServiceActivity");
        } else if ("func_xinYongKaFuWu".equals(menuCode)) {// 信用卡服务
            startIntentAction("cn.com.landania.mbank.cc.activity.shortmsgbank.CreditCardShortMsgActivity");
        } else if ("func_zhixiao".equals(menuCode)) {// 直销银行
            // getActivityClass maps the same code to DirectSellingBankActivity by class; here it
            // is reached by its action string instead.
            startIntentAction("cn.com.landania.mbank.cc.activity.electiaccout.DirectSellingBankActivity");
        } else if ("func_qianYueGuanLi".equals(menuCode)) {// 签约管理
            startIntentAction("cn.com.landania.mbank.cc.activity.shortmsgbank.ShortMsgSignIntroActivity");
        } else if ("func_kefuPhoneNumber".equals(menuCode)) { // 客服
            // 弹框确认后拨打客服电话
            final Context context = activity;
            AppLog.debug(uiModeCode, "退出系统提示...");
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
            // The positive button hands the dial intent to ActivityStartClickListener, so nothing
            // is launched unless the user confirms. The negative button has a null listener and
            // just dismisses the dialog.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
                    .setMessage("拨打24小时客服电话400-00-00000")
                    .setPositiveButton("确定", new ActivityStartClickListener(this, context, intent))
                    .setNegativeButton("取消", null);
            // The dialog is shown through DialogUtil rather than by calling show on the builder
            // directly.
            DialogUtil.show(dialogBuilder);
        } else { // 其余功能编号（短信银行、金融助手、扫一扫等）
            // Codes such as func_saoYiSaoFuKuan and the short-message function ids are reachable
            // only through this fallback.
            handleFunctionAction(menuCode);
        }
    }
}
