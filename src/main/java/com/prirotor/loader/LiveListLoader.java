/*
 * Runs a Bmob query over LiveBean for one of three categories, with the cooperationPointer targets
 * included, and passes the results to onLoaded. Category 1 keeps only lives in the LIVE_STATE_ING
 * state, category 2 matches liveAddress against the user's city from ActivityLoader.userCity, and
 * any other value, including 0, loads all.
 */
package com.prirotor.loader;

import android.content.Context;

import cn.bmob.v3.BmobQuery;

import com.prirotor.bean.LiveBean;
import com.prirotor.callback.ListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the live lists: category 0 all, 1 those going on, 2 those in the user's city.
 */
public abstract class LiveListLoader {
    /** The live detail page reads the group, the activity and the publisher through cooperationPointer. */
    public static final String LIVE_INCLUDES = "cooperationPointer.coGroup,cooperationPointer.coContent,cooperationPointer.coPublisher";
    final Context context;

    public LiveListLoader(Context context) {
        this.context = context;
    }

    public abstract void onLoaded(List<LiveBean> list);

    /** Newest first. */
    public void load(int category, BmobQuery.CachePolicy policy) {
        load(category, policy, "-createdAt");
    }

    /**
     * With no city for category 2, the empty list is delivered synchronously, before load returns,
     * and no query is sent.
     */
    public void load(int category, BmobQuery.CachePolicy policy, String order) {
        BmobQuery<LiveBean> query = new BmobQuery<>();
        if (category == 1) {
            query.addWhereEqualTo("liveState", LiveBean.LIVE_STATE_ING);
        } else if (category == 2) {
            String city = ActivityLoader.userCity(context);
            if (city == null) {
                onLoaded(new ArrayList<LiveBean>());
                return;
            }
            query.addWhereContains("liveAddress", city);
        }
        // Including the three pointer targets returns them as filled objects instead of bare
        // pointers, in one request.
        query.include(LIVE_INCLUDES);
        query.order(order);
        query.setCachePolicy(policy);
        query.findObjects(context, new ListCallback<LiveBean>(context) {
            @Override
            public void onSuccess(List<LiveBean> list) {
                onLoaded(list);
            }
        });
    }
}
