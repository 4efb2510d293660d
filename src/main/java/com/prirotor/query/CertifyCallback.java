/*
 * Queries the certification records that point to the given user, sorted newest first and limited
 * to one, so only the latest request is read, then passes its state and the record to
 * onCertifyLoaded.
 */
package com.prirotor.query;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;
import com.prirotor.callback.ListCallback;

import java.util.List;

/**
 * Loads the user's latest certification request: its state (0 when there is none) and the record
 * (null when there is none).
 */
public abstract class CertifyCallback {
    public abstract void onCertifyLoaded(Integer state, YzUserCerBean bean);

    public void queryCertifyState(Context context, YZUserBean user) {
        BmobQuery<YzUserCerBean> query = new BmobQuery<>();
        query.addWhereEqualTo("cerUser", new BmobPointer(user));
        query.order("-createdAt");
        query.setLimit(1);
        query.findObjects(context, new ListCallback<YzUserCerBean>(context) {
            @Override
            public void onSuccess(List<YzUserCerBean> list) {
                YzUserCerBean bean = list.isEmpty() ? null : list.get(0);
                // A record whose state is null is also reported as CERTIFICATE_STATE_NO_FIND, but
                // the record is still passed, so bean may be non-null while the state says none
                // was found.
                Integer state = bean == null || bean.getCerState() == null ? YzUserCerBean.CERTIFICATE_STATE_NO_FIND : bean.getCerState();
                onCertifyLoaded(state, bean);
            }
        });
    }
}
