/*
 * Returns a new list holding the same MenuBean objects, ordered by ascending menuSort, without
 * changing the input list.
 */
package cn.com.landania.mbank.cc.db.menu;

import cn.com.landania.mbank.cc.AppLog;

import java.util.ArrayList;
import java.util.List;

public final class MenuBeanUtils {

    private static String TAG = "MenuBeanUtils";

    /**
     * 按 menuSort 升序排序 MenuBean
     */
    public static List sortByMenuSort(List list) {
        // A null list gives null, and an empty list gives a new empty list. Every element is cast
        // to MenuBean, so any other element type throws ClassCastException here.
        List adapterList = null;
        if (list == null) {
            adapterList = null;
        } else {
            int len = list.size();
            MenuBean[] beanArray = new MenuBean[len];

            for (int i = 0; i < len; i++) {
                beanArray[i] = (MenuBean) list.get(i);
            }

            // 对menusort字段进行排序
            for (int i = 0; i < beanArray.length - 1; i++) {
                for (int j = i + 1; j < beanArray.length; j++) {

                    try {
                        if (beanArray[i].getMenuSort() > beanArray[j]
                                .getMenuSort()) {
                            MenuBean temp = beanArray[i];
                            beanArray[i] = beanArray[j];
                            beanArray[j] = temp;
                        }

                    } catch (Exception e) {
                        AppLog.error(TAG, e);
                    }

                }

            }

            adapterList = new ArrayList();
            for (int i = 0; i < beanArray.length; i++) {
                adapterList.add(beanArray[i]);
            }

        }

        return adapterList;
    }

}
