/*
 * Fills a ListView with the child menus of an AddMyAccountActivity's current menu. Row count and
 * icons come from activity.menuList, but titles and checked states come from
 * AddMenuActivity.getMenusByParent for activity.menuBean. Both lists must hold the same items in
 * the same order. Each bind attaches a DeleteMenuClickListener to the row container and an
 * AccountCheckClickListener to the checkbox, and both are tied to the row position.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.adapter2.ImageUtil;
import cn.com.landania.mbank.cc.db.menu.MenuBean;

/**
 * list项目的适配器
 */
final class AccountMenuAdapter extends BaseAdapter {
    final AddMyAccountActivity activity;

    private AccountMenuAdapter(AddMyAccountActivity addmyaccountactivity) {
        super();
        activity = addmyaccountactivity;
    }

    /**
     * The row count comes from activity.menuList, and getView indexes both lists with the same
     * position.
     */
    public final int getCount() {
        return activity.menuList.size();
    }

    public final Object getItem(int i) {
        return activity.menuList.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        LayoutInflater layoutinflater = LayoutInflater.from(activity.activity);
        View view1;
        AccountMenuViewHolder accountmenuviewholder;
        // A recycled row reuses the holder stored in its tag. A new row is inflated and its child
        // views are looked up once and cached in a fresh holder.
        if (view == null) {
            accountmenuviewholder = new AccountMenuViewHolder();
            view1 = layoutinflater.inflate(0x7f030004, null);
            accountmenuviewholder.icon = (ImageView) view1.findViewById(0x7f070044);
            accountmenuviewholder.container = (LinearLayout) view1.findViewById(0x7f070043);
            accountmenuviewholder.titleView = (TextView) view1.findViewById(0x7f070045);
            accountmenuviewholder.checkBox = (CheckBox) view1.findViewById(0x7f07003f);
            accountmenuviewholder.badge = (ImageView) view1.findViewById(0x7f070046);
            accountmenuviewholder.layout = (LinearLayout) view1.findViewById(0x7f070042);
            view1.setTag(accountmenuviewholder);
        } else {
            view1 = view;
            accountmenuviewholder = (AccountMenuViewHolder) view.getTag();
        }
        // Backgrounds, icon, title, checked state and listeners are all set again on every call,
        // because a recycled row still shows the previous item's values.
        accountmenuviewholder.badge.setBackgroundResource(0x7f020003);
        accountmenuviewholder.layout.setBackgroundResource(0x7f020002);
        ImageUtil.showImage(((MenuBean) activity.menuList.get(i)).getImgName(), accountmenuviewholder.icon,
                activity.activity);
        accountmenuviewholder.titleView.setText(((MenuBean) AddMenuActivity
                .getMenusByParent(activity.menuBean.getMenuId()).get(i)).getMenuName());
        accountmenuviewholder.checkBox.setChecked(((MenuBean) AddMenuActivity.getMenusByParent(
                activity.menuBean.getMenuId()).get(i)).isChecked());
        // New listeners are created on every bind so that clicks on a recycled row use the current
        // position i and not the position it was first built for.
        accountmenuviewholder.container.setOnClickListener(new DeleteMenuClickListener(this, i));
        accountmenuviewholder.checkBox.setOnClickListener(new AccountCheckClickListener(this, i));
        return view1;
    }

    /**
     * Package-level entry point. The byte argument is ignored and only the activity is kept.
     */
    AccountMenuAdapter(AddMyAccountActivity addmyaccountactivity, byte byte0) {
        this(addmyaccountactivity);
    }
}
