package com.prirotor.helper;

import android.content.Context;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;
import com.prirotor.callback.CertifySubmitCallback;
import com.prirotor.common.BaseSaveListener;
import com.prirotor.yunzanxy.UserCertifyActivity;

/**
 * Sends the certification form: the real name and the ID card number must be filled in and the
 * user must be in a club; the request is stored for review (state CERTIFICATE_STATE_CHECK) with the
 * user's club, university, place and phone. YzUserCerBean has no ID card column, so the number is
 * only checked.
 */
public class CertifySubmitter {
    final UserCertifyActivity activity;
    final Context context;
    final CertifySubmitCallback callback;

    public CertifySubmitter(UserCertifyActivity activity, Context context, CertifySubmitCallback callback) {
        this.activity = activity;
        this.context = context;
        this.callback = callback;
    }

    public void submit() {
        String name = activity.editRealName.getText().toString().trim();
        String idCard = activity.editIdCard.getText().toString().trim();
        if (name.length() == 0) {
            YoYo.with(Techniques.Shake).duration(700).playOn(activity.editRealName);
            return;
        }
        if (!idCard.matches("\\d{17}[\\dXx]|\\d{15}")) {
            YoYo.with(Techniques.Shake).duration(700).playOn(activity.editIdCard);
            return;
        }
        YZUserBean user = BmobUser.getCurrentUser(context, YZUserBean.class);
        if (activity.groupName == null || user.getUserGroup() == null) {
            Toast.makeText(context, "请先加入社团再申请认证", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.btnSubmit.setProgress(50);
        YzUserCerBean bean = new YzUserCerBean();
        bean.setCerUser(user);
        bean.setCerGroup(user.getUserGroup());
        bean.setCerName(name);
        bean.setCerUniversity(user.getUserUniversity());
        bean.setCerProvince(user.getUserProvince());
        bean.setCerCity(user.getUserCity());
        bean.setCerTel(user.getMobilePhoneNumber());
        bean.setCerState(YzUserCerBean.CERTIFICATE_STATE_CHECK);
        bean.save(context, new BaseSaveListener(context) {
            @Override
            public void onSuccess() {
                callback.onSubmitted();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                activity.btnSubmit.setProgress(-1);
            }
        });
    }
}
