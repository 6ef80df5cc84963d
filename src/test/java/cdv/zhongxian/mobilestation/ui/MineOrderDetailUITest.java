/*
 * Drives the order detail screen against the test server. Each test logs in, opens one order by
 * its number, and waits until that number shows on screen. The orders SN0001 to SN0013 sit in
 * different states. The tests check which action buttons each state shows and what each confirmed
 * action sends and toasts. They also check how refusals and network failures are reported, and
 * which screen pay, refund and return each open.
 */
package cdv.zhongxian.mobilestation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.ShopServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineOrderDetailUITest extends ShopServerTest {

    /**
     * Every action button the screen can show. visibleButtons reports them in this order, so
     * expected lists must follow the same order.
     */
    private static final int[] BUTTONS = {R.id.pay_now, R.id.cancel_order, R.id.del_order, R.id.remind_fahuo,
            R.id.cancel_product, R.id.delay_receive, R.id.confirm_receive, R.id.confirm_cancel_price,
            R.id.cancel_price, R.id.yituihuo};

    /**
     * Holds the last opened screen's controller so a test can drive its lifecycle, as the reload
     * test does with pause and resume.
     */
    private ActivityController<MineOrderDetailUI> controller;

    private MineOrderDetailUI open(String orderSn) throws InterruptedException {
        login(USER);
        Intent intent = new Intent().putExtra(MineOrderDetailUI.ORDER_Id, orderSn);
        controller = Robolectric.buildActivity(MineOrderDetailUI.class, intent).setup();
        MineOrderDetailUI ui = controller.get();
        // Waits for the order number from the reply so the checks below see the loaded order, not
        // an empty screen.
        await(() -> ui.mDetailedOrderCodeView.getText().toString().equals(orderSn));
        return ui;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps the button and, where it asks, confirms; then waits for the reply. */
    private static void operate(MineOrderDetailUI ui, int button) throws InterruptedException {
        ShadowToast.reset();
        ui.findViewById(button).performClick();
        // An action that asks first shows an AlertDialog, and its positive button confirms. When
        // no dialog is showing, the tap alone is expected to send the request.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        // Either outcome ends the wait: success closes the screen, while a refusal or a failure
        // toasts and stays. Waiting on isFinishing also covers the return action, whose success
        // the test expects without a toast.
        await(() -> ui.isFinishing() || ShadowToast.getLatestToast() != null);
        // Cleared so the next operate call does not find this dialog and click it again.
        ShadowAlertDialog.reset();
    }

    @Test
    public void showsTheOrder() throws Exception {
        MineOrderDetailUI ui = open("SN0004");
        assertEquals("张三", text(ui.mDetailedConsigneeView));
        assertEquals("13800138000", text(ui.mDetailedPhoneView));
        assertEquals("渝中区解放碑路1号", text(ui.mDetailedConsigneeAddressView));
        assertEquals("北方粮仓", text(ui.mDetailedSellerView));
        assertEquals("023-61234567", text(ui.mDetailedSellerPhoneView));
        assertEquals("卖家已发货，等待买家确认收货", text(ui.mOrderStatus));
        assertEquals("2026-12-04 10:00", text(ui.mDetailedOrderTimeView));
        assertEquals("￥:118.00", text(ui.mDetailedProductTotalPriceView));
        assertEquals("￥:118.00", text(ui.mDetailedPayTotalPriceView));
        assertEquals("快递公司：顺丰速运", text(ui.mExpresscompanytipView) + text(ui.mDetailedExpressOrgView));
        assertEquals("快递单号：SF1234567890", text(ui.mExpresscodetipView) + text(ui.mDetailedExpressCodeView));
        assertEquals("发货时间：2026-12-05 09:00", text(ui.mDetailedExpresstime) + text(ui.mDetailedExpressTimeView));
        assertEquals(1, ui.mGoodsList.getAdapter().getCount());
        // Asks the adapter for row 0 with no recycled view, so a fresh row is inflated and bound.
        View line = ui.mGoodsList.getAdapter().getView(0, null, ui.mGoodsList);
        assertEquals("五常大米 5kg", text(line.findViewById(R.id.goods_name)));
        assertEquals("x2", text(line.findViewById(R.id.goods_number)));
        // WRAP_CONTENT and MATCH_PARENT are negative, so a positive height shows that an explicit
        // pixel height was set.
        assertTrue(ui.mGoodsList.getLayoutParams().height > 0);
        assertEquals(View.VISIBLE, ui.mBottomLayout.getVisibility());
        // A shipped order is expected to show exactly the return and confirm-receive buttons,
        // listed in BUTTONS order.
        assertEquals(Arrays.asList(R.id.cancel_product, R.id.confirm_receive), visibleButtons(ui));
    }

    private static List<Integer> visibleButtons(MineOrderDetailUI ui) {
        List<Integer> visible = new ArrayList<>();
        for (int id : BUTTONS) {
            // Only VISIBLE counts, so GONE and INVISIBLE buttons are both treated as hidden.
            if (ui.findViewById(id).getVisibility() == View.VISIBLE) {
                visible.add(id);
            }
        }
        return visible;
    }

    @Test
    public void eachTagShowsItsButtons() throws Exception {
        // Each order number stands for one state. SN0006 shows no button, and for it the whole
        // bottom bar is expected to be GONE.
        Object[][] cases = {
                {"SN0001", Arrays.asList(R.id.pay_now, R.id.cancel_order)},
                {"SN0002", Arrays.asList(R.id.del_order)},
                {"SN0003", Arrays.asList(R.id.remind_fahuo)},
                {"SN0008", Arrays.asList(R.id.confirm_cancel_price)},
                {"SN0010", Arrays.asList(R.id.yituihuo)},
                {"SN0013", Arrays.asList(R.id.cancel_price)},
        };
        for (Object[] c : cases) {
            // The order number is the assertion message, so a failure names the state that broke.
            assertEquals((String) c[0], c[1], visibleButtons(open((String) c[0])));
        }
        assertEquals(View.GONE, open("SN0006").mBottomLayout.getVisibility());
    }

    @Test
    public void eachConfirmedOperationChangesTheOrderAndCloses() throws Exception {
        // Each case holds the order, the button, the expected toast (null where none is expected)
        // and a piece of the server's log line with the operation and the order it left. del
        // leaves no order, and delay keeps tag 0004.
        Object[][] cases = {
                {"SN0001", R.id.cancel_order, "撤销订单成功", "\"operation\": \"cancel\", \"order\": {\"order_tag\": \"0002\""},
                {"SN0002", R.id.del_order, "删除订单成功", "\"operation\": \"del\", \"order\": null"},
                {"SN0004", R.id.delay_receive, "申请延迟收货成功", "\"operation\": \"delay\", \"order\": {\"order_tag\": \"0004\""},
                {"SN0004", R.id.confirm_receive, "确认收货成功，该笔订单交易完成。", "\"operation\": \"confirm\", \"order\": {\"order_tag\": \"0005\""},
                {"SN0003", R.id.remind_fahuo, "催货成功，静等发货", "\"operation\": \"remind\", \"order\": {\"order_tag\": \"0003\""},
                {"SN0010", R.id.yituihuo, null, "\"operation\": \"return\", \"order\": {\"order_tag\": \"0011\""},
                {"SN0008", R.id.confirm_cancel_price, "操作完成", "\"operation\": \"refundok\", \"order\": {\"order_tag\": \"0009\""},
        };
        // serverLog keeps every line of the whole test, so the match below also requires this
        // case's order number.
        for (Object[] c : cases) {
            MineOrderDetailUI ui = open((String) c[0]);
            operate(ui, (Integer) c[1]);
            assertTrue((String) c[0], ui.isFinishing());
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            String change = (String) c[3];
            assertTrue(change, serverLog.stream().anyMatch(line -> line.contains("\"order_sn\": \"" + c[0] + "\"") && line.contains(change)));
        }
    }

    @Test
    public void aRefusedOrFailedOperationKeepsTheScreenWithItsReason() throws Exception {
        // SN0003 shows only the remind button. performClick still fires on the hidden cancel
        // button, so the server's refusal reaches the screen as a toast.
        MineOrderDetailUI ui = open("SN0003");
        operate(ui, R.id.cancel_order);
        assertEquals("该订单当前状态不能执行此操作", ShadowToast.getTextOfLatestToast());
        assertFalse(ui.isFinishing());
        // With the server stopped the request fails, and the test expects a network error toast
        // while the screen stays open.
        stopShopServer();
        operate(ui, R.id.remind_fahuo);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(ui.isFinishing());
    }

    @Test
    public void payNowOpensThePaymentPage() throws Exception {
        MineOrderDetailUI ui = open("SN0001");
        ui.mPayNowView.performClick();
        // Paying first makes a gotoPay round trip, so the test waits until an activity has been
        // started.
        await(() -> shadowOf(ui).peekNextStartedActivity() != null);
        Intent pay = shadowOf(ui).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("支付宝", pay.getStringExtra("key:cntent_name"));
        assertEquals("http://shop.example:8090/pay?order_sn=SN0001&total_fee=95.00", pay.getStringExtra("key:load_url"));
        // Starting WebActivity with the same intent checks that it loads the URL passed in
        // key:load_url.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, pay).setup().get();
        assertEquals("支付宝", web.getTitle().toString());
        // WebActivity sets its WebView as the whole content, so the WebView is the first child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(pay.getStringExtra("key:load_url"), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void refundAndReturnOpenTheRequestAndReloadOnComingBack() throws Exception {
        MineOrderDetailUI ui = open("SN0013");
        ui.mCancelPriceView.performClick();
        Intent refund = shadowOf(ui).getNextStartedActivity();
        assertEquals(RefundUI.class.getName(), refund.getComponent().getClassName());
        // The request screen gets the order number under "orlder_id" and the kind of request under
        // "msg".
        assertEquals("SN0013", refund.getStringExtra("orlder_id"));
        assertEquals("确认退款", refund.getStringExtra("msg"));
        // Clearing the status means the wait below passes only if the screen loads the order
        // again.
        ui.mOrderStatus.setText("");
        // Pausing and resuming mimics coming back from the request screen.
        controller.pause().resume();
        await(() -> text(ui.mOrderStatus).equals("卖家拒绝退款"));
        // A shipped order's return button opens the same request screen with the other msg.
        MineOrderDetailUI shipped = open("SN0004");
        shipped.mCancelProductView.performClick();
        assertEquals("确认退货", shadowOf(shipped).getNextStartedActivity().getStringExtra("msg"));
    }
}
