/*
 * Turns the result of ActivityBean.loadCoState into the cooperation button's appearance, based on
 * the state of the first matching CoBean.
 */
package com.prirotor.bean;

import android.content.Context;

import com.prirotor.callback.ListCallback;
import com.prirotor.listener.DialClickListener;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.util.List;

class CoStateCallback extends ListCallback<CoBean> {
    final ActivityBean bean;
    final CircularProgressButton button;
    final Context context;

    /**
     * The dial context is kept separately from the one given to the superclass; loadCoState passes
     * the same context for both.
     */
    CoStateCallback(Context context, ActivityBean activityBean, CircularProgressButton button, Context dialContext) {
        super(context);
        this.bean = activityBean;
        this.button = button;
        this.context=dialContext;
    }

    @Override
    public void onSuccess(List<CoBean> list) {
        // No cooperation yet: the button shows the send-intent text as both idle and current text,
        // with progress 0.
        if (list.size() == 0) {
            button.setIdleText("发送合作意向");
            button.setText("发送合作意向");
            button.setProgress(0);
        } else {
            // Only the first row is used; a state outside the four constants leaves the button as
            // it was, and a null state throws when the switch unboxes it. Ready, ongoing and
            // finished states each attach a dial listener on the included activity's phone number.
            switch (list.get(0).getCoState()) {
                case CoBean.CO_STATE_ING:
                    button.setProgress(100);
                    button.setCompleteText("进行中 联系企业");
                    button.setOnClickListener(new DialClickListener(context, list.get(0).getCoContent().getActivityTel()));
                    break;
                case CoBean.CO_STATE_FINISH:
                    button.setCompleteText("已结束 联系企业");
                    button.setProgress(100);
                    button.setOnClickListener(new DialClickListener(context, list.get(0).getCoContent().getActivityTel()));
                    break;
                case CoBean.CO_STATE_REFUSE:
                    button.setEnabled(false);
                    button.setText("合作已拒绝");
                    break;
                case CoBean.CO_STATE_READY:
                    button.setCompleteText("已申请 联系企业");
                    button.setProgress(100);
                    button.setOnClickListener(new DialClickListener(context, list.get(0).getCoContent().getActivityTel()));
                    break;
            }
        }
    }
}
