/*
 * The screen shown after login, combining a ViewPager of marketing pages with a dot indicator, an
 * account header page (greeting, bell animation, avatar) that appears while logged in, and a
 * draggable grid of chosen menus stored through MenuIdDbHandler and MenuDbHandler. onCreate wires
 * the views in a fixed order, builds two default pages with initPages, starts MarketingLoadTask
 * and fills the avatar and menu grid. Server marketing items reach the pager through
 * configPushMessage, which runs sortPageItems on the calling thread and then rebuildPages on the
 * UI thread. pageViews and pageItems are kept index-aligned, and headerFlags records whether the
 * header page sits at index 0. The lifecycle methods set and clear needRefresh, and onTouchEvent
 * resets the session timer.
 */
package cn.com.landania.mbank.cc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.prefs.Preferences;
import cn.com.landania.mbank.cc.db.menu.MenuBean;
import cn.com.landania.mbank.cc.db.menu.MenuDbHandler;
import cn.com.landania.mbank.cc.db.menuid.MenuIdBean;
import cn.com.landania.mbank.cc.db.menuid.MenuIdDbHandler;
import cn.com.landania.mbank.cc.example.slidingmenu.DraggableGridView;
import cn.com.landania.mbank.cc.home.DetailInfo;
import cn.com.landania.mbank.cc.push.PushData;
import cn.com.landania.mbank.cc.update.VersionUpdater;
import cn.com.brinevik.mbank.common.AsyncImageLoader;
import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.model.BadgeIcon;
import cn.com.brinevik.mbank.model.UserSession;
import cn.com.brinevik.mbank.support.BitmapUtil;
import cn.com.brinevik.mbank.support.DialogUtil;
import cn.com.brinevik.mbank.support.GalleryUtil;
import cn.com.brinevik.mbank.support.ImageUtil;
import cn.com.brinevik.mbank.support.ExtendedStringUtils;
import cn.com.brinevik.mbank.views.BottomMenuView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 登录后主菜单画面
 */
public class MBankMainView extends YTActivity implements View.OnClickListener {
	/*header*/
	private View headerView;
	/**
	 * Created in initPages, so sortPageItems only works after initPages has run.
	 */
	AsyncImageLoader imageLoader;
	/**
	 * Views the pager adapter shows; index 0 holds headerView while the header page is present.
	 */
	List pageViews;
	boolean isReady;
	/**
	 * These header views all come from headerView, inflated in onCreate, and stay null until then.
	 */
	private TextView greetingText;
	private TextView userNameText;
	private TextView dateText;
	private TextView messageText;
	ImageView bellIcon;
	private LinearLayout messagePanel;
	private LinearLayout avatarPanel;
	
	/*菜单*/
	DraggableGridView menuGrid;
	/**
	 * home_btn hides bottomPanel and shows mainPanel.
	 */
	LinearLayout mainPanel;
	LinearLayout bottomPanel;
	String logTag = "MBankMainView";
	/**
	 * Rebuilt by loadMenu in the order stored by MenuIdDbHandler.
	 */
	List<MenuBean> menuBeans = new ArrayList<MenuBean>(); // 菜单数据Bean
	private View.OnLongClickListener menuLongClickListener = new MenuLongClickListener(this); // 长点击监听事件
	private AdapterView.OnItemClickListener menuItemClickListener = new MenuItemClickListener(this);
	
	/**
	 * Footer bar inflated in onCreate that carries info_query_btn and home_btn.
	 */
	private View addButtonView = null;
	
	private View.OnClickListener headerClickListener = new OpenAccountClickListener(this);
	
	ViewPager viewPager;
	LayoutInflater inflater;
	MainPagerAdapter pagerAdapter;
	 
	/**
	 * onCreate sends it message 16, and onResume posts push data to it.
	 */
	Handler uiHandler = new AdRotationHandler(this);
	/**
	 * updateHeader and removeHeader send it a message with arg1 0, and the bell animation's stop
	 * runnable is posted on it.
	 */
	Handler handler = new PageSelectHandler(this);
	/**
	 * Backgrounds of the two default pages built by initPages.
	 */
	int[] pageImageIds = {R.drawable.pager_account_nohead, R.drawable.pager_account_head};
	List itemImages = new ArrayList();
	/**
	 * DetailInfo for each page, index-aligned with pageViews; initPages, rebuildPages,
	 * updateHeader and removeHeader each change both lists together.
	 */
	List pageItems = new ArrayList();
	private LinearLayout indicatorPanel = null;
	DetailInfo selectedItem;
	View itemView;
	ImageView itemImage;
	/**
	 * Set by sortPageItems to the same list object it sorted in place.
	 */
	List sortedItems;
	
