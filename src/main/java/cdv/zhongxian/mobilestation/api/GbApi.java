/*
 * Declares the shop server's HTTP calls for Retrofit, whose RestAdapter builds one shared
 * implementation, API, against ENDPOINT. Each call returns nothing and delivers the parsed reply,
 * or the failure, to its Callback, which on Android runs on the main thread. Every POST is
 * form-encoded, and each @Field name is the server's parameter name. The two GETs pass @Query
 * parameters. Replies parse into Abs, or into AbsObject when they carry a data result.
 */
package cdv.zhongxian.mobilestation.api;

import cdv.zhongxian.mobilestation.data.MineOrderDetailedModel;
import cdv.zhongxian.mobilestation.data.PayModel;
import cdv.zhongxian.mobilestation.data.ProductDetailModel;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The shop server's API.
 */
public interface GbApi {

    String ENDPOINT = "http://shop.example:8090";

    /**
     * The street is sent under the server's "content" field, and moren is an int flag.
     */
    @FormUrlEncoded
    @POST("/api/address/add")
    void AddAddress(@Field("uid") int uid, @Field("name") String name, @Field("tel") String tel,
                    @Field("area") String area, @Field("content") String street, @Field("moren") int moren,
                    Callback<Abs<String>> callback);

    @FormUrlEncoded
    @POST("/api/address/update")
    void updateAddress(@Field("uid") int uid, @Field("address_id") int addressId, @Field("name") String name,
                       @Field("tel") String tel, @Field("area") String area, @Field("content") String content,
                       @Field("moren") int moren, Callback<Abs<String>> callback);

    @GET("/api/order/detail")
    void getOrderDetail(@Query("uid") int uid, @Query("order_sn") String orderSn,
                        Callback<AbsObject<MineOrderDetailedModel>> callback);

    /**
     * One endpoint serves every order action, and the operation string chooses which action runs.
     */
    @FormUrlEncoded
    @POST("/api/order/operation")
    void orderOperation(@Field("uid") int uid, @Field("order_sn") String orderSn,
                        @Field("operation") String operation, @Field("text") String text, Callback<Abs> callback);

    @FormUrlEncoded
    @POST("/api/order/pay")
    void gotoPay(@Field("uid") int uid, @Field("order_sn") String orderSn, Callback<AbsObject<PayModel>> callback);

    @FormUrlEncoded
    @POST("/api/user/profile")
    void userprofile(@Field("uid") int uid, @Field("name") String name, @Field("sex") int sex,
                     @Field("head_picture") String headPicture, Callback<Abs> callback);

    @GET("/api/goods/detail")
    void goodsDetail(@Query("id") String productId, Callback<AbsObject<ProductDetailModel>> callback);

    @FormUrlEncoded
    @POST("/api/cart/add")
    void addShopCart(@Field("uid") int uid, @Field("content_id") String contentId, @Field("count") int count,
                     Callback<Abs<String>> callback);

    /**
     * Built once, when the interface is initialized, from the annotations above, and shared by
     * every caller.
     */
    GbApi API = new RestAdapter.Builder().setEndpoint(ENDPOINT).build().create(GbApi.class);

    /**
     * Returns that same API instance every time.
     */
    static GbApi getGbApi() {
        return API;
    }
}
