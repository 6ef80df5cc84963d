/*
 * Fills the four views of one recommended-goods grid cell from that cell's root view, casting each
 * to its field type. ViewHolder's constructor reaches this through ButterKnife.bind before it
 * resizes shop_image, so all four fields are set by the time the constructor body uses them,
 * including shop_price_old, which getView never looks up itself.
 */
package cdv.zhongxian.mobilestation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cdv.zhongxian.mobilestation.R;

public class ProductDetailedUI$Goods_GirdAdpter$ViewHolder$$ViewBinder<T extends cdv.zhongxian.mobilestation.ui.ProductDetailedUI.Goods_GirdAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_image, "field 'shop_image'");
    target.shop_image = (ImageView) finder.castView(view, R.id.shop_image, "field 'shop_image'");
    view = finder.findRequiredView(source, R.id.shop_price_old, "field 'shop_price_old'");
    target.shop_price_old = (TextView) finder.castView(view, R.id.shop_price_old, "field 'shop_price_old'");
    view = finder.findRequiredView(source, R.id.shop_price, "field 'shop_price'");
    target.shop_price = (TextView) finder.castView(view, R.id.shop_price, "field 'shop_price'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = (TextView) finder.castView(view, R.id.shop_name, "field 'shop_name'");
  }

  /**
   * Clears the four view references that bind set, which leaves the holder with null fields.
   */
  @Override public void unbind(T target) {
    target.shop_image = null;
    target.shop_price_old = null;
    target.shop_price = null;
    target.shop_name = null;
  }
}
