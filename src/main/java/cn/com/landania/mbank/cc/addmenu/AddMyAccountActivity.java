/*
 * Detail screen for one menu group, passed in the intent as the Parcelable menuBean. It shows the
 * group's icon, name and description with a checkbox whose clicks update the shared selection in
 * AddMenuActivity. Below that it lists the group's enabled children in menuSort order, minus the
 * first entry with sort number 999. The finish button uses SaveButtonClickListener, the header row
 * uses CancelSaveClickListener and the back button uses the inherited clickListener.
 */
package cn.com.landania.mbank.cc.addmenu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuBeanUtils;
import cn.com.landania.mbank.cc.adapter2.ImageUtil;
import cn.com.brinevik.mbank.views.TitleBarView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 我的帐户菜单添加页面
 */
public class AddMyAccountActivity extends YTActivity implements View.OnClickListener {
	String logTag = "AddMyAccountActivity";
	YTActivity activity;
	/**
	 * 标题栏 
	 */
	private TitleBarView titleBar;
	/**
	 * 模板图片
	 */
	private ImageView iconView;
	/**
	 * 模板图片描述
	 */
	private TextView subtitleView;
	/**
	 * 模板图片名字
	 */
	private TextView nameView;
	/**
	 * 是否被选中的checkbox
	 */
	private CheckBox selectCheckBox;
	/**
	 * 其包含的功能项的列表
	 */
	private ListView listView;

	/**
	 * 菜单bean实体类
	 */
	MenuBean menuBean = null;

	private DisplayImageOptions imageOptions;
	public Lock lock;

	
	/**
	 * 菜单项点击监听
	 */
	private View.OnClickListener backListener = new CancelSaveClickListener(
			this);
	/**
	 * 点击完成按钮的监听
	 */
	private View.OnClickListener saveListener= new SaveButtonClickListener(this);

	
	
	/**
	 * @Fields menuList:目前的账户功能项
	 */
	List menuList = null;
	/**
	 * @Fields pendingItems:准备要添加进去的项
	 */
	private List pendingItems = new ArrayList();

	/**
	 * 从list中移除排序号为999的功能项
	 */
	private static void removeSystemItem(List list) {
		// Removes only the first entry with sort 999. Breaking right after list.remove avoids
		// calling next on an iterator whose list changed underneath it, which would throw
		// ConcurrentModificationException.
		for (Iterator it = list.iterator(); it.hasNext();) {
			MenuBean item = (MenuBean) it.next();
			if (item.getMenuSort() == 999) {
				list.remove(item);
				break;
			}
		}
	}

	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_menu);
		super.currentActivity = this;
		activity = this;
		Intent intent = getIntent();
		Bundle bundle = null;
		// getExtras is checked as well as the intent, so a launch without extras leaves bundle and
		// menuBean null.
		if ((intent != null) && (intent.getExtras() != null)) {
			bundle = intent.getExtras();
		}
		
		if (bundle != null) {
			menuBean = (MenuBean) bundle.getParcelable("menuBean");
		}
		lock = new ReentrantLock();
		// 初始化imageloader
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.img_default) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_default)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_default) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.build(); // 构建完成
		slidingMenu.a(2);

		// 标题栏相关
		LinearLayout topbar = (LinearLayout) findViewById(R.id.topbar);
		titleBar = new TitleBarView(activity);
		topbar.addView(titleBar.inflateLayout());
		titleBar.setLeftButtonStyle("");
		titleBar.setRightButton(R.drawable.btn_finish_gray, "完成");
		titleBar.setLeftClickListener(clickListener);
		titleBar.setRightClickListener(saveListener);

		// 功能模板相关
		LinearLayout menuItem = (LinearLayout) findViewById(R.id.menuItem);
		iconView = (ImageView) findViewById(R.id.imgName);
		subtitleView = (TextView) findViewById(R.id.menuDesc);
		nameView = (TextView) findViewById(R.id.menuName);
		selectCheckBox = (CheckBox) findViewById(R.id.selectCheckBox);

		// checkbox相关
		this.selectCheckBox.setOnClickListener(this);
		// The box starts out showing the group's stored checked flag, unchecked when that flag is
		// false.
		if ((menuBean != null) && (menuBean.isChecked())) {
			this.selectCheckBox.setChecked(true);
		} else {
			this.selectCheckBox.setChecked(false);
		}

		titleBar.setTitle(menuBean.getMenuName());

		// 其项目列表初始化及相关事件
		menuList = AddMenuActivity.getMenusByParent(menuBean.getMenuId());
		// Runs before sorting, on the list getMenusByParent just built for this parent id.
		removeSystemItem(menuList);
		this.menuList = MenuBeanUtils.sortByMenuSort(menuList);
		this.listView = ((ListView) findViewById(R.id.list));
		listView.setAdapter(new AccountMenuAdapter(this, (byte) 0));

		setViewBackground(menuItem, R.drawable.line_bar_single_selector);
		menuItem.setOnClickListener(backListener);
		nameView.setText(menuBean.getMenuName());
		subtitleView.setText(menuBean.getMenuDesc());
		ImageUtil.showImage(menuBean.getImgName(), iconView,
				activity);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The new value comes from the checkbox's own state, which has already toggled on click.
		case R.id.selectCheckBox:
			// A click has already toggled the box, so isChecked is the new state; updateSelection
			// mirrors it into the group's checked flag and AddMenuActivity.selectedIds.
			if (!selectCheckBox.isChecked()) {

				AddMenuActivity.updateSelection(menuBean.getMenuId(), false);
				return;
			} else {

				AddMenuActivity.updateSelection(menuBean.getMenuId(), true);
				return;
			}
		}
	}

}
