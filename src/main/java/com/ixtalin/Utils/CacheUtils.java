package com.ixtalin.Utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 缓存大小与清除缓存
 */
public class CacheUtils {

    /** Total size in bytes of the files under the folder. */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) {
            return file.isFile() ? file.length() : 0;
        }
        for (File child : files) {
            size += child.isDirectory() ? getFolderSize(child) : child.length();
        }
        return size;
    }

    /** e.g. "512B", "1.50KB", "2.25MB", "1.00GB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        BigDecimal value = new BigDecimal(size);
        BigDecimal k = new BigDecimal(1024);
        int unit = -1;
        do {
            value = value.divide(k);
            unit++;
        } while (value.compareTo(k) >= 0 && unit < units.length - 1);
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit];
    }

    /**
     * 清除缓存: deletes every file under the app's cache folder and under its twin on the storage
     * card (where the image loader keeps its "Image" folder and Setting_Activity measures the cache
     * when a card is mounted). The folders stay, so the image loader can keep writing into its own.
     */
    public static void clearAppCache(Context context) {
        deleteFiles(context.getCacheDir());
        deleteFiles(com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context, context.getCacheDir().getPath()));
    }

    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                deleteFiles(child);
            } else {
                child.delete();
            }
        }
    }
}
