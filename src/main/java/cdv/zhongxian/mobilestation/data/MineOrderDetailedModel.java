/*
 * Mirrors the JSON of one order detail reply, which Gson fills by matching field names, so these
 * snake_case names must match the server's spelling. main_msg holds the order's header fields, all
 * as strings, and goods holds its lines.
 */
package cdv.zhongxian.mobilestation.data;

import java.util.ArrayList;

/**
 * One order as getOrderDetail returns it: its main fields and its goods lines.
 */
public class MineOrderDetailedModel {
    public MainMsg main_msg;
    public ArrayList<Goods> goods;

    public static class MainMsg {
        public String order_sn;
        public String order_tag;
        public String order_des;
        public String add_time;
        public String money_paid;
        public String buyer_name;
        public String buyer_tel;
        public String buyer_address;
        public String business_name;
        public String business_tel;
        public String des_name;
        public String shipping_name;
        public String des_content;
        public String invoice_number;
        public String delivery_str;
        public String delivery_time;
    }

    public static class Goods {
        public String goods_name;
        public String goods_price;
        /**
         * An int, unlike the string prices; the adapter prefixes it with x.
         */
        public int goods_number;
    }
}
