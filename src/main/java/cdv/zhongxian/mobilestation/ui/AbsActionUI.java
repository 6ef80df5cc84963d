package cdv.zhongxian.mobilestation.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cdv.zhongxian.mobilestation.MyApplication;
import cdv.zhongxian.mobilestation.data.User;
import cdv.zhongxian.mobilestation.util.Preference;

/**
 * The base of every screen.
 */
public class AbsActionUI extends Activity {

    public void makeToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public User getUser_2() {
        return MyApplication.getUser_2();
    }

    public Preference getPreference() {
        return new Preference(this);
    }

    /** Sets the view's layout width and height in pixels, or as MATCH_PARENT or WRAP_CONTENT. */
    public void setViewWH(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /** Shows the action bar for View.VISIBLE and hides it otherwise. */
    public void setActionViewVisibility(int visibility) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
