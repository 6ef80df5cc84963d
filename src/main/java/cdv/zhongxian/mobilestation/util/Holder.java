/*
 * Wraps one list row for AbsAdapter: it looks up child views by id on each call and remembers the
 * position the row last showed.
 */
package cdv.zhongxian.mobilestation.util;

import android.view.View;
import android.widget.TextView;

/**
 * The views of one list row, for AbsAdapter.bindView.
 */
public class Holder {

    private final View mView;
    private int mPosition;

    public Holder(View view) {
        mView = view;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The id must name a TextView inside this row.
     */
    public void setText(int id, CharSequence text) {
        ((TextView) mView.findViewById(id)).setText(text);
    }

    public void setVisibility(int id, int visibility) {
        mView.findViewById(id).setVisibility(visibility);
    }
}
