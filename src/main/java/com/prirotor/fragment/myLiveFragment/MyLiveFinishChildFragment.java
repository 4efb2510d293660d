package com.prirotor.fragment.myLiveFragment;

import android.view.LayoutInflater;
import android.view.View;

import com.prirotor.bean.LiveBean;
import com.prirotor.yunzanxy.R;

/**
 * My lives that have ended; otherwise the same page as the ongoing one.
 */
public class MyLiveFinishChildFragment extends MyLiveIngChildFragment {
    @Override
    int liveState() {
        return LiveBean.LIVE_STATE_FINISH;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my_live_finish, null);
    }
}
