/*
 * Keeps activities in a static map keyed by name, so code that holds only the name can finish one
 * later.
 */
package com.sollator.sdk.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DestroyActivityUtil {
    private static Map<String, Activity> destoryMap = new HashMap<String, Activity>();

    public static void addDestoryActivityToMap(Activity activity, String activityName) {
        // A second activity put under the same name replaces the first, which can then no longer
        // be finished here.
        destoryMap.put(activityName, activity);
    }

    public static void destoryActivity(String activityName) {
        Set<String> activityNames = destoryMap.keySet();
        if (activityNames.size() > 0) {
            for (String setActivityName : activityNames) {
                if (activityName.equals(setActivityName)) {
                    destoryMap.get(setActivityName).finish();
                }
            }
        }
    }

}
