/*
 * Receives LiveBean lists for AllLiveChildFragment and writes them into its package-private
 * adapter and listView fields, which only classes in this package can reach.
 */
package com.prirotor.fragment.liveChildFragment;

import android.content.Context;

import com.prirotor.bean.LiveBean;
import com.prirotor.adapter.LiveListAdapter;
import com.prirotor.loader.LiveListLoader;

import java.util.List;

class AllLiveLoader extends LiveListLoader {
    final AllLiveChildFragment fragment;

    AllLiveLoader(final AllLiveChildFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onLoaded(List<LiveBean> list) {
        // Each result builds a new adapter, so the list is replaced, not appended to.
        fragment.adapter = new LiveListAdapter(fragment.getContext(),list);
        fragment.listView.setAdapter(fragment.adapter);
        fragment.adapter.notifyDataSetChanged();
    }
}
