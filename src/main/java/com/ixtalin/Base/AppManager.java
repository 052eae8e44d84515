package com.ixtalin.Base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用程序Activity管理: every screen registers itself when created, and exit() finishes them all.
 * The screens are held weakly, so a finished one is not kept alive.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return instance;
    }

    public void register(Activity activity) {
        // drop the screens already collected
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    /** 退出应用: finishes every registered screen still alive. */
    public void exit() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
