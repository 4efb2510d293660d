/*
 * Countdown that locks a TextView acting as the send-code button: each tick disables clicks, greys
 * the text and shows the seconds left, and finishing restores the label, the primary colour and
 * clickability. Only the four-argument constructor sets the view and context that both callbacks
 * use.
 */
package com.prirotor.yunzanxy.yzTimer;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

public class YzCoreSmsTimer extends CountDownTimer {

    private final boolean ALLOW_SMS=true;
    private final boolean REFUSE_SMS=false;

    TextView sendSMSTv;
    Context context;

    public YzCoreSmsTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public YzCoreSmsTimer(long millisInFuture, long countDownInterval,TextView sendSMSTv,Context context) {
        super(millisInFuture, countDownInterval);

        this.sendSMSTv=sendSMSTv;
        this.context=context;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        sendSMSTv.setClickable(REFUSE_SMS);
        sendSMSTv.setTextColor(ContextCompat.getColor(context, R.color.third_text));
        // Integer division truncates, so 5999 ms left shows 5.
        sendSMSTv.setText((millisUntilFinished / 1000) +" 秒后重发");
    }

    @Override
    public void onFinish() {
        sendSMSTv.setText("获取验证码");
        sendSMSTv.setTextColor(ContextCompat.getColor(context, R.color.primary));
        sendSMSTv.setClickable(ALLOW_SMS);
    }
}