	private SharedPreferences cameraPrefs;
	private SharedPreferences phonePrefs;
	
	/** 会话定时器 **/
	SessionTimer sessionTimer = new SessionTimer(this);

	/** 当前索引 **/
	int currentPage = 0;
	
	/**
	 * Drawables matched one-to-one with pageItems by sortPageItems.
	 */
	List pageDrawables = new ArrayList();
	
	/**菜单重新加载标示**/
	boolean menuLoaded = false;
	
	/**刷新标示**/
	boolean needRefresh = false;
	
	/**下滑页面**/
	private List headerFlags = new ArrayList();
	/**是否显示消息提醒**/
	private boolean showMessage = true;
	
	/**
	 * Set on every page image built by initPages and rebuildPages.
	 */
	View.OnClickListener pageClickListener = new SelectedItemClickListener(this);
	
	/**
	 * 按排序号整理营销页数据，图片版本一致的页面加入显示，否则重新加载图片
	 */
	static void sortPageItems(MBankMainView view, List list, List pageItems, List pageDrawables) {
		// Sorts into a copy array and then rewrites the caller's list, so msgList itself comes
		// back reordered.
		DetailInfo[] items = new DetailInfo[list.size()];
		for (int i = 0; i < list.size(); i++) {
			items[i] = (DetailInfo) list.get(i);
		}
		// Exchange sort on ascending sortOrder, not stable for equal orders. Example with orders
		// [3,1,2]: i=0 swaps 3 and 1 giving [1,3,2]; i=1 swaps 3 and 2 giving [1,2,3].
		for (int i = 0; i < items.length - 1; i++) {
			for (int j = i + 1; j < items.length; j++) {
				if (items[i].getSortOrder() > items[j].getSortOrder()) {
					DetailInfo temp = items[i];
					items[i] = items[j];
					items[j] = temp;
				}
			}
		}
		list.clear();
		for (int i = 0; i < items.length; i++) {
			list.add(items[i]);
		}
		view.sortedItems = list;
		for (int i = 0; i < view.sortedItems.size(); i++) {
			DetailInfo item = (DetailInfo) view.sortedItems.get(i);
			String itemId = item.itemId;
			// These three fixed ids use bundled drawables and are always kept; the last two share
			// the same image.
			if (itemId.equals("1000000001")) {
				Drawable drawable = view.currentActivity.getResources().getDrawable(R.drawable.pager_account_nohead);
				pageDrawables.add(drawable);
				pageItems.add(item);
			} else if (itemId.equals("1000000002")) {
				Drawable drawable = view.currentActivity.getResources().getDrawable(R.drawable.pager_account_head);
				pageDrawables.add(drawable);
				pageItems.add(item);
			} else if (itemId.equals("1000000003")) {
				Drawable drawable = view.currentActivity.getResources().getDrawable(R.drawable.pager_account_head);
				pageDrawables.add(drawable);
				pageItems.add(item);
			} else {
				// Any other item is kept only when its image version string equals the cached
				// icon's badge count, e.g. version "3" with count 3 ("" + 3 = "3"). A null version
				// or a mismatch drops the item from this round and requests the image again.
				String imageUrl = item.getImageUrl();
				String imageVersion = item.getImageVersion();
				BadgeIcon cachedImage = view.imageLoader.loadImage(imageUrl);
				Drawable drawable = cachedImage.getIcon();
				int cachedVersion = cachedImage.getBadgeCount();
				if (imageVersion != null && imageVersion.equals("" + cachedVersion)) {
					pageDrawables.add(drawable);
					pageItems.add(item);
				} else {
					view.imageLoader.loadImage(imageUrl);
				}
			}
		}
	}
	
	/**
	 * The flag set here makes onStart clear needRefresh; the return value is always true.
	 */
	static boolean markMenuLoaded(MBankMainView view) {
		view.menuLoaded = true;
		return true;
	}
	
