// Stand-in for the Bmob SDK (cn.bmob.v3): SMS codes. There is no phone here: a requested code is
// written to the log (tag "BmobSMS") and kept in the local store until it is used.
package cn.bmob.v3;

import android.content.Context;
import android.util.Log;

import cn.bmob.v3.listener.RequestSMSCodeListener;
import cn.bmob.v3.listener.VerifySMSCodeListener;

public class BmobSMS {
    public static void requestSMSCode(Context context, String phone, RequestSMSCodeListener listener) {
        LocalStore.Failure failure = null;
        if (phone == null || !phone.matches("1\\d{10}")) {
            failure = new LocalStore.Failure(LocalStore.BAD_INPUT, "invalid mobile phone number.");
        } else {
            String code = LocalStore.get(context).newSmsCode(phone);
            Log.i("BmobSMS", "phone=" + phone + " code=" + code);
        }
        LocalStore.report(failure, listener);
    }

    public static void verifySmsCode(Context context, String phone, String code, VerifySMSCodeListener listener) {
        boolean right = LocalStore.get(context).useSmsCode(phone, code);
        LocalStore.report(right ? null : new LocalStore.Failure(LocalStore.SMS_CODE_ERROR, "sms code error."), listener);
    }
}
