// Stand-in for the Bmob SDK (cn.bmob.v3): a user in the "_User" table of the local store. The
// logged-in user is kept in the store file, so it stays logged in.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobUser extends BmobObject {
    private String username;
    private String password;
    private String mobilePhoneNumber;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    /** The logged-in user read fresh from the store, or null. */
    public static <T> T getCurrentUser(Context context, Class<T> cls) {
        return LocalStore.get(context).currentUser(cls);
    }

    public static void logOut(Context context) {
        LocalStore.get(context).setCurrentUser(null);
    }

    /** Adds this user (username and password needed, username and phone unique) and logs it in. */
    public void signUp(Context context, SaveListener listener) {
        LocalStore store = LocalStore.get(context);
        LocalStore.Failure failure = username == null || password == null
                ? new LocalStore.Failure(LocalStore.BAD_INPUT, "username and password are required.")
                : store.write(this, null, true);
        if (failure == null) {
            store.setCurrentUser(getObjectId());
        }
        LocalStore.report(failure, listener);
    }

    /** Logs in with the username (or phone number) and password set on this object. */
    public void login(Context context, SaveListener listener) {
        String name = username != null ? username : mobilePhoneNumber;
        LocalStore.report(LocalStore.get(context).login(this, name, password), listener);
    }

    /** Sets a new password for the user whose phone got this SMS code. */
    public static void resetPasswordBySMSCode(Context context, String code, String newPassword, UpdateListener listener) {
        LocalStore.report(LocalStore.get(context).resetPassword(code, newPassword), listener);
    }
}
