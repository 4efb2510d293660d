package com.prirotor.fragment.liveChildFragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.b_2;
import in.srain.cube.views.ptr.d;

class IngLiveRefreshHandler implements d {
    final IngLiveChildFragment fragment;

    IngLiveRefreshHandler(IngLiveChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PtrFrameLayout ptrFrameLayout) {
        // The reload runs 1500 ms later, on the UI thread that handles this layout's messages.
        ptrFrameLayout.postDelayed(new IngLiveRefreshTask(this),1500);
    }

    @Override
    public boolean a(PtrFrameLayout ptrFrameLayout, View content, View header) {
        return b_2.b(ptrFrameLayout,content,header);
    }

}
