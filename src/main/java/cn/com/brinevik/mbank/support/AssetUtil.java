/*
 * Reads a text asset into one string, and holds a static list of fourteen colours built once when
 * the class loads.
 */
package cn.com.brinevik.mbank.support;

import android.content.Context;
import android.graphics.Color;

import cn.com.landania.mbank.cc.AppLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public final class AssetUtil {
  
  /**
   * Raw list of ARGB ints from Color.rgb, filled by the static block below in a fixed order.
   */
  private static List colors = new ArrayList();
  
  static {
    colors.add(Color.rgb(0, 20, 120));
    colors.add(Color.rgb(50, 0, 250));
    colors.add(Color.rgb(100, 0, 230));
    colors.add(Color.rgb(30, 130, 0));
    colors.add(Color.rgb(100, 0, 130));
    colors.add(Color.rgb(0, 100, 0));
    colors.add(Color.rgb(0, 140, 120));
    colors.add(Color.rgb(190, 140, 0));
    colors.add(Color.rgb(210, 110, 10));
    colors.add(Color.rgb(0, 190, 0));
    colors.add(Color.rgb(10, 170, 10));
    colors.add(Color.rgb(250, 70, 0));
    colors.add(Color.rgb(200, 0, 250));
    colors.add(Color.rgb(60, 60, 60));
  }

  public static String readAssetText(Context context, String filename) {
    StringBuffer data = new StringBuffer();
    String json = null;
    try {
      InputStream is = context.getResources().getAssets().open(filename);
      BufferedReader reader = new BufferedReader(new InputStreamReader(is));
      try {
        String s;
        // readLine strips the line terminator and "\n" is appended again, so the result always
        // ends with a newline and any "\r\n" endings become "\n".
        while ((s = reader.readLine()) != null) {
          data.append(s).append("\n");
        }
        json = data.toString();
      } finally {
        reader.close();
      }
    } catch (IOException e) {
      // Any IOException from opening or reading is logged and null is returned, because json is
      // assigned only after the whole file is read.
      AppLog.logException("", e.getMessage(), e);
    }
    return json;
  }
}
