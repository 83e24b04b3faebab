/*
 * Single shared registry of activities. Callers push activities with addActivity. finishActivity
 * removes one activity and finishes it. finishAllActivity finishes every activity still registered
 * and then empties the stack.
 */
package com.melrolia.islands.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final AppManager instance = new AppManager();

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    /**
     * 压栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 出栈并结束（已在销毁中的只出栈）
     */
    public void finishActivity(Activity activity) {
        // Removes the activity first, then finishes it only if it is not already finishing or
        // destroyed, so calling this during an activity's own teardown does not finish it a second
        // time.
        activityStack.remove(activity);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * 结束栈中所有 Activity
     */
    public void finishAllActivity() {
        // Loops over a snapshot, so changes to activityStack during the loop do not disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared in one step after the loop, because the loop only finishes activities and does
        // not remove them.
        activityStack.clear();
    }
}