	/**
	 * 清空已选菜单
	 */
	static void resetMenus() {
		// Empties the saved menu order, unchecks every menu row, then reloads both handler caches
		// after the writes.
		MenuIdDbHandler.deleteAll();
		for (MenuBean bean : (List<MenuBean>) MenuDbHandler.queryAll()) {
			bean.setChecked(false);
			MenuDbHandler.updateMenu(bean);
		}
		MenuIdDbHandler.reloadCache();
		MenuDbHandler.reloadCache();
	}
	
	/**
	 * 初始化营销页（默认图片和广告页）
	 */
	static void initPages(MBankMainView view) {
		// Needs viewPager and indicatorPanel assigned first; the inflater set here is also the one
		// onCreate uses for headerView.
		view.inflater = view.currentActivity.getLayoutInflater();
		view.pageViews = new ArrayList();
		view.imageLoader = new AsyncImageLoader(view.currentActivity);
		for (int i = 0; i < view.pageImageIds.length; i++) {
			view.itemView = view.inflater.inflate(R.layout.pager_item, null);
			view.itemImage = (ImageView) view.itemView.findViewById(R.id.pager_image);
			view.itemImage.setBackgroundDrawable(view.currentActivity.getResources().getDrawable(view.pageImageIds[i]));
			view.itemImage.setOnClickListener(view.pageClickListener);
			view.itemImages.add(view.itemImage);
			view.pageViews.add(view.itemView);
		}
		// pageItems is still empty when onCreate calls this, so these two ad items line up with
		// the two default page views.
		String[] urls = {ConfigConstants.weixinUrl15, ConfigConstants.weixinUrl14};
		String[] itemIds = {"guanggao1", "guanggao2"};
		for (int i = 0; i < urls.length; i++) {
			DetailInfo item = new DetailInfo();
			item.itemId = itemIds[i];
			item.setImageVersion("0");
			item.type = "3";
			item.enabled = true;
			item.setTitle("示例银行");
			item.needLogin = false;
			item.url = urls[i];
			view.pageItems.add(item);
		}
		view.selectedItem = (DetailInfo) view.pageItems.get(0);
		view.pagerAdapter = null;
		// The adapter is replaced and reset on the pager instead of notified.
		view.pagerAdapter = new MainPagerAdapter(view, (byte) 0);
		view.viewPager.removeAllViews();
		view.viewPager.setAdapter(view.pagerAdapter);
		view.refreshPageIndicator();
	}
	
	/**
	 * 更新标题栏
	 */
	private void updateHeader() {
		/*标题栏*/
		if(appState.getCustName() != null) {
			// Names longer than 4 characters are cut, e.g. "12345678" shows as "1234...".
			if(appState.getCustName().length() > 4) {
				greetingText.setText(appState.getCustName().substring(0, 4) + "...,今天是您第");
			} else {
				greetingText.setText(appState.getCustName() + ",今天是您第");
			}
			// userNameText receives the login count, not a name.
			userNameText.setText(appState.getLoginCount());
			String messageFlag = appState.getCustBackLog();
			if(messageFlag != null) {
				// A getCustBackLog value of "1" starts the bell animation; showMessage is cleared so
				// it plays once, as nothing in this class sets it back to true.
				if(messageFlag.equals("1") && showMessage) {
					showMessage = false;
					bellIcon.setBackgroundResource(R.drawable.message_animation);
					messageText.setText("您有新的消息");
					//显示消息
					AnimationDrawable messageAnimationDrawable = (AnimationDrawable) bellIcon
							.getBackground();
					messageAnimationDrawable.start();
					//15秒后归一
					handler.postDelayed(new StopAnimationRunnable(this), 15*1000);
				}
			}
			// dateText receives getCustInfo.
			dateText.setText(appState.getCustInfo());
		} 
		// The contains check inserts the header once; the "yes" entry makes headerFlags size 1,
		// which refreshView and onRestart read to call removeHeader after logout.
		if(!pageViews.contains(headerView)) {
			pageViews.add(0, headerView);
			headerFlags.add("yes");
			// A matching item goes in at index 0 of pageItems so it stays aligned with pageViews.
			DetailInfo pageItem = new DetailInfo();
			pageItem.url = "app/01/0101/08_D.jsp";
			pageItems.add(0,pageItem);
			pagerAdapter = null;
			pagerAdapter = new MainPagerAdapter(MBankMainView.this, (byte) 0);
			viewPager.removeAllViews();
			viewPager.setAdapter(pagerAdapter);
			pagerAdapter.notifyDataSetChanged();
			
			/**如果登录了，就不需要刷新了**/
			if(UserSession.getInstance().isLoggedIn()) {
				needRefresh = false;
			}
			Message msg = handler.obtainMessage();
			msg.arg1 = 0;
			msg.sendToTarget();
		}
	}
	
