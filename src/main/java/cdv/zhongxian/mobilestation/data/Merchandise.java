/*
 * Carries one product line of an order being confirmed, set field by field through setters and
 * held in a Merchant's list. Quantity and both prices are kept as strings, as given, with no
 * parsing or arithmetic here.
 */
package cdv.zhongxian.mobilestation.data;

import java.io.Serializable;

/**
 * One product line of an order to confirm.
 */
public class Merchandise implements Serializable {
    private int id;
    private String imgUrl;
    private String name;
    private String number;
    private String shopPrice;
    private String paidPrice;

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public void setPaidPrice(String paidPrice) {
        this.paidPrice = paidPrice;
    }
}
