/*
 * Drives the address add and edit screen in Robolectric against the server that ShopServerTest
 * starts. For each change it checks the toast, the focus, the result code and the server's log
 * line. Each test logs in, opens the screen with or without an Address extra, fills the four text
 * fields and taps a button. submit waits past the tap guard so that the tap counts. In the
 * validation and no-change cases an empty serverLog shows that no request was sent.
 */
package cdv.zhongxian.mobilestation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cdv.zhongxian.mobilestation.ShopServerTest;
import cdv.zhongxian.mobilestation.data.Address;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddConsigneeAddressUITest extends ShopServerTest {

    /**
     * Matches the address the server already holds as id 1, so the edit tests start from the
     * server's own copy.
     */
    private static final String ADDRESS = "{\"id\":1,\"name\":\"张三\",\"tel\":\"13800138000\",\"area\":\"渝中区\",\"content\":\"解放碑路1号\",\"moren\":1}";

    private static AddConsigneeAddressUI open(String addressJson) {
        login(USER);
        Intent intent = new Intent();
        // Without JSON the intent carries no "item" extra, which opens the screen in add mode.
        if (addressJson != null) {
            intent.putExtra("item", new Gson().fromJson(addressJson, Address.class));
        }
        // setup() takes the activity through create, start and resume, so its views are bound
        // before the test touches them.
        return Robolectric.buildActivity(AddConsigneeAddressUI.class, intent).setup().get();
    }

    private static void fill(AddConsigneeAddressUI ui, String name, String tel, String area, String street) {
        ui.mEditNameView.setText(name);
        ui.mEditPhoneView.setText(tel);
        ui.mEditAreaView.setText(area);
        ui.mEditStreetView.setText(street);
    }

    /** Taps the button past the one-second guard and waits for the screen's answer. */
    private static void submit(View button) throws InterruptedException {
        pastTapGuards();
        // Cleared so that the wait below ends only on a toast caused by this tap, not on one left
        // over from an earlier tap.
        ShadowToast.reset();
        button.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void addsAnAddress() throws Exception {
        AddConsigneeAddressUI ui = open(null);
        fill(ui, "李四", "13900001111", "渝北区", "金开大道1号");
        ui.mCheckBoxDefault.setChecked(true);
        submit(ui.mAddConsigneeBtn);
        assertEquals("收货地址添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ui.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        // The log shows the new address taking id 2 as the default, while the existing id 1 drops
        // from moren 1 to 0, leaving a single default.
        assertTrue(serverLog.contains("{\"call\": \"AddAddress\", \"uid\": 1, \"addresses\": ["
                + "{\"id\": 1, \"name\": \"张三\", \"tel\": \"13800138000\", \"area\": \"渝中区\", \"content\": \"解放碑路1号\", \"moren\": 0}, "
                + "{\"name\": \"李四\", \"tel\": \"13900001111\", \"area\": \"渝北区\", \"content\": \"金开大道1号\", \"moren\": 1, \"id\": 2}]}"));
    }

    @Test
    public void theFirstMissingOrInvalidFieldIsNamedInFieldOrder() throws Exception {
        AddConsigneeAddressUI ui = open(null);
        String[][] cases = {
                {"", "", "", "", "姓名不能为空哦！"},
                {"李四", "", "", "", "请输入有效的电话号码！"},
                {"李四", "12345", "渝北区", "金开大道1号", "请输入有效的电话号码！"},
                {"李四", "023-61234567", "", "", "地区不能为空哦！"},
                {"李四", "13900001111", "渝北区", "", "街道不能为空哦！"},
        };
        // An invalid phone leaves the focus where it was.
        View[] focus = {ui.mEditNameView, ui.mEditNameView, ui.mEditNameView, ui.mEditAreaView, ui.mEditStreetView};
        // In case three every other field is filled, yet the check still stops at the phone.
        // "12345" matches neither branch of Regex's pattern, while "023-61234567" matches the
        // landline branch: 0, two digits, a hyphen and eight digits.
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            fill(ui, c[0], c[1], c[2], c[3]);
            ui.mAddConsigneeBtn.performClick();
            // Runs the main looper so the toast lands and the click re-enabling that ButterKnife
            // queued also runs, letting the next pass's tap through.
            await(() -> true);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertTrue(c[4], focus[i].hasFocus());
        }
        assertFalse(ui.isFinishing());
        // No case passes validation, so no request reaches the server.
        assertTrue(serverLog.isEmpty());
    }

    @Test
    public void aSubmitWithinASecondIsDropped() throws Exception {
        AddConsigneeAddressUI ui = open(null);
        fill(ui, "李四", "13900001111", "渝北区", "金开大道1号");
        // The test expects this first tap to be dropped, with no toast. submit then waits past the
        // guard, and the same fields go through.
        ui.mAddConsigneeBtn.performClick();
        await(() -> true);
        assertNull(ShadowToast.getLatestToast());
        submit(ui.mAddConsigneeBtn);
        assertTrue(ui.isFinishing());
    }

    @Test
    public void editsAnAddress() throws Exception {
        AddConsigneeAddressUI ui = open(ADDRESS);
        // An Address extra switches the screen to detail mode: the fields come prefilled and the
        // add button is hidden, leaving update.
        assertEquals("收货地址详情", ui.getTitle().toString());
        assertEquals("张三", ui.mEditNameView.getText().toString());
        assertEquals("渝中区", ui.mEditAreaView.getText().toString());
        assertTrue(ui.mCheckBoxDefault.isChecked());
        assertEquals(View.GONE, ui.mAddConsigneeBtn.getVisibility());
        // With nothing changed, the test expects a local refusal and no request.
        submit(ui.mUpdateConsigneeBtn);
        assertEquals("信息没有任何修改", ShadowToast.getTextOfLatestToast());
        assertTrue(serverLog.isEmpty());
        ui.mEditStreetView.setText("解放碑路2号");
        submit(ui.mUpdateConsigneeBtn);
        assertEquals("收货地址修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        // The first log line differs from ADDRESS only in its content field, and moren stays 1.
        assertTrue(serverLog.get(0).contains("{\"id\": 1, \"name\": \"张三\", \"tel\": \"13800138000\", \"area\": \"渝中区\", \"content\": \"解放碑路2号\", \"moren\": 1}"));
    }

    @Test
    public void aFailedUpdateClosesWithoutResult() throws Exception {
        AddConsigneeAddressUI ui = open(ADDRESS);
        ui.mCheckBoxDefault.setChecked(false);
        // Stopping the server makes the update fail. The test then expects the failure toast, the
        // screen closing, and RESULT_CANCELED.
        stopShopServer();
        submit(ui.mUpdateConsigneeBtn);
        assertEquals("收货地址修改失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ui.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ui).getResultCode());
    }

    @Test
    public void picksTheAreaAndKeepsItWhenThePickIsCancelled() {
        AddConsigneeAddressUI ui = open(ADDRESS);
        // Tapping the area field opens MineProfileEditUI as a picker, with type 3 and the field's
        // title as extras.
        ui.mEditAreaView.performClick();
        Intent pick = shadowOf(ui).getNextStartedActivity();
        assertEquals(MineProfileEditUI.class.getName(), pick.getComponent().getClassName());
        assertEquals(3, pick.getIntExtra(MineProfileEditUI.TYPE, 0));
        assertEquals("所在地区", pick.getStringExtra(MineProfileEditUI.TITLE));
        shadowOf(ui).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(MineProfileEditUI.VALUE, "江北区"));
        assertEquals("江北区", ui.mEditAreaView.getText().toString());
        // A cancelled pick with no data leaves the earlier choice in the field.
        shadowOf(ui).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("江北区", ui.mEditAreaView.getText().toString());
    }
}
