/*
 * Pull-to-refresh callback for AllLiveChildFragment. A pull is allowed only when PtrDefaultHandler
 * says the content can be pulled down, and each refresh posts an AllLiveRefreshTask to run 1500 ms
 * later.
 */
package com.prirotor.fragment.liveChildFragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

class AllLiveRefreshHandler implements PtrHandler {
    final AllLiveChildFragment fragment;

    AllLiveRefreshHandler(AllLiveChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        ptrFrameLayout.postDelayed(new AllLiveRefreshTask(this),1500);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout,content,header);
    }
}
