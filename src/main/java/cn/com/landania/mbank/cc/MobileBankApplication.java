/*
 * Sets up process-wide state when the app starts and handles any uncaught exception. onCreate
 * first makes this instance the default uncaught-exception handler, then opens the database,
 * derives the image cache paths from external storage and configures ImageLoader.
 * uncaughtException reports the stack trace through UmsAgent and then logs out through AppManager.
 * The class also holds a saved Bundle and a train-ticket URL for other code to set and read.
 */
package cn.com.landania.mbank.cc;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;

import cn.com.brinevik.mbank.common.ConfigConstants;
import cn.com.brinevik.mbank.support.AndroidUtil;
import cn.com.landania.mbank.cc.db.DbManager;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.ixvivik.tmd.UmsAgent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 描述
 * 移动银行手机上网应用的Application
 */
public class MobileBankApplication extends Application implements Thread.UncaughtExceptionHandler
{
    /**
	 *<p>存放图片的缓存(不带斜线)</p>
	 **/
	public static String cacheDir = null;

    /**
	 *<p>存放图片的缓存目录（带斜线)</p>
	 **/
	public static String cacheDirWithSlash = null;

    /**<p>缓存的Session状态</p>*/
    private Bundle savedState = null;

	/**<p>火车票页面的地址</p>*/
    private String trainTicketUrl = "";

    /**
     * 获取火车票页面的地址
     *
     * @return 返回火车票页面的地址
     */
    public final String getTrainTicketUrl()
    {
        return trainTicketUrl;
    }

    /**
     * 设置当前缓存的Session状态
     *
     * @param _savedState 设置状态变量
     */
    public final void setSavedState(Bundle _savedState)
    {
        savedState = _savedState;
    }

    /**
     * 设置火车票页面的地址
     *
     * @param url 火车票页面的地址
     */
    public final void setTrainTicketUrl(String url)
    {
        trainTicketUrl = url;
    }

    /**
     * 检索当前缓存的Session状态
     *
     * @return 返回当前缓存的Session状态
     */
    public final Bundle getSavedState()
    {
        return savedState;
    }

    /**
	 * 设置未捕捉到异常的处理器
	 * 建立数据库
	 */
	@Override
	public void onCreate()
	{
		// Installed first, so failures in the rest of onCreate reach uncaughtException.
		Thread.setDefaultUncaughtExceptionHandler(this);
		
        try{
        	// A database IOException is only logged, and startup continues.
        	DbManager.getInstance(this);
        }
        catch (IOException e){
            AppLog.e("MobileBankApplication", e.getMessage());
        }
        
        //初始化多媒体目录
        try{
        	// 判断SD卡是否已挂载
        	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
        		// 获得缓存图片的存储路径
        		cacheDirWithSlash = getExternalCacheDir().getAbsolutePath() + "/";
        		// cacheDir is the same path without its trailing slash: "/a/b/" becomes "/a/b". If
        		// storage is not mounted, or getExternalCacheDir returns null and the call throws
        		// inside the try, both fields stay null.
        		cacheDir = cacheDirWithSlash.substring(0, 
        				cacheDirWithSlash.lastIndexOf("/"));
        	}
        }
        catch(Exception ex){
            AppLog.d("MobileBankApplication", ex.getMessage(), ex);
        }
        
        ConfigConstants.clientVersion = AndroidUtil.getAppVersionName(this);

        // Images load with thread priority 3, one cached size per image in memory, MD5-named files
        // in a 50 MiB disk cache, and the newest requests first.
        Context context = getApplicationContext();
        // 创建ImageLoaderConfiguration配置信息
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context)
        		.threadPriority(3)
        		.denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024) // 50 MiB
        		.tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // 初始化ImageLoader
        ImageLoader.getInstance().init(configuration);
	}

	/**
	 * 未捕捉异常处理
	 * 上报错误日志后退出应用
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex)
	{
        AppLog.d("MobileBankApplication", ex.getMessage(), ex);
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        // The full stack trace is written to a string for UmsAgent.onError.
        ex.printStackTrace(pw);
        pw.flush();
		sw.flush();
		
		// 上报错误日志
		UmsAgent.onError(this, sw.toString());

		try
		{
			// Logout waits 200 ms after the report; an interruption is logged and logout still
			// runs.
			Thread.sleep(200);
		}
		catch (InterruptedException e)
		{
            AppLog.d("MobileBankApplication", e.getMessage(), e);
		}

        AppManager.getInstance().logout(this.getApplicationContext());
	}
	
	
}
