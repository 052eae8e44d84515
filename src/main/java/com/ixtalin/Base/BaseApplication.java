/*
 * Sets up the process at start: JPush push, the Baidu map SDK, Universal Image Loader and the
 * "ixtalin" preferences file. Static fields carry values between screens, such as cart totals,
 * location and inventory. The static getters read user data from preferences, falling back to an
 * empty string, 0 or false.
 */
package com.ixtalin.Base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ixtalin.Bean.ShopAreaBean;

import java.io.File;
import java.util.List;

/**
 * Process-wide state: static fields shared across screens, plus accessors over the "ixtalin"
 * preferences file.
 */
public class BaseApplication extends Application {

    public static boolean isUpdating = false;

    public static int cartQuantity = 0;

    public static float cartAmount = 0;

    public static boolean isLocated = false;

    public static String locatedAddress = null;

    public static String addressText = null;

    /**
     * Public and mutable keys; the saved-coordinate getters read whichever preference entries
     * these strings name at call time.
     */
    public static String latKey = "Lat";

    public static String lngKey = "Lng";

    public static String radiusKey = "radius";

    /**
     * When non-null, HomeCartClickListener copies it into cart-list requests.
     */
    public static String inventoryId = null;

    /**
     * Written by UpdateConfirmListener just before it starts UpdataApk_Service.
     */
    public static String downloadUrl;

    public static boolean isCartOrder = true;

    /**
     * While true, MainActivity.onResume switches to the orders tab.
     */
    public static boolean jumpToOrders = false;

    public static String locatedPlace = null;

    public static boolean isChoosingAddress = false;

    public static String locatedCity = null;

    public static double latitude = 0;
    public static double longitude = 0;

    /**
     * Assigned in onCreate; every static getter reads through it, so none may be called before the
     * Application's onCreate has run.
     */
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor prefsEditor = null;

    public static DisplayImageOptions imageOptions;

    /**
     * Emptied and set to null when MainActivity is destroyed.
     */
    public static List<ShopAreaBean> shopAreas = null;

    @Override
    public void onCreate() {
        super.onCreate();

        //极光推送处理
        JPushInterface.setDebugMode(false);
        //初始化极光推送
        JPushInterface.init(this);
        SDKInitializer.initialize(getApplicationContext());//注册baiduSDK
        //建立ImageLoader临时文件夹
        initImageLoader(getApplicationContext());

        // Both fields are static, so an existing preferences instance and editor are kept.
        if (prefs == null) {
            //存放eidtor和getPrefs，实现跨页面access/写入
            prefs = getSharedPreferences("ixtalin", MODE_PRIVATE);
            // One editor is shared by all callers of getPrefsEditor, so edits made anywhere stay
            // pending together until one caller commits or applies them.
            prefsEditor = prefs.edit();
        }

    }

    /**
     * 判断用户是否登录
     *
     * @return
     */
    public static boolean isLoggedIn() {
        // Logged in means the userid key holds a value other than the default that getUid falls
        // back to.
        return !getUid().equals("");
    }

    public static SharedPreferences.Editor getPrefsEditor() {
        // Recreates the editor only if missing; this still needs prefs to be set.
        if (prefsEditor == null) {
            prefsEditor = prefs.edit();
        }
        return prefsEditor;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    /******************
     * 获取用户信息功能
     *******************/

    public static String getUid() {
        // HomeCartClickListener parses this value as an int.
        return getPrefs().getString("userid", "");
    }

    public static String getBirthday() {
        return getPrefs().getString("Birthday", "");
    }

    public static String getLevelTypeName() {
        return getPrefs().getString("LevelTypeName", "");
    }

    public static String getMobile() {
        return getPrefs().getString("Mobile", "");
    }

    public static String getUserName() {
        return getPrefs().getString("Name", "");
    }

    public static String getHeadImg() {
        return getPrefs().getString("HeadImg", "");
    }

    public static String getLevelType() {
        return getPrefs().getString("LevelType", "");
    }

    public static float getSavedLatitude() {
        // Coordinates are stored as floats, about seven significant digits, and 0 is returned when
        // none has been saved.
        return getPrefs().getFloat(latKey, 0f);
    }

    public static float getSavedLongitude() {
        return getPrefs().getFloat(lngKey, 0f);
    }

    public static String getSite() {
        return getPrefs().getString("SITE", "");
    }

    /**
     * 判断是否第一次启动App
     *
     * @return
     */
    public static boolean isFirstStartApp() {
        // Returns false when the flag has never been written.
        return getPrefs().getBoolean("ISONESTART_APP", false);
    }

    /**
     * 获取推送注册ID
     *
     * @return
     */
    public static String getRegistrationId() {
        return getPrefs().getString("REGISTRATION_ID", "");
    }

    /******************
     * 图片临时文件夹
     *******************/
    private void initImageLoader(Context context) {
        // The requested path is an Image folder under the app's cache directory; the unlimited
        // disk cache below writes downloaded images there with no size limit.
        File cacheDir = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(getApplicationContext(), getCacheDir()
                .getPath() + "/Image");// 获取到缓存的目录地址

        // LIFO order loads the most recently requested images first, and
        // denyCacheImageMultipleSizesInMemory keeps one decoded size per image in memory. Thread
        // priority 3 is below the normal 5; file names are MD5 hashes of the image address.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(cacheDir)).build();

        ImageLoader.getInstance().init(config);

        // Shared display options: caching in memory and on disk, with corners rounded to a
        // 20-pixel radius.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build();

    }

}
