/*
 * Resolves an image picked from the gallery in one of two ways. getPath takes a file URI's path
 * directly or queries the content resolver for the media DATA column. getBitmap decodes a Bitmap
 * from the intent's data URI. Both methods log failures and return null instead of throwing, and
 * close their cursor or stream in finally.
 */
package cn.com.brinevik.mbank.support;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import cn.com.landania.mbank.cc.AppLog;

import java.io.InputStream;

/**
 * 相册图片工具：取相册返回图片的文件路径和位图
 */
public final class GalleryUtil {

	private GalleryUtil() {
	}

	/**
	 * 相册图片的文件路径；file 地址直接取其路径，查不到时为 null
	 */
	public static String getPath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first row is read; an empty cursor falls through to null.
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			AppLog.error("GalleryUtil", e.getMessage(), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 相册返回的图片；无法读取时为 null
	 */
	public static Bitmap getBitmap(Intent intent, Context context) {
		if (intent == null || intent.getData() == null) {
			return null;
		}
		InputStream input = null;
		try {
			input = context.getContentResolver().openInputStream(intent.getData());
			// BitmapFactory returns null for data it cannot decode, and that null is passed on.
			return BitmapFactory.decodeStream(input);
		} catch (Exception e) {
			AppLog.error("GalleryUtil", e.getMessage(), e);
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					AppLog.error("GalleryUtil", e.getMessage(), e);
				}
			}
		}
	}
}
