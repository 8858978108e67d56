/*
 * Orders strings by pinyin: both operands are converted with PinyinUtil and the results are
 * compared with String.compareTo. The activity field is stored but not read here.
 */
package cn.com.landania.mbank.cc.activity.node;

import java.util.Comparator;

import cn.com.brinevik.mbank.common.PinyinUtil;

/**
 * 
 * 网点汉字比较排序 
 */
public final class AtmNodePinyinComparator implements
Comparator {

	/**
	 * activity
	 */
	final AtmNodeSearchActivity activity;
	
	/**
	 * 构造方法
	 * @param activity
	 */
	public AtmNodePinyinComparator(AtmNodeSearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		
		// Both arguments must be Strings, or the cast throws ClassCastException.
		String s1 = PinyinUtil.toPinyin((String) object1);
		String s2 = PinyinUtil.toPinyin((String) object2);
		
		return s1.compareTo(s2);
		
	}

}
