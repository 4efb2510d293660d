/*
 * Runs after the refresh delay: reloads IngLiveChildFragment's list from the network only, with
 * argument 1 and its sortOrder, then ends the refresh animation.
 */
package com.prirotor.fragment.liveChildFragment;

import cn.bmob.v3.BmobQuery;

class IngLiveRefreshTask implements Runnable {
    final IngLiveRefreshHandler owner;

    IngLiveRefreshTask(IngLiveRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.query.load(1, BmobQuery.CachePolicy.NETWORK_ONLY,owner.fragment.sortOrder);
        owner.fragment.refreshLayout.refreshComplete();
    }
}
