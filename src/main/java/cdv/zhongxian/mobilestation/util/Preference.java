/*
 * Reads and writes string settings in one private SharedPreferences file named NAME. Every
 * instance opens that same file, so any instance sees values that another has written.
 */
package cdv.zhongxian.mobilestation.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class Preference {

    public static final String NAME = "mobilestation";

    private final SharedPreferences mPreferences;

    public Preference(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Returns null for a key never written, which getUser_2 treats as nobody logged in.
        return mPreferences.getString(key, null);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
