package cdv.zhongxian.mobilestation.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * A dialog with a line of text, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView mText;

    public LoadingDialog(Context context) {
        super(context);
        mText = new TextView(context);
        mText.setPadding(48, 48, 48, 48);
        setContentView(mText);
    }

    public void setTxt(String text) {
        mText.setText(text);
    }
}
