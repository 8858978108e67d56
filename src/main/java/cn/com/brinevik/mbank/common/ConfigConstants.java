/*
 * Holds the client's global network and environment settings as mutable statics, and picks the
 * service and partner URLs once, in the static block at class load. Field initializers and the
 * static block run in source order, so the block sees isProduction, the host and port strings and
 * the schemes already set. Changing any of them at runtime does not rebuild the URLs derived from
 * them.
 */
package cn.com.brinevik.mbank.common;

import cn.cmbc.passguard.PassGuardEdit;
import cn.com.brinevik.mbank.bean.BusinessInfo;

/**
 * Client configuration constants.
 * <p>
 * Contains network configuration, RSA keys, server ports
 * and service addresses.
 */
@SuppressWarnings("unused")
public final class ConfigConstants {

    /**
     * Not assigned in this class, so it starts as null.
     */
    public static PassGuardEdit passGuardEdit;
    /**
     * Hex text used as the RSA public key; the static block may reassign it per environment, and
     * in the non-production branch it keeps this initial value when no host condition matches.
     */
    public static String rsaPublicKey = "30818702818100C7490A294E5D5F088A721E792E1DFD6DD23EE9369C0523C6E121E76D5A6E478189D140BF9D3449AA60893ADE4FAFC2C812AA0D61AFA29607DB078C89D81EF266ECECE876C8EB60D8FC1548D256FD8B1AB857D139C416B2E0A396B34FB4C2075184EA136A7824AF86F59B232229C7DE968D2BFD30731D3B4B39EA7DC5D0DBD33D020103";
    public static String deviceType = "03";
    public static String encryptType = "4";
    public static String signType = "1";
    public static String settingsStoreKey = "CMBC_SETTING_INFOS";
    public static String appPackage = "cn.com.landania.mbank.cc";
    public static int serverPort = 8007;
    public static String httpsScheme = "https://";
    public static String serverName = "m1.bank.example";
    /**
     * Computed once from serverPort during class initialization, giving "8007"; later changes to
     * serverPort are not reflected here or in the URLs built from it.
     */
    public static String serverPortText = "" + serverPort;
    public static String httpScheme = "http://";
    public static boolean debugMode = false;
    public static String mainHost = "203.0.113.101";
    public static String mainPort = "8001";
    public static String backupHost = "203.0.113.101";
    public static String backupPort = "8001";
    public static boolean hasSession = false;
    public static String wapProxyHost = "";
    public static String ccServerName = "MBANK_CCServer";
    public static String netServerName = "MBANK_NETServer";
    /**
     * In the shown code only the static block reads this, and only at class load, so it decides
     * which URL set is used; setting it afterwards changes no URL.
     */
    public static boolean isProduction = true;
    /**
     * 开发版开关: 跳过签名检查, 可在设置中切换运行环境; 发布版为false
     */
    public static boolean developerBuild = false;
    public static boolean logEnabled = false;
    public static boolean featureEnabled = false;
    public static int menuDbVersion = 3;
    /**
     * 地区编码
     */
    public static String countryCode = "CN";
    public static String separator = "@!#$";
    public static BusinessInfo updateInfo = null;
    public static String serverDate = "";
    public static String serverDateTime = "";

    public static String carDetailUrl = "car_zengzhi";
    /**
     * 测试地址
     */
    public static String merchantTestUrl = "http://203.0.113.26:8000/ecshopMerchantTest/index.jsp";

    /**
     * 客户端版本
     */
    public static String clientVersion = "3.7";

    public static String mobileIndexUrl = "";

    /**
     * CC服务地址
     */
    public static String ccServerUrl;

    public static boolean isCached = false;

    public static boolean checkUpdate = true;

    public static String travelDomain = "qunar.com";

    /**
     * 只有本行页面可读取通讯录
     */
    public static boolean CONTACT_LIMITED = true;

    /**
     * NET服务地址
     */
    public static String netServerUrl;

    /**
     * Touch地址
     */
    public static String touchUrl;

    public static String gameUrl;

    /**
     * 积分商城地址
     */
    public static String integrationMarketUrl = "http://jf.bank.example/";

    /**
     * 网票地址
     */
    public static String wangpiaoUrl;

    /**
     * 网上海地址
     */
    public static String wangshanghaiUrl;

    /**
     * 铁友地址
     */
    public static String tieyouUrl;

    /**
     * 商品地址
     */
    public static String shangpinUrl;

    /**
     * 口袋优惠地址
     */
    public static String kdyhUrl;

    /**
     * ebi地址
     */
    public static String ebiUrl;

    public static boolean useCache = false;

    /**
     * ebi服务地址
     */
    public static String ebiMbankUrl;

    public static String networkType = "";

    public static String proxyUrl;

    public static boolean networkConnected = false;

    public static boolean trustAllCerts = false;

    public static boolean silentMode = false;

    public static String lastMessage = "";

    /**
     * 微信15页面
     */
    public static String weixinUrl15;

    /**
     * 微信14页面
     */
    public static String weixinUrl14;

    /**
     * 微信6页面
     */
    public static String weixinUrl6;

    public static boolean isInitialized = false;

    public static String priorityHost;

    public static String trafficUrl;

    public static String generateRandUrl;

