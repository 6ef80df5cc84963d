/*
 * Turns a list of T into ListView rows. getView inflates the layout that newView picks only when
 * there is no recycled row, and hangs a Holder on the row as its tag. It then has the subclass
 * fill the row through bindView. Recycled rows keep their Holder and their old contents, so
 * bindView should set every view it uses.
 */
package cdv.zhongxian.mobilestation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cdv.zhongxian.mobilestation.util.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of type T: each row is inflated from the layout newView names and
 * filled by bindView.
 */
public abstract class AbsAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    /**
     * Kept as given, not copied, so getCount and getItem read the caller's list live.
     */
    private final List<T> mData;

    public AbsAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public AbsAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    /** The layout of the row at position. */
    public abstract int newView(int position);

    public abstract void bindView(Holder holder, T item);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView was made and tagged here before, so the cast to Holder below
        // holds for it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(newView(position), parent, false);
            convertView.setTag(new Holder(convertView));
        }
        Holder holder = (Holder) convertView.getTag();
        // Updated on every bind because one Holder serves many positions as its row is recycled.
        holder.setPosition(position);
        bindView(holder, getItem(position));
        return convertView;
    }
}
