/*
 * Holds the app's server address tables and turns a key into a full request URL. Three static maps
 * filled at class load supply relative action templates for the mobile server (urlTemplates),
 * relative page paths for the CC server (pagePaths), and absolute or host-relative outside links
 * (externalUrls), plus a small advertising map. buildUrl puts netServerUrl in front of a template
 * and adds only the platform and client version. resolveUrl chooses a base by key, runs
 * appendCommonParams to add platform, version, app and location parameters, and for some keys adds
 * session fields such as phone number, customer id or user name. Placeholders written as @name
 * come back unreplaced unless resolveUrl or appendUserInfo fills them from the session.
 */
package cn.com.brinevik.mbank.common;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.AndroidUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 服务端地址
 */
public final class ServerUrls {

	/** For debug */
	private static String logTag = "MBankURL";

	/**
	 * Keys map to query strings relative to ConfigConstants.netServerUrl, read by buildUrl. The
	 * map is raw and public, so every read casts the value back to String. A later put with the
	 * same key replaces the earlier value, as happens with "helpMessage": its second entry,
	 * without the fixed mobileMac=11, is the one kept.
	 */
	public static Map urlTemplates = new HashMap<String, String>();

	// 广告链接
	public static Map adUrls = new HashMap<String, String>();

	// 页面地址
	public static Map pagePaths = new HashMap<String, String>();

