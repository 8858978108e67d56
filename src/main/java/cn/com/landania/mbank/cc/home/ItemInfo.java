/*
 * Mutable data holder for one item: nine String properties exposed through paired getters and
 * setters, with no validation or logic.
 */
package cn.com.landania.mbank.cc.home;

public final class ItemInfo {
    
    /**
     * Every field starts null and stays null until its setter runs, so readers must allow for
     * null.
     */
    private String code;
    private String title;
    private String icon;
    private String url;
    private String type;
    private String remark;
    private String label;
    private String extra;
    private String memo;
    
    
    
    /**
     * Accessors pass values straight through; nothing is copied, trimmed or defaulted.
     */
    public final String getMemo() {
        return memo;
    }
    public final void setMemo(String memo) {
        this.memo = memo;
    }
    public final String getExtra() {
        return extra;
    }
    public final void setExtra(String extra) {
        this.extra = extra;
    }
    public final String getIcon() {
        return icon;
    }
    public final void setIcon(String icon) {
        this.icon = icon;
    }
    public final String getCode() {
        return code;
    }
    public final void setCode(String code) {
        this.code = code;
    }
    public final String getTitle() {
        return title;
    }
    public final void setTitle(String title) {
        this.title = title;
    }
    /**
     * url, like icon, is a plain String; nothing in this class loads or checks it.
     */
    public final String getUrl() {
        return url;
    }
    public final void setUrl(String url) {
        this.url = url;
    }
    public final String getType() {
        return type;
    }
    public final void setType(String type) {
        this.type = type;
    }
    public final String getRemark() {
        return remark;
    }
    public final void setRemark(String remark) {
        this.remark = remark;
    }
    public final String getLabel() {
        return label;
    }
    public final void setLabel(String label) {
        this.label = label;
    }
    
    
    
}
