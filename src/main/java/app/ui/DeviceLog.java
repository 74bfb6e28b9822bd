package app.ui;

import android.os.SystemClock;
import android.util.Log;

public class DeviceLog {
    public static void log(String message) {
        // Every message is logged at debug level under the single tag "VolDev".
        Log.d("VolDev", message);
    }

    // If flag is true, use elapsedRealtime; otherwise uptimeMillis.
    public static long now(boolean useElapsedRealtime) {
        // elapsedRealtime keeps counting during deep sleep and uptimeMillis does not. Only compare
        // values taken with the same flag.
        return useElapsedRealtime ? SystemClock.elapsedRealtime() : SystemClock.uptimeMillis();
    }
}
