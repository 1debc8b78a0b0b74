/*
 * Runs once at process start. It enables multidex, then stores the app's version name and the
 * device's Settings.Secure.ANDROID_ID in public static fields for other code to read. It also
 * initializes the Universal Image Loader singleton. Image loads share one set of defaults:
 * ARGB_8888 bitmaps, caching in memory and on disk, orientation taken from EXIF data, and integer
 * subsampling of large images. Three threads take requests from the queue in FIFO order.
 */
package library.com.core23library.app;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class ScreenMetrics extends MultiDexApplication {
    private final String logTag = getClass().getSimpleName();
    public static String appVersion = "", androidId = "";

    public static int spareOffset = 0, spareCount = 0, spareLimit = 0, spareIndex = 0;

    /**
     * Reads versionName from this package's PackageInfo. If the lookup throws
     * NameNotFoundException, the exception is only logged and null is returned, so appVersion can
     * end up null.
     */
    public String readVersionName() {
        String appVersionName = null;
        try {
            appVersionName = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(logTag, e.toString());
        }
        return appVersionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(getApplicationContext());
        appVersion = readVersionName();
        androidId = android.provider.Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        //Initialize ImageLoader
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .build();
        File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        // ImageLoader.getInstance() must be initialized before any display call elsewhere in the
        // app, and doing it in Application.onCreate puts it ahead of every activity. The memory
        // cache evicts least-recently-used bitmaps past 20971520 bytes, while the disk cache under
        // the app cache directory has no size limit.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(3)
                .threadPriority(2)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache(20971520))
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(displayImageOptions)
                .imageDownloader(new BaseImageDownloader(getApplicationContext())).build();
        ImageLoader.getInstance().init(configuration);
    }
}
