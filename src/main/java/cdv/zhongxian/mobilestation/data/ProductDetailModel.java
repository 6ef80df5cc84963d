package cdv.zhongxian.mobilestation.data;

import java.util.ArrayList;

/**
 * One product as goodsDetail returns it, with its properties, images and recommended products.
 */
public class ProductDetailModel {
    public String contentid;
    public String goods_name;
    public String goods_thumb;
    public String goods_desc;
    public String shop_price;
    public String market_price;
    public int is_show;
    public String provider_id;
    public String provider_name;
    public String provider_thumb;
    public Data<Property> nature;
    public Data<String> goods_images;
    public Data<goods> recommend;

    /** A list that the server wraps in a "data" member. */
    public static class Data<T> {
        public ArrayList<T> data;
    }

    public static class Property {
        public String name;
        public String desc;
    }

    /** A recommended product. */
    public static class goods {
        public String contentid;
        public String goods_name;
        public String goods_thumb;
        public String shop_price;
        public String market_price;
    }
}
