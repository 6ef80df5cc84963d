package cdv.zhongxian.mobilestation.data;

/**
 * The logged-in user, stored as JSON under the "key:user" preference.
 */
public class User {
    public int uid;
    public String name;
    public int sex;
    public String head_picture;

    public int getUid() {
        return uid;
    }
}
