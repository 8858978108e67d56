/*
 * Downloads one image on a background thread and reports the result to a Handler. run fetches the
 * URL with HTTP GET and decodes it to a Drawable. It stores the bitmap in the owner's memory
 * cache, keyed by URL. When external storage is mounted, it also writes the image as PNG under the
 * owner's cache directory and refreshes the owner's cached file list through its DiskIndex.
 * Finally it sends message code 1 with the drawable, or -1 with null on any failure.
 */
package cn.com.brinevik.mbank.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ImageDownloader implements Runnable {
    final MerchantImageLoader owner;
    String fileName;
    String url;
    Handler handler;

    ImageDownloader(MerchantImageLoader owner, String url, String fileName, Handler handler) {
        this.owner = owner;
        this.url = url;
        this.handler = handler;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        String location = this.url;
        Drawable drawable = null;
        HttpURLConnection connection = null;
        InputStream input = null;

        try {
            URL address = new URL(location);
            connection = (HttpURLConnection) address.openConnection();
            connection.setRequestMethod("GET");
            // Only the connect phase is limited to 8 seconds; reads use the connection's default
            // timeout.
            connection.setConnectTimeout(8000);

            // A non-200 status leaves input null. Whether createFromStream then returns null or
            // throws, both paths end in the -1 message.
            if(connection.getResponseCode() == 200 && connection.getInputStream() != null) {
                input = connection.getInputStream();
            } else {
                input = null;
            }

            drawable = Drawable.createFromStream(input, (String) null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // ignored
                }
            }

            if(connection != null) {
                connection.disconnect();
            }
        }

        if(drawable != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if(bitmap != null) {
                MerchantImageLoader loader = this.owner;
                // The memory cache is filled before the disk write, so the bitmap stays cached in
                // memory even when storage is absent or the write fails.
                loader.memoryCache.put(this.url, bitmap);
                // persist the image to the disk cache
                if(Environment.getExternalStorageState().equals("mounted")) {
                    File dir = new File(this.owner.cacheDir);
                    if(!dir.exists()) {
                        dir.mkdir();
                    }

                    // cacheDir is joined to fileName without a separator, so it must already end
                    // with one.
                    File cacheFile = new File(this.owner.cacheDir + this.fileName);
                    if(!cacheFile.exists()) {
                        try {
                            cacheFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    BufferedOutputStream bufferedOut = null;
                    FileOutputStream fileOut = null;

                    try {
                        fileOut = new FileOutputStream(cacheFile);
                        bufferedOut = new BufferedOutputStream(fileOut);
                        // Quality 100 is ignored for lossless PNG.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOut);
                        // Flushing pushes the buffered bytes into the file before the file is
                        // added to the index.
                        bufferedOut.flush();
                        // The list returned by addAndTrim replaces the owner's list, so later
                        // downloads trim against it. Because addAndTrim is synchronized, only one
                        // thread at a time trims through a given DiskIndex.
                        this.owner.cachedFiles = loader.diskIndex.addAndTrim(loader.cachedFiles, cacheFile, this.owner.cacheDir);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if(fileOut != null) {
                            try {
                                fileOut.close();
                            } catch (IOException e) {
                                // ignored
                            }
                        }

                        if(bufferedOut != null) {
                            try {
                                bufferedOut.close();
                            } catch (IOException e) {
                                // ignored
                            }
                        }

                    }
                }
            } else {
                // A drawable without a bitmap is treated as a failure.
                drawable = null;
            }
        }

        Message message;
        if(drawable != null) {
            message = this.handler.obtainMessage(1, drawable);
            this.handler.sendMessage(message);
        } else {
            message = this.handler.obtainMessage(-1, drawable);
            this.handler.sendMessage(message);
        }

    }
}