	/**
	 * 按已加载的图片重建营销页
	 */
	static void rebuildPages(MBankMainView view) {
		// Clearing pageViews and headerFlags drops the header page; the next updateHeader while
		// logged in puts it back because pageViews no longer contains headerView.
		view.pageViews.clear();
		view.headerFlags.clear();
		// Bounded by the shorter list, though sortPageItems fills both lists to the same size.
		for (int i = 0; i < view.pageItems.size() && i < view.pageDrawables.size(); i++) {
			view.itemView = view.inflater.inflate(R.layout.pager_item, null);
			view.itemImage = (ImageView) view.itemView.findViewById(R.id.pager_image);
			view.itemImage.setBackgroundDrawable((Drawable) view.pageDrawables.get(i));
			view.itemImage.setOnClickListener(view.pageClickListener);
			view.itemImages.add(view.itemImage);
			view.pageViews.add(view.itemView);
		}
		// With no items, selectedItem keeps its previous value.
		if (view.pageItems.size() > 0) {
			view.selectedItem = (DetailInfo) view.pageItems.get(0);
		}
		view.pagerAdapter = null;
		view.pagerAdapter = new MainPagerAdapter(view, (byte) 0);
		view.viewPager.removeAllViews();
		view.viewPager.setAdapter(view.pagerAdapter);
		view.refreshPageIndicator();
	}
	
	/**
	 * 还原标题状态
	 */
	private void removeHeader() {
		headerFlags.clear();
		// Relies on updateHeader having inserted the header at index 0 of both lists.
		if(pageViews.contains(headerView)) {
			pageViews.remove(0);
			pageItems.remove(0);
		} 
		// The adapter is rebuilt even when no header was present.
		pagerAdapter = null;
		pagerAdapter = new MainPagerAdapter(MBankMainView.this, (byte) 0);
		viewPager.removeAllViews();
		viewPager.setAdapter(pagerAdapter);
		Message msg = handler.obtainMessage();
		msg.arg1 = 0;
		msg.sendToTarget();
	}
	
