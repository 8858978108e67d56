/*
 * Binds AddMenuActivity.tempMenus to the menu list, one row per MenuBean showing its icon, name,
 * description and checkbox. The constructor also stores image display options on the activity,
 * built again each time an adapter is created. Each bind attaches a MenuItemClickListener to the
 * row container and a MenuCheckClickListener to the checkbox. Both listeners hold the MenuBean
 * itself rather than a position, so they keep working however the list is indexed.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.graphics.Bitmap;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * listitem的适配器
 */
final class MenuAdapter extends BaseAdapter {
	final AddMenuActivity activity;

	public MenuAdapter(AddMenuActivity addmenuactivity) {
		super();
		activity = addmenuactivity;
		// The loading, empty-uri and failure cases all use the same drawable. Images are cached in
		// memory and on disk, follow EXIF parameters and are decoded as RGB_565.
		addmenuactivity.imageOptions = (new DisplayImageOptions.Builder())
				.showImageOnLoading(0x7f020044)
				.showImageForEmptyUri(0x7f020044)
				.showImageOnFail(0x7f020044).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public final int getCount() {
		// The row count always follows the activity's current tempMenus, which LoadMenuTask
		// replaces before it creates this adapter.
		return activity.tempMenus.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.tempMenus.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(activity.activity);
		View view;
		MenuViewHolder viewHolder;
		// The row layout is inflated once and its child views are cached in the tag. A recycled
		// row reuses the holder it already has.
		if (convertView == null) {
			viewHolder = new MenuViewHolder();
			view = inflater.inflate(0x7f030005, null);
			viewHolder.icon = (ImageView) view.findViewById(0x7f070044);
			viewHolder.titleView = (TextView) view
					.findViewById(0x7f070045);
			viewHolder.subtitleView = (TextView) view
					.findViewById(0x7f070048);
			viewHolder.checkBox = (CheckBox) view
					.findViewById(0x7f07003f);
			viewHolder.container = (LinearLayout) view
					.findViewById(0x7f070043);
			viewHolder.layout = (LinearLayout) view
					.findViewById(0x7f070047);
			viewHolder.badge = (ImageView) view
					.findViewById(0x7f070049);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (MenuViewHolder) convertView.getTag();
		}
		// Every field and listener is bound again on each call, because a recycled row keeps
		// whatever the previous item set.
		viewHolder.badge.setBackgroundResource(0x7f020003);
		MenuBean menuBean = (MenuBean) activity.tempMenus.get(position);
		ImageUtil.showImage(menuBean.getImgName(), viewHolder.icon,
				activity.activity);
		viewHolder.subtitleView.setText(menuBean.getMenuDesc());
		viewHolder.titleView.setText(menuBean.getMenuName());
		viewHolder.checkBox.setChecked(menuBean.isChecked());
		viewHolder.container
				.setOnClickListener(new MenuItemClickListener(this, menuBean));
		// The holder is passed in so the click handler can flip this row's checkbox directly,
		// without waiting for the list to refresh.
		viewHolder.checkBox.setOnClickListener(new MenuCheckClickListener(this,
				menuBean, viewHolder));

		return view;
	}
}
