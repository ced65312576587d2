// Stand-in for the 360 game SDK's entry point (a sign-in and billing service that can't be had here).
// It keeps the last intent and callback it was given; nothing answers by itself: answer(data) does what the 360 page does when its user finishes.
package com.qihoopay.insdk.matrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {
    public static boolean initialized;
    public static Intent lastIntent;
    private static IDispatcherCallback callback;

    public static void init(Activity activity, boolean isLandScape, IDispatcherCallback initCallback) {
        initialized = true;
    }

    public static void invokeActivity(Context context, Intent intent, IDispatcherCallback dispatcherCallback) {
        execute(context, intent, dispatcherCallback);
        context.startActivity(intent);
    }

    public static void execute(Context context, Intent intent, IDispatcherCallback dispatcherCallback) {
        lastIntent = intent;
        callback = dispatcherCallback;
    }

    public static void answer(String data) {
        callback.onFinished(data);
    }

    public static void destroy(Context context) {
        initialized = false;
        lastIntent = null;
        callback = null;
    }
}
