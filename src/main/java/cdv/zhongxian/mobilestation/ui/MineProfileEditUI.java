/*
 * Activity that edits one profile field, chosen by the int extra under TYPE; the current value and
 * the screen title arrive under VALUE and TITLE. onCreate loads the cached user from preferences
 * and shows one editor: a text box (types 0 and 4), two sex rows (1), a district list with an
 * address box (3), a bare list (5) or, for any other type, a date picker. Answers go back through
 * setResult on the activity's own launch intent, overwriting its VALUE extra. List picks and
 * addresses return directly; the rest go through done and changeuser and return only after the
 * server accepts the profile.
 */
package cdv.zhongxian.mobilestation.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.adapter.AbsAdapter;
import cdv.zhongxian.mobilestation.api.Abs;
import cdv.zhongxian.mobilestation.api.GbApi;
import cdv.zhongxian.mobilestation.data.User;
import cdv.zhongxian.mobilestation.util.Holder;
import cdv.zhongxian.mobilestation.util.Preference;
import cdv.zhongxian.mobilestation.view.ClearEditText;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineProfileEditUI extends AbsActionUI {
    /**
     * These are intent extra keys. VALUE carries the current value in and the chosen value back
     * out in the result.
     */
    public static final String TYPE = "key:type";
    public static final String VALUE = "key:value";
    public static final String TITLE = "key:title";
    @Bind(R.id.edit)
    ClearEditText mEdit;
    @Bind(R.id.done)
    TextView mDone;
    @Bind(R.id.list)
    ListView mList;
    @Bind(R.id.date)
    DatePicker mDate;
    @Bind(R.id.item_value)
    TextView item_value;
    @Bind(R.id.address_edit)
    ClearEditText mAddressEdit;
    @Bind(R.id.item_value1)
    TextView item_value1;
    @Bind(R.id.item_selected)
    ImageView item_selected;
    @Bind(R.id.item_selected1)
    ImageView item_selected1;
    @Bind(R.id.address_done)
    TextView maddressDone;

    @Bind(R.id.ll_sex)
    LinearLayout ll_sex;
    @Bind(R.id.ll_one)
    LinearLayout ll_one;
    /**
     * District names that the type 3 list shows and returns. initData fills them, and onCreate
     * calls it before the adapter is built.
     */
    private List<String> mArea;
    private List<String> mGender;
    private int sex;
    private String sex_value;
    private String mTitle;
    private String mValue;
    private int mType;
    /**
     * In-memory copy of the cached user. done edits it before the request, and changeuser saves it
     * back only on success. A rejected or failed request therefore leaves this copy changed while
     * the stored JSON stays as it was.
     */
    private User mUser;
    private Preference mPreference;
    /**
     * The result chosen in done, read later by the asynchronous success callback.
     */
    String value;

    /**
     * The two tick icons act as a radio pair: showing one hides the other, and done reads which
     * one is visible.
     */
    @OnClick(R.id.ll_boy)
    void onboy() {
        item_selected.setVisibility(View.VISIBLE);
        item_selected1.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_girl)
    void ongirl() {
        item_selected1.setVisibility(View.VISIBLE);
        item_selected.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_profile_edit);
        ButterKnife.bind(this);
        mUser = new Gson().fromJson(getPreference().getString("key:user"), User.class);
        mType = getIntent().getIntExtra(TYPE, 0);
        mValue = getIntent().getStringExtra(VALUE);
        mTitle = getIntent().getStringExtra(TITLE);
        setTitle(mTitle);
        initData();
        // For sex the incoming value is a code, "1" or "2", which is turned into the label to
        // match against the two rows' texts. Any other code leaves sex_value null, so neither tick
        // is changed below.
        if (mType == 1) {
            if (mValue.equals("1")) {
                sex_value = "男";
            } else if (mValue.equals("2")) {
                sex_value = "女";
            }
        }
        switch (mType) {
            case 0:
                mEdit.setSingleLine();
                // falls through to fill in the current value
            case 4:
                mEdit.setText(mValue);
                // Puts the cursor after the existing text. This is skipped when there is no text,
                // since mValue may be null.
                if (!TextUtils.isEmpty(mValue)) {
                    mEdit.setSelection(mValue.length());
                }
                break;
            case 1:
                mEdit.setVisibility(View.GONE);
                // Which tick starts visible depends on the layout's own row labels matching the
                // label worked out above.
                if (item_value.getText().toString().equals(sex_value)) {
                    item_selected.setVisibility(View.VISIBLE);
                    item_selected1.setVisibility(View.GONE);
                } else if (item_value1.getText().toString().equals(sex_value)) {
                    item_selected1.setVisibility(View.VISIBLE);
                    item_selected.setVisibility(View.GONE);
                }
                ll_sex.setVisibility(View.VISIBLE);
                break;
            case 3:
                mEdit.setVisibility(View.GONE);
                // Type 3 has no done step. A row pick returns at once through itemClick, and a
                // typed address returns through the address button below.
                mDone.setVisibility(View.GONE);
                ll_one.setVisibility(View.VISIBLE);
                mList.setVisibility(View.VISIBLE);
                mList.setAdapter(new ItemAdapter(this, mArea));
                maddressDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String address = mAddressEdit.getText().toString();
                        // Empty input only shows a hint. Otherwise the address replaces the VALUE
                        // extra and the activity closes with RESULT_OK without contacting the
                        // server.
                        if (address.isEmpty()) {
                            makeToast("请输入地址");
                        } else {
                            getIntent().putExtra(VALUE, address);
                            setResult(Activity.RESULT_OK, getIntent());
                            finish();
                        }
                    }
                });
                break;
            case 5:
                mEdit.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                // Type 5 only shows the list; no adapter is set here. itemClick hands back the
                // caller's original VALUE unchanged.
                mList.setVisibility(View.VISIBLE);
                break;
            default:
                mEdit.setVisibility(View.GONE);
                mDate.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Type 0 saves the name. Type 1 saves sex from whichever tick is visible: "1" for the first
     * row, otherwise "2". Type 4 hands back the typed text and the date types the picked date as
     * yyyy-MM-dd. The result goes back only after the server accepts it.
     */
    @OnClick(R.id.done)
    void done() {
        if (mType == 0) {
            value = mEdit.getText() + "";
            if (TextUtils.isEmpty(value)) {
                mEdit.anim();
                Toast.makeText(MineProfileEditUI.this, "请输入" + mTitle, 3000).show();
                return;
            }
            mUser.name = value;
        } else if (mType == 4) {
            value = mEdit.getText() + "";
        } else if (mType == 1) {
            // A visible first-row tick means code 1. Anything else, including neither tick shown,
            // means 2.
            if (item_selected.getVisibility() == View.VISIBLE) {
                value = "1";
            } else {
                value = "2";
            }
            mUser.sex = Integer.parseInt(value);
        } else {
            // DatePicker months count from 0, hence the +1. %02d pads to two digits, so a month
            // index of 2 becomes "03".
            value = String.format("%d-%02d-%02d", mDate.getYear(), mDate.getMonth() + 1, mDate.getDayOfMonth());
        }
        // Every type sends the user's full stored profile. Type 4 and the date type send it
        // unedited, and only value differs in what is returned.
        changeuser(mUser.uid, mUser.name, mUser.sex, mUser.head_picture);

    }

    @OnItemClick(R.id.list)
    void itemClick(int position) {
        // Sex returns the row position as text. Type 5 leaves the caller's VALUE in place, and
        // other types return the district name at that position.
        if (mType == 1) {
            getIntent().putExtra(VALUE, position + "");
        } else if (mType != 5) {
            getIntent().putExtra(VALUE, mArea.get(position));
        }
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    public void initData() {
        // The list is rebuilt on each call. Its order is both the order rows appear and the index
        // itemClick uses to look up a name.
        mArea = new ArrayList<>();
        mArea.add("渝中区");
        mArea.add("渝北区");
        mArea.add("江北区");
        mArea.add("沙坪坝区");
        mArea.add("九龙坡区");
        mArea.add("大渡口区");
        mArea.add("巴南区");
        mArea.add("南岸区");
        mArea.add("万州区");
        mArea.add("涪陵区");
        mArea.add("北碚区");
        mArea.add("綦江区");
        mArea.add("大足区");
        mArea.add("黔江区");
        mArea.add("长寿区");
        mArea.add("江津区");
        mArea.add("合川区");
        mArea.add("永川区");
        mArea.add("南川区");
        mArea.add("潼南县");
        mArea.add("铜梁县");
        mArea.add("荣昌县");
        mArea.add("璧山县");
        mArea.add("梁平县");
        mArea.add("城口县");
        mArea.add("丰都县");
        mArea.add("垫江县");
        mArea.add("武隆县");
        mArea.add("忠县");
        mArea.add("开县");
        mArea.add("云阳县");
        mArea.add("奉节县");
        mArea.add("巫山县");
        mArea.add("巫溪县");
        mArea.add("石柱土家族自治县");
        mArea.add("秀山土家族苗族自治县");
        mArea.add("酉阳土家族苗族自治县");
        mArea.add("彭水苗族土家族自治县");
        mGender = new ArrayList<>();
        mGender.add("男");
        mGender.add("女");
    }


    public void changeuser(int uid, final String name, final int sex, String head_pic) {

        // The request is asynchronous; the activity stays open until the callback decides.
        GbApi.getGbApi().userprofile(uid, name, sex, head_pic, new Callback<Abs>() {
            @Override
            public void success(Abs result, Response response) {
                // status comes back as text, so only the exact string "true" counts as accepted.
                if (result.status.equals("true")) {
                    Toast.makeText(MineProfileEditUI.this, "修改成功", 3000).show();
                    // On success the edited user becomes the new cached copy, then value is handed
                    // back and the screen closes. On rejection or a network error the screen stays
                    // open for another try.
                    getPreference().put("key:user", new Gson().toJson(mUser));
                    getIntent().putExtra(VALUE, value);
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                } else {
                    Toast.makeText(MineProfileEditUI.this, "修改失败", 3000).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(MineProfileEditUI.this, "网络异常", 3000).show();
            }
        });

    }

    /**
     * Row adapter for the list. It ticks the row matching the incoming value and hides the tick on
     * all other rows.
     */
    public class ItemAdapter extends AbsAdapter<String> {

        public ItemAdapter(Context context) {
            super(context);
        }

        public ItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public int newView(int position) {
            return R.layout.list_item_edit;
        }

        @Override
        public void bindView(Holder holder, String item) {

            holder.setText(R.id.item_value, item);
            int position = holder.getPosition();
            if (mType == 1) {
                // Sex rows compare their position, as text, with the incoming code, so code "1"
                // ticks the row at position 1.
                if ((position + "").equals(mValue)) {
                    holder.setVisibility(R.id.item_selected, View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space, so labels stay aligned whether a row is
                    // ticked or not.
                    holder.setVisibility(R.id.item_selected, View.INVISIBLE);
                }
            } else {
                if (item.equals(mValue)) {
                    holder.setVisibility(R.id.item_selected, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.item_selected, View.INVISIBLE);
                }
            }
        }
    }

}
