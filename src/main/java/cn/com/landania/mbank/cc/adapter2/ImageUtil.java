/*
 * Shows a named image in an ImageView, preferring a copy bundled in the app's assets and falling
 * back to a download through Universal Image Loader only when the asset cannot be opened. The
 * download address is built before the asset is tried, from a server URL template and the same
 * imgStr.
 */
package cn.com.landania.mbank.cc.adapter2;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.com.landania.mbank.cc.AppLog;
import cn.com.brinevik.mbank.common.ServerUrls;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片显示工具类
 */

public final class ImageUtil {
    
   /**
    * 显示图片，先从assets中读取，读取失败时从网络加载
    *
    * @param imgStr 图片名称
    * @param image 显示图片的控件
    * @param context 用于读取assets
    */  
    public static void showImage(String imgStr,ImageView image, Activity context){
        // Assets are looked up under the xinyongkaImage folder, so imgStr "a.png" opens
        // xinyongkaImage/a.png.
        String path="xinyongkaImage/" + imgStr;
        
    ImageLoader imageLoader = ImageLoader.getInstance();
    String str=ServerUrls.resolveUrl("newMerchantImg_url");
    // Every @imagName placeholder in the template becomes imgStr, giving the address that is used
    // only in the catch branch.
    str=str.replace("@imagName", imgStr);
    InputStream loadImage = null;
    AssetManager am = context.getAssets();
    try {
        loadImage=am.open(path);
        Drawable d = Drawable.createFromStream(loadImage, null);
        image.setImageDrawable(d);
    } catch (IOException e) {
        // Reached when opening the asset throws IOException; the loader then fetches
        // asynchronously and caches the result in memory and on disk.
        imageLoader.displayImage(str,
            image,
            new DisplayImageOptions.Builder()
                .showImageOnLoading(2130837572) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(2130837572)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(2130837572) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .build());
        AppLog.error("InsetImage","图片空的，报异常了"+e.getMessage(),e);
    } finally {
        // loadImage stays null when open failed, so only a stream that was actually opened is
        // closed; a failure while closing is dropped.
        if (loadImage != null) {
            try {
                loadImage.close();
            } catch (IOException ignored) {
            }
        }
    }
}
}
