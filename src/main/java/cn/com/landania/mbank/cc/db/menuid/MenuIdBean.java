/*
 * Parcelable holder of one row's menu id and two marks, moved between components through
 * writeToParcel and the Parcel constructor, with CREATOR as the factory Android looks up.
 */
package cn.com.landania.mbank.cc.db.menuid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一行table_menuid: 首页上用户选中的菜单编号
 */
public class MenuIdBean implements Parcelable {

    private String menuId;
    private String menuMark1;
    private String menuMark2;

    public MenuIdBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public MenuIdBean(Parcel in) {
        this.menuId = in.readString();
        this.menuMark1 = in.readString();
        this.menuMark2 = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is menuId, menuMark1, menuMark2 and the Parcel constructor reads in the
        // same order, so both must change together.
        dest.writeString(this.menuId);
        dest.writeString(this.menuMark1);
        dest.writeString(this.menuMark2);
    }

    public static final Parcelable.Creator CREATOR = new MenuIdBeanCreator();

    public final String getMenuId() {
        return menuId;
    }

    public final void setMenuId(String menuId) {
        this.menuId = menuId;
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
}
