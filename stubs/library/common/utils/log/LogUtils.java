package library.common.utils.log;

import android.util.Log;

/**
 * A stand-in for a common library's log helper: writes to android.util.Log.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
