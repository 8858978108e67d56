package cn.com.landania.mbank.cc.example.slidingmenu;

import android.support.v4.app.Fragment;

/**
 * Left menu of the sliding screens, put into R.id.slidingmenumain by SlidingMenuBaseActivity.
 * Nothing opens the left side, so it shows no view of its own.
 */
public class MenuFragment extends Fragment {
}
