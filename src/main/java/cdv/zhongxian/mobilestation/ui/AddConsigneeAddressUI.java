/*
 * Lets the user enter a new consignee address or edit an existing one, and submits it through
 * GbApi. onCreate picks the mode: when an Address arrives in the "item" extra, it fills the form,
 * records the opening values and id, and swaps the add button for the update button. The area is
 * chosen on a separate screen started for a result and written back in onActivityResult. onClick
 * and onUpdateClick check the fields in order, share a one-second gate on lastTime, and hand off
 * to addAddress or updateAddress. Those callbacks close the shared LoadingDialog and finish with
 * RESULT_OK when the status is "1".
 */
package cdv.zhongxian.mobilestation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.zhongxian.mobilestation.MyApplication;
import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.api.Abs;
import cdv.zhongxian.mobilestation.api.GbApi;
import cdv.zhongxian.mobilestation.data.Address;
import cdv.zhongxian.mobilestation.util.Log;
import cdv.zhongxian.mobilestation.util.Regex;
import cdv.zhongxian.mobilestation.view.LoadingDialog;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddConsigneeAddressUI extends AbsActionUI {

    @Bind(R.id.edit_street)
    EditText mEditStreetView;
    @Bind(R.id.edit_area)
    TextView mEditAreaView;
    @Bind(R.id.edit_phone)
    EditText mEditPhoneView;
    @Bind(R.id.edit_name)
    EditText mEditNameView;
    @Bind(R.id.confirm_add_consignee)
    Button mAddConsigneeBtn;
    @Bind(R.id.confirm_update_consignee)
    Button mUpdateConsigneeBtn;
    @Bind(R.id.checkbox_moren)
    CheckBox mCheckBoxDefault;


    /**
     * Last area returned by the picker and passed back as its starting value; it is null until a
     * pick is made on this screen, even in edit mode, where the area view is prefilled.
     */
    private String mChooseArea;

    /**
     * Request code that onActivityResult matches to recognise the area picker's reply.
     */
    private static final int KEY_REQUEST_CODE = 4096;
    private LoadingDialog dialog;
    /**
     * These opening values are set only when an Address was passed in; onUpdateClick compares the
     * current form against them to detect that nothing changed.
     */
    private String old_deliName;
    private String old_deliTel;
    private String old_deliAreaAddr;
    private String old_deliAddr;
    /**
     * 1 when the address was the default on opening and 0 otherwise, the same encoding as isDef.
     */
    private int old_moren;
    /**
     * Server id of the address being edited, which updateAddress sends as addressId.
     */
    private int model_id;
    /**
     * Time of the last sent request, starting at creation time, so a tap within the first second
     * after opening is ignored.
     */
    private long lastTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consignee_address);
        ButterKnife.bind(this);
        setTitle(R.string.add_consignee_address);
        dialog = new LoadingDialog(this);
        // The presence of the Address extra selects edit mode; without it the form stays empty for
        // adding.
        Address address = (Address) getIntent().getSerializableExtra("item");
        if (address != null) {
            mEditNameView.setText(address.getUserName());
            mEditPhoneView.setText(address.getTel());
            mEditAreaView.setText(address.getArea());
            mEditStreetView.setText(address.getDetailContent());
            mAddConsigneeBtn.setVisibility(View.GONE);
            mUpdateConsigneeBtn.setVisibility(View.VISIBLE);
            if (address.getMoren() == 1){
                mCheckBoxDefault.setChecked(true);
                old_moren = 1;
            } else {
                old_moren = 0;
            }
            setTitle("收货地址详情");
            // The old values are read back from the views, so onUpdateClick compares against the
            // same text the user saw.
            old_deliName = mEditNameView.getText().toString();
            old_deliTel = mEditPhoneView.getText().toString();
            old_deliAreaAddr = mEditAreaView.getText().toString();
            old_deliAddr = mEditStreetView.getText().toString();
            model_id = address.getId();
        }
    }

    @OnClick(R.id.edit_area)
    void onAreaClick() {
        // Opens MineProfileEditUI with type 3, the current choice and a title; the picked area
        // comes back under "key:value".
        Intent it = new Intent(AddConsigneeAddressUI.this, MineProfileEditUI.class);
        it.putExtra("key:type", 3);
        it.putExtra("key:value", mChooseArea);
        it.putExtra("key:title", getResources().getString(R.string.profile_address));
        startActivityForResult(it, KEY_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to this screen's request changes the area; a cancelled picker
        // keeps both the shown text and mChooseArea.
        if (requestCode == KEY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String value = data.getStringExtra("key:value");
            mChooseArea = value;
            mEditAreaView.setText(value);
        }
    }

    @Override
    protected void onDestroy() {
        // A request still running when the screen goes must not leave its dialog behind.
        dialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.confirm_add_consignee)
    void onClick() {
        // Checks run field by field, and once cancel is set the later checks are skipped, so the
        // toast and focus go to the first failing field; for example, an empty name together with
        // an empty phone reports the name.
        boolean cancel = false;
        View focusView = null;
        String toastMsg = "";

        String deliName = mEditNameView.getText().toString();
        if (TextUtils.isEmpty(deliName)){
            toastMsg = "姓名不能为空哦！";
            cancel = true;
            focusView = mEditNameView;
        }

        String deliTel = mEditPhoneView.getText().toString();
        if (!cancel){
            if (TextUtils.isEmpty(deliTel)){
                toastMsg = "电话不能为空哦！";
                cancel = true;
                focusView = mEditPhoneView;
            }
            if (!Regex.isValidTelPhone(deliTel)){
                makeToast("请输入有效的电话号码！");
                return;
            }
        }

        String deliAreaAddr = mEditAreaView.getText().toString();
        if (!cancel){
            if (TextUtils.isEmpty(deliAreaAddr)){
                toastMsg = "地区不能为空哦！";
                cancel = true;
                focusView = mEditAreaView;
            }
        }

        String deliAddr = mEditStreetView.getText().toString();
        if (!cancel){
            if (TextUtils.isEmpty(deliAddr)){
                toastMsg = "街道不能为空哦！";
                cancel = true;
                focusView = mEditStreetView;
            }
        }
        // The checkbox maps to the 1/0 default flag sent to the server as moren.
        int isDef;
        if (mCheckBoxDefault.isChecked()) {
            isDef = 1;
        } else {
            isDef = 0;
        }

        if (cancel) {
            focusView.requestFocus();
            makeToast(toastMsg);
        } else {
            long currentTime = System.currentTimeMillis();
            Log.e("currentTime - lastTime" + (currentTime - lastTime));
            // Example: a second tap 400 ms after a sent request gives 400, which is not over 1000,
            // so nothing is sent; lastTime advances only when a request actually goes out.
            if (currentTime - lastTime > 1000) {
                addAddress(deliName, deliTel, "" + deliAreaAddr, deliAddr, isDef);
                lastTime = currentTime;
            }
        }
    }

    @OnClick(R.id.confirm_update_consignee)
    void onUpdateClick() {
        boolean cancel = false;
        View focusView = null;
        String toastMsg = "";

        String deliName = mEditNameView.getText().toString();
        if (TextUtils.isEmpty(deliName)){
            toastMsg = "姓名不能为空哦！";
            cancel = true;
            focusView = mEditNameView;
        }

        String deliTel = mEditPhoneView.getText().toString();
        // An invalid phone is reported the same way as the other fields here, through cancel,
        // focus and a single toast at the end.
        if (!cancel){
            if (TextUtils.isEmpty(deliTel)){
                toastMsg = "电话不能为空哦！";
                cancel = true;
                focusView = mEditPhoneView;
            } else if (!Regex.isValidTelPhone(deliTel)){
                toastMsg = "请输入有效的电话号码！";
                cancel = true;
                focusView = mEditPhoneView;
            }
        }

        String deliAreaAddr = mEditAreaView.getText().toString();
        if (!cancel){
            if (TextUtils.isEmpty(deliAreaAddr)){
                toastMsg = "地区不能为空哦！";
                cancel = true;
                focusView = mEditAreaView;
            }
        }

        String deliAddr = mEditStreetView.getText().toString();
        if (!cancel){
            if (TextUtils.isEmpty(deliAddr)){
                toastMsg = "街道不能为空哦！";
                cancel = true;
                focusView = mEditStreetView;
            }
        }
        int isDef;
        if (mCheckBoxDefault.isChecked()) {
            isDef = 1;
        } else {
            isDef = 0;
        }

        // True when nothing differs from the opening values; the update is then refused with a
        // toast.
        boolean unchanged = (old_deliName.equals(deliName) && old_deliTel.equals(deliTel) && old_deliAreaAddr.equals(deliAreaAddr) && old_deliAddr.equals(deliAddr) && old_moren == isDef);

        // When nothing changed, focus moves to the name field and the no-change message replaces
        // any earlier toast text.
        if (unchanged){
            focusView = mEditNameView;
            toastMsg = "信息没有任何修改";
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
            makeToast(toastMsg);
        } else {
            long currentTime = System.currentTimeMillis();
            Log.e("currentTime - lastTime" + (currentTime - lastTime));
            if (currentTime - lastTime > 1000) {
                // Sends the id captured in onCreate along with the uid of the current user.
                updateAddress(model_id, getUser_2().getUid(), deliName, deliTel, deliAreaAddr, deliAddr, isDef);
                lastTime = currentTime;
            }
        }
    }

    /**
     * 提交新的收货地址
     */
    private void addAddress(String addrName, String addrPhone, String addrArea, String addrStreet, int moren){
        // The dialog is shown before the request and dismissed in both the success and the failure
        // callback.
        dialog.show();
        GbApi.getGbApi().AddAddress(MyApplication.getUser_2().getUid(), addrName, addrPhone, addrArea, addrStreet, moren, new retrofit.Callback<Abs<String>>() {
            @Override
            public void success(Abs<String> stringAbs, Response response) {
                dialog.dismiss();
                // Only status "1" counts as success; any other status just closes the dialog and
                // leaves the form open with no message.
                if (stringAbs.status.equals("1")){
                    makeToast("收货地址添加成功");
                    // RESULT_OK reports the save to the screen that started this one for a result.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                System.out.println("1");
                makeToast("收货地址添加失败");
            }
        });

    }

    /**
     * 修改原有收货地址
     */
    private void updateAddress(int addressId, int user_id, String user_name, String tel, String area, String address_content, int moren){
        dialog.show();
        // The argument order here is user id first, then address id, the reverse of this method's
        // own parameters.
        GbApi.getGbApi().updateAddress(user_id, addressId, user_name, tel, area, address_content, moren, new retrofit.Callback<Abs<String>>() {
            @Override
            public void success(Abs<String> stringAbs, Response response) {
                dialog.dismiss();
                // As in addAddress, a status other than "1" only closes the dialog.
                if (stringAbs.status.equals("1")){
                    makeToast("收货地址修改成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                makeToast("收货地址修改失败");
                // A failed update closes the screen after the toast without setting a result,
                // while a failed add leaves the form open.
                finish();
            }
        });
    }
}