	static {
		// 获取安全公告
		urlTemplates
				.put("SERVER_SAFTY_ACCOUNCE_URL",
						"mobile.shtml?action=act047&mobileMac=@mobileMac&mobileType=android");
		// 0072奖项信息查询
		urlTemplates
				.put("SERVER_AWARD_URL",
						"mobile.shtml?action=act0072&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize");
		// 007获得奖项详情
		urlTemplates
				.put("SERVER_AWARD_URLDetail",
						"mobile.shtml?action=act007&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&infoId=@infoId");
		// 新品介绍
		urlTemplates
				.put("SERVER_NEWPRODUCTS_INTRODUCE_URL",
						"mobile.shtml?action=act0042&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize");
		// 新品介绍详情
		urlTemplates
				.put("SERVER_NEWPRODUCTS_INTRODUCE_URLDetail",
						"mobile.shtml?action=act004&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&infoId=@infoId");
		// 公告/0092
		urlTemplates
				.put("SERVER_ANNOUNCEMENT_UEL",
						"mobile.shtml?action=act0092&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize");
		// 公告详情
		urlTemplates
				.put("SERVER_ANNOUNCEMENT_UELDetail",
						"mobile.shtml?action=act009&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&infoId=@infoId");
		// 最新优惠活动/0102
		urlTemplates
				.put("SERVER_NEWESTACTIVITY_URL",
						"mobile.shtml?action=act102&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize");
		// 最新优惠活动详情 0102
		urlTemplates
				.put("SERVER_NEWESTACTIVITY_URLDetail",
						"mobile.shtml?action=act102&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&infoId=@infoId");
		// 查询大一级行政区划
		urlTemplates
				.put("SERVER_SEARCH_LOCATION_URL",
						"mobile.shtml?action=act020&mobileMac=@mobileMac&mobileType=android");

		// 查询所有银行网点, 弹出热门城市列表
		urlTemplates
				.put("NODE_SEARCH_LIST_URL",
						"mobile.shtml?action=act016&mobileMac=@mobileMac&mobileType=android&pageNo=@pageNo&pageSize=@pageSize"
								+ "&fstArea=@fstArea&secAreaCN=@secAreaCN&secAreaEN=@secAreaEN&bankType=@bankType&encode=iso");
		// 查询附近银行网点
		urlTemplates
				.put("NODE_NEAR_URL",
						"mobile.shtml?action=act015&mobileMac=@mobileMac&mobileType=android&pageNo=@pageNo&pageSize=@pageSize"
								+ "&bankType=@bankType&posX=@posX&posY=@posY&range=@range");

		// 查询所有银行网点, 弹出热门城市列表
		urlTemplates
				.put("NODE_SEARCH_URL",
						"mobile.shtml?action=act016&mobileMac=@mobileMac&mobileType=android&pageNo=@pageNo&pageSize=@pageSize"
								+ "&bankType=@bankType");
		// 查找附近银联 1001
		urlTemplates
				.put("UNION_ATM_NEAR_URL",
						"mobile.shtml?action=act1001&mobileMac=@mobileMac&mobileType=android&posX=@posX&posY=@posY&range=@range");
		// 查询附近银联(按区查询) 1002
		urlTemplates
				.put("UNION_ATM_AREA_URL",
						"mobile.shtml?action=act1002&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&countriyName=@countryName&proviceName=@proviceName"
								+ "&cityName=@cityName&bankName=@bankName");
		// 配置按区查询银联atm国家列表 1004
		urlTemplates
				.put("UNION_AREA_COUNRTY_URL",
						"mobile.shtml?action=act1004&mobileMac=@mobileMac&mobileType=android");
		// 配置按区查询银联atm地区列表 1005
		urlTemplates
				.put("UNION_AREA_STATE_URL",
						"mobile.shtml?action=act1005&mobileMac=@mobileMac&mobileType=android&countriyName=@countryName");
		// 配置按区查询银联atm城市列表 1006
		urlTemplates
				.put("UNION_AREA_CITY_URL",
						"mobile.shtml?action=act1006&mobileMac=@mobileMac&mobileType=android&proviceName=@cityName");
		// 配置按区查询银联atm跨境银行列表 1007
		urlTemplates
				.put("UNION_AREA_BANK_URL",
						"mobile.shtml?action=act1007&mobileMac=@mobileMac&mobileType=android&countriyName=@countryName");
		// 判断用户是否申请贵金属 008
		urlTemplates
				.put("SERVER_CHECK_NOBLEMETAL_URL",
						"mobile.shtml?action=act008&mobileMac=@mobileMac&mobileType=android&custId=@custId");
		// 收费标准 menu 查询 1011
		urlTemplates
				.put("SERVER_CHARGESTANDARD_MENU1_URL",
						"mobile.shtml?action=act1011&mobileMac=@mobileMac&mobileType=android");
		// 收费标准 menu 查询 1013
		urlTemplates
				.put("SERVER_CHARGESTANDARD_MENU2_URL",
						"mobile.shtml?action=act1013&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&pricL1Id=@pricL1Id");
		// 收费标准 menu 查询 1014
		urlTemplates
				.put("SERVER_CHARGESTANDARD_CONTENT_URL",
						"mobile.shtml?action=act1014&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&pricL2Id=@pricL2Id");
		// 实时取号排队信息 053
		urlTemplates
				.put("SERVER_QUQUE_URL",
						"mobile.shtml?action=act053&mobileMac=@mobileMac&mobileType=android&pageNo=1&pageSize=@pageSize&orgNum=@orgNum");
		// 055
		urlTemplates.put("distill-refresh",
				"mobile.shtml?action=act055&mobileMac=11&mobileType=ddd");
		// 外汇牌价_保存币种代码
		urlTemplates
				.put("SERVER_SAVE_CCY_CODE_RATE_URL",
						"mobile.shtml?action=act0481&mobileMac=@mobileMac&mobileType=android");
		// 外汇牌价_按币种代码查询牌价信息
		urlTemplates
				.put("SERVER_SAVE_RATE_URL",
						"mobile.shtml?action=act0482&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&ccyCode=@ccyCode");
		// 外汇牌价_贷款利率
		urlTemplates
				.put("SERVER_LOAN_RATE_URL",
						"mobile.shtml?action=act049&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize");
		// 外汇牌价_外汇牌价信息
		urlTemplates
				.put("SERVER_FOREIGN_URL",
						"mobile.shtml?action=act050&mobileMac=@mobileMac&mobileType=android");
		// 外汇牌价_理财介绍
		urlTemplates
				.put("SERVER_FUND_URL",
						"mobile.shtml?action=act051&mobileMac=@mobileMac&mobileType=android"
								+ "&pageNo=@pageNo&pageSize=@pageSize&fundCode=@fundCode&fundName=@fundName");
		// 发布版本检查更新
		if (ConfigConstants.checkUpdate) {
			// The two branches differ only in the appId value. ConfigConstants.checkUpdate is read
			// once, when the class initializes, so changing it afterwards leaves these entries as
			// they were.
			urlTemplates
					.put("VersionCheck",
							"mobile.shtml?action=act038&mobileMac=@mobileMac&mobileType=Android"
									+ "&version=@Version&appId=4");
			// 发布版本更新或下载信息汇总
			urlTemplates
					.put("VersionCheckUpdateStatus",
							"mobile.shtml?action=act039&mobileMac=@mobileMac&mobileType=Android"
									+ "&version=@Version&appId=4");
		} else {
			urlTemplates
					.put("VersionCheck",
							"mobile.shtml?action=act038&mobileMac=@mobileMac&mobileType=Android"
									+ "&version=@Version&appId=2");
			// 发布版本更新或下载信息汇总
			urlTemplates
					.put("VersionCheckUpdateStatus",
							"mobile.shtml?action=act039&mobileMac=@mobileMac&mobileType=Android"
									+ "&version=@Version&appId=2");
		}

		// 启动消息推送
		urlTemplates
				.put("startUpNotice",
						"mobile.shtml?action=act201&mobileMac=@mobileMac&mobileType=Android&mesgType=B");
		// 获得当前时间
		urlTemplates.put("currentDateTime",
				"mobile.shtml?action=act202&mobileMac=@mobileMac&mobileType=Android");
		// 下载帮助信息
		urlTemplates.put("helpMessage",
				"mobile.shtml?action=act301&mobileMac=11&mobileType=Android");
		// 检查服务器利率是否存在更新
		urlTemplates
				.put("IsNeedUpdateRate",
						"mobile.shtml?action=act0483&mobileMac=@mobileMac&mobileType=Android&time=@time");
		// 获取newLilv
		urlTemplates
				.put("NewLilv",
						"mobile.shtml?action=act0484&mobileMac=@mobileMac&mobileType=Android");
		// 获取问候语
		urlTemplates.put("shopTipMsg",
				"mobile.shtml?action=act502&mobileMac=11&mobileType=Android");
		// 商城-更新商城状态
		urlTemplates.put("shopstatus",
				"mobile.shtml?action=act501&mobileMac=@mobileMac&mobileType=Android&time=@date");
		// 对公验证
		urlTemplates.put("billValidate",
				"mobile.shtml?action=act205&mobileMac=@mobileMac&mobileType=Android&qrCode=@qrCode");
		// 对私验证
		urlTemplates
				.put("clientbillValidate",
						"mobile.shtml?action=act206&mobileMac=@mobileMac&mobileType=Android&custCode=@qrCode&saTxDt=@date");

		// 下载帮助信息
		urlTemplates.put("helpMessage",
				"mobile.shtml?action=act301&mobileMac=@mobileMac&mobileType=Android");
		// 找回密码信息查询
		urlTemplates
				.put("loadInfo",
						"mobile.shtml?action=act603&mobileMac=@mobileMac&mobileType=Android&appId=@appId&devType=@devType");
		// This template points at imageTrans.shtml instead of mobile.shtml and has no action or
		// mobileMac parameter. Because it already contains a '?', buildUrl adds ostype and
		// clientVersion with '&'.
		urlTemplates.put("loadWelcomeImage",
				"imageTrans.shtml?appId=@appId&devType=@devType");
		// 找回密码通过二维码
		urlTemplates
				.put("helpMessageTwoCode",
						"mobile.shtml?action=act302&mobileMac=@mobileMac&mobileType=Android");
		// 获取城市列表
		urlTemplates
				.put("ESHOP_CITIES_URL",
						"mobile.shtml?action=act904&mobileMac=@mobileMac&mobileType=android");
		// 获取商户列表
		urlTemplates
				.put("ESHOP_MERCHANT_URL",
						"mobile.shtml?action=act9011&mobileMac=@mobileMac&mobileType=android&pageNo=@pageNo&pageSize=@pageSize"
								+ "&city=@city&merchName=@merchName&merchType=@merchType&Type2=@Type2");
		// 获取商户信息
		urlTemplates
				.put("ESHOP_MERCHANTTYPE_URL",
						"mobile.shtml?action=act906&mobileMac=@mobileMac&mobileType=android");
		// 查询详情
		urlTemplates
				.put("ESHOP_MERCHANT_DETAIL_URL",
						"mobile.shtml?action=act902&mobileMac=@mobileMac&mobileType=android&merchId=@merchId");
		// 获取收藏列表
		urlTemplates
				.put("ESHOP_MERCHANT_COLLECT_URL",
						"mobile.shtml?action=act9012&mobileMac=@mobileMac&mobileType=android");
		// 按经纬度查询商户
		urlTemplates
				.put("ESHOP_MERCHANT_jingwei_URL",
						"mobile.shtml?action=act901&mobileMac=@mobileMac&mobileType=android&pageNo=@pageNo&pageSize=@pageSize"
								+ "&range=@range&merchType=@merchType&Type2=@Type2&posX=@posX&posY=@posY");
		// 搜索商户
		urlTemplates
				.put("ESHOP_MERCHANT_search",
						"mobile.shtml?action=act903&mobileMac=@mobileMac&mobileType=android&pageNo=@pageNo&pageSize=@pageSize"
								+ "&merchName=@merchName");

		// 判断服务是否可用
		urlTemplates
				.put("Service_Availability_URL",
						"mobile.shtml?action=act903&mobileMac=11&mobileType=iPhone&pageNo=1&pageSize=5&merchName=");

		// This template uses a named action instead of an actNNN code and places orgNum before
		// mobileMac. Parameter order makes no difference to buildUrl, which searches the whole
		// string for its markers.
		urlTemplates
				.put("isdaerquxian",
						"mobile.shtml?action=preTaskScenarioListSearch&orgNum=@orgNum&mobileMac=@mobileMac&mobileType=Android");

		// 惠生活相关
		urlTemplates
				.put("Hui_life_city_URL",
						"mobile.shtml?action=act1201&mobileMac=@mobileMac&mobileType=android");
		urlTemplates
				.put("Hui_life_detail_URL",
						"mobile.shtml?action=act1203&mobileMac=@mobileMac&mobileType=android");
		urlTemplates
				.put("Hui_life_update",
						"mobile.shtml?action=act1202&mobileMac=@mobileMac&mobileType=android&time=@time");
		// The next entry, updateBusinessTravel, has its posX and posY values written into the
		// template. huishenghuo, which uses the same act1204 action, takes @posX and @posY
		// placeholders instead.
		urlTemplates
				.put("checkBusinessTravelUpdateStatus",
						"mobile.shtml?action=act1301&mobileMac=@mobileMac&mobileType=android&time=@time");
		// 出差福利
		urlTemplates
				.put("updateBusinessTravel",
						"mobile.shtml?action=act1204&mobileMac=@mobileMac&mobileType=android&posX=29.533678&posY=106.488376");
		// 惠生活
		urlTemplates
				.put("huishenghuo",
						"mobile.shtml?action=act1204&mobileMac=@mobileMac&mobileType=android&posX=@posX&posY=@posY");
		// 查询理财营销活动
		if (ConfigConstants.checkUpdate) {
			// When checkUpdate is false, marketing_queryUrl is never put. buildUrl on that key
			// then gets null from the map and appends the text "null" after the server address.
			urlTemplates
					.put("yingxiaoInfoSearch",
							"mobile.shtml?action=act1501&mobileMac=@mobileMac&mobileType=Android&appId=4");
			// 营销 进入活动
			urlTemplates
					.put("marketing_queryUrl",
							"mobile.shtml?action=act1502&mobileMac=@mobileMac&mobileType=android&versionType=4");
		} else {
			urlTemplates
					.put("yingxiaoInfoSearch",
							"mobile.shtml?action=act1501&mobileMac=@mobileMac&mobileType=Android&appId=2");
		}
		// menuUpdate and menuUpdateFunc fix appId=4 in the template whatever the value of
		// checkUpdate, unlike the version-check and marketing entries above.
		urlTemplates
				.put("menuUpdate",
						"mobile.shtml?action=act1701&mobileMac=@mobileMac&mobileType=Android&func=@func&appId=4&time=@time");
		urlTemplates
				.put("menuUpdateFunc",
						"mobile.shtml?action=act1702&mobileMac=@mobileMac&mobileType=Android&func=@func&appId=4");
		// xinyongkaMerchentDate and huiLifeMerchentDate below hold identical template strings
		// under two different keys.
		urlTemplates
				.put("xinyongkaMerchentDate",
						"mobile.shtml?action=act1902&mobileMac=@mobileMac&loadTime=@loadTime&mobileType=android&appId=@appId");
		urlTemplates
				.put("zhilvCity",
						"mobile.shtml?action=act2301&mobileMac=11&mobileType=android&loadTime=@loadTime");
		// 惠生活商户id
		urlTemplates
				.put("huiLifeMerchentDate",
						"mobile.shtml?action=act1902&mobileMac=@mobileMac&loadTime=@loadTime&mobileType=android&appId=@appId");
		// 广告1
		adUrls.put("guanggao1", ConfigConstants.weixinUrl15);
		// 广告2
		adUrls.put("guanggao2", ConfigConstants.weixinUrl14);
		// 广告3
		adUrls.put("guanggao3", ConfigConstants.weixinUrl6);

		// 推送开关
		urlTemplates
				.put("push_switcher",
						"mobile.shtml?action=act1101&mobileMac=@mobileMac&mobileType=Android&modId=0041");

		// 我要餐饮和美容
		pagePaths
				.put("merchent_url",
						"svt/CmbcBusUrlDeal.shtml?url=@url&menuId=@menuId&latitude=@latitude&longitude=@longitude");
		// resolveUrl's default branch reads pagePaths values as paths relative to
		// ConfigConstants.ccServerUrl. The 'ceshi' and 'newMerchantImg_url' keys have their own
		// branches there and do not follow that rule.
		pagePaths.put("TRANSACTION_URL", "svt/transservlet.shtml");
		// 游戏页面跳转接口类
		pagePaths.put("insertGameScore", "svt/GameTransServlet.shtml?action=insertGameScore");
		pagePaths.put("selectGameScore", "svt/GameTransServlet.shtml?action=selectGameScore");
		// 账户相关
		pagePaths.put("queryUserPointName", "svt/AvailableIntegralID.shtml?cusId=@custId");
		// These four BdsTransServlet paths differ only in their action parameter.
		pagePaths.put("detailCrad", "svt/BdsTransServlet.shtml?action=selectACCT"); // 获取卡列表
		pagePaths.put("detail", "svt/BdsTransServlet.shtml?action=ArrangingMachine"); // 查询交易明细
		pagePaths.put("bespoke_client", "svt/BdsTransServlet.shtml?action=BDSBTT");// 预约提单
		pagePaths.put("distill", "svt/BdsTransServlet.shtml?action=selectBDS");// 提单
		// 提单/预约
		pagePaths.put("distill_confer", "app/15/15_E.jsp");
		// 登陆页面
		pagePaths.put("LOGIN_URL", "svt/login.shtml");
		pagePaths.put("DEVICE_BIND_URL", "svt/devicebind.shtml");
		// 测试用
		pagePaths
				.put("ceshi", "http://203.0.113.10:8001/ecshopMerchantTest/index.jsp");
		// 账户理财相关的页面
		pagePaths.put("Acount_Root_URL", "app/01/0101/01_M.jsp");
		pagePaths.put("Acount_OtherBank_URL", "app/02/0201/01_M.jsp");
		pagePaths.put("Receive_Root_URL", "app/03/0302/01.jsp");
		// This put repeats the previous one with an identical value, so the map does not change.
		pagePaths.put("Receive_Root_URL", "app/03/0302/01.jsp");
		pagePaths.put("Silver_Root_URL", "app/11/1101/01_M.jsp");
		pagePaths.put("NationalDebt_Root_URL", "app/13/1301/01_L.jsp");
		pagePaths.put("Guide_Root_URL", "app/14/1401/04_E.jsp");
		pagePaths.put("Welcome_Root_URL", "app/01/0101/07_D.jsp");
		// 获取验证码
		pagePaths.put("ImageCoder", "svt/ImageCodeServlet.shtml");
		// 忘记密码
		pagePaths
				.put("wangjimima",
						"app/market/resetpwdnew/01_M.jsp?ostype=android&DeviceType=@DeviceType"
								+ "&Platform=android&DeviceInfo=@DeviceInfo");
		// 公积金
		pagePaths.put("gongjijinjiaocunjichuxinxi",
				"app/31/3101/01_M.jsp");
		pagePaths.put("gongjijindaikuanjichuxinxi",
				"app/31/3101/02_M.jsp");
		pagePaths.put("gongjijinjiaocunmingxi",
				"app/31/3101/03_M.jsp");
		pagePaths.put("gongjijindaikuanmingxi",
				"app/31/3101/04_M.jsp");

		// 支付
		pagePaths.put("pay_index_1", "app/08/0801/01.jsp");// 水电煤还款
		pagePaths.put("pay_index_2", "app/market/pubtransfer/01.jsp");// 公益捐赠
		// 信用卡还款
		pagePaths.put("creditcard_index_1", "app/12/1206/01.jsp");// 网上还款首页（第一次进入）
		pagePaths.put("creditcard_index_2", "app/12/1207/01.jsp");// 网上还款2
		pagePaths.put("creditcard_index_3", "app/12/1209/01.jsp");// 还款
		pagePaths.put("creditcard_index_4", "app/12/1202/01.jsp");// 待出账单
		pagePaths.put("creditcard_index_5", "app/12/1201/01.jsp");// 未出账单
		pagePaths.put("creditcard_index_51", "app/30/3001/01.jsp");// 无账单
		pagePaths.put("creditcard_index_6", "app/12/1211/01.jsp");// 已出账单已全额还款
		pagePaths.put("creditcard_index_7", "app/12/1213/01.jsp");// 分期账单
		pagePaths.put("creditcard_index_8", "app/12/1205/01.jsp");// 快到还贷
		pagePaths.put("creditcard_index_9", "app/12/1203/01.jsp");// 积分明细
		pagePaths.put("creditcard_index_10", "app/12/1204/01.jsp");// 当期账单
		pagePaths.put("xianjinfenqi", "app/12/1215/01.jsp");// 现金分期
		pagePaths.put("creditcard_index_11", "app/12/1208/01.jsp");// 账务查询
		pagePaths.put("creditcard_index_12", "app/market/card/01.jsp");
		// 权益中心
		pagePaths.put("creditcard_index_14", "app/market/card/04.jsp");
		// 信用卡列表中信用卡详情
		pagePaths.put("creditcard_index_13", "app/market/card/05.jsp");
		// The card pages already start their query with ostype=android, so appendCommonParams
		// finds that text and inserts its parameters straight after it. For example,
		// "06.jsp?ostype=android&CardDesc=@CardDesc" becomes
		// "06.jsp?ostype=android&appType=4&...&clientVersion=<v>&CardDesc=@CardDesc".
		pagePaths.put("whiteCard",
				"app/market/card/06.jsp?ostype=android&CardDesc=@CardDesc&CardName=@CardName&CardClientId=@CardClientId");
		pagePaths
				.put("myBanCard",
						"app/market/card/08.jsp?ostype=android&CardDesc=@CardDesc&CardName"
								+ "=@CardName&CardClientId=@CardClientId&cardNum=@cardNum&cardSign=@cardSign&cardTypeRecord=@cardTypeRecord");

		pagePaths
				.put("creditCardMore",
						"app/market/card/07.jsp?ostype=android&cardNum=@cardNum&cardSign=@cardSign&cardTypeRecord=@cardTypeRecord");
		pagePaths
				.put("creditCardMoreDetailIntroduce",
						"app/market/card/06.jsp?ostype=android&CardDesc=@CardDesc&CardName"
								+ "=@CardName&CardClientId=@CardClientId&cardNum=@cardNum&cardSign=@cardSign&cardTypeRecord="
								+ "@cardTypeRecord");
		pagePaths
				.put("creditCardIntroduce",
						"app/market/card/06.jsp?ostype=android&CardClientId=@CardClientId&CardPath=1");

		// 转账汇款相关页面
		pagePaths.put("sameNameTransfer", "app/04/0401/01.jsp");// 同名转账
		pagePaths.put("localTransfer", "app/03/0301/01.jsp");// 本行转账汇款
		pagePaths.put("activityCollection", "app/03/0302/01.jsp");// 活动代收
		pagePaths.put("remit_index_2", "app/03/0301/05.jsp");// 境内他行转账汇款|境外汇款
		pagePaths.put("remit_index_4", "app/03/0303/01_M.jsp");
		pagePaths.put("remit_index_6", "app/03/0305/01.jsp");// 收款人管理
		// 储蓄相关
		pagePaths.put("save_server_2", "app/04/0402/01.jsp");// 定期存入
		pagePaths.put("save_server_3", "app/04/0403/01.jsp");// 人民币定期支取
		pagePaths.put("save_server_4", "app/04/0404/01.jsp");// 通知存款
		pagePaths.put("save_server_5", "app/04/0405/01.jsp");// 随心存

		// 我要贷款相关页面
		pagePaths.put("loanMsgQuery", "app/05/0501/01_M.jsp");
		pagePaths.put("loanRefundPlan", "app/05/0501/04_M.jsp");
		pagePaths.put("loanRefundHistoryQuery", "app/05/0501/02_M.jsp");
		pagePaths.put("loanOverdueQuery", "app/05/0501/03_M.jsp");

		// 理财相关页面
		pagePaths.put("finace_market", "app/market/TSS/01_M.jsp");
		pagePaths.put("finaceOfMine", "app/06/0601/06_01_01.jsp");
		pagePaths.put("finace_buy", "app/06/0602/06_02_01.jsp");
		pagePaths.put("finaceQuery", "app/06/0603/06_03_01.jsp");

		// 基金相关页面
		pagePaths.put("fund_market", "app/market/fund/01_M.jsp");
		pagePaths.put("fundOfMine", "app/07/0701/01_M.jsp");
		pagePaths.put("fund_buy", "app/07/0702/01_M.jsp");
		pagePaths.put("fundSelect", "app/07/0703/01_L.jsp");
		pagePaths.put("fundNetValueQuery", "app/07/0704/01_M.jsp");
		pagePaths.put("fundAccountManager", "app/07/0705/01_M.jsp");

		// 贵金属相关页面
		pagePaths.put("metal_index_1", "app/09/0901/01.jsp");// 账户查询
		pagePaths.put("metal_index_2", "app/09/0902/01.jsp");// 实时行情
		pagePaths.put("metal_index_3", "app/09/0903/01.jsp");// 交易明细查询
		pagePaths.put("metal_index_4", "app/09/0904/01.jsp");// 申购
		pagePaths.put("metal_index_5", "app/09/0905/01.jsp");// 赎回
		pagePaths.put("metal_index_6", "app/09/0906/01.jsp");// 撤销
		pagePaths.put("metal_index_7", "app/09/0907/01.jsp");// 响应结果查询
		pagePaths.put("metal_index_8", "app/09/0907/02.jsp");// 查询转入响应结果

		// 外汇相关页面
		pagePaths.put("foreign_index_1", "app/10/1001/10_01_01.jsp");// 账户查询
		pagePaths.put("foreign_index_2", "app/10/1002/10_02_01.jsp");// 交易明细查询
		pagePaths.put("foreign_index_3", "app/10/1003/10_03_01.jsp");// 实时行情

		// 设置相关页面
		pagePaths.put("Setting_index_1", "app/14/1401/02_E.jsp");// 安全中心
		pagePaths.put("Setting_index_2", "app/14/1402/01_E.jsp");// 当前用户
		pagePaths.put("Setting_index_3", "app/14/1403/01_L.jsp");// 信息
		pagePaths.put("Setting_update_customer_msg",
				"app/14/1405/01_M.jsp");// 更新客户信息
		pagePaths.put("Setting_index_4", "app/14/1404/01_E.jsp");// 通用设置
		pagePaths.put("Setting_index_5", "app/18/01.jsp");// 网点分布
		pagePaths.put("SettingLogoutSign", "app/14/1406/01_M.jsp");// 退出登录清除密码

		// 消息
		pagePaths.put("Setting_instantMessage", "app/23/2301/01.jsp");

		// 收款人管理
		pagePaths.put("payeeManager", "app/03/0305/01.jsp");
		// 跨行汇款
		pagePaths.put("kuahanghuikuan", "app/12/1205/01.jsp");
		// 行内转账
		pagePaths.put("hangneizhuanzhang", "app/12/1205/05_02.jsp");
		// 同名转账
		pagePaths.put("tongmingzhuanzhang", "app/12/1205/05_01.jsp");
		// 收款人管理
		pagePaths.put("shoukuanrenguanli", "app/12/1216/01.jsp");
		// 功能建议
		pagePaths.put("functionalAdvice", "app/market/SUGG/01.jsp");
		// 在线注册
		pagePaths
				.put("registOnline",
						"app/market/register/01_M.jsp?ostype=android&DeviceDigest=@DeviceDigest"
								+ "&DeviceType=@DeviceType&Platform=android&DeviceInfo=@DeviceInfo&appDevId=@appDevId");
		// 公益捐赠
		pagePaths.put("publicGoodDonation", "app/market/pubtransfer/03.jsp");
		pagePaths.put("bigMoney", "app/22/2206/01.jsp");
		// 二维码生成及转账
		pagePaths.put("createTwoDimensioncCode", "app/21/2101/01_M.jsp");
		// 二维码扫描
		pagePaths.put("scannerTwoDimensionCodeTemplet", "app/market/CORP/02_01.jsp?MD5=@md5&deviceId=@deviceId");
		// In this block, each Templet key and its plain counterpart hold the same string.
		pagePaths.put("scannerTwoDimensionCode", "app/market/CORP/02_01.jsp?MD5=@md5&deviceId=@deviceId");

		// 命令模式
		pagePaths.put("commandTwoDimensionCodeAccountTemplet", "app/market/CORP/01_01.jsp?MD5=0&deviceId=@deviceId");
		pagePaths.put("commandTwoDimensionCodeAccount", "app/market/CORP/01_01.jsp?MD5=0&deviceId=@deviceId");
		// 查询账单列表
		pagePaths.put("gatherListTemplet", "app/market/CORP/03_M.jsp?deviceId=@deviceId");
		pagePaths.put("gatherList", "app/market/CORP/03_M.jsp?deviceId=@deviceId");
		// 查询账单详情
		pagePaths.put("gatherQueryTemplet", "app/market/CORP/03_01.jsp?deviceId=@deviceId");
		pagePaths.put("gatherQuery", "app/market/CORP/03_01.jsp?deviceId=@deviceId");
		// 删除账单
		pagePaths.put("deleteTDCTemplet", "svt/CmbcZuoFei.shtml?MD5=@MD5&TransId=Cmbc.ZuoFei");
		pagePaths.put("deleteTDC", "svt/CmbcZuoFei.shtml?MD5=@MD5&TransId=Cmbc.ZuoFei");
		// 不需要加载url的
		pagePaths.put("TempletForOne", "");
		// 我的额度、贷款、还款
		pagePaths.put("myLimit", "app/05/0501/02_M_01.jsp");
		pagePaths.put("myLoan", "app/05/0501/03_M_01.jsp");
		pagePaths.put("myDaiKuan", "app/05/0501/06_M_01.jsp");
		pagePaths.put("myHuanKuai",
				"app/05/0501/04_M_01.jsp");
		// 积分商城提交订单
		pagePaths
				.put("intgrationMarketSubmitOrder",
						"svt/IntegralPay.shtml?ostype=android&orderinfo=");
		pagePaths.put("intgrationQuery", "svt/AvailableIntegralID.shtml");
		// 商品提交订单
		pagePaths.put("ShangPinSubmitOrder",
				"svt/ShoppingPayOP.shtml?ostype=android&orderinfo=");
		// 商户提交订单
		pagePaths
				.put("merChentSubmitOrder",
						"svt/ShoppingPayOP.shtml?ostype=android&showTitle=@showTitle&orderinfo=");
		// 商户提交订单
		pagePaths
				.put("merChentSubmitOrderForComm",
						"svt/CmbcDispatcherForPay.shtml?ostype=android&showTitle=@showTitle"
								+ "&eventNo=@eventNo&order=");
		// 优享提交订单
		pagePaths.put("YXSubmitOrder",
				"svt/ShoppingPayHY.shtml?ostype=android&orderinfo=");
		// 优惠券
		pagePaths.put("YHJSubmitOrder",
				"svt/ShoppingPayOP.shtml?ostype=android&orderinfo=");
		// These submit-order paths end with an empty orderinfo= value. appendCommonParams inserts
		// its parameters after 'ostype=android', which comes before orderinfo, so the resolved URL
		// still ends in 'orderinfo='.
		pagePaths.put("YXQHDSubmitOrder",
				"svt/ShoppingPayHY.shtml?ostype=android&orderinfo=");

		// 电影票订单跟飞机票订单提交
		pagePaths.put("DYFJPSubmitOrder",
				"svt/ShoppingPayXP.shtml?ostype=android&orderinfo=");
		pagePaths.put("DYDYPSubmitOrder",
				"svt/ShoppingPayKP.shtml?ostype=android&orderinfo=");
		// 网络票务
		pagePaths.put("internetTicketUrlKey", "svt/ShoppingPaySP.shtml");
		pagePaths.put("tempUrlForInternetTicket", "");
		// 二维码管理
		pagePaths.put("twoCodeManeger", "app/21/2103/01_01.jsp");
		pagePaths.put("twoCodeEditor", "app/21/2103/01_02.jsp");
		pagePaths.put("twoCodeDelete",
				"svt/CmbcCorpdeletemsg.shtml?flag=2&TransId=cmbc.insertcorpmsg");
		// 二维码我的编辑
		pagePaths.put("twoCodeEditorManeger", "app/21/2101/02_M.jsp");
		// 二维码收款编辑
		pagePaths.put("twoCodeEditorIncomePay", "app/21/2101/01_M.jsp?deviceId=@deviceId");
		// 二维码扫描编辑
		pagePaths
				.put("twoCodeEditorSaoMiao",
						"app/21/2103/01_03.jsp?CorpCustId=@CorpCustId");

		// 预约相关
		pagePaths
				.put("canOrgReserve",
						"svt/BdsTransServlet.shtml?action=OrderCount&TransId="
								+ "cmbc.QueryOrgBookOp&orgNum=@orgNum&date=@date&time=@time");
		// bookNumUrl holds exactly the same string as canOrgReserve above.
		pagePaths
				.put("bookNumUrl",
						"svt/BdsTransServlet.shtml?action=OrderCount&TransId="
								+ "cmbc.QueryOrgBookOp&orgNum=@orgNum&date=@date&time=@time");
		pagePaths
				.put("bookNumUrl2",
						"svt/BdsTransServlet.shtml?action=OrderAcct&TransId="
								+ "cmbc.QueryOrgBook&orgNum=@orgNum&date=@date&bookTimeScope=@bookTimeScope");
		pagePaths
				.put("submitReserve",
						"svt/BdsTransServlet.shtml?action=OrderAcct&TransId=cmbc.BookTaskProcessOp"
								+ "&bookOrgNum=@bookOrgNum&bookDate=@bookDate&bookTime=@bookTime&operationType=0");
		pagePaths.put("queryMyReserve",
				"svt/BdsTransServlet.shtml?action=OrderAcct&TransId=cmbc.PreTaskBookList");
		pagePaths
				.put("queryServiceTypeList",
						"svt/BdsTransServlet.shtml?action=OrderAcct&TransId="
								+ "cmbc.PreTaskConvertBookToQueueNumOp&orgNum=@orgNum&bookId=@bookId&needBook=0");
		// This entry and the VIP entry below set needBook=1, while queryServiceTypeList uses
		// needBook=0. The VIP form also sets vip=1 and adds @cardNum and @custBank.
		pagePaths
				.put("submitReserve2Queue",
						"svt/BdsTransServlet.shtml?action=OrderAcct&TransId=cmbc.PreTaskConvertBookToQueueNumOp"
								+ "&orgNum=@orgNum&bookId=@bookId&needBook=1&orgId=@orgId&serviceName=@serviceName&strSign="
								+ "@strSign&serviceId=@serviceId&vip=0");
		pagePaths
				.put("submitReserve2QueueVip",
						"svt/BdsTransServlet.shtml?action=OrderAcct&TransId=cmbc.PreTaskConvertBookToQueueNumOp"
								+ "&orgNum=@orgNum&bookId=@bookId&needBook=1&orgId=@orgId&serviceName=@serviceName&strSign="
								+ "@strSign&serviceId=@serviceId&vip=1&cardNum=@cardNum&custBank=@custBank");
		// *****************大额现金：***************
		// 大额现金页面
		pagePaths
				.put("largeCashQuery",
						"app/28/02_L.jsp?keyType=@keyType&keyNum=@keyNum&"
								+ "phoneNum=@phoneNum&bookCustomerName=@bookCustomerName&bookDate=@bookDate&bookOrgNum=@bookOrgNum&a0000134a="
								+ "@a0000134a&a0000135a=@a0000135a&a0000140a=@a0000140a&a0000144a=@a0000144a&a0000145a=@a0000145a"
								+ "&a0000146a=@a0000146a&a0000147a=@a0000147a&a0000148a=@a0000148a&a0000150a=@a0000150a"
								+ "&bookSequenceNum=@bookSequenceNum&iDocId=@iDocId&iInputId=@iInputId");
		// 大额现金编辑
		pagePaths
				.put("largeCashEdit",
						"app/28/02_C.jsp?keyType=@keyType&keyNum="
								+ "@keyNum&phoneNum=@phoneNum&bookCustomerName=@bookCustomerName&bookDate=@bookDate&bookOrgNum="
								+ "@bookOrgNum&a0000134a=@a0000134a&a0000135a=@a0000135a&a0000140a=@a0000140a&a0000144a=@a0000144a"
								+ "&a0000145a=@a0000145a&a0000146a=@a0000146a"
								+ "&a0000147a=@a0000147a&a0000148a=@a0000148a&bookSequenceNum="
								+ "@bookSequenceNum&iDocId=@iDocId&iInputId=@iInputId");
		// 大额现金撤单
		pagePaths
				.put("largeCashUndo",
						"svt/BdsTransServlet.shtml?action=OrderAcct&TransId="
								+ "cmbc.PreTaskProcess&keyType=@keyType&keyNum=@keyNum&phoneNum=@phoneNum&processCustomerName="
								+ "@bookCustomerName&bookDate=@bookDate&bookOrgNum=@bookOrgNum&a0000134a=@a0000134a"
								+ "&a0000135a=@a0000135a&a0000140a=@a0000140a&a0000144a=@a0000144a&a0000145a=@a0000145a"
								+ "&a0000146a=@a0000146a&a0000147a=@a0000147a&a0000148a=@a0000148a&bookSequenceNum=@bookSequenceNum"
								+ "&iDocId=@iDocId&iInputId=@iInputId");
		// **************************************
		// 无卡取现：
		pagePaths.put("noCardGetMoney", "app/23/01.jsp");
		// 风险评测：
		pagePaths.put("riskUrl", "app/06/0604/06_04_01.jsp");

		// 个性化连接:点击页面后 加载的页面地址
		pagePaths.put("privateJianJie", "app/market/pbssInfo/00.jsp");
		pagePaths.put("privateshangXueYuan", "app/market/pbssInfo/01.jsp");
		// 健康管家
		pagePaths.put("privateJiankangManeger", "app/market/pbssInfo/02.jsp");
		pagePaths.put("privateShanglvtong", "app/market/pbssInfo/03.jsp");
		// 旅游
		pagePaths.put("privatetravel", "app/market/pbssInfo/04.jsp");
		// 艺术
		pagePaths.put("privateYishu", "app/market/pbssInfo/05.jsp");
		// 爱运动
		pagePaths.put("privateLoveSport", "app/market/pbssInfo/06.jsp");
		// 生活
		pagePaths.put("privateLife", "app/market/pbssInfo/07.jsp");
		// 俱乐部
		pagePaths.put("privateJulebu", "app/market/pbssInfo/08.jsp");
		pagePaths.put("privateAD", "app/market/pbssInfo/09.jsp");
		// 商城
		pagePaths.put("privateBankShop", "app/market/pbss/01.jsp");
		// 私人银行-理财产品
		pagePaths.put("privateBankChanpin", "app/24/2401/01.jsp");
		// 私人银行-理财产品-购买产品
		pagePaths.put("privateBankBuy", "app/24/2402/01.jsp");
		// 私人银行-理财产品-理财查询
		pagePaths.put("privateBankSearch", "app/24/2403/01.jsp");

		// 短信签约管理
		pagePaths.put("shortMsgQianYueManeger", "app/27/2701/04.jsp");
		pagePaths.put("readShortMsg", "app/market/fund/01.jsp");
		pagePaths.put("myHuiGouShort", "app/25/2501/01_M.jsp");

		pagePaths.put("accountManeger", "app/25/2505/01_M.jsp");
		pagePaths.put("chanpingBuy", "app/25/2502/01_M.jsp");
		pagePaths.put("weituoSearch", "app/25/2503/01_L.jsp");
		pagePaths.put("chanpinLieBiao", "app/market/fund/02_M.jsp");

		// 获取加密随机数KEY
		pagePaths.put("getCipherKey", "svt/CmbcRondom.shtml");
		// 惠生活申请信用卡
		pagePaths.put("huiLifeCard", "app/01/0101/08.jsp");
		// This puts the value already stored under creditcard_index_11 earlier in the block, so
		// the map does not change.
		pagePaths.put("creditcard_index_11", "app/12/1208/01.jsp");
		// 信用卡邮箱设置
		pagePaths.put("billMailKey", "app/12/1214/01.jsp");
		// 修改电子邮箱
		pagePaths.put("modifyEmailKey", "app/12/1214/02.jsp");
		// 申请查询状态
		pagePaths.put("applicationStatusKeyforNotlogin", "app/market/card/10.jsp");
		pagePaths.put("applicationStatusKey", "app/12/1214/03.jsp");
		// 我的预约生成
		pagePaths.put("myYuYueshengqing", "app/28/01.jsp?orgNum=@orgNum");
		// 我的预约查询
		pagePaths.put("myYuYueSearch", "app/28/02.jsp");
		// 他行账户的转账页面
		pagePaths.put("accountSearchOtherAccount", "app/02/0204/01_M.jsp");
		// 跨行子账户
		pagePaths.put("kuanghangZiJinOtherAccount", "app/02/0205/02_M.jsp");
		// 跨行通
		pagePaths.put("kuaHangTongOtherAccount", "app/02/0206/01_M_01.jsp");
		// mkdaiban
		pagePaths.put("mkdaiban", "app/01/0101/10_D.jsp");

		// 2201设置
		pagePaths.put("Acount_business_URL", "app/22/2201/01.jsp");
		pagePaths.put("banktransfer", "app/22/2202/01.jsp");
		pagePaths.put("interbanktransfer", "app/22/2203/05_01.jsp");
		pagePaths.put("businessCaiWushi", "app/22/2205/01.jsp");
		pagePaths.put("sendMonney", "app/22/2204/01_M.jsp");
		// 转账限额管理
		pagePaths.put("transferLimit", "app/20/2002/01.jsp");
		// 转账收款人管理
		pagePaths.put("inAccountManager", "app/20/2001/01.jsp");
		// 随心存h5
		pagePaths.put("suiXinCun", "app/04/0405/01.jsp");
		// 我的账户
		pagePaths.put("myAccountKey", "app/29/2901/01.jsp");
		// 如意宝
		pagePaths.put("ruyibao", "app/31/3101/02.jsp");
		// 跨行通
		pagePaths.put("kuahangtong", "app/02/0206/01_M_01.jsp");
		// allYXHD_all
		pagePaths.put("allYXHD_all", "svt/CmbcQualifyEnter.shtml");
		// choujiang_url
		pagePaths.put("choujiang_url", "svt/CmbcQualifyEnter.shtml");
		// 爱车服务
		pagePaths.put("carServer_url",
				"svt/CmbcQualifyEnter.shtml?latitude=@latitude&longitude=@longitude");
		// 增值服务
		pagePaths
				.put("zengZhiServer_url",
						"svt/CmbcQualifyEnter.shtml?latitude=@latitude&longitude=@longitude");
		// 公共url
		pagePaths.put("getCommonUrl", "svt/CmbcQualifyEnter.shtml");

		// 短信验证
		pagePaths.put("smsCheck_url", "app/market/login/sendmes.jsp");
		// token鉴权
		pagePaths.put("token", "svt/gt.shtml");

		// @imagName is left in place, because resolveUrl only puts ccServerUrl in front of this
		// key and adds no common parameters.
		pagePaths.put("newMerchantImg_url", "styles/theme/images/menu/@imagName");

		// 息息推送
		pagePaths.put("xixituisong", "app/14/1407/tsparamset.jsp");

	}