	/**
	 *加载菜单
	 */
	final void loadMenu() {
		// Ids come back in the saved grid order; ids with no matching menu row are skipped.
		List ids = MenuIdDbHandler.queryAll();
		AppLog.debug(logTag, "MenuId大小size:" + ids.size());
		menuBeans.clear();
		for (MenuIdBean menuIdBean : (List<MenuIdBean>)ids) {
			MenuBean bean = MenuDbHandler.findById(menuIdBean.getMenuId());
			if(bean != null) {
				menuBeans.add(bean);
			}
		}
		
		menuGrid.removeAllViews();
		/*添加按钮, 放在最后一格*/
		View view = currentActivity.getLayoutInflater().inflate(R.layout.item_mainview, null);
		ImageView icon = (ImageView) view.findViewById(R.id.icon_image);
		TextView menuName = (TextView) view.findViewById(R.id.menu_name);
		ImageView newFlag = (ImageView) view.findViewById(R.id.new_image);
		newFlag.setVisibility(View.GONE);
		icon.setImageResource(R.drawable.btn_add);
		menuName.setText("添加按钮");
		View addView = view;
		// The grid puts each later cell before its last one, so the add cell goes in first.
		menuGrid.addView(addView);
		
		 for (MenuBean bean : menuBeans) {
			    view = currentActivity.getLayoutInflater().inflate(R.layout.item_mainview, null);
				icon = (ImageView) view.findViewById(R.id.icon_image);
				menuName = (TextView) view.findViewById(R.id.menu_name);
				TextView menuId = (TextView) view.findViewById(R.id.menu_id);
				newFlag = (ImageView) view.findViewById(R.id.new_image);
				newFlag.setVisibility(View.GONE);
				
				String viewName = bean.getMenuName();
				// Names over 5 characters are cut, e.g. a 7-character name shows its first 5 plus
				// "...".
				if(viewName.length() > 5) {
					menuName.setText(viewName.substring(0, 5) + "...");
				} else {
					menuName.setText(viewName);
				}
				// This hidden id text is what saveMenuOrder reads back from each grid cell.
				menuId.setText(bean.getMenuId());
				// The isNewMenu flag is reset once the MB136000 menu has been placed in the grid.
				if(Preferences.getInstance(currentActivity).readFlag("isNewMenu")) { 
					if(bean.getMenuId().equals("MB136000") || bean.getMenuId().equals("MB230000")) {
					}
					if(bean.getMenuId().equals("MB136000")) {
						Preferences.getInstance(currentActivity).resetFlag("isNewMenu");
					}
				}
				cn.com.landania.mbank.cc.adapter2.ImageUtil.showImage(bean.getImgName(), icon, currentActivity);
				this.menuGrid.addView(view);
		}
	}
	/*保存菜单*/
	private void saveMenuOrder() {
		// Persists the grid's current cell order, read back from the menu_id text of each child.
		if (menuGrid != null)   {
			 View reorderView;
			 List menuId = new ArrayList();
			 menuId.clear();
			 
			 int originChildCount = menuGrid.getChildCount();
			 // The id table is emptied first, so after the loop it holds exactly the non-empty ids
			 // in grid order.
			 MenuIdDbHandler.deleteAll();
			 
			 for (int i = 0; i < originChildCount; ++i) {
			      reorderView = menuGrid.getChildAt(i);
			      TextView mbmeuId = (TextView)reorderView.findViewById(R.id.menu_id);
			      String string = mbmeuId.getText().toString();
			      if (ExtendedStringUtils.isNotEmpty(string)) {
			    	  MenuIdDbHandler.insert(string);
			    	  menuId.add(string);
			      }
			 }
			 // Reloads the grid from the order just written.
			 loadMenu();
			 // This local list shadows the field. Every previously checked menu is unchecked, then
			 // each saved id is checked, so the checked flags match the grid.
			 List<MenuBean> menuBeans = MenuDbHandler.queryChecked();
			 
			 for (MenuBean menuBean : menuBeans) {
				 MenuDbHandler.updateChecked(menuBean.getMenuId(), false);
			 }
			 for (String str : (List<String>)menuId) {
				 MenuDbHandler.updateChecked(str, true);
			 }
			 MenuDbHandler.reloadCache();
		}
	}
	
	/*保存默认头像手机名称*/
	private void savePhoneAvatarName() {
		// Links the stored avatar to the current phone number, which loadAvatar compares on later
		// loads; nothing is written when the number is null.
		SharedPreferences.Editor editor = phonePrefs.edit();
		if (UserSession.getInstance().getPhoneNumber() != null) {
			editor.putString("phoneNm", UserSession.getInstance().getPhoneNumber());
		}
		editor.commit();
	}

	/*加载默认头像*/
	private void loadAvatar() {
		String imagePath = cameraPrefs.getString("imageName", null);
		String savedPhone = phonePrefs.getString("phoneNm","hah");
		// The stored avatar is shown only when logged in, an image path was saved, and phoneNm
		// matches the session's getPhoneNumber.
		if (UserSession.getInstance().isLoggedIn() && savedPhone != null && imagePath != null) {
			if (savedPhone.equals(UserSession.getInstance().getPhoneNumber())) {
				
				// If decoding fails, the avatar panel keeps its current background.
				Bitmap bitmapPhoneImage = BitmapUtil.decodeFileSampled(imagePath);
				if (bitmapPhoneImage != null) {
					Bitmap sbb = BitmapUtil.toRoundBitmap(bitmapPhoneImage);
		    		BitmapDrawable bmpDraw = new BitmapDrawable(sbb);
		    		avatarPanel.setBackgroundDrawable(bmpDraw);
		    		if (sbb != null && !sbb.isRecycled()) {
		    		}
				}
			}
		}
	}
	
