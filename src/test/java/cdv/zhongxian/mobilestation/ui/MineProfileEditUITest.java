/*
 * Drives MineProfileEditUI through Robolectric, one activity per case, opened with an intent that
 * carries a type code, a starting value and a title. Each test edits whichever field the type
 * brings up, taps a done control or a list row, and checks three things: whether the activity
 * finishes, the RESULT_OK intent's value extra, and, for the name and sex types, the user JSON
 * stored under "key:user" and the server log. Where the saved user matters, login runs before
 * open. Where the save goes through the server first, await is used before any assertion.
 */
package cdv.zhongxian.mobilestation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.ShopServerTest;
import cdv.zhongxian.mobilestation.util.Preference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MineProfileEditUITest extends ShopServerTest {

    /**
     * Puts the three extras into one intent, and setup() takes the activity through create, start
     * and resume, so its views are bound before a test reads or sets them.
     */
    private static MineProfileEditUI open(int type, String value, String title) {
        Intent intent = new Intent().putExtra(MineProfileEditUI.TYPE, type).putExtra(MineProfileEditUI.VALUE, value)
                .putExtra(MineProfileEditUI.TITLE, title);
        return Robolectric.buildActivity(MineProfileEditUI.class, intent).setup().get();
    }

    private static String savedUser() {
        return new Preference(RuntimeEnvironment.getApplication()).getString("key:user");
    }

    /**
     * A successful edit must finish with RESULT_OK and send the new value back under the same
     * VALUE key that was used to open the screen.
     */
    private static void assertReturned(MineProfileEditUI ui, String value) {
        assertTrue(ui.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        assertEquals(value, shadowOf(ui).getResultIntent().getStringExtra(MineProfileEditUI.VALUE));
    }

    @Test
    public void editsTheName() throws Exception {
        login(USER);
        MineProfileEditUI ui = open(0, "张三", "昵称");
        assertEquals("张三", ui.mEdit.getText().toString());
        ui.mEdit.setText("李四");
        ui.mDone.performClick();
        // The done tap sends the change to the server before the activity finishes, so the test
        // waits for the finish instead of asserting at once.
        await(ui::isFinishing);
        assertReturned(ui, "李四");
        // The stored user keeps uid 1, sex 1 and the head picture and changes only the name,
        // written in compact JSON, while the logged server call uses the spaced form.
        assertEquals("{\"uid\":1,\"name\":\"李四\",\"sex\":1,\"head_picture\":\"/images/head.png\"}", savedUser());
        assertTrue(serverLog.contains("{\"call\": \"userprofile\", \"user\": {\"uid\": 1, \"name\": \"李四\", \"sex\": 1, \"head_picture\": \"/images/head.png\"}}"));
    }

    @Test
    public void anEmptyOrRefusedNameKeepsTheScreenAndTheSavedUser() throws Exception {
        MineProfileEditUI ui = open(0, "张三", "昵称");
        ui.mEdit.setText("");
        ui.mDone.performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // An empty name gives a toast and an animation set on the field instead of a save, and the
        // check at the end confirms this screen never finished.
        assertTrue(ui.mEdit.getAnimation() != null);
        // The test server refuses uid 99, and logging it in stores exactly this string, so the
        // later equality shows that the failed save left the stored user untouched.
        String unknown = "{\"uid\":99,\"name\":\"无名\",\"sex\":1}";
        login(unknown);
        MineProfileEditUI refused = open(0, "无名", "昵称");
        refused.mDone.performClick();
        // The refusal comes back asynchronously, so the test waits for the failure toast, and the
        // screen must still be open afterwards.
        await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals(unknown, savedUser());
        assertFalse(ui.isFinishing());
    }

    @Test
    public void choosesTheSex() throws Exception {
        login(USER);
        // Type 1 with value "2" opens the sex chooser, with the second tick, item_selected1,
        // shown.
        MineProfileEditUI ui = open(1, "2", "性别");
        assertEquals(View.VISIBLE, ui.ll_sex.getVisibility());
        assertEquals(View.VISIBLE, ui.item_selected1.getVisibility());
        ui.findViewById(R.id.ll_girl).performClick();
        await(() -> true);
        ui.findViewById(R.id.ll_boy).performClick();
        await(() -> true);
        // After girl and then boy, the boy tick shows and the girl tick is gone, so the last
        // choice wins, and done then returns "1".
        assertEquals(View.VISIBLE, ui.item_selected.getVisibility());
        assertEquals(View.GONE, ui.item_selected1.getVisibility());
        ui.mDone.performClick();
        await(ui::isFinishing);
        assertReturned(ui, "1");
        assertTrue(savedUser().contains("\"sex\":1"));
        assertTrue(serverLog.stream().anyMatch(line -> line.contains("\"sex\": 1")));
    }

    @Test
    public void handsBackTheTypedTextOrPickedDateAndKeepsTheSex() throws Exception {
        login(USER);
        // Types 4 and 2 only hand the value back. The final comparison with USER shows that
        // neither one rewrites the stored user.
        MineProfileEditUI text = open(4, "旧简介", "简介");
        text.mEdit.setText("新简介");
        text.mDone.performClick();
        await(text::isFinishing);
        assertReturned(text, "新简介");
        MineProfileEditUI date = open(2, null, "生日");
        // DatePicker months count from 0, so month 0, day 15 of 2000 comes back as "2000-01-15",
        // with month and day padded to two digits.
        date.mDate.updateDate(2000, 0, 15);
        date.mDone.performClick();
        await(date::isFinishing);
        assertReturned(date, "2000-01-15");
        assertEquals(USER, savedUser());
    }

    @Test
    public void theTickFollowsTheValue() {
        // The tick follows the passed value: "1" shows item_selected and hides item_selected1,
        // while a value that is neither "1" nor "2" leaves both INVISIBLE rather than GONE.
        MineProfileEditUI boy = open(1, "1", "性别");
        assertEquals(View.VISIBLE, boy.item_selected.getVisibility());
        assertEquals(View.GONE, boy.item_selected1.getVisibility());
        MineProfileEditUI neither = open(1, "3", "性别");
        assertEquals(View.INVISIBLE, neither.item_selected.getVisibility());
        assertEquals(View.INVISIBLE, neither.item_selected1.getVisibility());
    }

    @Test
    public void picksAnAreaFromTheList() {
        // Type 3 shows the area list and hides the done button. Picking a row returns at once, so
        // no await is needed.
        MineProfileEditUI ui = open(3, "江北区", "所在地区");
        assertEquals(View.VISIBLE, ui.ll_one.getVisibility());
        assertEquals(View.GONE, ui.mDone.getVisibility());
        // The list holds 38 areas. The row matching the passed value, position 2 here, is ticked
        // and row 0 is not, and clicking position 3 returns the area at that index.
        assertEquals(38, ui.mList.getAdapter().getCount());
        assertEquals(View.VISIBLE, ui.mList.getAdapter().getView(2, null, ui.mList).findViewById(R.id.item_selected).getVisibility());
        assertEquals(View.INVISIBLE, ui.mList.getAdapter().getView(0, null, ui.mList).findViewById(R.id.item_selected).getVisibility());
        ui.mList.performItemClick(null, 3, 3);
        assertReturned(ui, "沙坪坝区");
    }

    @Test
    public void takesATypedAddressButNotAnEmptyOne() {
        // With no starting value, a typed address is sent through maddressDone. An empty field
        // only toasts and keeps the screen open.
        MineProfileEditUI ui = open(3, null, "所在地区");
        ui.maddressDone.performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertFalse(ui.isFinishing());
        ui.mAddressEdit.setText("两江新区");
        ui.maddressDone.performClick();
        assertReturned(ui, "两江新区");
    }

    @Test
    public void otherTypesShowTheirOwnField() {
        // A multi-line value reaches the field unchanged. Type 5 shows the list and type 2 the
        // date picker, and each of them hides the text field.
        MineProfileEditUI text = open(4, "多行\n文字", "简介");
        assertEquals("多行\n文字", text.mEdit.getText().toString());
        MineProfileEditUI list = open(5, null, "列表");
        assertEquals(View.VISIBLE, list.mList.getVisibility());
        assertEquals(View.GONE, list.mEdit.getVisibility());
        MineProfileEditUI date = open(2, null, "生日");
        assertEquals(View.VISIBLE, date.mDate.getVisibility());
        assertEquals(View.GONE, date.mEdit.getVisibility());
    }
}
