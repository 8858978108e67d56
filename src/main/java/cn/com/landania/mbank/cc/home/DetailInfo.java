/*
 * Plain data holder for a detail entry that extends ActionBean with text fields and an integer
 * level; callers fill it through setters, and it holds no logic.
 */
package cn.com.landania.mbank.cc.home;

public final class DetailInfo extends ActionBean{
    
    private String subtitle;
    private int    level;
    private String link;
    private String summary;
    private String remark;
    /**
     * The amount is kept as a String, so this class does no numeric parsing, formatting or
     * rounding.
     */
    private String amount;
    private String status;
    private boolean visible = false;
    public final String getAmount() {
        return amount;
    }
    public final void setLevel(int level) {
        this.level = level;
    }
    public final void setAmount(String amount) {
        this.amount = amount;
    }
    /**
     * title is not declared here but inherited from ActionBean, so these accessors read and write
     * the parent's field.
     */
    public final String getTitle() {
        return title;
    }
    public final void setTitle(String title) {
        this.title = title;
    }
    public final String getSubtitle() {
        return subtitle;
    }
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    /**
     * level defaults to 0 until setLevel is called; no range is checked.
     */
    public final int getLevel() {
        return level;
    }
    public final void setLink(String link) {
        this.link = link;
    }
    public final String getLink() {
        return link;
    }
    public final void setSummary(String summary) {
        this.summary = summary;
    }
    public final String getSummary() {
        return summary;
    }
    public final void setRemark(String remark) {
        this.remark = remark;
    }
    public final String getRemark() {
        return remark;
    }
    public final void setStatus(String status) {
        this.status = status;
    }
    public final String getStatus() {
        return status;
    }
}
