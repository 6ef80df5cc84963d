/*
 * Shows one product's details. onCreate reads the product id from the launching intent and calls
 * init, which fetches the product and fills the name, prices, properties, supplier, image pager
 * and recommended-goods grid. Tapping a recommended item replaces productId and calls init again,
 * so the same screen is refilled in place. The add-to-cart and buy buttons open a bottom popup
 * that reads productCount and the goodsDetail from the last successful fetch. Its submit either
 * posts a cart entry or builds an order and opens ConfirmOrderUI, and an OK result from that
 * screen also closes this one.
 */
package cdv.zhongxian.mobilestation.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cdv.zhongxian.mobilestation.MyApplication;
import cdv.zhongxian.mobilestation.R;
import cdv.zhongxian.mobilestation.api.Abs;
import cdv.zhongxian.mobilestation.api.AbsObject;
import cdv.zhongxian.mobilestation.api.GbApi;
import cdv.zhongxian.mobilestation.data.Merchandise;
import cdv.zhongxian.mobilestation.data.Merchant;
import cdv.zhongxian.mobilestation.data.ProductDetailModel;
import cdv.zhongxian.mobilestation.data.SellerDetailModel;
import cdv.zhongxian.mobilestation.util.Preference;
import cdv.zhongxian.mobilestation.util.Utils;
import cdv.zhongxian.mobilestation.view.LoadingDialog;
import cdv.zhongxian.mobilestation.view.NoScrollGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Also serves as the pager's page-change listener, so the "n/N" counter under the images follows
 * swipes.
 */
