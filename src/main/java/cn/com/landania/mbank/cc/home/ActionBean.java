/*
 * Mutable record of navigation data with no logic of its own: most values are public fields read
 * and written directly, and only sortOrder, imageUrl and imageVersion go through getters and
 * setters.
 */
package cn.com.landania.mbank.cc.home;

/**
 * 跳转动作: 首页广告(DetailInfo)和推送消息(PushData)的公共字段, 由JumpUtil.navigate执行
 * <p>
 * type: 1 本地页面, 2 菜单, 3 外部地址, 4 交给MenuRouter
 */
public class ActionBean {

    /**<p>跳转类型</p>*/
    public String type;
    /**<p>跳转目标: 地址或菜单编号</p>*/
    public String url;
    /**
     * Every String field without an initializer, this one included, starts as null; marketingUrl
     * is the only field with a default.
     */
    public String urlParam;
    public String paramList;
    public String image;
    /**
     * Each boolean flag of the class starts false, so needLogin, needRequest and the others stay
     * off unless set.
     */
    public boolean openInTab;
    public String title;
    public boolean needRequest;
    public String requestUrl;
    public String requestParam;
    public String alertText;

    public String busiId;
    public boolean showTitle;
    public boolean needLogin;

    /**<p>登录后先上报营销信息再跳转</p>*/
    public boolean reportMarketing;
    public String marketingKey;
    public String marketingPath;
    /**<p>页面地址的key(ServerUrls): 推送等通用跳转用action_url_str_comm, 登录后由此继续跳转</p>*/
    public String marketingUrl = "action_url_str_comm";

    public String itemId;
    public boolean enabled;

    /**<p>营销广告的签名字段</p>*/
    public String adType;
    public String code;
    public String appId;
    public String appName;
    public String packageName;
    public boolean signed;
    public String scheme;
    public boolean ready;
    public String extra1;
    public String extra2;

    /**
     * sortOrder starts at 0 and the two image strings at null until their setters run.
     */
    private int sortOrder;
    private String imageUrl;
    private String imageVersion;

    public final int getSortOrder() {
        return sortOrder;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getImageVersion() {
        return imageVersion;
    }

    public final void setImageVersion(String imageVersion) {
        this.imageVersion = imageVersion;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
