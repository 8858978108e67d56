/*
 * Shows a titled menu list for the MenuBean passed in the intent extras under menuBean. onCreate
 * wires the list's item listener, starts MenuLoadTask for that bean, and builds the title bar and
 * bottom menu. Without a bean, only the empty list is set up. updateSelection lets the item
 * listener mark a row in whichever adapter exists.
 */
package cn.com.landania.mbank.cc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.adapter.MenuImageAdapter;
import cn.com.landania.mbank.cc.adapter.MenuTextAdapter;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.List;

/**
 *方法类通用配置列表类
 */
public class ListViewActivity extends YTActivity {
	/**
	 * 列表
	 */
	List menus;
	/**
	 * 图片adapter
	 */
	MenuImageAdapter menuAdapter;
	/**
	 * 文字adaper
	 */
	MenuTextAdapter textAdapter;
	/**
	 * 列表
	 */
	ListView listView;
	/**
	 * 父对象
	 */
	YTActivity currentActivity;

	/**
	 * 菜单实例
	 */
	MenuBean menuBean = null;
	
	/**
	 * 列表的点击监听器
	 */
	private AdapterView.OnItemClickListener itemClickListener = new ListViewItemClickListener(this);

	/**
	 * 设置两个适配器的选中位置并刷新
	 */
	static void updateSelection(final ListViewActivity listActivity, final int position) {
		// Either adapter may be null, so only those present are updated. notifyDataSetChanged
		// rebinds the visible rows so that the selected background moves.
		if (listActivity.textAdapter != null) {
			listActivity.textAdapter.setSelectedPosition(position);
			listActivity.textAdapter.notifyDataSetChanged();
		}
		if (listActivity.menuAdapter != null) {
			listActivity.menuAdapter.setSelectedPosition(position);
			listActivity.menuAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 创建
	 * savedInstanceState
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_image);
		currentActivity = this;
		listView = (ListView)findViewById(R.id.image_list_view);
		listView.setOnItemClickListener(itemClickListener);
		//接收参数
		Intent intent = this.getIntent();
		Bundle bundle = null;
		// getExtras can return null, so each step is checked before the bean is read.
		if(intent != null && intent.getExtras() != null){
			bundle = intent.getExtras();
		}
		if(bundle != null){
			menuBean = (MenuBean) bundle.getParcelable("menuBean");
		}
		// With no bean, no task runs and no title or bottom menu is added.
		if(menuBean != null){
			//加载菜单
			new MenuLoadTask(this).execute(new MenuBean[]{menuBean});
	        LinearLayout layout = (LinearLayout)findViewById(R.id.titlebar);//标题栏
	        //初始化标题
	        TitleBarView titlebar = new TitleBarView(this);
	        layout.addView(titlebar.inflateLayout());
	        titlebar.setTitle(menuBean.getMenuName());
	        titlebar.setRightText(null);
	        titlebar.setLeftClickListener(clickListener);
	        //添加按钮
	        if(menuBean.getMenuId().equals("1MO13000") || menuBean.getMenuId().equals("OLD20000")){
		        titlebar.setRightButton(R.drawable.add_btn, null);
		        titlebar.setRightClickListener(new ListViewClickListener(this));
	        }
	        //底部菜单
	        LinearLayout bottom = (LinearLayout)findViewById(R.id.bottom_menu);
			// The bottom menu highlights the tab held in UserSession, not a fixed index.
			bottom.addView(new BottomMenuView(currentActivity).createView(UserSession.getInstance().getSelectedTab()));
		}
	}
}
