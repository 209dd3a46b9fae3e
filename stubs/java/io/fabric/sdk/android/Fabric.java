// Stand-in for Fabric's kit loader (not served here): starts no kit, only logs that it was asked.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {

    public static void with(Context context, Crashlytics kit) {
        Log.i("Fabric", "crash reporting stand-in started");
    }
}
