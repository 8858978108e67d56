/*
 * Financial-calculator menu screen. When AppConfig.exitRequested is set it finishes at once.
 * Otherwise it builds the title bar and bottom menu, attaches one shared click listener to six
 * menu entries, calls afterCreate and starts a RateUpdateThread bound to this activity.
 * refreshRates only reads and logs the RateOfUpdate preferences, the store the loan and
 * call-deposit screens take their default rates from.
 */
package cn.com.landania.mbank.cc.activity.financialassistant;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.AppConfig;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.Calendar;
import java.util.Map;

/**
 * 菜单界面
 */
public class AssistantMenuActivity extends YTActivity
{
   /** TAG */
   String                    tag            = "AssistantMenuActivity";
   /** 日历 */
   Calendar                  calendar       = Calendar.getInstance();
   /** 跳转意图 */
   Intent                    nextIntent     = new Intent();
   
   // views
   /** 头部容器 */
   private LinearLayout      headerContainer;
   /** 头部 */
   private TitleBarView      headerView;
   /** 主体面板 */
   private LinearLayout      menuPanel;
   
   /** 下方导航栏 */
   private BottomMenuView    titleView;
   
   // click
   private View.OnClickListener menuClickListener = new MenuItemClickListener(this);
   
   // handles
   Handler                   updateHandler     = new MenuNetworkHandler(this);
   
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.assistant_menu);
      // When exitRequested is set, the activity finishes right after setting its layout. No
      // header, menu, listeners or update thread are created in that case.
      AppLog.debug(tag, "finish标记:" + AppConfig.exitRequested);
      if (AppConfig.exitRequested)
      {
         this.finish();
      }
      else
      {
         context = this;
         
         // create header
         headerContainer = (LinearLayout) findViewById(R.id.scrollcontainer);
         // The title bar is inflated and added to the scroll container before its title, right
         // text, left style and left listener are set.
         headerView = new TitleBarView(context);
         headerContainer.addView(headerView.inflateLayout());
         headerView.setTitle("金融计算器");
         // Passing null as the right text leaves the title bar without right-side text.
         headerView.setRightText(null);
         headerView.setLeftButtonStyle("");
         
         // set listener
         headerView.setLeftClickListener(clickListener);
         
         // get controller
         menuPanel = (LinearLayout) findViewById(R.id.assistant_menu_panel);
         titleView = new BottomMenuView(this);
         // Unlike the calculator screens, which pass a fixed value, the bottom menu here starts on
         // the tab kept in appState.
         menuPanel.addView(titleView.createView(appState.getSelectedTab()));
         
         // set listener
         findViewById(R.id.save_scattered).setOnClickListener(menuClickListener);
         findViewById(R.id.save_whole).setOnClickListener(menuClickListener);
         findViewById(R.id.save_notice).setOnClickListener(menuClickListener);
         findViewById(R.id.save_current).setOnClickListener(menuClickListener);
         findViewById(R.id.load_personal).setOnClickListener(menuClickListener);
         findViewById(R.id.load_house).setOnClickListener(menuClickListener);
         // afterCreate runs before the update thread starts, and only on this non-exit path.
         afterCreate();
         // 启动更新线程
         new RateUpdateThread(this).start();
      }
   }

   /**
    * 读取本地保存的利率（RateOfUpdate），更新线程保存新利率后及网络提示后调用；
    * 也会在更新线程中调用，所以不操作界面
    */
   final void refreshRates()
   {
      // Mode 0 is Context.MODE_PRIVATE; getAll returns every stored key, including gedai099 and
      // tongz201 used by the calculator screens.
      Map<String, ?> rates = getSharedPreferences("RateOfUpdate", 0).getAll();
      AppLog.debug(tag, "本地利率:" + rates);
   }
   
}
