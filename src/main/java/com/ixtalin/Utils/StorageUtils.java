/*
 * Compares the external storage state with MEDIA_MOUNTED to tell whether the card is usable.
 */
package com.ixtalin.Utils;

import android.os.Environment;

/**
 * 存储卡
 */
public class StorageUtils {

    /** 判断存储卡是否可用 */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
