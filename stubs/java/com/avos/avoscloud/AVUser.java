// Stand-in for the LeanCloud Android SDK (com.avos.avoscloud): users (class "_User") and the current user.
package com.avos.avoscloud;

import org.json.JSONObject;

import java.util.List;

/**
 * Users are objects of class "_User". The current user is cached in LocalStore.currentUser, and
 * its objectId is kept in the store file. Phone login checks the code held in AVOSCloud.SMS_CODES
 * before it finds or creates the user.
 */
public class AVUser extends AVObject {
    private static Class<? extends AVUser> subUserClass;

    public static void alwaysUseSubUserClass(Class<? extends AVUser> clazz) {
        subUserClass = clazz;
        registerSubclass(clazz);
    }

    public String getUsername() {
        return getString("username");
    }

    public static AVUser getCurrentUser() {
        Class<? extends AVUser> clazz = subUserClass != null ? subUserClass : AVUser.class;
        return getCurrentUser(clazz);
    }

    /** Kept across restarts: the store file holds the current user's objectId. */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends AVUser> T getCurrentUser(Class<T> clazz) {
        LocalStore store = LocalStore.get();
        if (store.currentUser == null) {
            String id = store.currentUserId();
            JSONObject row = id == null ? null : store.find("_User", id);
            if (row == null) {
                return null;
            }
            store.currentUser = (AVUser) fromRow("_User", row, store.allPointers(row, 2), null);
        }
        store.currentUser = cast(store.currentUser, clazz);
        return (T) store.currentUser;
    }

    public static synchronized void logOut() {
        LocalStore store = LocalStore.get();
        store.currentUser = null;
        store.setCurrentUserId(null);
        store.save();
    }

    /**
     * Checks the code that AVOSCloud.requestSMSCodeInBackground made for the phone, then logs in the user
     * with that phone (refused with 8001 when listed in BlackUserBean) or signs up a new one.
     */
    public static <T extends AVUser> void signUpOrLoginByMobilePhoneInBackground(String phone, String smsCode,
            Class<T> clazz, final LogInCallback<T> callback) {
        T user = null;
        AVException error = null;
        try {
            user = signUpOrLogin(phone, smsCode, clazz);
        } catch (AVException e) {
            error = e;
        }
        final T u = user;
        final AVException e = error;
        AVOSCloud.post(new Runnable() {
            @Override
            public void run() {
                callback.done(u, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static synchronized <T extends AVUser> T signUpOrLogin(String phone, String smsCode, Class<T> clazz)
            throws AVException {
        String code = AVOSCloud.SMS_CODES.get(phone);
        if (code == null || !code.equals(smsCode)) {
            throw new AVException(AVException.INVALID_SMS_CODE, "Invalid SMS code.");
        }
        List<AVObject> found = new AVQuery<>("_User").whereEqualTo("mobilePhoneNumber", phone).find();
        if (found.isEmpty()) {
            found = new AVQuery<>("_User").whereEqualTo("username", phone).find();
        }
        AVObject user;
        if (found.isEmpty()) {
            user = create("_User");
            user.put("username", phone);
            user.put("mobilePhoneNumber", phone);
            user.put("mobilePhoneVerified", true);
            user.save();
        } else {
            user = found.get(0);
            if (new AVQuery<>("BlackUserBean").whereEqualTo("blackUserPoi", user).count() > 0) {
                throw new AVException(8001, "8001: this account is banned.");
            }
        }
        AVOSCloud.SMS_CODES.remove(phone);
        LocalStore store = LocalStore.get();
        store.currentUser = cast(user, clazz);
        store.setCurrentUserId(user.getObjectId());
        store.save();
        return (T) store.currentUser;
    }
}
