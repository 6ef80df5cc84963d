/*
 * Exercises ProductDetailedUI against the test shop server: loading a product by id, the image
 * pager counter, the recommendation list, the quantity popup behind the cart and buy-now buttons,
 * and the controls that need a logged-in user. Activities are built visible, and the pager's own
 * width serves as the distance for a fake swipe. open waits until either a product name is filled
 * in or a toast appears, which also covers an unknown id. Popups are read back from the
 * application shadow, and started activities and their results go through the activity shadow.
 */
package cdv.zhongxian.mobilestation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.ShopServerTest;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ProductDetailedUITest extends ShopServerTest {

    /**
     * Waits on either outcome because an unknown product leaves the name empty and only toasts,
     * and the activity is returned in both cases.
     */
    private ProductDetailedUI open(String productId) throws InterruptedException {
        Intent intent = new Intent().putExtra("productId", productId);
        ProductDetailedUI ui = Robolectric.buildActivity(ProductDetailedUI.class, intent).setup().visible().get();
        await(() -> ui.mProductNameView.length() > 0 || ShadowToast.getLatestToast() != null);
        return ui;
    }

    /**
     * Casts the found view to TextView, so the id must belong to a TextView inside root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProductWithItsPagerAndRecommendations() throws Exception {
        ProductDetailedUI ui = open("101");
        assertEquals("五常大米 5kg", ui.mProductNameView.getText().toString());
        // Prices carry the ￥ sign and two decimals, and the old price must also have the
        // strike-through paint flag set.
        assertEquals("￥59.00", ui.mProductPrice.getText().toString());
        assertEquals("￥79.00", ui.mProductPriceOld.getText().toString());
        assertTrue((ui.mProductPriceOld.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // Each property sits on its own line, and the last one also ends with a newline.
        assertEquals("产地：黑龙江\n重量：5kg\n", ui.mProductPropertyView.getText().toString());
        assertEquals("北方粮仓", ui.mProductCompanyView.getText().toString());
        assertEquals("当季新米，产地直发。", ui.mProductDepositView.getText().toString());
        assertEquals(View.VISIBLE, ui.bt_buy_product.getVisibility());
        assertEquals(View.VISIBLE, ui.bt_impor_car.getVisibility());
        // Two recommendations are listed, and the counter starts at "1/3", counting the current
        // page from one.
        assertEquals(2, ui.shop.getAdapter().getCount());
        assertEquals("1/3", ui.mPagerSize.getText().toString());
        // A swipe to the next page moves the counter.
        ui.mViewPager.beginFakeDrag();
        // Dragging left by one full page width moves to the second of three images, which the
        // counter then shows as "2/3".
        ui.mViewPager.fakeDragBy(-ui.mViewPager.getWidth());
        ui.mViewPager.endFakeDrag();
        assertEquals("2/3", ui.mPagerSize.getText().toString());
    }

    @Test
    public void hidesWhatTheProductLacksAndToastsAnUnknownOne() throws Exception {
        // Product 102 has no properties, so both the property text and its divider are GONE while
        // the buy button still shows. Product 103 hides both purchase buttons.
        ProductDetailedUI noProperties = open("102");
        assertEquals(View.GONE, noProperties.mProductPropertyView.getVisibility());
        assertEquals(View.GONE, noProperties.mDividerLineView.getVisibility());
        assertEquals(View.VISIBLE, noProperties.bt_buy_product.getVisibility());
        ProductDetailedUI notForSale = open("103");
        assertEquals(View.GONE, notForSale.bt_buy_product.getVisibility());
        assertEquals(View.GONE, notForSale.bt_impor_car.getVisibility());
        // The activity returned here is not used, and only the "not found" toast is checked.
        open("999");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensARecommendedProductInPlace() throws Exception {
        ProductDetailedUI ui = open("101");
        // Tapping the first recommendation reloads this same activity with that product, so the
        // test waits for the name to change, and the pager then shows "1/1".
        ui.shop.performItemClick(null, 0, 0);
        await(() -> ui.mProductNameView.getText().toString().equals("土鸡蛋 30枚"));
        assertEquals("￥36.00", ui.mProductPrice.getText().toString());
        assertEquals("1/1", ui.mPagerSize.getText().toString());
        // Back to one with properties, after one without them.
        ui.shop.performItemClick(null, 0, 0);
        await(() -> ui.mProductNameView.getText().toString().equals("五常大米 5kg"));
        // Coming from a product without properties, both views must be set VISIBLE again, not just
        // refilled, or they would stay GONE.
        assertEquals(View.VISIBLE, ui.mProductPropertyView.getVisibility());
        assertEquals(View.VISIBLE, ui.mDividerLineView.getVisibility());
    }

    /**
     * Returns the latest popup window recorded by the application shadow, which is null if none
     * was opened.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens product 101's quantity popup from the cart button, for the logged-in user. */
    private View openCartPopup() throws InterruptedException {
        login(USER);
        ProductDetailedUI ui = open("101");
        pastTapGuards();
        ui.bt_impor_car.performClick();
        // The content view of the quantity popup, which starts at a count of 1.
        return popup().getContentView();
    }

    @Test
    public void addsTheChosenCountToTheCart() throws Exception {
        View view = openCartPopup();
        assertEquals("五常大米 5kg", text(view, R.id.textview_goods_name));
        assertEquals("59.00", text(view, R.id.textview_goods_price));
        assertEquals("北方粮仓", text(view, R.id.textview_goods_merchant));
        view.findViewById(R.id.product_plus).performClick();
        view.findViewById(R.id.product_plus).performClick();
        // Two plus taps from 1 give 3, and that count goes into the addShopCart call together with
        // uid 1 and the product id as a string.
        view.findViewById(R.id.btn_submit).performClick();
        // The popup closes only after the server replies, so the test waits for it to stop showing
        // before reading the toast.
        await(() -> !popup().isShowing());
        assertEquals("添加成功，商品在购物车等您", ShadowToast.getTextOfLatestToast());
        assertTrue(serverLog.contains("{\"call\": \"addShopCart\", \"uid\": 1, \"contentid\": \"101\", \"count\": 3}"));
    }

    @Test
    public void quantityNeverGoesUnderOneAndMinusShowsWhenItCan() throws Exception {
        View view = openCartPopup();
        View minus = view.findViewById(R.id.product_minus);
        // At 1, minus changes nothing. One plus makes 2 and switches minus to its selected
        // drawable, and minus back down to 1 returns it to normal.
        minus.performClick();
        assertEquals("1", text(view, R.id.product_count));
        view.findViewById(R.id.product_plus).performClick();
        assertEquals(R.drawable.icon_product_minus_selected, shadowOf(minus.getBackground()).getCreatedFromResId());
        minus.performClick();
        assertEquals("1", text(view, R.id.product_count));
        assertEquals(R.drawable.icon_product_minus_normal, shadowOf(minus.getBackground()).getCreatedFromResId());
    }

    @Test
    public void buyNowConfirmsTheOrderAndClosesOnItsSuccess() throws Exception {
        login(USER);
        ProductDetailedUI ui = open("101");
        ui.bt_buy_product.performClick();
        View view = popup().getContentView();
        view.findViewById(R.id.product_plus).performClick();
        view.findViewById(R.id.btn_submit).performClick();
        // Buy-now submit starts ConfirmOrderUI directly, with no server call and no await.
        Intent confirm = shadowOf(ui).getNextStartedActivity();
        assertEquals(ConfirmOrderUI.class.getName(), confirm.getComponent().getClassName());
        // The extra defaults to true when read, so getting false here proves the activity set it
        // to false.
        assertFalse(confirm.getBooleanExtra("key:catid", true));
        // The order is one merchant holding one item, with number "2" as a string after a single
        // plus and the paid price equal to the shop price.
        assertEquals("[{\"id\":101,\"name\":\"北方粮仓\",\"merchandises\":[{\"id\":101,\"imgUrl\":\"/images/p101.png\","
                + "\"name\":\"五常大米 5kg\",\"number\":\"2\",\"shopPrice\":\"59.00\",\"paidPrice\":\"59.00\"}]}]",
                new Gson().toJson(confirm.getSerializableExtra("merchantList")));
        // A cancelled confirmation keeps the product screen open, and only RESULT_OK finishes it,
        // passing RESULT_OK back on.
        shadowOf(ui).receiveResult(confirm, Activity.RESULT_CANCELED, null);
        assertFalse(ui.isFinishing());
        shadowOf(ui).receiveResult(confirm, Activity.RESULT_OK, null);
        assertTrue(ui.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
    }

    @Test
    public void withNobodyLoggedInEachGateOpensLoginAndItsResultIsIgnored() throws Exception {
        ProductDetailedUI ui = open("101");
        // With no user logged in, the cart button, the buy button and the cart icon each start the
        // login activity. Feeding RESULT_OK back opens no popup and does not finish the screen.
        for (View gate : new View[] {ui.bt_impor_car, ui.bt_buy_product, ui.findViewById(R.id.iv_car)}) {
            pastTapGuards();
            gate.performClick();
            await(() -> true);
            Intent login = shadowOf(ui).getNextStartedActivity();
            assertEquals(MemberLoginActivity.class.getName(), login.getComponent().getClassName());
            shadowOf(ui).receiveResult(login, Activity.RESULT_OK, null);
        }
        assertFalse(ui.isFinishing());
        assertEquals(null, popup());
    }

    @Test
    public void movesOnToTheCartHomeOrBack() throws Exception {
        login(USER);
        ProductDetailedUI ui = open("101");
        // With a user, the cart icon opens ShopCartUI. The home icon opens StoreMainActivty and
        // also finishes this screen, while the back control only finishes it.
        ui.findViewById(R.id.iv_car).performClick();
        await(() -> true);
        assertEquals(ShopCartUI.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
        ui.findViewById(R.id.iv_home).performClick();
        await(() -> true);
        assertEquals(StoreMainActivty.class.getName(), shadowOf(ui).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ui.isFinishing());
        ProductDetailedUI other = open("102");
        other.findViewById(R.id.action_bar_back_sp).performClick();
        assertTrue(other.isFinishing());
    }
}