    // Server addresses depend on the production switch
    static {
        // The production branch uses HTTPS on serverName and port 8007 for both service roots, and
        // leaves generateRandUrl null, since only the other branch assigns it.
        if (isProduction) {
            ccServerUrl = httpsScheme + serverName + ":" + serverPortText + "/" + ccServerName + "/";
            netServerUrl = httpsScheme + serverName + ":" + serverPortText + "/" + netServerName + "/";
            rsaPublicKey = "30818702818100C7490A294E5D5F088A721E792E1DFD6DD23EE9369C0523C6E121E76D5A6E478189D140BF9D3449AA60893ADE4FAFC2C812AA0D61AFA29607DB078C89D81EF266ECECE876C8EB60D8FC1548D256FD8B1AB857D139C416B2E0A396B34FB4C2075184EA136A7824AF86F59B232229C7DE968D2BFD30731D3B4B39EA7DC5D0DBD33D020103";
            touchUrl = "http://t.12580.com/touch";
            gameUrl = "http://game.example";
            wangpiaoUrl = "http://tickets.example/wap/";
            wangshanghaiUrl = "http://mobile.shopping.example:8080/Wap/";
            tieyouUrl = "http://m.tieyou.com/";
            shangpinUrl = "http://m.shop.example";
            kdyhUrl = "http://im.koudaiyouhui.com:8082/";
            ebiUrl = "http://sh.chinaebi.com:2308/";
            ebiMbankUrl = "http://mbank.chinaebi.cn:18176/";
            proxyUrl = "http://203.0.113.130:50080/";
            lastMessage = "";
            weixinUrl15 = "http://creditcard.bank.example/htmlfile/weixin15/index.htm";
            weixinUrl14 = "http://creditcard.bank.example/HtmlFile/weixin14/index.htm";
            weixinUrl6 = "http://creditcard.bank.example/HtmlFile/weixin6/index.htm";
            priorityHost = "m.priority.bank.example";
            mobileIndexUrl = "http://203.0.113.25:8088/mobile/index.aspx";
            trafficUrl = "http://mbank.chinaebi.cn:18176/mbank/bank/traffic/home.do";
        } else {
            // The CC root is built from mainHost and mainPort, while the NET root uses backupHost
            // and backupPort, so the two can point at different machines; both use plain HTTP.
            ccServerUrl = httpScheme + mainHost + ":" + mainPort + "/" + ccServerName + "/";
            netServerUrl = httpScheme + backupHost + ":" + backupPort + "/" + netServerName + "/";
            // Matching is by substring, so any host containing "115" or "54" anywhere also takes
            // the else branch; with mainHost as initialized it equals the third string, so the
            // else branch runs and sets its own key and rand URL.
            if (!mainHost.contains("115") && !mainHost.contains("54") && !mainHost.contains("203.0.113.101")) {
                // If none of the three strings match and the host lacks "26", neither field is
                // assigned: generateRandUrl stays null and rsaPublicKey keeps its initial value.
                if (mainHost.contains("26")) {
                    generateRandUrl = "http://203.0.113.135:55004/peweb/GenerateRand.do";
                    rsaPublicKey = "308188028180D72CFA8C301002AEA457DC10FCBBF74BF922311C32729D3698BAD833BF1ED1F8B7BEFBA48CBEA6B677295923DCC97E70B52928083FDEC91EC28C102F73AE04B59FCA996959D42EBC53CF5ADCDED65433D9E72F69A2DAA7D91E1D8E5219DCA208A9F79DBC49417E0CF525A9EBD561F5FD5E1AB12316AC313774E69D12B2E3F81D0203010001";
                }
            } else {
                rsaPublicKey = "30818702818100CBF0380CC9FE3E53389A4F25F474AD2DD007562A6ABAF2F5E412CC160622BCB575BB011E25FBF475561D21C497B400CC5BB9A599CE8D79E7BD048554A05930F2DD0D85F9011D78BF1AED7538981B4046A0359CBB77F897B5D828482820CF934F591D280C8101A49682C76A65C326F6C773287C7790F7CE40A77B8391343FD86B020103";
                generateRandUrl = "http://203.0.113.88:7010/peweb/GenerateRand.do";
            }
            // The remaining assignments carry the same values as the production branch, except
            // touchUrl, wangpiaoUrl, wangshanghaiUrl and trafficUrl, which point at different
            // hosts here.
            gameUrl = "http://game.example";
            touchUrl = "http://203.0.113.29:9000/touch";
            wangpiaoUrl = "http://203.0.113.171/wap/";
            wangshanghaiUrl = "http://203.0.113.231:8080/Wap/";
            tieyouUrl = "http://m.tieyou.com/";
            shangpinUrl = "http://m.shop.example";
            kdyhUrl = "http://im.koudaiyouhui.com:8082/";
            ebiUrl = "http://sh.chinaebi.com:2308/";
            ebiMbankUrl = "http://mbank.chinaebi.cn:18176/";
            proxyUrl = "http://203.0.113.130:50080/";
            lastMessage = "";
            weixinUrl15 = "http://creditcard.bank.example/htmlfile/weixin15/index.htm";
            weixinUrl14 = "http://creditcard.bank.example/HtmlFile/weixin14/index.htm";
            weixinUrl6 = "http://creditcard.bank.example/HtmlFile/weixin6/index.htm";
            mobileIndexUrl = "http://203.0.113.25:8088/mobile/index.aspx";
            priorityHost = "m.priority.bank.example";
            trafficUrl = "http://sh.chinaebi.com:2308/mbank/bank/traffic/home.do";
        }
    }
}
