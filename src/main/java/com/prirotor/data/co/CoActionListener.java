/*
 * Sets one cooperation intent's state to CO_STATE_REFUSE by object ID. It calls onSuccess when the
 * update succeeds; a failure shows only the update error toast.
 */
package com.prirotor.data.co;

import android.content.Context;

import com.prirotor.bean.CoBean;
import com.prirotor.common.BaseUpdateListener;

/**
 * Declines a cooperation intent: its state becomes CO_STATE_REFUSE.
 */
public abstract class CoActionListener {
    public abstract void onSuccess();

    public void submit(Context context, String coId) {
        // The bean carries only the new state, so the update changes nothing else on the intent.
        CoBean change = new CoBean();
        change.setCoState(CoBean.CO_STATE_REFUSE);
        change.update(context, coId, new BaseUpdateListener(context) {
            @Override
            public void onSuccess() {
                // The call is qualified with the outer class because a bare onSuccess() here would
                // call this listener's own onSuccess again.
                CoActionListener.this.onSuccess();
            }
        });
    }
}
