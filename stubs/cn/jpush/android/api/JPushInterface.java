// Stand-in for the JPush Android client's JPushInterface (cn.jpush.android.api), which no registry
// serves (the real one runs a push service with a connection to JPush's servers). No pushes
// arrive. init() gives the installation a registration id, made once and kept in the app's
// preferences "jpush"; before init() in a process, getRegistrationID() answers null.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;
    private static String registrationId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("registration_id", id).commit();
        }
        registrationId = id;
        if (debugMode) {
            Log.d("JPush", "registration id " + id);
        }
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    // Usage statistics of the real SDK; nothing is counted here.
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
