/*
 * Holds the label and the layout sections of one TextAdapter row, for reuse across getView calls.
 */
package cn.com.landania.mbank.cc.adapter2;

import android.widget.LinearLayout;
import android.widget.TextView;

final class TextHolder {
	TextView label;
	LinearLayout headerLayout;
	LinearLayout footerLayout;
	LinearLayout bodyLayout;
	LinearLayout rowLayout;
}
