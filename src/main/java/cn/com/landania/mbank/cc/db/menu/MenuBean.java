/*
 * Holds one menu entry: its identity, display text, icon, link, parent and sort values, and a set
 * of flags. It implements Parcelable by writing every field in a fixed order in writeToParcel and
 * reading them back in the same order in the Parcel constructor, which MenuBeanCreator calls
 * through CREATOR. Booleans travel as the ints 1 and 0, and the short fields travel as ints.
 * MenuDbHandler fills instances from rows of table_menu and writes them back through the getters,
 * and MenuBeanUtils orders lists of them by menuSort.
 */
package cn.com.landania.mbank.cc.db.menu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 菜单
 */
public class MenuBean implements Parcelable {

    private String menuId; // 菜单ID
    private String menuName; // 菜单名称
    /**
     * Stored in the MENU_STUS column as 1 or 0. Every MenuDbHandler query except queryAll returns
     * only beans with this set to true.
     */
    private boolean enabled = true; // 是否启用,true:启用,false:禁用
    private String menuDesc; // 菜单说明
    private String imgName; // 菜单图标名
    private long imgSize; // 菜单图标内容长度，long
    private String areaNum; // 所属地区编号
    private short urlType; // 连接类型
    private String menuUrl; // 连接地址
    private String menuUrlSign; // 用户权限标记
    private boolean loginFlag = false; // 是否需要登录标记
    private String menuParent; // 菜单父级标记 (父级菜单的MENU_ID)
    /**
     * This is the key that MenuBeanUtils.sortByMenuSort sorts by, in ascending order. It is
     * parcelled as an int and cast back, which keeps any short value intact.
     */
    private short menuSort; // 菜单排序值
    private String verStatus; // 版本状态
    private boolean titleFlag = true; // 菜单页面是否需要title栏显示
    /**
     * An int kept apart from menuSort: it is stored in the sortNum column and parcelled, but
     * sortByMenuSort ignores it.
     */
    private int sortNum;

    private String menuMark1; // 备用字段1
    private String menuMark2; // 备用字段2
    private String menuMark3; // 备注字段
    private String urlParam;
    private String clientTpl; // 客户端模板
    /**
     * Loaded from IS_CHECKED, and queryChecked returns the enabled beans that have it set.
     * toContentValues writes it back only while MenuDbHandler's cacheEnabled is true.
     */
    private boolean checked; // 是否选为常用菜单

    /**
     * Repeats the field initializers' defaults, so a bean that cursorToObj then fills starts
     * enabled, with a title bar, and with no login flag.
     */
    public MenuBean() {
        setTitleFlag(true);
        setEnabled(true);
        setLoginFlag(false);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, with no tags. Adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    public MenuBean(Parcel in) {
        this.menuId = in.readString();
        this.menuName = in.readString();
        // Any positive int counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.setEnabled(in.readInt() > 0);
        this.menuDesc = in.readString();
        this.imgName = in.readString();
        this.imgSize = in.readLong();
        this.areaNum = in.readString();
        // urlType was widened to an int on write, so casting it back to short restores the
        // original value.
        this.setUrlType((short) in.readInt());
        this.menuUrl = in.readString();
        this.menuUrlSign = in.readString();
        this.setLoginFlag(in.readInt() > 0);
        this.menuParent = in.readString();
        this.menuSort = (short) in.readInt();
        this.verStatus = in.readString();
        this.setTitleFlag(in.readInt() > 0);
        this.sortNum = in.readInt();
        this.menuMark1 = in.readString();
        this.menuMark2 = in.readString();
        this.menuMark3 = in.readString();
        this.urlParam = in.readString();
        this.clientTpl = in.readString();
        this.checked = in.readInt() > 0;
    }

    /**
     * Returns 0 because the parcel holds only strings and numbers and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuId);
        dest.writeString(this.menuName);
        dest.writeInt(this.isEnabled() ? 1 : 0);
        dest.writeString(this.menuDesc);
        dest.writeString(this.imgName);
        dest.writeLong(this.imgSize);
        dest.writeString(this.areaNum);
        dest.writeInt(this.getUrlType());
        dest.writeString(this.menuUrl);
        dest.writeString(this.menuUrlSign);
        dest.writeInt(this.isLoginFlag() ? 1 : 0);
        dest.writeString(this.menuParent);
        dest.writeInt(this.menuSort);
        dest.writeString(this.verStatus);
        dest.writeInt(this.isTitleFlag() ? 1 : 0);
        dest.writeInt(this.sortNum);
        dest.writeString(this.menuMark1);
        dest.writeString(this.menuMark2);
        dest.writeString(this.menuMark3);
        dest.writeString(this.urlParam);
        dest.writeString(this.clientTpl);
        dest.writeInt(this.checked ? 1 : 0);
    }

    /**
     * Android finds this static field by its name, CREATOR, when it unparcels a MenuBean. It is
     * declared as a raw Creator, so its results are Objects that callers cast.
     */
    public static final Parcelable.Creator CREATOR = new MenuBeanCreator();

    public final String getMenuId() {
        return menuId;
    }

    public final void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public final String getMenuName() {
        return menuName;
    }

    public final void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getMenuDesc() {
        return menuDesc;
    }

    public final void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public final String getImgName() {
        return imgName;
    }

    public final void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public final long getImgSize() {
        return imgSize;
    }

    public final void setImgSize(long imgSize) {
        this.imgSize = imgSize;
    }

    public final String getAreaNum() {
        return areaNum;
    }

    public final void setAreaNum(String areaNum) {
        this.areaNum = areaNum;
    }

    public final short getUrlType() {
        return urlType;
    }

    public final void setUrlType(short urlType) {
        this.urlType = urlType;
    }

    public final String getMenuUrl() {
        return menuUrl;
    }

    public final void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public final String getMenuUrlSign() {
        return menuUrlSign;
    }

    public final void setMenuUrlSign(String menuUrlSign) {
        this.menuUrlSign = menuUrlSign;
    }

    public final boolean isLoginFlag() {
        return loginFlag;
    }

    public final void setLoginFlag(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }

    public final String getMenuParent() {
        return menuParent;
    }

    public final void setMenuParent(String menuParent) {
        this.menuParent = menuParent;
    }

    public final short getMenuSort() {
        return menuSort;
    }

    public final void setMenuSort(short menuSort) {
        this.menuSort = menuSort;
    }

    public final String getVerStatus() {
        return verStatus;
    }

    public final void setVerStatus(String verStatus) {
        this.verStatus = verStatus;
    }

    public final boolean isTitleFlag() {
        return titleFlag;
    }

    public final void setTitleFlag(boolean titleFlag) {
        this.titleFlag = titleFlag;
    }

    public final int getSortNum() {
        return sortNum;
    }

    public final void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public final String getMenuMark1() {
        return menuMark1;
    }

    public final void setMenuMark1(String menuMark1) {
        this.menuMark1 = menuMark1;
    }

    public final String getMenuMark2() {
        return menuMark2;
    }

    public final void setMenuMark2(String menuMark2) {
        this.menuMark2 = menuMark2;
    }

    public final String getMenuMark3() {
        return menuMark3;
    }

    public final void setMenuMark3(String menuMark3) {
        this.menuMark3 = menuMark3;
    }

    public final String getUrlParam() {
        return urlParam;
    }

    public final void setUrlParam(String urlParam) {
        this.urlParam = urlParam;
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final String getClientTpl() {
        return clientTpl;
    }

    public final void setClientTpl(String clientTpl) {
        this.clientTpl = clientTpl;
    }

    @Override
    public int hashCode() {
        return this.menuId.hashCode();
    }

}
