package de.landavik.app.data;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zhuinden.simplestack.Backstack;

/**
 * Reaches the main activity's backstack from any context of it (the activity hands it out as system
 * service "BackstackService").
 */
public class BackstackService {
    public static final String TAG = "BackstackService";

    @SuppressLint("WrongConstant")
    public static Backstack getBackstack(Context context) {
        return (Backstack) context.getSystemService(TAG);
    }
}
