/*
 * Registration click handler built as a chain of callbacks, where each step starts only after the
 * previous one succeeds. It checks that all five inputs are filled and verifies the SMS code. It
 * then looks up a GroupBean by the entered name and university, saves a new one if none matches,
 * and signs up a YZUserBean linked to that group. The button shows progress 50 while the chain
 * runs, and every failing step ends in fail.
 */
package com.prirotor.yunzanxy;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.VerifySMSCodeListener;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.preference.PreferenceHelper;

import java.util.List;

/**
 * Signs up from the registration form: checks the SMS code, finds the club by name and
 * university (or adds it), then adds the user as a member of it. Progress 100 closes the form.
 */
class SignUpClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    SignUpClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Fields are checked in this order, so only the first empty one shakes; the text is
        // trimmed, so a field holding only spaces counts as empty.
        for (EditText input : new EditText[]{activity.editPhone, activity.editCode, activity.editPassword,
                activity.editUniversity, activity.editGroupName}) {
            if (input.getText().toString().trim().length() == 0) {
                YoYo.with(Techniques.Shake).duration(700).playOn(input);
                return;
            }
        }
        activity.btn_register.setProgress(50);
        // The phone number and code are trimmed before verification; every failure code shows the
        // same wrong-code message, whatever its cause.
        BmobSMS.verifySmsCode(activity, text(activity.editPhone), text(activity.editCode), new VerifySMSCodeListener() {
            @Override
            public void onSuccess() {
                findGroup();
            }

            @Override
            public void onFailure(int code, String msg) {
                fail("验证码错误");
            }
        });
    }

    void findGroup() {
        BmobQuery<GroupBean> query = new BmobQuery<>();
        query.addWhereEqualTo("groupName", text(activity.editGroupName));
        query.addWhereEqualTo("groupUniversity", text(activity.editUniversity));
        query.findObjects(activity, new FindListener<GroupBean>() {
            @Override
            public void onSuccess(List<GroupBean> list) {
                // If several groups match, the first one returned is used.
                if (!list.isEmpty()) {
                    signUp(list.get(0));
                    return;
                }
                // The variable is final so that the save callback can pass this same object to
                // signUp once it is saved.
                final GroupBean group = new GroupBean();
                group.setGroupName(text(activity.editGroupName));
                group.setGroupUniversity(text(activity.editUniversity));
                // The province comes from the province button's label, not from a text input, and
                // is stored untrimmed.
                group.setGroupProvince(activity.btn_province.getText().toString());
                group.save(activity, new SaveListener() {
                    @Override
                    public void onSuccess() {
                        signUp(group);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        fail(msg);
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }
        });
    }

    void signUp(GroupBean group) {
        YZUserBean user = new YZUserBean();
        user.setUsername(text(activity.editPhone));
        user.setMobilePhoneNumber(text(activity.editPhone));
        // The password is read untrimmed here as well, even though the empty check above used the
        // trimmed text.
        user.setPassword(activity.editPassword.getText().toString());
        user.setUserProvince(activity.btn_province.getText().toString());
        // The city comes from stored preferences and falls back to the empty default if that key
        // was never written.
        user.setUserCity(PreferenceHelper.getInstance().getPreferences(activity).getString("yxzy_sp_location_city", ""));
        user.setUserUniversity(text(activity.editUniversity));
        user.setUserGroup(group);
        user.signUp(activity, new SaveListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(activity, "注册成功", Toast.LENGTH_SHORT).show();
                activity.btn_register.setProgress(100);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(msg);
            }
        });
    }

    /**
     * Shared exit for every failing step: it sets progress to -1 and shows a toast prefixed with
     * 注册失败.
     */
    void fail(String message) {
        activity.btn_register.setProgress(-1);
        Toast.makeText(activity, "注册失败 : " + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the trimmed text of an input; it is used for every field except the password.
     */
    static String text(EditText input) {
        return input.getText().toString().trim();
    }
}
