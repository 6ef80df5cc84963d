package cdv.zhongxian.mobilestation.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A merchant with the products bought from it, handed to order confirmation.
 */
public class Merchant implements Serializable {
    private int id;
    private String name;
    private ArrayList<Merchandise> merchandises;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMerchandises(ArrayList<Merchandise> merchandises) {
        this.merchandises = merchandises;
    }
}
