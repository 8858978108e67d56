/*
 * Country or region picker that shows the string list passed in the intent and scrolls it when a
 * letter is chosen on the AzSideBar. Each letter arrives in onResult, which resets matched and
 * asks findMatchIndex for the first entry whose pinyin initials or text begins with that letter.
 * Row taps and typing in the search box go to separate listener classes.
 */
package cn.com.landania.mbank.cc.activity.node;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.landania.mbank.cc.R;
import cn.com.landania.mbank.cc.activity.YTActivity;
import cn.com.brinevik.mbank.common.PinyinUtil;
import cn.com.brinevik.mbank.views.AzSideBar;
import cn.com.brinevik.mbank.views.BottomMenuView;
import cn.com.brinevik.mbank.views.StringCallback;
import cn.com.brinevik.mbank.views.TitleBarView;

import java.util.ArrayList;

public class AtmAreaListActivity extends YTActivity implements StringCallback
{
    ArrayAdapter adapter;
    private ListView listView;
    private AzSideBar sideBar;
    private EditText searchBox;
    /**
     * The strings shown in the list, taken from the selectListString extra.
     */
    ArrayList selectList;
    final String className = getClass().getName();
    int queryType;
    boolean filtered = false;
    /**
     * findMatchIndex sets this on a hit, and onResult clears it first, so a return of 0 can be
     * told apart from a real match at index 0.
     */
    private boolean matched = false;

    // Index of the first entry matching the prefix by pinyin initials or case-insensitively; 0 if none
    private int findMatchIndex(String paramString)
    {
        int i;
        for (i = 0; i < this.selectList.size(); i++)
        {
            // An entry matches if its pinyin initials start with the prefix as given, or its text
            // starts with the prefix in upper or lower case. For prefix b, an entry Brazil matches
            // through the upper-case test.
            if ((PinyinUtil.toPinyinInitials((String)this.selectList.get(i)).startsWith(paramString)) || (((String)this.selectList.get(i)).startsWith(paramString.toUpperCase())) || (((String)this.selectList.get(i)).startsWith(paramString.toLowerCase())))
            {
                this.matched = true;
                return i;
            }
        }
        i = 0;
        return i;
    }

    // 选中一项后收起搜索框的软键盘
    static void hideKeyboard(AtmAreaListActivity activity)
    {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.searchBox.getWindowToken(), 0);
    }

    public final boolean isFiltered()
    {
        return this.filtered;
    }

    public final void onResult(String paramString)
    {
        this.matched = false;
        int i = findMatchIndex(paramString);
        // i is never negative, so matched alone decides. On a hit the index is looked up a second
        // time and the list scrolls to it; a miss leaves the scroll position unchanged.
        if ((i >= 0) && (this.matched))
        {
            i = findMatchIndex(paramString);
            this.listView.setSelection(i);
        }
    }

    protected void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.area_source_list);
        this.context = this;
        // The activity must be started with extras; getExtras() returns null otherwise, and this
        // line throws.
        this.selectList = getIntent().getExtras().getStringArrayList("selectListString");
        this.queryType = getIntent().getExtras().getInt("queryType");
        LinearLayout localLinearLayout1 = (LinearLayout)findViewById(R.id.MyMbankView);
        TitleBarView localTitleBarView1 = new TitleBarView(this.context);
        localLinearLayout1.addView(localTitleBarView1.inflateLayout());
        localTitleBarView1.setTitle("国家/地区筛选");
        localTitleBarView1.setLeftButtonStyle("");
        localTitleBarView1.setRightText(null);
        localTitleBarView1.setLeftClickListener(this.clickListener);
        ((LinearLayout)findViewById(R.id.bottomMenuLayout)).addView(new BottomMenuView(this).createView(appState.getSelectedTab()));
        this.listView = ((ListView)findViewById(R.id.mCountryList));
        this.adapter = new ArrayAdapter(this, R.layout.activity_source_area, this.selectList);
        this.listView.setAdapter(this.adapter);
        this.listView.setTextFilterEnabled(true);
        // Row taps go to AreaItemClickListener, side-bar letters come back through onResult, and
        // typed search text goes to AtmAreaSearchWatcher.
        this.listView.setOnItemClickListener(new AreaItemClickListener(this));
        this.sideBar = ((AzSideBar)findViewById(R.id.mzSideBar));
        this.searchBox = ((EditText)findViewById(R.id.mcountrySearch));
        this.sideBar.setCallback(this);
        this.searchBox.addTextChangedListener(new AtmAreaSearchWatcher(this));
    }

    public void onDestroy()
    {
        // After destruction the side bar, adapter and context references are dropped.
        super.onDestroy();
        this.sideBar = null;
        this.adapter = null;
        this.context = null;
        finish();
    }
}
