/*
 * Caches images fetched by URL as files and decodes them into Drawables. Each URL maps to a file
 * name from BytesEncoder.encode inside a cache directory resolved once. loadImage and getDrawable
 * read that file when it is present; otherwise they download the URL on the calling thread, store
 * it via writeToFile and then decode it. removeFile deletes the mapped file, so the next load
 * downloads it again.
 */
package cn.com.brinevik.mbank.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.model.BadgeIcon;
import cn.com.brinevik.mbank.crypto.BytesEncoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片（广告）异步加载共用类
 */

public final class AsyncImageLoader {
	
	public static Map cache = new HashMap<>();
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	private Handler handler = new Handler();
	private String tag = "AsyncImageLoader";
	private String cacheDir = null;
	private Context context;
	
	public AsyncImageLoader(Context cont){
		context = cont;
	}
	
	/**
	 * Resolved on the first call and kept in cacheDir: the external cache when storage is mounted,
	 * else the internal cache. The trailing slash lets callers append a file name directly.
	 */
	private String getCacheDir() {
		if (TextUtils.isEmpty(cacheDir)) {
			if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				cacheDir = context.getExternalCacheDir().getAbsolutePath()+"/";
			} else {
				cacheDir = context.getCacheDir().getAbsolutePath()+"/";
				AppLog.info(tag, "SD卡不存在....");
			}
		}
		return cacheDir;
	}
	
	/**
	 * Copies in 1024-byte chunks and does nothing if the name is empty or the file already exists,
	 * so a cached entry is never overwritten. If an exception leaves the stream open, the finally
	 * block closes it and deletes the partial file.
	 */
	private void writeToFile(String name, InputStream inputStream) {
		if (TextUtils.isEmpty(name) || name.length() <= 0)
			return;
		makeDirs(getCacheDir());
		File tmpFile = new File(getCacheDir() + name);
		if (!tmpFile.exists()) {
			AppLog.info("image load", "" + name);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(tmpFile);
				byte[] data = new byte[1024];
				int len = 0;

				while (-1 != (len = inputStream.read(data, 0, 1024))) {
					fos.write(data, 0, len);
				}
				fos.flush();
				fos.close();
				// Clearing fos marks the copy as complete, so the finally block keeps the file.
				fos = null;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					tmpFile.delete();
				}
			}
		}
	}
	
	private boolean makeDirs(String path) {
		boolean result = false;
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			if (!dir.isDirectory()) {
				result = dir.mkdirs();
			}
		} catch (Exception e) {
			AppLog.error(tag, e.toString());
		}
		return result;
	}
	
	/**
	 * Yields an empty string when encoding throws.
	 */
	private static String encodeFileName(String url){
		String logoname = "";
		try {
			logoname = BytesEncoder.encode(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return logoname;
	}
	
	/**
	 * 把缓存图片删除
	 * */
	public void removeFile(String url){
		String logoname = encodeFileName(url);
		File fileName = new File(getCacheDir() + logoname);
		if (fileName.exists()) {
			fileName.delete();
		}
	}
	
	/**
	 * The badge count is the cached file's length in bytes, cast to int. If the download fails,
	 * the exceptions are only printed, and the count is 0 because File.length returns 0 for a
	 * missing file.
	 */
	public BadgeIcon loadImage(String url){
		String logoname = encodeFileName(url);
		BadgeIcon badgeIcon;
		File tmpFile = new File(getCacheDir() + logoname);
		if(tmpFile.exists()){
			File fileSize = new File(getCacheDir() + logoname);
			badgeIcon = new BadgeIcon();
			badgeIcon.setIcon(Drawable.createFromPath(getCacheDir() + logoname));
			badgeIcon.setBadgeCount((int) fileSize.length());
		}else{
			badgeIcon = new BadgeIcon();
			try {
				URL url1 = new URL(url);
				InputStream inputStream = url1.openStream();
				AppLog.info(tag, "重新下载广告图片。。。。新图片长度：");
				writeToFile(logoname,inputStream);
				inputStream.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			File fileSize = new File(getCacheDir() +logoname);
			badgeIcon.setIcon(Drawable.createFromPath(getCacheDir() + logoname));
			badgeIcon.setBadgeCount((int) fileSize.length());
		}	
		return badgeIcon;
	}
	
	/**
	 * Same cache-or-download flow as loadImage, but returns only the Drawable; any Throwable is
	 * logged and yields null.
	 */
	public Drawable getDrawable(String url){
			Drawable drawable = null;
		    try {
			String logoname = encodeFileName(url);
			File tmpFile = new File(getCacheDir() + logoname);
				if(tmpFile.exists()){
					@SuppressWarnings("unused")
					long size = tmpFile.length();
					drawable = Drawable.createFromPath(getCacheDir() + logoname);
				}else{
						URL url1 = new URL(url);
						InputStream inputStream = url1.openStream();
						writeToFile(logoname,inputStream);
						inputStream.close();
						drawable = Drawable.createFromPath(getCacheDir() + logoname);
		            }
			} catch (Throwable e) {
				AppLog.debug(tag, e);
			}
	        return drawable;
	        
	}
}