	/**
	 * 营销信息加载中：刷新按钮转动
	 */
	final void startAnimation() {
		// One full turn per second around the button's centre, repeating until stopAnimation
		// clears it.
		RotateAnimation rotate = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1000);
		rotate.setRepeatCount(Animation.INFINITE);
		findViewById(R.id.refresh_btn).startAnimation(rotate);
	}

	/**
	 * 营销信息加载完成：刷新按钮停止转动
	 */
	final void stopAnimation() {
		findViewById(R.id.refresh_btn).clearAnimation();
	}

	/**
	 * 用服务器返回的营销信息重建营销页（在后台线程调用）
	 */
	final void configPushMessage(List msgList) {
		// The images are loaded here, off the UI thread; the shown lists change only on the UI
		// thread.
		final List items = new ArrayList();
		// Fresh lists are filled here so the lists currently shown are not changed while the pager
		// uses them.
		final List drawables = new ArrayList();
		sortPageItems(this, msgList, items, drawables);
		runOnUiThread(new Runnable() {
			public void run() {
				// The field references are swapped on the UI thread before the pages are rebuilt
				// from them.
				pageItems = items;
				pageDrawables = drawables;
				rebuildPages(MBankMainView.this);
			}
		});
	}

	/**
	 * 用户拖动营销页时停止自动切换
	 */
	final void handlePageDragging() {
		needRefresh = false;
	}

	/**
	 * Draws one dot per entry in pageViews, with the dot at currentPage active; with 0 or 1 page
	 * no dots are drawn. For example, 3 pages with currentPage 1 give idle, active, idle.
	 */
	public final void refreshPageIndicator() {
		indicatorPanel.removeAllViews();
		ImageView[] indicators = new ImageView[pageViews.size()];
		if (indicators.length > 1) {
			for (int i = 0; i < indicators.length; i++) {
				ImageView imageView = new ImageView(currentActivity);
				imageView.setLayoutParams(new LinearLayout.LayoutParams(
						currentActivity.getResources().getDimensionPixelSize(R.dimen.pager_indicator_width),
						currentActivity.getResources().getDimensionPixelSize(R.dimen.pager_indicator_width)));
				int padding = currentActivity.getResources().getDimensionPixelSize(R.dimen.pager_indicator_padding);
				imageView.setPadding(padding, padding, padding, padding);
				if (i == currentPage) {
					imageView.setImageResource(R.drawable.dot_active);
				} else {
					imageView.setImageResource(R.drawable.dot_idle);
				}
				indicators[i] = imageView;
				indicatorPanel.addView(imageView);
			}
		}
	}
	
	@Override
	public final void refreshView() {
		/**修正标题栏和headerpageview的显示**/
		
		if(appState.isLoggedIn()) {
			updateHeader();
		} else {
			// headerFlags has size 1 only while updateHeader's header page is present.
			if(headerFlags.size() == 1) removeHeader();
		}
		loadAvatar();
		super.refreshView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 0 reads the camera photo from this fixed path on external storage.
		String imgName = Environment.getExternalStorageDirectory()
				+ "/Pictures/1.jpg";
		File file = new File(Environment.getExternalStorageDirectory(),
				"Pictures");
		// Creates the Pictures directory when it is missing.
		if (!file.exists()) {
			file.mkdir();
		}
		if (resultCode == RESULT_OK) {
			Uri uri = null;
			Bitmap bmap = null;
			switch (requestCode) {
			case 0:
				Bitmap bitmap = BitmapUtil.decodeFileSampled(imgName); // 照相
				if (bitmap == null) {
					DialogUtil.showMessage((Context) currentActivity, "请插入存储设置");
					return;
				} else {
					// The photo is turned by its EXIF rotation before being cut to a round bitmap.
					int rotate = ImageUtil.getExifRotation(imgName);
					Bitmap sbb = ImageUtil.rotateBitmap(rotate, bitmap);
					sbb = BitmapUtil.toRoundBitmap(sbb);
		    		BitmapDrawable bmpDraw = new BitmapDrawable(sbb);
		    		
		    		AppLog.debug(logTag, "照片的数据" + bmpDraw.toString());
		    		avatarPanel.setBackgroundDrawable(bmpDraw);
		    		savePhoneAvatarName();
		    		
		    		if (sbb != null && !sbb.isRecycled()) {
		    		}
				}
				break;
			case 1:
				// Request 1 takes the image path and bitmap from the gallery result intent.
				uri = intent.getData();
				imgName = GalleryUtil.getPath(currentActivity,uri);
				bmap = GalleryUtil.getBitmap(intent, currentActivity);
				if (bmap == null) {
					DialogUtil.showMessage(this.currentActivity, "无法获取图片");
					return;
				} else {
					Bitmap sbb = BitmapUtil.toRoundBitmap(bmap);
					BitmapDrawable bmpDraw = new BitmapDrawable(sbb);
					avatarPanel.setBackgroundDrawable(bmpDraw);
					savePhoneAvatarName();
				}
				break;
			default:
				break;
			}
			// Runs for any RESULT_OK whose case did not return early, including unknown request
			// codes, which store the camera path. The null-bitmap cases return before saving.
			SharedPreferences.Editor imgNameEditor = cameraPrefs.edit();
			imgNameEditor.putString("imageName", imgName);
			imgNameEditor.commit();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.info_query_btn:
			// The loading dialog is shown before MainInitTask starts on its own thread.
			currentActivity.showLoadingDialog((String) null);
			new Thread(new MainInitTask(MBankMainView.this)).start();
			break;
		case R.id.setting_btn:
			Intent intent = new Intent();  
            // Opens settings through an implicit intent action rather than a class.
            intent.setAction("cn.com.landania.mbank.cc.action.setting");  
            currentActivity.startActivity(intent);
			break;
		case R.id.home_btn:
			// 主界面没有标签页, 直接切回菜单面板
			// Saves the grid order before switching back to the main panel.
			saveMenuOrder();
			bottomPanel.setVisibility(View.GONE);
		    mainPanel.setVisibility(View.VISIBLE);
			break;
		case R.id.refresh_btn:
			// The refresh work is queued on the UI thread.
			currentActivity.runOnUiThread(new MainViewRefreshRunnable(this));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The order below matters: prefs are read before loadAvatar, viewPager and indicatorPanel
		// are set before initPages, initPages sets the inflater before headerView is inflated, and
		// the header views exist before loadAvatar.
		setContentView(R.layout.main_view);
		
		/*照相机返回值*/
		cameraPrefs = MBankMainView.this.getApplicationContext()
				.getSharedPreferences("cameraImgName", Context.MODE_PRIVATE);
		/*头像名字*/
		phonePrefs = MBankMainView.this.getApplicationContext().getSharedPreferences("phoneSharedPreferences", Context.MODE_PRIVATE);

		/*主界面*/
		mainPanel = (LinearLayout) findViewById(R.id.top_container);
		bottomPanel = (LinearLayout) findViewById(R.id.bottom_panel);
		
		/*刷新按钮*/
		View refreshButton = findViewById(R.id.refresh_btn);
		refreshButton.setOnClickListener(this);
		
		/* 修改标题栏 */
		LinearLayout topLayout = (LinearLayout) findViewById(R.id.account_top);
		setViewBackground(topLayout, R.drawable.header_bk);
		
		Button settingButton = (Button) findViewById(R.id.setting_btn);
		settingButton.setOnClickListener(this);
		// The settings button shows only when ConfigConstants.developerBuild is set.
		if(ConfigConstants.developerBuild) {
			settingButton.setVisibility(View.VISIBLE);
		} else {
			settingButton.setVisibility(View.GONE);
		}
		/* 底部菜单 */
		LinearLayout bottomLayout = (LinearLayout) findViewById(R.id.bottom_container);
		BottomMenuView bottomMenuView = new BottomMenuView(this);
		// The selected tab 1 is what MBankMenuChildActivity reads for its bottom bar.
		UserSession.getInstance().setSelectedTab(1); 
		bottomLayout.addView(bottomMenuView.inflateView(1, 1));

		/*Fling图片*/
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		indicatorPanel = (LinearLayout) findViewById(R.id.indicator_panel);
		viewPager.setOnPageChangeListener(new MainPageChangeListener(MBankMainView.this));
	
		//初始化营销页
		initPages(MBankMainView.this);
		new MarketingLoadTask(MBankMainView.this).execute(new Void[0]);
		
		// 加载图片
		uiHandler.sendEmptyMessage(16);
		
		//头部个人信息
		headerView = inflater.inflate(R.layout.account_view, null);
			
		greetingText = (TextView) headerView.findViewById(R.id.account_view_greeting_txt);
		userNameText = (TextView) headerView.findViewById(R.id.account_view_user_name_txt);
		dateText = (TextView) headerView.findViewById(R.id.account_view_dialog_date);
		bellIcon = (ImageView) headerView.findViewById(R.id.account_view_bell_img);
		messageText = (TextView) headerView.findViewById(R.id.account_view_message_text);
		messagePanel = (LinearLayout) headerView.findViewById(R.id.dialog_text_layout);
		messagePanel.setOnClickListener(headerClickListener);
		avatarPanel = (LinearLayout) headerView.findViewById(R.id.account_view_head_img);
		avatarPanel.setOnClickListener(new MainViewClickListener(this));
		
		bellIcon.setBackgroundResource(R.drawable.message_icon);
		messagePanel.setBackgroundResource(R.drawable.message_bkg);
		
		loadAvatar();
		
		/* 菜单 */
		menuGrid = (DraggableGridView) findViewById(R.id.menu_gird);
		loadMenu();
		
		menuGrid.setOnLongClickListener(menuLongClickListener);
		menuGrid.setOnItemClickListener(menuItemClickListener);
		
		/*底部操作栏*/
		addButtonView = getLayoutInflater().inflate(R.layout.foot_layout,null);
		setViewBackground((RelativeLayout)addButtonView.findViewById(R.id.foot_layout),R.drawable.header_bk);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				currentActivity.getResources().getDimensionPixelOffset(R.dimen.foot_height));
		addButtonView.setLayoutParams(layoutParams);
		bottomPanel.addView(addButtonView);
		addButtonView.findViewById(R.id.info_query_btn).setOnClickListener(this);
		addButtonView.findViewById(R.id.home_btn).setOnClickListener(this);
		
		VersionUpdater versionUpdater = new VersionUpdater(MBankMainView.this);
		// Starts a version update check once the screen is built.
		versionUpdater.checkUpdate();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and home both open an exit confirmation, and returning true keeps the default
		// handling from running.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			DialogUtil.showDialog(new AlertDialog.Builder(currentActivity).setMessage("您确定要退出系统吗?")
					.setPositiveButton("确定", new ExitDialogClickListener(this)).setNegativeButton("取消", null));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pausing always clears needRefresh.
		needRefresh = false;
	}

	@Override
	public void onRestart() {
		super.onRestart();
		
		UserSession.getInstance().setSelectedTab(1);
		
		// Only a restart while logged out leaves needRefresh true.
		needRefresh = true;
		/**如果登录了，就不需要刷新了**/
		if(UserSession.getInstance().isLoggedIn()) {
			needRefresh = false;
		}
		
		//会话定时器
		sessionTimer.start();
		
		if(appState.isLoggedIn()) {
			updateHeader();
		} else {
			if(headerFlags.size() == 1) removeHeader();
		}
		loadAvatar();
		// The grid is reloaded so menu changes made elsewhere show on return.
		loadMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		AppLog.log(logTag, "onResume");
		
		AppLog.log(logTag, "jump");
		Intent intent = getIntent();
		// After setIntent(null) below, a later resume finds no intent and skips this block.
		if(intent != null) {
			try {
			    // 接受push过来的消息，进行页面跳转
				PushData data = (PushData) intent.getParcelableExtra("push_data");
				if(data != null) {
					// The push data is handled after a 500 ms delay; any exception while reading
					// the extra is logged and ignored.
					uiHandler.postDelayed(new PushDataRunnable(this, data), 500);
				}
			}catch(Exception e){
				AppLog.logError(logTag, e.getMessage(), e);
			}
		}
		// 清除消息，以免当再次回到此画面时再次跳转
		setIntent(null);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Once markMenuLoaded has run, onStart always clears needRefresh.
		if(menuLoaded) {
			needRefresh = false;
		}
		/**如果登录了，就不需要刷新了**/
		if(UserSession.getInstance().isLoggedIn()) {
			needRefresh = false;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) { //点击屏幕时重置会话定时器
		// Each touch on the screen resets the session timer.
		if(sessionTimer!=null){
			sessionTimer.reset();
		}
		return super.onTouchEvent(event);
	}

}
