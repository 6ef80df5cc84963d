/*
 * Lists an order's goods lines, one list_item_order_goods row each, showing the name, the price
 * after a ￥ sign and the quantity after an x, so a goods_number of 2 shows as x2.
 */
package cdv.zhongxian.mobilestation.adapter;

import android.content.Context;

import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.data.MineOrderDetailedModel;
import cdv.zhongxian.mobilestation.util.Holder;

/**
 * The goods lines of one order.
 */
public class MineOrderDetailAdapter extends AbsAdapter<MineOrderDetailedModel.Goods> {

    public MineOrderDetailAdapter(Context context, MineOrderDetailedModel model) {
        // Rows come straight from model.goods, the same list object the reply holds.
        super(context, model.goods);
    }

    @Override
    public int newView(int position) {
        return R.layout.list_item_order_goods;
    }

    @Override
    public void bindView(Holder holder, MineOrderDetailedModel.Goods item) {
        holder.setText(R.id.goods_name, item.goods_name);
        holder.setText(R.id.goods_price, "￥" + item.goods_price);
        holder.setText(R.id.goods_number, "x" + item.goods_number);
    }
}