public class ProductDetailedUI extends AbsActionUI implements
		ViewPager.OnPageChangeListener {
	@Bind(R.id.product_deposit)
	TextView mProductDepositView;

	@Bind(R.id.impor_car)
	Button bt_impor_car;

	@Bind(R.id.product_price_old)
	TextView mProductPriceOld;

	@Bind(R.id.product_flag)
	ImageView mProductFlagView;

	@Bind(R.id.divider_line)
	View mDividerLineView;

	@Bind(R.id.product_company)
	TextView mProductCompanyView;

	// 性能
	@Bind(R.id.property)
	TextView mProductPropertyView;

	@Bind(R.id.product_price)
	TextView mProductPrice;

	@Bind(R.id.sl_01)
	ScrollView sl_01;

	@Bind(R.id.ll_01)
	LinearLayout ll_01;

	@Bind(R.id.shop)
	NoScrollGridView shop;

	@Bind(R.id.buy_product)
	Button bt_buy_product;

	@Bind(R.id.product_name)
	TextView mProductNameView;

	@Bind(R.id.pager_size)
	TextView mPagerSize;

	@Bind(R.id.ll_company)
	LinearLayout mLLCompany;

	@Bind(R.id.view_pager)
	ViewPager mViewPager;
	/**
	 * Image entries for the pager, replaced by a new list on each successful fetch.
	 * ImagePagerAdapter reads this field directly, so it always sees the current list.
	 */
	private ArrayList<SellerDetailModel.Media> objects;

	private ImagePagerAdapter mAdapter;
	private String productId;
	private Preference mPreference;

	private LoadingDialog dialog;

	private String companyId;

	/**
	 * Product from the last successful init. The popup, addCart and gotoConfirm all read it, so
	 * they need a fetch to have succeeded first; otherwise it is null.
	 */
	private ProductDetailModel goodsDetail;

	private PopupWindow window;

	private int FROM_LOGIN = 1000;
	/**
	 * Quantity shown in the popup, starting at 1. Because it is a field, it keeps its value when
	 * the popup is closed and reopened, and init does not reset it when another product loads.
	 */
	int  productCount = 1;
	
	private ArrayList<ProductDetailModel.goods> data;
	private Goods_GirdAdpter madpter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detailed);
		ButterKnife.bind(this);
		setViewWH(mViewPager, ViewGroup.LayoutParams.MATCH_PARENT, 662);
		setActionViewVisibility(View.GONE);
		productId = getIntent().getStringExtra("productId");
		dialog = new LoadingDialog(this);
		dialog.setTxt("正在加载...");
		// The loading dialog is shown only here. Later init calls from grid taps still dismiss it
		// when their response arrives.
		dialog.show();
		init();
		shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The grid adapter's getItem returns ProductDetailModel.goods entries, so this
				// cast holds. The clicked entry's contentid becomes the product to load.
				productId = ((ProductDetailModel.goods)parent.getAdapter().getItem(position)).contentid;
				init();
			}
		});
	}
	
	/**
	 * Requests the detail for the current productId. On status "1" it refills every part of the
	 * screen from the response; any other status shows the server's msg instead. A call made while
	 * another request is pending starts a second request, and the views end up showing whichever
	 * answer arrives last.
	 */
	public void init() {
		GbApi.getGbApi().goodsDetail(productId,
				new Callback<AbsObject<ProductDetailModel>>() {
					@Override
					public void success(
							AbsObject<ProductDetailModel> result,
							Response response) {
						if (result.status.equals("1")) {
							ProductDetailModel item = result.data;
							goodsDetail = item;
							// is_show equal to 2 is the only value that shows the buy and
							// add-to-cart buttons; any other value hides both.
							if(item.is_show==2){
								bt_buy_product.setVisibility(View.VISIBLE);
								bt_impor_car.setVisibility(View.VISIBLE);
							}else{
								bt_buy_product.setVisibility(View.GONE);
								bt_impor_car.setVisibility(View.GONE);
							}
							
							mProductNameView.setText(item.goods_name);
							mProductPrice.setText("￥" + item.shop_price);
							// setFlags replaces the paint's flags with the strike-through flag
							// alone, so the market price is drawn crossed out.
							mProductPriceOld.getPaint().setFlags(
									Paint.STRIKE_THRU_TEXT_FLAG);
							mProductPriceOld.setText("￥" + item.market_price);
							String property = "";
							// Each property becomes one "name：desc" line, so two entries give two
							// lines, each ending in a newline. With no properties, the divider and
							// the property text are hidden together.
							if (item.nature != null
									&& item.nature.data.size() > 0) {
								ArrayList<ProductDetailModel.Property> nature = item.nature.data;
								for (ProductDetailModel.Property list : nature) {
									property += list.name + "：" + list.desc
											+ "\n";
								}
								mProductPropertyView.setText(property);
								mDividerLineView.setVisibility(View.VISIBLE);
								mProductPropertyView.setVisibility(View.VISIBLE);
							} else {
								mDividerLineView.setVisibility(View.GONE);
								mProductPropertyView.setVisibility(View.GONE);
							}
							MyApplication.mbitmapUtils.display(
									mProductFlagView,
									"http://shop.example:8090" + item.provider_thumb);
							mProductCompanyView.setText(item.provider_name);
							mProductDepositView.setText(item.goods_desc);
							companyId = item.provider_id;
							// Each image URL becomes a Media entry of type "1". The list starts
							// empty, so a product without images leaves it at size 0.
							objects = new ArrayList<SellerDetailModel.Media>();
							if (item.goods_images != null
									&& item.goods_images.data.size() > 0) {
								objects.clear();
								ArrayList<String> images = item.goods_images.data;
								for (String img : images) {
									SellerDetailModel.Media media = new SellerDetailModel.Media();
									media.MEDIA_TYPE = "1";
									media.IMG_URL = img;
									objects.add(media);
								}
							}
							// The pager and its counter are set up only when the product has at
							// least one image. The counter always starts at "1/N". Without images
							// the pager is told that its list is now empty.
							if (objects.size() > 0) {
								mViewPager.setAdapter(mAdapter = new ImagePagerAdapter());
								mPagerSize.setText("1/" + objects.size());
								mViewPager.setOnPageChangeListener(ProductDetailedUI.this);
							} else if (mAdapter != null) {
								mAdapter.notifyDataSetChanged();
							}
							// The grid is rebuilt only when there are recommendations. The scroll
							// view is then sent back to the top, so a newly loaded product is seen
							// from its start.
							if (item.recommend.data.size() > 0) {
								data = item.recommend.data;
								madpter = new Goods_GirdAdpter(ProductDetailedUI.this,data);
								shop.setAdapter(madpter);
								scrollToTop(sl_01,ll_01);
							}
						} else {
							makeToast(result.msg);
						}
						// The dialog is dismissed on both the success and the error-status paths.
						// failure() dismisses it too, and says the network failed.
						dialog.dismiss();
					}

					@Override
					public void failure(RetrofitError error) {
						dialog.dismiss();
						makeToast("网络异常");
					}
				});
	
	}

	@OnClick({ R.id.action_bar_back_sp, R.id.buy_product, R.id.impor_car,
			R.id.iv_home, R.id.iv_car })
	public void onClick(View v) {
		// All five click targets route here. The back icon closes the screen, and the home icon
		// opens the store main screen and closes this one.
		switch (v.getId()) {
		case R.id.action_bar_back_sp:
			finish();
			break;
		case R.id.iv_car:
			if (getUser_2() != null) {
					startActivity(new Intent(ProductDetailedUI.this,
							ShopCartUI.class));
				} else {
					Intent intent = new Intent(this,
							MemberLoginActivity.class);
					startActivityForResult(intent, FROM_LOGIN);
				}
			break;
		case R.id.iv_home:
			startActivity(new Intent(ProductDetailedUI.this,
					StoreMainActivty.class));
			finish();
			break;
		case R.id.impor_car:
			// Only the add-to-cart button is gated by Utils.isFastClick. When that reports a fast
			// repeat tap, nothing happens.
			if(!Utils.isFastClick()){
				if (getUser_2() != null) {
					showPopwindow(v);
				} else {
					Intent intent = new Intent(this,
							MemberLoginActivity.class);
					startActivityForResult(intent, FROM_LOGIN);
				}
			}
			break;
		case R.id.buy_product:
			 if (getUser_2() != null) {
				showPopwindow(v);
				} else {
				Intent intent = new Intent(this, MemberLoginActivity.class);
				startActivityForResult(intent, FROM_LOGIN);
				}
			break;
		}
	}

	/**
	 * Builds a new bottom popup on each call and stores it in window, and fromview decides what
	 * its submit does. It dims the activity window to alpha 0.5; the dismiss listener restores
	 * alpha 1 and clears the field, so any way of closing the popup undoes the dimming.
	 */
	private void showPopwindow(final View fromview) {
		// 初始化view
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.view_buynow, null);
		window = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		// 设置popwindow背景，点击其他地方,window消失
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		window.setBackgroundDrawable(dw);
		// 设置popwindow的动画
		window.setAnimationStyle(R.style.mypopwindow_anim_style);
		// 设置popwindow之外的背景颜色改变
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
		// 设置popwindow出来的位置
		window.showAtLocation((View) findViewById(R.id.impor_car),
				Gravity.BOTTOM, 0, 0);
		// 初始化控件
		TextView textview_goods_price = (TextView) view
				.findViewById(R.id.textview_goods_price);
		textview_goods_price.setText(goodsDetail.shop_price);
		TextView textview_goods_name = (TextView) view.findViewById(R.id.textview_goods_name);
		textview_goods_name.setText(goodsDetail.goods_name);
		TextView textview_goods_merchant = (TextView) view.findViewById(R.id.textview_goods_merchant);
		textview_goods_merchant.setText(goodsDetail.provider_name);
		ImageView imgview_goods = (ImageView) view.findViewById(R.id.imgview_goods);
		MyApplication.mbitmapUtils.display(imgview_goods, "http://shop.example:8090"+goodsDetail.goods_thumb);
		ImageView btn_close = (ImageView) view.findViewById(R.id.btn_close);
		if (btn_close != null) {
			btn_close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					window.dismiss();
				}
			});
		}
		final TextView product_count = (TextView) view.findViewById( R.id.product_count );
		product_count.setText( productCount+"" );
		final ImageView product_plus = (ImageView) view.findViewById( R.id.product_plus );
		final ImageView product_minus = (ImageView) view.findViewById( R.id.product_minus );
		
		product_plus.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap adds one. Once the count reaches 2, the minus icon switches to its
				// selected drawable.
				product_plus.setSelected(true);
				productCount ++;
				product_count.setText(productCount+"");
				if( productCount>= 2){
					product_minus.setBackgroundResource(R.drawable.icon_product_minus_selected);
				}
			}
		});
		
		product_minus.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Counts below 2 are left unchanged, so the quantity never drops under 1. Example:
				// at 3, a tap keeps minus selected and shows 2; at 2, a tap clears the selection,
				// shows 1 and restores the normal drawable.
				if( productCount<2){
					product_minus.setSelected(false);
				}  else {
					product_minus.setSelected( productCount == 2?false:true);
					productCount --;
					if(productCount<2){
						product_minus.setBackgroundResource(R.drawable.icon_product_minus_normal);
					}
					product_count.setText(productCount+"");
				}
			}
		});
		
		Button submit = (Button) view.findViewById(R.id.btn_submit);
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The button that opened the popup picks the action. Add-to-cart posts the item
				// through addCart with the current window field; buy opens order confirmation and
				// leaves the popup open.
				if(fromview.getId()==R.id.impor_car){
					addCart(window);
				}else if(fromview.getId()==R.id.buy_product){
					gotoConfirm();
				}
				
			}
		});
		// 设置popwindow消失监听器，当点击其他地方，让popwindow消失
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			// PopupWindow calls this whenever the popup closes, whether from the close icon, an
			// outside tap or an addCart success. Because window is nulled on the first run, a
			// repeat call does nothing.
			public void onDismiss() {
				System.out.println("popWindow消失");
				if (window != null) {
					window.dismiss();
					window = null;
					WindowManager.LayoutParams params = getWindow()
							.getAttributes();
					params.alpha = 1f;
					getWindow().setAttributes(params);
				}
			}
		});
	}
	/**
	 * The window parameter shadows the field and is dismissed only after the server confirms the
	 * add. A network failure is told in a toast, and the popup stays open.
	 */
	private void addCart(final PopupWindow window) {
		if(getUser_2()==null){
			Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
			startActivity(new Intent(this, MemberLoginActivity.class));
		}else{
			// Posts the user's uid, the product's contentid and the current productCount. Server
			// status "1" means the item was added; any other status shows the server's msg.
			GbApi.getGbApi().addShopCart(getUser_2().getUid(), goodsDetail.contentid, productCount, new Callback<Abs<String>>() {

				@Override
				public void success(Abs<String> result, Response response) {
					if (result.status.equals("1")) {
					Toast.makeText(ProductDetailedUI.this, "添加成功，商品在购物车等您", Toast.LENGTH_SHORT).show();
					window.dismiss();
					} else {
						Toast.makeText(ProductDetailedUI.this, result.msg, Toast.LENGTH_SHORT).show();
					}
				}
				
				@Override
				public void failure(RetrofitError error) {
					System.out.println("1");
					makeToast("网络异常");

				}
			});
		}
	}
	
	/**
	 * Packs the shown product into one Merchant holding one Merchandise, with the chosen quantity
	 * and a paid price equal to shop_price, and sends that list to ConfirmOrderUI. Both ids come
	 * from Integer.valueOf(contentid), which throws NumberFormatException if contentid is not a
	 * decimal number.
	 */
	public void gotoConfirm() {
		List<Merchant> merchantList = new ArrayList<Merchant>();
		ArrayList<Merchandise> list = new ArrayList<Merchandise>();
		Merchandise merchandise = new Merchandise();
		merchandise.setId(Integer.valueOf(goodsDetail.contentid));
		merchandise.setImgUrl(goodsDetail.goods_thumb);
		merchandise.setName(goodsDetail.goods_name);
		merchandise.setNumber(String.valueOf( productCount));
		merchandise.setShopPrice(goodsDetail.shop_price);
		merchandise.setPaidPrice(goodsDetail.shop_price);
		list.add(merchandise);
		Merchant merchant = new Merchant();
		merchant.setId(Integer.valueOf(goodsDetail.contentid));
		merchant.setName(goodsDetail.provider_name);
		merchant.setMerchandises(list);
		merchantList.add(merchant);
		Intent intent = new Intent(this, ConfirmOrderUI.class);
		intent.putExtra("merchantList", (Serializable) merchantList);
		intent.putExtra("key:catid", false);
		startActivityForResult(intent, FROM_Confirm_RequesCode);
	}
	private int FROM_Confirm_RequesCode = 2;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the confirmation result is acted on. RESULT_OK is handed on to whatever started
		// this screen, and this screen then closes; any other result, including a login return,
		// changes nothing.
		if (requestCode == FROM_Confirm_RequesCode){
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
		}
	}
	/**
	 * Builds one page for each entry in objects, loading each image from a fixed host prefix plus
	 * IMG_URL. The inflated page itself is the key object, which is why isViewFromObject compares
	 * the two by identity.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return objects == null ? 0 : objects.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			View layout = getLayoutInflater().inflate(
					R.layout.pager_item_video, view, false);
			ImageView imageView = (ImageView) layout
					.findViewById(R.id.video_image_view);
			imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			// 加载商品图片
			MyApplication.mbitmapUtils.display(imageView, "http://shop.example:8090"
					+ objects.get(position).IMG_URL);
			view.addView(layout);
			return layout;
		}

		/**
		 * Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so the
		 * empty-list case in init clears the old images.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position is the leftmost visible page, so the counter updates while dragging. For example,
		// with 3 images, page 0 shows "1/3" until page 1 settles.
		mPagerSize.setText((position + 1) + "/" + objects.size());
	}

	@Override
	public void onPageSelected(int position) {

	}
	/**
	 * Feeds the recommended-goods grid from the list given at construction. getItem returns the
	 * goods entry so the grid's click handler can read its contentid, and item ids are just
	 * positions.
	 */
	public class Goods_GirdAdpter extends BaseAdapter {
		private ArrayList<ProductDetailModel.goods> myList ;
		
		private Context mContext;
		private LayoutInflater mInflater;

		public Goods_GirdAdpter(Context context, ArrayList<ProductDetailModel.goods> myList) {

			this.myList = myList;
			this.mContext = context;
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		@Override
		public int getCount() {
			return myList.size();
		}

		@Override
		public Object getItem(int position) {
			return myList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder mviewHolder = null;
			// A row is inflated only when the grid has none to reuse. Its holder is stored as the
			// tag and read back for recycled rows, so the views are looked up once per row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.list_item_shop, null);
				mviewHolder = new ViewHolder(convertView);
				mviewHolder.shop_image = (ImageView)convertView.findViewById(R.id.shop_image);
				mviewHolder.shop_name = (TextView) convertView.findViewById(R.id.shop_name);
				mviewHolder.shop_price = (TextView) convertView.findViewById(R.id.shop_price);
				convertView.setTag(mviewHolder);
			} else {
				mviewHolder = (ViewHolder) convertView.getTag();
			}
			MyApplication.mbitmapUtils.display(mviewHolder.shop_image, "http://shop.example:8090" + myList.get(position).goods_thumb);
			mviewHolder.shop_name.setText(myList.get(position).goods_name);
			mviewHolder.shop_price.setText("￥" + myList.get(position).shop_price);
			// shop_price_old is set only by the ButterKnife binding in ViewHolder's constructor,
			// not by the findViewById lookups above, so that binding has to run first.
			mviewHolder.shop_price_old.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			mviewHolder.shop_price_old.setText("￥" + myList.get(position).market_price);
			return convertView;
		}
		class ViewHolder {
			@Bind( R.id.shop_image)
			ImageView shop_image ;
			@Bind( R.id.shop_name)
			TextView shop_name ;
			@Bind( R.id.shop_price)
			TextView	 shop_price ;
			@Bind( R.id.shop_price_old)
			TextView shop_price_old;
			/**
			 * Field initialisers run before the constructor body, so these sizes are ready when
			 * the image is resized. The image becomes a square whose side is 297/1080 of the
			 * screen width, for example 297 px on a 1080 px screen or 198 px on a 720 px one.
			 */
			int widthv = getScreenWidth() * 297 / 1080;
			int heightv = widthv*297 / 297;
			public ViewHolder(View rootView) {
				ButterKnife.bind(this,rootView);
				// The cast expects shop_image to sit in a RelativeLayout in list_item_shop. Any
				// other parent type would throw ClassCastException here.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shop_image
						.getLayoutParams();
				params.width = widthv;
				params.height = heightv;
				shop_image.setLayoutParams(params);
			}
		}
	}
	/**
	 * Posts the scroll to the calling thread's looper, so it runs after the current callback
	 * returns. Any nonzero height difference is reset to 0, so the call always ends as scrollTo(0,
	 * 0). Example: a scroll height of 800 and an inner height of 1500 give -700, which becomes 0.
	 */
	public static void scrollToTop(final View scroll, final View inner) {

		Handler mHandler = new Handler();

		mHandler.post(new Runnable() {
			public void run() {
				if (scroll == null || inner == null) {
					return;
				}
				int offset = scroll.getHeight() - inner.getMeasuredHeight();
				if (offset < 0 || offset > 0) {
					offset = 0;
				}
				scroll.scrollTo(0, offset);
			}
		});

	}
}
