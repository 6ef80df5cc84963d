package cdv.zhongxian.mobilestation.util;

public class Utils {

    private static final long FAST_CLICK_MS = 800;

    private static long lastClickTime;

    /**
     * True for a click within FAST_CLICK_MS of the last one counted.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
