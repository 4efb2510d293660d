/*
 * Runs after the refresh delay: reloads AllLiveChildFragment's list from the network only, with
 * argument 0 and its sortOrder, then ends the refresh animation.
 */
package com.prirotor.fragment.liveChildFragment;

import cn.bmob.v3.BmobQuery;

class AllLiveRefreshTask implements Runnable {
    final AllLiveRefreshHandler owner;

    AllLiveRefreshTask(AllLiveRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.query.load(0, BmobQuery.CachePolicy.NETWORK_ONLY,owner.fragment.sortOrder);
        owner.fragment.refreshLayout.refreshComplete();
    }
}
