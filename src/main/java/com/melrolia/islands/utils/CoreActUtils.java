/*
 * Checks whether an activity is in front or still alive, and starts activities by class or intent.
 * Each starter does nothing, without error, when an argument is null, and the Context variants of
 * startActForResult also do nothing unless the context is an Activity.
 */
package com.melrolia.islands.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

public class CoreActUtils {

    public static boolean isActivityFront(final Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans up to 100 running tasks and returns true only when a task's top activity has
            // this package and exactly the runtime class of the given context, so passing an
            // application context gives false.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
                if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())
                        && TextUtils.equals(runningTaskInfo.topActivity.getClassName(), context.getClass().getName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isActivityExist(Context context) {
        if (context == null) return false;
        // The cast throws ClassCastException for a context that is not an Activity; only null is
        // handled.
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityExist(Activity activity) {
        if (activity == null) return false;
        return !activity.isFinishing() && !activity.isDestroyed();
    }


    public static void startAct(Context context, Class<?> cls) {
        if (context != null && cls != null) {
            context.startActivity(new Intent(context, cls));
        }
    }

    public static void startAct(Context context, Intent intent) {
        if (context != null && intent != null) {
            context.startActivity(intent);
        }
    }

    public static void startActForResult(Activity activity, Intent intent, int reqCode) {
        if (activity != null && intent != null) {
            activity.startActivityForResult(intent, reqCode);
        }
    }

    public static void startActForResult(Activity activity, Class<?> cls, int reqCode) {
        if (activity != null && cls != null) {
            activity.startActivityForResult(new Intent(activity, cls), reqCode);
        }
    }

    public static void startActForResult(Context context, Intent intent, int reqCode) {
        if (context != null && intent != null) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, reqCode);
            }
        }
    }

    public static void startActForResult(Context context, Class<?> cls, int reqCode) {
        if (context != null && cls != null) {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(new Intent(context, cls), reqCode);
            }
        }
    }


}
