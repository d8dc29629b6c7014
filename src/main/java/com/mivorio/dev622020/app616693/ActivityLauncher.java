package com.mivorio.dev622020.app616693;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
    /**
     * The launch is queued through AdTaskQueue rather than started directly, and prepare always
     * runs before enqueue.
     */
    public static void startIntent(Activity activity, Intent intent) {
        AdTaskQueue.prepare();
        AdTaskQueue.enqueue(activity, new IntentLaunchTask(activity, intent));
    }

    public static void startActivityByName(Activity activity, String relativeClassName, String title) {
        // The name is relative to the app package: "Foo" in package a.b becomes a.b.Foo.
        // title is used only in the error text.
        String className = activity.getPackageName() + "." + relativeClassName;

        try {
            Class<?> clazz = Class.forName(className);
            if (Activity.class.isAssignableFrom(clazz)) {
                Intent intent = new Intent(activity, clazz);
                // CLEAR_TOP finishes any activities above an existing instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AdTaskQueue.prepare();
                AdTaskQueue.enqueue(activity, new IntentLaunchTask(activity, intent));
            } else {
                // Non-activity classes need an accessible no-arg constructor. Every declared
                // method named runIntent is called with the activity.
                Object target = clazz.newInstance();
                Method[] methods = clazz.getDeclaredMethods();
                for (Method method : methods) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(target, activity);
                        } catch (InvocationTargetException e) {
                            // the invoked method threw; ignored
                        }
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class is the caller's error: it is told with the message built here.
            String errorMsg = "Unknown class '" + className + "' for '" + title + "' activity.";
            throw new IllegalArgumentException(errorMsg, e);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create '" + className + "' for '" + title + "'.", e);
        }
    }
}