	// 统一的请求URL, CC端地址采用该方式取得
	public static Map externalUrls = new HashMap<String, String>();
	static {
		// 积分商城URL
		externalUrls.put("INTEGRATION_MARKET_INDEX",
				ConfigConstants.integrationMarketUrl
						+ "index.jsp?mobileType=android");
		// This map is declared after the first static block and filled by its own block, since
		// Java runs static initializers in textual order. Its concatenated values are computed
		// once from ConfigConstants fields, so later changes to those fields do not reach these
		// strings. Empty entries like this one resolve to nothing but the common-parameter query
		// string.
		externalUrls.put("INTEGRATION_MARKET_LOGIN", "");

		externalUrls.put("INTEGRATION_MARKET_LOAD_JSP", "");
		// 电银-卡游戏加载页面
		externalUrls.put("YOUXI_DIANKA", ConfigConstants.gameUrl
				+ "/wap/icmbcskiplogin.do?callback=");

		externalUrls.put("AIRPLANE", ConfigConstants.touchUrl
				+ "/flight/?orderSource=50581");
		externalUrls.put("internetTicketBaseUrlKey",
				ConfigConstants.wangpiaoUrl + "welcome.aspx?mobileType=android");
		externalUrls.put("internetTicketBaseTempUrlKey", "");
		// 铁友
		externalUrls.put("railwayTicket", ConfigConstants.tieyouUrl
				+ "?&utm_source=minsheng");
		// 口袋优惠
		externalUrls.put("koudaigouwu", ConfigConstants.kdyhUrl
				+ "bank?lat=@latitude&lng=@longitude");
		// 电银-飞机票外网地址
		externalUrls.put("dy_feijipiao", ConfigConstants.ebiUrl
				+ "mbank/cmbc/dhFlight/home.do");
		externalUrls.put("dy_dianyingpiao", ConfigConstants.ebiMbankUrl
				+ "mbank/cmbc/movie/home.do?lat=@latitude&lng=@longitude");
		externalUrls.put("huacai_caipiao", ConfigConstants.proxyUrl
				+ "iphone_index.do");
		externalUrls.put("shangpin", ConfigConstants.shangpinUrl
				+ "/spindex!index");
		// These three entries copy ConfigConstants values as they are, with no path or query
		// appended.
		externalUrls.put("incrementServe", ConfigConstants.priorityHost);
		externalUrls.put("jiaotongFK", ConfigConstants.trafficUrl);
		externalUrls.put("TRANSACTIONDS_URL", ConfigConstants.generateRandUrl);

		// These two paths are relative to a host. resolveUrl adds the scheme and host to them
		// before the generic externalUrls branch is reached, so they get no common parameters.
		externalUrls.put("zxweidenglu",
				"/outer/index.html?Page=OpenMenuFirst&ChannelId=CTC");
		externalUrls.put("zxyidenglu",
				"/outer/index.html?Page=LoginTest&ChannelId=CTC");
		// 去哪儿
		externalUrls.put("qunajipiao",
				"http://touch.qunar.com/h5/flight/?bd_source=cmbc");
		// These links have fixed hosts and pass through the generic externalUrls branch. The
		// logged-in travel step adds phone number and user name only when the URL contains
		// ConfigConstants.travelDomain.
		externalUrls.put("qunajiudian",
				"http://touch.qunar.com/h5/hotel/?bd_source=cmbc");
		externalUrls.put("qunahuoche",
				"http://touch.qunar.com/h5/train/?bd_source=cmbc");
		externalUrls.put("jipiaochaxun",
				"http://touch.qunar.com/h5/user/usercenter?bd_source=cmbc");

	}

