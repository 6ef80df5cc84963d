/*
 * Connects a MineOrderDetailUI to the views of its inflated layout. bind looks up each view by
 * resource id through the Finder and casts it into the matching field of the target. For the
 * action buttons, bind also attaches a click listener that forwards to a handler method on the
 * target. unbind sets every field that bind filled back to null. bind has to run before the target
 * reads any of these fields, and the quoted strings only name the field or method in the error
 * raised when a required view is not found.
 */
package cdv.zhongxian.mobilestation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cdv.zhongxian.mobilestation.R;

/**
 * The type parameter lets one binder serve MineOrderDetailUI or any subclass of it. Fields and
 * handlers are reached directly on target, so they must not be private.
 */
public class MineOrderDetailUI$$ViewBinder<T extends cdv.zhongxian.mobilestation.ui.MineOrderDetailUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in the order written here. findRequiredView throws when an id is absent from
   * source, so a missing view stops binding and leaves every later field unset. target is final
   * because the anonymous listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each result is cast into its field and, for buttons,
    // given its listener before the next lookup overwrites it.
    View view;
    // mBottomLayout gets no listener; setView only toggles its visibility.
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_consignee, "field 'mDetailedConsigneeView'");
    target.mDetailedConsigneeView = finder.castView(view, R.id.mine_order_detailed_consignee, "field 'mDetailedConsigneeView'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrderView' and method 'cancelOrderClick'");
    target.mCancelOrderView = finder.castView(view, R.id.cancel_order, "field 'mCancelOrderView'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread has run
    // its re-enable post, so a fast double tap reaches cancelOrderClick once. Every button below
    // uses the same kind of listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the tapped view; cancelOrderClick does not use it and only opens a confirmation
          // dialog.
          target.cancelOrderClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_now, "field 'mPayNowView' and method 'payNowClick'");
    target.mPayNowView = finder.castView(view, R.id.pay_now, "field 'mPayNowView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // payNowClick starts its request with no confirmation step, so this tap goes straight to
          // the network.
          target.payNowClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.del_order, "field 'mDeletView' and method 'delet_order'");
    target.mDeletView = finder.castView(view, R.id.del_order, "field 'mDeletView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // delet_order asks for confirmation before sending its request. Most handlers wired here
          // follow that pattern; payNowClick, confirmCancelPriceClick and cancelProductClick do
          // not.
          target.delet_order(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
    target.mDetailedPhoneView = finder.castView(view, R.id.mine_order_detailed_phone, "field 'mDetailedPhoneView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_order_code, "field 'mDetailedOrderCodeView'");
    target.mDetailedOrderCodeView = finder.castView(view, R.id.mine_order_detailed_order_code, "field 'mDetailedOrderCodeView'");
    view = finder.findRequiredView(source, R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
    target.mExpresscodetipView = finder.castView(view, R.id.mine_order_express_code_tip, "field 'mExpresscodetipView'");
    // The yituihuo id fills mYituihuoView and routes its clicks to yituihuo_order, which finishes
    // the screen on success without a toast.
    view = finder.findRequiredView(source, R.id.yituihuo, "field 'mYituihuoView' and method 'yituihuo_order'");
    target.mYituihuoView = finder.castView(view, R.id.yituihuo, "field 'mYituihuoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.yituihuo_order(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_time, "field 'mDetailedExpressTimeView'");
    target.mDetailedExpressTimeView = finder.castView(view, R.id.mine_order_detailed_express_time, "field 'mDetailedExpressTimeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_product_total_price, "field 'mDetailedProductTotalPriceView'");
    target.mDetailedProductTotalPriceView = finder.castView(view, R.id.mine_order_detailed_product_total_price, "field 'mDetailedProductTotalPriceView'");
    // mGoodsList is cast with no listener attached, so row taps are not handled here.
    view = finder.findRequiredView(source, R.id.listview_goods, "field 'mGoodsList'");
    target.mGoodsList = finder.castView(view, R.id.listview_goods, "field 'mGoodsList'");
    view = finder.findRequiredView(source, R.id.mine_order_express_company_tip, "field 'mExpresscompanytipView'");
    target.mExpresscompanytipView = finder.castView(view, R.id.mine_order_express_company_tip, "field 'mExpresscompanytipView'");
    // remind_fahuo confirms and then sends its request; on success the screen closes.
    view = finder.findRequiredView(source, R.id.remind_fahuo, "field 'mRemindfahuoView' and method 'remind_fahuo'");
    target.mRemindfahuoView = finder.castView(view, R.id.remind_fahuo, "field 'mRemindfahuoView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.remind_fahuo(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_code, "field 'mDetailedExpressCodeView'");
    target.mDetailedExpressCodeView = finder.castView(view, R.id.mine_order_detailed_express_code, "field 'mDetailedExpressCodeView'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_express_company, "field 'mDetailedExpressOrgView'");
    target.mDetailedExpressOrgView = finder.castView(view, R.id.mine_order_detailed_express_company, "field 'mDetailedExpressOrgView'");
    view = finder.findRequiredView(source, R.id.confirm_receive, "field 'mConfirmReceiveView' and method 'confirmReceiveClick'");
    target.mConfirmReceiveView = finder.castView(view, R.id.confirm_receive, "field 'mConfirmReceiveView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirmReceiveClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
    target.mDetailedSellerView = finder.castView(view, R.id.mine_order_detailed_seller, "field 'mDetailedSellerView'");
    // confirmCancelPriceClick also sends its request directly, with no confirmation dialog.
    view = finder.findRequiredView(source, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView' and method 'confirmCancelPriceClick'");
    target.mConfirmCancelPriceView = finder.castView(view, R.id.confirm_cancel_price, "field 'mConfirmCancelPriceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.confirmCancelPriceClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_consignee_address, "field 'mDetailedConsigneeAddressView'");
    target.mDetailedConsigneeAddressView = finder.castView(view, R.id.mine_order_detailed_consignee_address, "field 'mDetailedConsigneeAddressView'");
    view = finder.findRequiredView(source, R.id.cancel_product, "field 'mCancelProductView' and method 'cancelProductClick'");
    target.mCancelProductView = finder.castView(view, R.id.cancel_product, "field 'mCancelProductView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelProductClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_order_time, "field 'mDetailedOrderTimeView'");
    target.mDetailedOrderTimeView = finder.castView(view, R.id.mine_order_detailed_order_time, "field 'mDetailedOrderTimeView'");
    view = finder.findRequiredView(source, R.id.textview_order_status, "field 'mOrderStatus'");
    target.mOrderStatus = finder.castView(view, R.id.textview_order_status, "field 'mOrderStatus'");
    view = finder.findRequiredView(source, R.id.mine_order_detailed_seller_phone, "field 'mDetailedSellerPhoneView'");
    target.mDetailedSellerPhoneView = finder.castView(view, R.id.mine_order_detailed_seller_phone, "field 'mDetailedSellerPhoneView'");
    view = finder.findRequiredView(source, R.id.delay_receive, "field 'mDelayReceiveView' and method 'delayReceiveClick'");
    target.mDelayReceiveView = finder.castView(view, R.id.delay_receive, "field 'mDelayReceiveView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.delayReceiveClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_order_detailed_pay_total_price, "field 'mDetailedPayTotalPriceView'");
    target.mDetailedPayTotalPriceView = finder.castView(view, R.id.mine_order_detailed_pay_total_price, "field 'mDetailedPayTotalPriceView'");
    view = finder.findRequiredView(source, R.id.mine_order_express_time_tip, "field 'mDetailedExpresstime'");
    target.mDetailedExpresstime = finder.castView(view, R.id.mine_order_express_time_tip, "field 'mDetailedExpresstime'");
    // cancel_price is routed to the same handler as cancel_product. cancelProductClick tells them
    // apart with v.getId() and passes RefundUI a different message for each.
    view = finder.findRequiredView(source, R.id.cancel_price, "field 'mCancelPriceView' and method 'cancelProductClick'");
    target.mCancelPriceView = finder.castView(view, R.id.cancel_price, "field 'mCancelPriceView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelProductClick(p0);
        }
      });
  }

  /**
   * Clears the fields in the same order bind set them. The click listeners stay on the views, so
   * only the target's references to its views are dropped.
   */
  @Override public void unbind(T target) {
    target.mBottomLayout = null;
    target.mDetailedConsigneeView = null;
    target.mCancelOrderView = null;
    target.mPayNowView = null;
    target.mDeletView = null;
    target.mDetailedPhoneView = null;
    target.mDetailedOrderCodeView = null;
    target.mExpresscodetipView = null;
    target.mYituihuoView = null;
    target.mDetailedExpressTimeView = null;
    target.mDetailedProductTotalPriceView = null;
    target.mGoodsList = null;
    target.mExpresscompanytipView = null;
    target.mRemindfahuoView = null;
    target.mDetailedExpressCodeView = null;
    target.mDetailedExpressOrgView = null;
    target.mConfirmReceiveView = null;
    target.mDetailedSellerView = null;
    target.mConfirmCancelPriceView = null;
    target.mDetailedConsigneeAddressView = null;
    target.mCancelProductView = null;
    target.mDetailedOrderTimeView = null;
    target.mOrderStatus = null;
    target.mDetailedSellerPhoneView = null;
    target.mDelayReceiveView = null;
    target.mDetailedPayTotalPriceView = null;
    target.mDetailedExpresstime = null;
    target.mCancelPriceView = null;
  }
}
