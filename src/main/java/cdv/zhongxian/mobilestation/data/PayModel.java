package cdv.zhongxian.mobilestation.data;

/**
 * The payment page for an order: its url, and the parameters that follow it.
 */
public class PayModel {
    private String url;
    private String param;

    public String getUrl() {
        return url;
    }

    public String getParam() {
        return param;
    }
}
