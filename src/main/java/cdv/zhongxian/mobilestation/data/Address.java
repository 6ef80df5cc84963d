/*
 * Holds one consignee address as Gson fills it from the server's JSON. Being Serializable lets a
 * screen pass it as an intent extra. Fields are read only through getters, and moren is an int
 * flag rather than a boolean.
 */
package cdv.zhongxian.mobilestation.data;

import java.io.Serializable;

/**
 * A consignee address, with the field names of the shop server's JSON.
 */
public class Address implements Serializable {
    private int id;
    private String name;
    private String tel;
    private String area;
    private String content;
    private int moren;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getArea() {
        return area;
    }

    public String getDetailContent() {
        return content;
    }

    public int getMoren() {
        return moren;
    }
}