	public static List urlList = new ArrayList<String>();

	/**
	 * 得到广告Url
	 * 
	 * @param key
	 * @return
	 */
	public static String getAdUrl(String key) {
		// Returns "" when the key is absent or maps to an empty string; calling toString on a
		// String returns the same object.
		String template = (String) adUrls.get(key);
		return StringUtils.isNotEmpty(template) ? template.toString() : "";
	}
	
	/**
	 * 加入公共的参数信息
	 * 
	 * @param urlBuf
	 * @param isAppendUserInfo
	 */
	private static void appendCommonParams(StringBuffer urlBuf, boolean isAppendUserInfo) {
		
		// 平台信息
		if(-1 == urlBuf.indexOf("ostype=android")){
			// 第一个参数拼接
			if(-1 == urlBuf.indexOf("?")){
				// Without an existing '?', ostype becomes the first query parameter, so the
				// insertions below land right after it.
				urlBuf.append("?ostype=android");
			}
			else{
				urlBuf.append("&ostype=android");
			}
		}
		// 14 is the length of "ostype=android", so pos points just past it. For
		// "a.jsp?x=1&ostype=android&y=2", pos falls right before "&y=2", and the clientVersion
		// pair is inserted there.
		int pos = urlBuf.indexOf("ostype=android") + 14;
		urlBuf.insert(pos, new StringBuffer("&clientVersion=").append(ConfigConstants.clientVersion).toString());
		
		// newBuf collects only the parameters the URL lacks. Each check searches the whole buffer,
		// which already holds the inserted clientVersion text.
		StringBuffer newBuf = new StringBuffer();
		
		// 客户端类型
		if(urlBuf.indexOf("&appType") == -1) {
			// appType, versionType and appId are each added as the fixed value 4, and only when
			// the URL does not already contain that name preceded by '&'.
			newBuf.append("&appType=4");
		}
		
		// 版本号
		if(urlBuf.indexOf("&versionType") == -1) {
			newBuf.append("&versionType=4");
		}
		
		// 应用Id
		if(urlBuf.indexOf("&appId") == -1) {
			newBuf.append("&appId=4");
		}
		
		// 经纬度
		if(urlBuf.indexOf("&latitude") == -1 && urlBuf.indexOf("&longitude") == -1) {
			// The pair is added only when neither name is present, so a URL that carries just one
			// of them gets neither added. The values stay as @latitude and @longitude
			// placeholders.
			newBuf.append("&latitude=@latitude&longitude=@longitude");
		}
		
		if(isAppendUserInfo) {
			// 操作系统SDK版本
			if(urlBuf.indexOf("&deviceSysVersion") == -1) {
				newBuf.append("&deviceSysVersion=").append(AndroidUtil.getSdkInt());
			}
			
			// 功能菜单
			if(UserSession.getInstance().getMenu() != null) {
				MenuBean menu = UserSession.getInstance().getMenu();
	
				if(urlBuf.indexOf("&funcMenuId") == -1) {
					newBuf.append("&funcMenuId=" + menu.getMenuId());
				}
				
				// 城市编码
				if(urlBuf.indexOf("&cityCode") == -1) {
					// cityCode is added as the @cityCode placeholder and is not filled here.
					newBuf.append("&cityCode=@cityCode");
				}
			}
		}
		
		
		// pos was taken before the clientVersion insert, so this insert lands just in front of
		// "&clientVersion=". For an empty URL without user info, the result is
		// "?ostype=android&appType=4&versionType=4&appId=4&latitude=@latitude&longitude=@longitude&clientVersion=<clientVersion>".
		urlBuf.insert(pos, newBuf.toString());
	}

