/*
 * Reacts on the activity's handler thread to three message codes posted by the startup workers: 1
 * after a non-blank login-info reply, 2 when the splash delay ends, and 8 after the welcome bitmap
 * is loaded. Codes 1 and 2 share MainActivity's finishing and ready flags, so whichever arrives
 * first decides how the holiday animation starts. Holiday name, start, end and a Base64 "image"
 * entry are cached in generalPrefs, and code 8 fills in that image.
 */
package cn.com.landania.mbank.cc;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import cn.com.brinevik.mbank.bean.XmlParser;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

final class AnimationHandler extends Handler {
	final MainActivity  activity;

	AnimationHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch(message.what) {
			case 1: {
				// Once code 2 has set finishing, a late reply is not processed and is only logged
				// after the block.
				if(!activity.finishing) {
					AppLog.debug("MainActivity", "请求正常，使用服务器动画");
					// Setting ready first tells a later code 2 that this path already handled
					// startup, so the default animation is skipped there.
					activity.ready = true;
					if(activity.pendingMessage != null
							&& !activity.pendingMessage.equals("")) {
						Map holidayMap = new HashMap();
						// The new HashMap is replaced at once by the parser's result, which may be
						// null.
						holidayMap = XmlParser.parseHoliday(activity.pendingMessage);
						activity.pendingValue = XmlParser
								.parseHolidayStatus(activity.pendingMessage);
						// A null map means no holiday data, so all four cached keys are blanked.
						if(holidayMap == null) {
							SharedPreferences.Editor clearEditor = activity.generalPrefs
									.edit();
							clearEditor.putString("holiday", "");
							clearEditor.putString("holiDayStart", "");
							clearEditor.putString("holiDayEnd", "");
							clearEditor.putString("image", "");
							clearEditor.commit();
						} else {
							String holiday = (String) holidayMap.get("holiDay");
							SharedPreferences.Editor editor = null;

							activity.extraInfo = (String)holidayMap.get("holiDayStart");

							activity.holidayStart = (String)holidayMap.get("holiDayEnd");
							if(holiday.equals("")) {
								editor = activity.generalPrefs.edit();
								editor.putString("holiday", "");
								editor.putString("holiDayStart", "");
								editor.putString("holiDayEnd", "");
								editor.putString("image", "");
								editor.commit();
							} else {
								// Preferences are rewritten only when the holiday name changes,
								// and "image" is reset to "" then; for example, cached "A" and new
								// "B" rewrites everything, while the same name keeps the stored
								// image.
								if(!holiday.equals(activity.generalPrefs
										.getString("holiday", ""))) {
									SharedPreferences.Editor updatedEditor = activity.generalPrefs
											.edit();
									updatedEditor.putString("holiday", holiday);
									updatedEditor.putString("holiDayStart",
											activity.extraInfo);
									updatedEditor.putString("holiDayEnd",
											activity.holidayStart);
									updatedEditor.putString("image", "");
									updatedEditor.commit();
								}
							}

							AppLog.debug("MainActivity",
									"STATUS:" + activity.pendingValue + "   节日：" + holiday
											+ "   返回的map" + holidayMap);
						}

						try {
							MainActivity.showHolidayAnimation(activity);
						} catch(Exception e) {
							e.printStackTrace();
						}

						// The download task starts only when a holiday is cached and no image is
						// stored yet, so a holiday whose image is already saved needs no fetch.
						if(!"".equals(activity.generalPrefs.getString("holiday",
								""))) {
							if("".equals(activity.generalPrefs.getString(
									"image", ""))) {
								activity.updateTask.start();
							}
						}
					}

					break;
				}

				AppLog.debug("MainActivity", "请求节假日超时，不用节假日的动画启动。");
				break;
			}

			case 2: { // 登录页面超时
				activity.finishing = true;
				// If ready is still false, code 1 never handled a reply, so pendingValue is
				// cleared and the animation runs without a holiday status.
				if(!activity.ready) {
					activity.pendingValue = null;
					AppLog.debug("MainActivity", "请求节假日超时，用默认的动画启动。");
					try {
						MainActivity.showHolidayAnimation(activity);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}

				break;
			}

			case 8: {
				try {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					// The image is stored as PNG at quality 100, and the bitmap is recycled and
					// the field nulled so its pixel memory is released before the Base64 text
					// (flags 0) is saved.
					activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100,
							stream);
					activity.bitmap.recycle();
					activity.bitmap = null;
					String encoded = Base64.encodeToString(stream.toByteArray(), 0);
					SharedPreferences.Editor editor = activity.generalPrefs.edit();
					editor.putString("image", encoded);
					editor.commit();
				} catch(Exception e) {
					e.printStackTrace();
				}

				break;
			}
		}

	}
}
