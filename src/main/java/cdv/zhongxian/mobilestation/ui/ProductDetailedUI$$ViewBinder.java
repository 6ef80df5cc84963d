/*
 * Connects ProductDetailedUI to its inflated layout. bind looks up each view by resource id in
 * source, casts it to the field's type and stores it on the target. It also attaches click
 * listeners to five views, and every listener forwards to the target's single onClick, which
 * branches on the clicked view's id. unbind clears the same sixteen field references. bind has to
 * run after the layout exists, since every lookup is required and fails otherwise.
 */
package cdv.zhongxian.mobilestation.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.view.NoScrollGridView;

public class ProductDetailedUI$$ViewBinder<T extends cdv.zhongxian.mobilestation.ui.ProductDetailedUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that appears only in the exception ButterKnife's
   * Finder throws when the id is missing from source or the view has another type. A layout edit
   * that drops or retypes one of these ids therefore fails here, at bind time, instead of later as
   * a null or wrongly typed field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_deposit, "field 'mProductDepositView'");
    target.mProductDepositView = (TextView) finder.castView(view, R.id.product_deposit, "field 'mProductDepositView'");
    view = finder.findRequiredView(source, R.id.impor_car, "field 'bt_impor_car' and method 'onClick'");
    target.bt_impor_car = (Button) finder.castView(view, R.id.impor_car, "field 'bt_impor_car'");
    // impor_car and buy_product get both a field and a listener. The DebouncingOnClickListener
    // drops a second click that arrives before the first has been handled, then passes the clicked
    // view to onClick so that method's switch can pick the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_price_old, "field 'mProductPriceOld'");
    target.mProductPriceOld = (TextView) finder.castView(view, R.id.product_price_old, "field 'mProductPriceOld'");
    view = finder.findRequiredView(source, R.id.product_flag, "field 'mProductFlagView'");
    target.mProductFlagView = (ImageView) finder.castView(view, R.id.product_flag, "field 'mProductFlagView'");
    view = finder.findRequiredView(source, R.id.divider_line, "field 'mDividerLineView'");
    // The divider field is declared as a plain View, so it is stored without a castView type
    // check.
    target.mDividerLineView = view;
    view = finder.findRequiredView(source, R.id.product_company, "field 'mProductCompanyView'");
    target.mProductCompanyView = (TextView) finder.castView(view, R.id.product_company, "field 'mProductCompanyView'");
    view = finder.findRequiredView(source, R.id.property, "field 'mProductPropertyView'");
    target.mProductPropertyView = (TextView) finder.castView(view, R.id.property, "field 'mProductPropertyView'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = (TextView) finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.sl_01, "field 'sl_01'");
    target.sl_01 = (ScrollView) finder.castView(view, R.id.sl_01, "field 'sl_01'");
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll_01'");
    target.ll_01 = (LinearLayout) finder.castView(view, R.id.ll_01, "field 'll_01'");
    view = finder.findRequiredView(source, R.id.shop, "field 'shop'");
    target.shop = (NoScrollGridView) finder.castView(view, R.id.shop, "field 'shop'");
    view = finder.findRequiredView(source, R.id.buy_product, "field 'bt_buy_product' and method 'onClick'");
    target.bt_buy_product = (Button) finder.castView(view, R.id.buy_product, "field 'bt_buy_product'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductNameView'");
    target.mProductNameView = (TextView) finder.castView(view, R.id.product_name, "field 'mProductNameView'");
    view = finder.findRequiredView(source, R.id.pager_size, "field 'mPagerSize'");
    target.mPagerSize = (TextView) finder.castView(view, R.id.pager_size, "field 'mPagerSize'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'mLLCompany'");
    target.mLLCompany = (LinearLayout) finder.castView(view, R.id.ll_company, "field 'mLLCompany'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // The cart, home and back icons have no field on the target. They are looked up only to attach
    // listeners, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_car, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.action_bar_back_sp, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the sixteen field references are set to null. The five click listeners stay on their
   * views, and a later bind call reassigns everything.
   */
  @Override public void unbind(T target) {
    target.mProductDepositView = null;
    target.bt_impor_car = null;
    target.mProductPriceOld = null;
    target.mProductFlagView = null;
    target.mDividerLineView = null;
    target.mProductCompanyView = null;
    target.mProductPropertyView = null;
    target.mProductPrice = null;
    target.sl_01 = null;
    target.ll_01 = null;
    target.shop = null;
    target.bt_buy_product = null;
    target.mProductNameView = null;
    target.mPagerSize = null;
    target.mLLCompany = null;
    target.mViewPager = null;
  }
}