	/**
	 * 构造服务端URL.
	 * 
	 * @param urlTemplateKey
	 *            服务端地址模板Key
	 */
	public static String buildUrl(String urlTemplateKey) {
		// netServerUrl goes in front of the template. A key absent from urlTemplates appends the
		// text "null", because StringBuffer.append writes "null" for a null String.
		StringBuffer urlBuf = new StringBuffer();
		urlBuf.append(ConfigConstants.netServerUrl);
		urlBuf.append((String) urlTemplates.get(urlTemplateKey));

		// 平台信息
		if (-1 == urlBuf.indexOf("ostype=android")){
			// This is the same ostype step as in appendCommonParams. buildUrl, however, adds no
			// appType, versionType, appId, location or session parameters.
			if (-1 == urlBuf.indexOf("?")) {
				urlBuf.append("?ostype=android");
			} else {
				urlBuf.append("&ostype=android");
			}
		}
		// For the template "mobile.shtml?action=act202&mobileMac=@mobileMac&mobileType=Android",
		// '&ostype=android' is appended at the end, and pos equals the buffer length. The result
		// is netServerUrl + template + "&ostype=android&clientVersion=" + clientVersion.
		// @mobileMac is still unreplaced.
		int posi = urlBuf.indexOf("ostype=android") + 14;
		urlBuf.insert(posi, new StringBuffer("&clientVersion=")
				.append(ConfigConstants.clientVersion).toString());

		AppLog.debug(logTag, "URL标识:" + urlBuf.toString());

		return urlBuf.toString();
	}

