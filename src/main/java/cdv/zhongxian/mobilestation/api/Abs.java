package cdv.zhongxian.mobilestation.api;

/**
 * A reply of the shop server: its status and, where it refuses, the reason.
 */
public class Abs<T> {
    public String status;
    public String msg;
}
