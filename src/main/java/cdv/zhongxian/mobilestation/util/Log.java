package cdv.zhongxian.mobilestation.util;

/**
 * The app's log, under one tag.
 */
public class Log {

    private static final String TAG = "mobilestation";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
