/*
 * Shows one order's detail and offers the actions its current state allows. onCreate binds the
 * views and takes the order id from the intent, then loadDetailOrder requests the detail with this
 * activity as the Retrofit callback. On success, setView fills the text views and goods list and
 * picks the visible buttons from order_tag. Each button opens RefundUI, requests payment and opens
 * the page in WebActivity, or sends an orderOperation with the uid from MyApplication.getUser_2()
 * and oderSn under mDialog. Every orderOperation returning status "1" finishes the activity, and
 * onResume reloads the detail whenever the screen returns.
 */
package cdv.zhongxian.mobilestation.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.zhongxian.mobilestation.MyApplication;
import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.adapter.MineOrderDetailAdapter;
import cdv.zhongxian.mobilestation.api.Abs;
import cdv.zhongxian.mobilestation.api.AbsObject;
import cdv.zhongxian.mobilestation.api.GbApi;
import cdv.zhongxian.mobilestation.data.MineOrderDetailedModel;
import cdv.zhongxian.mobilestation.data.PayModel;
import cdv.zhongxian.mobilestation.view.LoadingDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 订单详情
 */
public class MineOrderDetailUI extends AbsActionUI implements
        Callback<AbsObject<MineOrderDetailedModel>> {

    /**
     * Every text view below is written only in setView, from main_msg of a status "1" response;
     * before that they show whatever the layout file gives them.
     */
    @Bind(R.id.mine_order_detailed_consignee)
    TextView mDetailedConsigneeView;

    @Bind(R.id.mine_order_detailed_phone)
    TextView mDetailedPhoneView;

    @Bind(R.id.mine_order_detailed_consignee_address)
    TextView mDetailedConsigneeAddressView;

    @Bind(R.id.mine_order_detailed_seller)
    TextView mDetailedSellerView;

    @Bind(R.id.mine_order_detailed_seller_phone)
    TextView mDetailedSellerPhoneView;

    /**
     * Shows order_des as text. The buttons are chosen separately from order_tag, so the label and
     * the button set come from different fields.
     */
    @Bind(R.id.textview_order_status)
    TextView mOrderStatus;

    @Bind(R.id.mine_order_detailed_order_code)
    TextView mDetailedOrderCodeView;

    @Bind(R.id.mine_order_detailed_order_time)
    TextView mDetailedOrderTimeView;

    @Bind(R.id.mine_order_detailed_product_total_price)
    TextView mDetailedProductTotalPriceView;

    @Bind(R.id.mine_order_detailed_pay_total_price)
    TextView mDetailedPayTotalPriceView;

    /**
     * Tip views take their label text from the response too: des_name here and des_content in
     * mExpresscodetipView, beside the shipping_name and invoice_number values.
     */
    @Bind(R.id.mine_order_express_company_tip)
    TextView mExpresscompanytipView;

    @Bind(R.id.mine_order_detailed_express_company)
    TextView mDetailedExpressOrgView;

    @Bind(R.id.mine_order_express_code_tip)
    TextView mExpresscodetipView;

    @Bind(R.id.mine_order_detailed_express_code)
    TextView mDetailedExpressCodeView;

    /**
     * Bound to the express time tip id, so this is the label view, filled with delivery_str; the
     * time value itself goes to mDetailedExpressTimeView.
     */
    @Bind(R.id.mine_order_express_time_tip)
    TextView mDetailedExpresstime;

    @Bind(R.id.mine_order_detailed_express_time)
    TextView mDetailedExpressTimeView;

    @Bind(R.id.cancel_order)
    Button mCancelOrderView;

    /**
     * Shares cancelProductClick with mCancelProductView; shown only for order_tag 0013 and 0014.
     */
    @Bind(R.id.cancel_price)
    Button mCancelPriceView;

    @Bind(R.id.cancel_product)
    Button mCancelProductView;

    /**
     * Gone for order_tag 0006, 0007, 0011, 0012 and any unlisted value; shown for the other listed
     * codes.
     */
    @Bind(R.id.bottom_layout)
    LinearLayout mBottomLayout;

    @Bind(R.id.pay_now)
    Button mPayNowView;

    @Bind(R.id.del_order)
    Button mDeletView;

    @Bind(R.id.confirm_receive)
    Button mConfirmReceiveView;

    @Bind(R.id.delay_receive)
    Button mDelayReceiveView;

    @Bind(R.id.confirm_cancel_price)
    Button mConfirmCancelPriceView;

    @Bind(R.id.remind_fahuo)
    Button mRemindfahuoView;

    @Bind(R.id.yituihuo)
    Button mYituihuoView;

    /**
     * Resized by setListViewHeightBasedOnChildren after each adapter is set, so its height matches
     * all goods rows rather than the layout's value.
     */
    @Bind(R.id.listview_goods)
    ListView mGoodsList;

    /**
     * Also set on mGoodsList, which is where setListViewHeightBasedOnChildren reads it from.
     */
    private MineOrderDetailAdapter adapter;

    /**
     * The model from the most recent response with status "1"; setView reads main_msg from it.
     */
    private MineOrderDetailedModel mMineOrderDetailedModel;

    /**
     * Intent extra key for the order id that the first detail request sends; callers must put a
     * String under it.
     */
    public static final String ORDER_Id = "key:order_id";

    /**
     * Starts as the intent extra (null if absent, as getStringExtra returns then) and is
     * overwritten with main_msg.order_sn on every successful load. Every request in this class
     * sends its current value.
     */
    private String oderSn;

    /**
     * Holds order_tag from the last load; read only by setView's switch.
     */
    private String statu;

    /**
     * Shown before each action request and dismissed in both callbacks; the detail load does not
     * use it.
     */
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must follow setContentView, because ButterKnife looks up the @Bind ids in the layout
        // that call inflated and fails if one is missing.
        ButterKnife.bind(this);
        setTitle("订单详情");
        // Created here, before any button can be tapped, since every handler that sends a request
        // calls mDialog.show().
        mDialog = new LoadingDialog(this);
        // Without the extra, oderSn stays null.
        if (getIntent() != null) {
            oderSn = getIntent().getStringExtra(ORDER_Id);
        }
        // onResume, which Android calls right after onCreate, also calls loadDetailOrder, so the
        // first start sends two detail requests.
        loadDetailOrder();
    }

    /**
     * The answer arrives later in this activity's success or failure, which Retrofit 1 runs on the
     * main thread on Android, so setView may touch views directly. An earlier request still in
     * flight is not cancelled, and whichever response arrives last decides what is shown.
     */
    private void loadDetailOrder() {
        GbApi.getGbApi().getOrderDetail(MyApplication.getUser_2().getUid(),
                oderSn, this);
    }

    /**
     * Copies main_msg into the views, keeps order_tag and order_sn for later use, then shows the
     * buttons for that tag. Called only from success after a status "1" response, and needs
     * mMineOrderDetailedModel and its main_msg to be set.
     */
    private void setView() {
        // Each successful response gets a new adapter over its own model, so a reload refreshes
        // the goods lines too.
        adapter = new MineOrderDetailAdapter(this, mMineOrderDetailedModel);
        mGoodsList.setAdapter(adapter);
        // Must follow setAdapter, because the helper measures rows from the list's current adapter
        // and returns unchanged when there is none.
        setListViewHeightBasedOnChildren(mGoodsList);
        mDetailedConsigneeView.setText(mMineOrderDetailedModel.main_msg.buyer_name);
        mDetailedPhoneView.setText(mMineOrderDetailedModel.main_msg.buyer_tel);
        mDetailedConsigneeAddressView
                .setText(mMineOrderDetailedModel.main_msg.buyer_address);
        mDetailedSellerView.setText(mMineOrderDetailedModel.main_msg.business_name);
        mDetailedSellerPhoneView.setText(mMineOrderDetailedModel.main_msg.business_tel);
        mOrderStatus.setText(mMineOrderDetailedModel.main_msg.order_des);
        mDetailedOrderCodeView.setText(mMineOrderDetailedModel.main_msg.order_sn);
        mDetailedOrderTimeView.setText(mMineOrderDetailedModel.main_msg.add_time);
        // Built by string concatenation, so the value appears as the server sent it: money_paid
        // "12.50" gives "￥:12.50". The next line builds the pay total the same way.
        mDetailedProductTotalPriceView.setText("￥:"
                + mMineOrderDetailedModel.main_msg.money_paid);
        mDetailedPayTotalPriceView.setText("￥:"
                + mMineOrderDetailedModel.main_msg.money_paid);
        mExpresscompanytipView.setText(mMineOrderDetailedModel.main_msg.des_name);
        mDetailedExpressOrgView.setText(mMineOrderDetailedModel.main_msg.shipping_name);
        mExpresscodetipView.setText(mMineOrderDetailedModel.main_msg.des_content);
        mDetailedExpressCodeView
                .setText(mMineOrderDetailedModel.main_msg.invoice_number);
        // delivery_str goes in the label view and delivery_time in the value view, matching the
        // company and code pairs above.
        mDetailedExpresstime.setText(mMineOrderDetailedModel.main_msg.delivery_str);
        mDetailedExpressTimeView.setText(mMineOrderDetailedModel.main_msg.delivery_time);
        // Kept in a field but read only by the switch below; the action handlers do not check it.
        statu = mMineOrderDetailedModel.main_msg.order_tag;
        // From here on every action sends the order_sn returned by the server rather than the
        // intent extra.
        oderSn = mMineOrderDetailedModel.main_msg.order_sn;
        // 按订单状态显示底部操作按钮

        switch (statu) {
            // The only tag showing payment, together with cancel-order.
            case "0001":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.VISIBLE);
                mCancelOrderView.setVisibility(View.VISIBLE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // 0002, 0005 and 0009 show the delete button alone.
            case "0002":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.VISIBLE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // Only the remind button, routed to remind_fahuo.
            case "0003":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.VISIBLE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // The only tag showing cancel-product and confirm-receive; apart from 0001 it is the
            // only case with two buttons.
            case "0004":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.VISIBLE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.VISIBLE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            case "0005":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.VISIBLE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // 0006, 0007, 0011 and 0012 hide the layout and every button, so no action is offered.
            case "0006":
                mBottomLayout.setVisibility(View.GONE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            case "0007":
                mBottomLayout.setVisibility(View.GONE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // Only the button whose handler sends "refundok" without confirmation.
            case "0008":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.VISIBLE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            case "0009":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.VISIBLE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // Only the yituihuo button; its handler sends "return".
            case "0010":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.VISIBLE);
                break;
            case "0011":
                mBottomLayout.setVisibility(View.GONE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            case "0012":
                mBottomLayout.setVisibility(View.GONE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.GONE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            // 0013 and 0014 are handled identically: only cancel_price, which opens RefundUI with
            // the cancel_price message.
            case "0013":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.VISIBLE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;
            case "0014":
                mBottomLayout.setVisibility(View.VISIBLE);
                mPayNowView.setVisibility(View.GONE);
                mCancelOrderView.setVisibility(View.GONE);
                mCancelProductView.setVisibility(View.GONE);
                mCancelPriceView.setVisibility(View.VISIBLE);
                mDelayReceiveView.setVisibility(View.GONE);
                mConfirmReceiveView.setVisibility(View.GONE);
                mConfirmCancelPriceView.setVisibility(View.GONE);
                mDeletView.setVisibility(View.GONE);
                mRemindfahuoView.setVisibility(View.GONE);
                mYituihuoView.setVisibility(View.GONE);
                break;

            // Any unlisted tag only hides mBottomLayout; the buttons keep whatever visibility the
            // layout or an earlier load gave them.
            default:
                mBottomLayout.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Retrofit callback for loadDetailOrder. A status other than "1" is dropped with no toast,
     * leaving the previous content and buttons on screen.
     */
    @Override
    public void success(AbsObject<MineOrderDetailedModel> result, Response response) {
        if (result.status.equals("1")) {
            mMineOrderDetailedModel = result.data;
            setView();
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // A failed load prints to standard output and says so in a toast. The screen keeps its
        // last content, and nothing is retried until the next onResume.
        System.out.println("1");
        makeToast("网络异常");
    }

    /**
     * Lays the list out at its full content height. Every row is inflated once with no convertView
     * and measured with measure(0, 0), which is UNSPECIFIED for width and height. The row heights
     * are summed and the dividers between rows are added: e.g. three rows of 120 px with a 2 px
     * divider give 360 + 2 × 2 = 364 px. Every row view is built on each call, so cost grows with
     * the item count.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        final int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            // 计算子项View 的宽高
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // Uses the layout params the parent layout already gave the list and replaces their
        // height, overwriting any height from the layout file.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With n rows there are n − 1 dividers, hence the count minus one.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Confirms first; only the positive button sends the "delay" operation. Status "1" toasts and
     * finishes; any other status shows the server's msg and keeps the screen open.
     */
    @OnClick(R.id.delay_receive)
    void delayReceiveClick(View v) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定延迟收货吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shown before the request and dismissed on every path of both callbacks
                        // below.
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(
                                MyApplication.getUser_2().uid, oderSn, "delay",
                                "", new Callback<Abs>() {

                                    @Override
                                    public void failure(RetrofitError error) {
                                        mDialog.dismiss();
                                        makeToast("网络异常");
                                    }

                                    @Override
                                    public void success(Abs abs, Response response) {
                                        // Only the exact string "1" counts as success; anything
                                        // else is shown through abs.msg.
                                        if (abs.status.equals("1")) {
                                            makeToast("申请延迟收货成功");
                                            // finish closes this screen instead of reloading it,
                                            // so the changed state is not shown here.
                                            finish();
                                        } else {
                                            makeToast(abs.msg);
                                        }
                                        // Reached after finish() as well: finish only schedules
                                        // the close, so the dialog is still up and is dismissed
                                        // here.
                                        mDialog.dismiss();
                                    }
                                });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel sends nothing; the dialog just closes.
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Unlike the other operations, this one is sent on the first tap with no confirmation. It is
     * also the only one passing a non-empty fourth argument, the fixed text given here.
     */
    @OnClick(R.id.confirm_cancel_price)
    void confirmCancelPriceClick(View v) {
        mDialog.show();
        GbApi.getGbApi().orderOperation(MyApplication.getUser_2().uid, oderSn,
                "refundok", "确认已收款", new Callback<Abs>() {

                    // A network failure closes the loading dialog and keeps this screen open.
                    @Override
                    public void failure(RetrofitError error) {
                        mDialog.dismiss();
                        makeToast("网络异常");
                    }

                    @Override
                    public void success(Abs abs, Response response) {
                        if (abs.status.equals("1")) {
                            makeToast("操作完成");
                            finish();
                        } else {
                            makeToast(abs.msg);
                        }
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Handles both cancel_product and cancel_price; the tapped id picks the "msg" text passed to
     * RefundUI. No request is made here and this screen stays open, so onResume reloads the detail
     * when RefundUI closes. The order id goes under the key "orlder_id" spelled as here, which
     * RefundUI has to read.
     */
    @OnClick({R.id.cancel_product, R.id.cancel_price})
    void cancelProductClick(View v) {
        String msg = v.getId() == R.id.cancel_price ? "确认退款" : "确认退货";
        Intent it = new Intent(this, RefundUI.class);
        it.putExtra("orlder_id", oderSn);
        it.putExtra("msg", msg);
        startActivity(it);
    }

    /**
     * Confirms, then sends "cancel"; same result handling as delayReceiveClick.
     */
    @OnClick(R.id.cancel_order)
    void cancelOrderClick(View v) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定撤销订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(
                                MyApplication.getUser_2().uid, oderSn, "cancel",
                                "", new Callback<Abs>() {

                                    @Override
                                    public void failure(RetrofitError error) {
                                        mDialog.dismiss();
                                        makeToast("网络异常");
                                    }

                                    @Override
                                    public void success(Abs abs, Response response) {
                                        if (abs.status.equals("1")) {
                                            makeToast("撤销订单成功");
                                            finish();
                                        } else {
                                            makeToast(abs.msg);
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirms, then sends "del"; same result handling as delayReceiveClick.
     */
    @OnClick(R.id.del_order)
    void delet_order(View v) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除订单吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(
                                MyApplication.getUser_2().uid, oderSn, "del",
                                "", new Callback<Abs>() {

                                    @Override
                                    public void failure(RetrofitError error) {
                                        mDialog.dismiss();
                                        makeToast("网络异常");
                                    }

                                    @Override
                                    public void success(Abs abs, Response response) {
                                        if (abs.status.equals("1")) {
                                            makeToast("删除订单成功");
                                            finish();
                                        } else {
                                            makeToast(abs.msg);
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirms, then sends "confirm"; on status "1" it toasts that the deal is complete and
     * finishes.
     */
    @OnClick(R.id.confirm_receive)
    void confirmReceiveClick(View v) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定收货吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(
                                MyApplication.getUser_2().uid, oderSn,
                                "confirm", "", new Callback<Abs>() {

                                    @Override
                                    public void failure(RetrofitError error) {
                                        mDialog.dismiss();
                                        makeToast("网络异常");
                                    }

                                    @Override
                                    public void success(Abs abs, Response response) {
                                        if (abs.status.equals("1")) {
                                            makeToast("确认收货成功，该笔订单交易完成。");
                                            finish();
                                        } else {
                                            makeToast(abs.msg);
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirms, then sends "return"; unlike the others, status "1" finishes the screen without any
     * toast.
     */
    @OnClick(R.id.yituihuo)
    void yituihuo_order(View v) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定已经退货了吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(
                                MyApplication.getUser_2().uid, oderSn,
                                "return", "", new Callback<Abs>() {

                                    @Override
                                    public void failure(RetrofitError error) {
                                        mDialog.dismiss();
                                        makeToast("网络异常");
                                    }

                                    @Override
                                    public void success(Abs abs, Response response) {
                                        if (abs.status.equals("1")) {
                                            finish();
                                        } else {
                                            makeToast(abs.msg);
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirms, then sends "remind"; on status "1" it toasts and finishes.
     */
    @OnClick(R.id.remind_fahuo)
    void remind_fahuo(View v) {
        new AlertDialog.Builder(this).setTitle("催货").setMessage("快点发货啊！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.show();
                        GbApi.getGbApi().orderOperation(
                                MyApplication.getUser_2().uid, oderSn,
                                "remind", "", new Callback<Abs>() {

                                    @Override
                                    public void failure(RetrofitError error) {
                                        mDialog.dismiss();
                                        makeToast("网络异常");
                                    }

                                    @Override
                                    public void success(Abs abs, Response response) {
                                        if (abs.status.equals("1")) {
                                            makeToast("催货成功，静等发货");
                                            finish();
                                        } else {
                                            makeToast(abs.msg);
                                        }
                                        mDialog.dismiss();
                                    }
                                });
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * The payment request starts on the first tap, with no confirmation. On status "1" the page
     * opens in WebActivity; other statuses show the server's msg and failures a network toast.
     */
    @OnClick(R.id.pay_now)
    void payNowClick(View v) {
        mDialog.show();
        // Sends the uid and the current oderSn; result.data carries the URL and parameters of the
        // payment page.
        GbApi.getGbApi().gotoPay(MyApplication.getUser_2().uid, oderSn,
                new Callback<AbsObject<PayModel>>() {

                    @Override
                    public void success(AbsObject<PayModel> result, Response response) {
                        // Any status other than "1" shows the server's msg and opens nothing.
                        if (result.status.equals("1")) {
                            Intent intent = new Intent(MineOrderDetailUI.this,
                                    WebActivity.class);
                            // Both extra keys are spelled as here, so WebActivity must read
                            // exactly "key:cntent_name" and "key:load_url".
                            intent.putExtra("key:cntent_name", "支付宝");
                            // URL and parameters are joined with nothing between them, so any
                            // separator has to be in one of them: url "U?" and param "a=1" give
                            // "U?a=1".
                            intent.putExtra("key:load_url", result.data.getUrl() + result.data.getParam());
                            // This screen stays open, so when the payment page closes, onResume
                            // reloads the detail and setView shows the new state if order_tag
                            // changed.
                            startActivity(intent);
                        } else {
                            makeToast(result.msg);
                        }
                        mDialog.dismiss();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure prints to standard output, closes the loading dialog and shows
                        // a network toast; nothing is retried.
                        System.out.println("1");
                        mDialog.dismiss();
                        makeToast("网络异常");
                    }
                });
    }

    /**
     * Runs on every return to the foreground, such as after RefundUI or WebActivity close, so the
     * shown state follows the server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadDetailOrder();
    }
}
