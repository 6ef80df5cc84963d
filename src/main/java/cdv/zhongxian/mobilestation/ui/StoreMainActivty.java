package cdv.zhongxian.mobilestation.ui;

/**
 * Stand-in for the shop's home screen, which is outside this part of the app: the screens here only open
 * it, and call none of its members.
 */
public class StoreMainActivty extends AbsActionUI {
}
