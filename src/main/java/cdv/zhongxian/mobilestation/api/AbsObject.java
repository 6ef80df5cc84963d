package cdv.zhongxian.mobilestation.api;

/**
 * A reply of the shop server that carries a result in data.
 */
public class AbsObject<T> extends Abs<T> {
    public T data;
}
