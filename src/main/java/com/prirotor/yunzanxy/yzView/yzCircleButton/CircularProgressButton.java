package com.prirotor.yunzanxy.yzView.yzCircleButton;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;

import com.prirotor.yunzanxy.yzView.CpbProgressFinishDelayListener;

/**
 * The circular progress button (0 idle, 50 spinner, 100 complete, -1 error) with the app's
 * additions: on reaching the complete state it starts the given intent and finishes the host or
 * the given activity; setProgress(progress, delay) tells the finish listener after the delay.
 */
public class CircularProgressButton extends com.dd.CircularProgressButton {

    private Intent completeIntent;
    private boolean finishHost;
    private Activity killTargetActivity;
    private CpbProgressFinishDelayListener finishListener;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntent(Intent intent, boolean finishHost) {
        this.completeIntent = intent;
        this.finishHost = finishHost;
    }

    public void setKill_target_activity(Activity activity) {
        this.killTargetActivity = activity;
    }

    public void setFinishListener(CpbProgressFinishDelayListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void setProgress(int progress) {
        // The library calls this again on every layout with the stored value: act only when the
        // complete state is newly reached.
        boolean reachesComplete = progress >= 100 && getProgress() < 100;
        super.setProgress(progress);
        if (reachesComplete) {
            onComplete();
        }
    }

    public void setProgress(int progress, int delayMs) {
        setProgress(progress);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finishListener != null) {
                    finishListener.progressFinish();
                }
            }
        }, delayMs);
    }

    private void onComplete() {
        if (completeIntent != null) {
            getContext().startActivity(completeIntent);
        }
        if (finishHost) {
            Activity host = findActivity(getContext());
            if (host != null) {
                host.finish();
            }
        }
        if (killTargetActivity != null) {
            killTargetActivity.finish();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