	/**
	 * 
	 * 得到客户端得到服务端的链接
	 * 
	 * @param pageKey
	 *            页面地址Key
	 * @return
	 */
	public static String resolveUrl(String pageKey) {

		// Branches are tested in order, and the first match decides the base address and whether
		// common parameters are added. Any key not caught earlier ends up in the final else, which
		// uses pagePaths.
		String urlPage = "";

		if (pageKey.equals("ceshi")) {
			// 'ceshi' returns the stored absolute address as it is, without ccServerUrl or common
			// parameters.
			urlPage = (String) pagePaths.get(pageKey);
		}
		// 数卡通添加特殊处理
		else if (pageKey.equals("bigcashQueryUrl_p")
				|| pageKey.equals("bigcashEditUrl_p")
				|| pageKey.equals("bigcashUndoUrl_p")) {
			// These keys return the raw pagePaths value with no base or parameters, which is null
			// if the key is absent.
			urlPage = (String) pagePaths.get(pageKey);
		} else if (pageKey.equals("newMerchantImg_url")) {
			urlPage = ConfigConstants.ccServerUrl
					+ (String) pagePaths.get(pageKey);
		} else if (pageKey.equals("zxweidenglu") || pageKey.equals("zxyidenglu")) {
			// isProduction chooses https with AppConfig.serverHost; otherwise http with
			// AppConfig.backupServerHost is used. In both cases externalUrls supplies the path.
			if (ConfigConstants.isProduction) {
				urlPage = "https://" + AppConfig.serverHost
						+ (String) externalUrls.get(pageKey);
			} else {
				urlPage = "http://" + AppConfig.backupServerHost
						+ (String) externalUrls.get(pageKey);
			}
		} else if (pageKey.equals("carServer_url")
				&& pageKey.equals("getCommonUrl")) { // 爱车服务特殊处理
			urlPage = (String) pagePaths.get(pageKey);
		}
		// 积分商城 连接url特殊处理
		else if (externalUrls.containsKey(pageKey)) {
			// This branch handles externalUrls keys that the branches above did not take. Passing
			// false adds the common parameters without the SDK version, menu id or city code.
			UserSession session = UserSession.getInstance();
			String url = (String) externalUrls.get(pageKey);
			StringBuffer buf = new StringBuffer(url);
			// 附加公共参数
			appendCommonParams(buf, false);
			urlPage = buf.toString();
			
			// 积分商城相关的URL拼接用户信息
			if (pageKey.startsWith("INTEGRATION_MARKET")) {
				// INTEGRATION_MARKET keys get user data whether or not the user is logged in.
				// appendUserInfo decides what to add from the session number and login state, and
				// may return "".
				urlPage = appendUserInfo(urlPage);
			}
			// 登录用户, 情况特别处理积分商城的其他几个链接
			else if (session.isLoggedIn()
					&& !pageKey.equals("test_merchent_url") // 餐饮商户
					&& !pageKey.equals("newMerChent_url") // 新版商户
					&& !pageKey.contains("merchantMenuUrl") // 我要餐饮美容
					&& !pageKey.equals("dy_feijipiao_jspurl") // 电银相关业务
					&& !pageKey.equals("dy_dianyingpiao_jspurl")) {
				// Keys in the exclusion list above get no user fields even when the user is logged
				// in. The remaining keys are matched by prefix in this order, so a key that starts
				// with dy_feijipiao is handled here before any later check.
				if (pageKey.startsWith("dy_feijipiao")
						|| pageKey.startsWith("dy_dianyingpiao")) {
					AppLog.debug(logTag, "getTransPath cpt_func_ 为电银飞机票/电影票拼接上手机号");
					// appendCommonParams adds '?ostype=android' to a URL that has neither a '?'
					// nor the ostype text. The '?' form below is therefore reached only for a URL
					// that already carried ostype=android without a '?'.
					if (StringUtils.isNotBlank(urlPage)
							&& urlPage.contains("?")) {
						// The phone number is appended as userId exactly as the session returns
						// it, without URL encoding.
						urlPage += "&userId=" + session.getPhoneNumber();
					} else {
						urlPage += "?userId=" + session.getPhoneNumber();
					}
				}
				// 网络票务 和商品
				else if (pageKey.startsWith("internetTicket")
						|| pageKey.startsWith("shangpin")) {
					// 第一的URL中有?先拼接&，没有就拼接?
					if (StringUtils.isNotBlank(urlPage)
							&& urlPage.contains("?")) {
						urlPage += "&phoneNumber="
								+ session.getPhoneNumber();
					} else {
						urlPage += "?phoneNumber="
								+ session.getPhoneNumber();
					}
				}
				// 口袋优惠
				else if (pageKey.startsWith("koudaigouwu")) {

					if (StringUtils.isNotBlank(urlPage)
							&& urlPage.contains("?")) {
						// This follows the same pattern with the lower-case name 'userid'; unlike
						// the ticket branch, it does not use phoneNumber.
						urlPage += "&userid=" + session.getPhoneNumber();
					} else {
						urlPage += "?userid=" + session.getPhoneNumber();
					}
				}
				// 去哪儿相关链接拼接手机号和用户名
				else if (session.isLoggedIn()
						&& urlPage.indexOf(ConfigConstants.travelDomain) >= 0) {
					// do/while(false) acts as a block that break can leave. Either break keeps
					// urlPage unchanged and continues to the log line. The login check inside
					// repeats the one in the else-if condition.
					UserSession USession = UserSession.getInstance();
					do {
						if (StringUtils.isBlank(urlPage))
							break;
						StringBuffer urlBuf = new StringBuffer(urlPage);
						if (!USession.isLoggedIn()) {
							// 未登录
							break;
						}

						// 附加参数之前判断是否URL中是否包含传递过来的参数
						if (urlPage.contains("?")) {
							urlBuf.append("&");
						} else {
							urlBuf.append("?");
						}
						String str = "mobileType=android&phoneNo=@phoneNo&userName=@userName";
						urlBuf.append(str);
						String httpStr = urlBuf
								.toString()
								.replaceFirst("@userName",
										USession.getEncodedUrlUserName())
								.replaceFirst("@phoneNo",
										USession.getPhoneNumber());
						urlPage = httpStr;
					} while (false);
					// This logs urlPage even when one of the breaks above left it unchanged.
					AppLog.info(logTag, "去哪儿的加载的url:" + urlPage);
				}
				else if(pageKey.contains("YOUXI_DIANKA") || pageKey.equals("YOUXI_CHONGZHI_URL")) {
					String str = "mobileType=android&userId=@custId&user=@phone&userName=@userName";
					// The customer id, user name from getEncodedUrlUserName and phone number are
					// sent under userId, userName and user. None of the three tokens is a prefix
					// of another, so the replacement order does not affect the result.
					String httpStr = str.replaceFirst("@custId", session.getCustId()).replaceFirst("@userName", session.getEncodedUrlUserName()).replaceFirst("@phone", session.getPhoneNumber());
					if (StringUtils.isNotBlank(urlPage)
							&& urlPage.contains("?")) {
						urlPage += "&" + httpStr;
					} else {
						urlPage += "?" + httpStr;
					}
					
				}
			}
		} else {
			// ccServerUrl is followed by the pagePaths value; an unknown key appends the text
			// "null". The URL is logged before the common parameters are added. Passing true also
			// adds the SDK version and, when the session has a menu, funcMenuId and @cityCode.
			StringBuffer ccUrl = new StringBuffer();
			ccUrl.append(ConfigConstants.ccServerUrl);
			ccUrl.append((String) pagePaths.get(pageKey));
			AppLog.debug(logTag, "URL标识:" + ccUrl.toString());
			appendCommonParams(ccUrl, true);
			urlPage = ccUrl.toString();
		}

		// Depending on the branch, the result can be a full URL, a raw stored value, or null for
		// the direct pagePaths lookups.
		return urlPage;
	}

