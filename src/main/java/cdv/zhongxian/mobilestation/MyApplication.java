package cdv.zhongxian.mobilestation;

import android.app.Application;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;

import cdv.zhongxian.mobilestation.data.User;
import cdv.zhongxian.mobilestation.util.Preference;

/**
 * The application the host creates first. It keeps the image loader the screens share and reads
 * the logged-in user from the "key:user" preference.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    public static BitmapUtils mbitmapUtils;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mbitmapUtils = new BitmapUtils(this);
    }

    /**
     * The user saved under "key:user", or null when nobody is logged in.
     */
    public static User getUser_2() {
        String json = new Preference(sInstance).getString("key:user");
        return json == null ? null : new Gson().fromJson(json, User.class);
    }
}