	/**
	 * 拼接积分商城用户信息
	 * 
	 * @param urlPage
	 * @return
	 */
	public static String appendUserInfo(String urlPage) {
		UserSession session = UserSession.getInstance();
		String httpStr = null;
		// A blank session number selects the parameter-list form below. A non-blank one selects
		// the form that sends the encoded session number.
		if (StringUtils.isBlank(session.getSessionNo())) {
			if (session.getCustId() != null) {
				String str = "mobileType=android&userId=@custId&user=@phone"
						+ "&userName=@userName&userIntegral=@point&pointExchangeFee=@pointExchangeFee";
				// "@point" is replaced before "@pointExchangeFee". replaceFirst matches the
				// earliest occurrence, which is the userIntegral value because it comes first in
				// the string. That leaves the @pointExchangeFee token intact for the next call,
				// which fills it with getHomePath().
				httpStr = str
						.replaceFirst("@custId", session.getCustId())
						.replaceFirst("@userName", session.getEncodedUrlUserName())
						.replaceFirst("@phone", session.getPhoneNumber())
						.replaceFirst("@point", session.getPointBalance())
						.replaceFirst("@pointExchangeFee", session.getHomePath());
			}
			// Logged-out users get only pointExchangeFee, replacing any string built above. If
			// getCustId() is null while logged in, httpStr stays null and the text "null" is
			// appended.
			if (!UserSession.getInstance().isLoggedIn()) {
				String str = "mobileType=android&pointExchangeFee=@pointExchangeFee";
				httpStr = str.replaceFirst("@pointExchangeFee",
						session.getHomePath());
			}
			// 原url中已带?号则用&号拼接 否则用?号拼接
			if (StringUtils.isNotBlank(urlPage) && urlPage.contains("?")) {
				// A blank urlPage also takes this else path and becomes '?' followed by the
				// parameters.
				urlPage += "&" + httpStr;
			} else {
				urlPage += "?" + httpStr;
			}
		} else {
			// 原url中已带?号才拼接, 否则返回空串
			if (StringUtils.isNotBlank(urlPage) && urlPage.contains("?")) {
				try {
					// The session number is URL-encoded as UTF-8 and sent as pointExchangeFee. A
					// value such as "a&b" arrives as "a%26b", so it cannot split into extra
					// parameters.
					httpStr = "mobileType=android&pointExchangeFee=@payresult";
					String param = httpStr.replaceFirst("@payresult",
							URLEncoder.encode(session.getSessionNo(), "UTF-8"));
					return urlPage + "&" + param;
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset that every Java platform must support, so this catch is
					// not expected to run. If it did, control would fall through and "" would be
					// returned.
					e.printStackTrace();
				}
			}
			// In this branch, a blank URL or one without a '?' is returned as "", not as the
			// input.
			urlPage = "";

		}
		// The result is urlPage with the parameters appended when the session number is blank, or
		// "" in the fall-through case of the other branch.
		return urlPage;
	}
}
