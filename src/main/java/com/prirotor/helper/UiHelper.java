/*
 * Loaders are held weakly in a set backed by a WeakHashMap, so a loader whose screen is gone can
 * be garbage-collected without unregister. refresh reloads every loader still held, from the
 * network, for the current user.
 */
package com.prirotor.helper;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.prirotor.bean.YZUserBean;
import com.prirotor.data.co.CoListLoader;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the cooperation lists on screen so that a change made in one reloads all of them.
 */
public class UiHelper {
    private static UiHelper instance;
    final Context context;
    final Set<CoListLoader> loaders = Collections.newSetFromMap(new WeakHashMap<CoListLoader, Boolean>());

    UiHelper(Context context) {
        this.context = context;
    }

    public static UiHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to an activity.
            instance = new UiHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void register(CoListLoader loader) {
        loaders.add(loader);
    }

    public void unregister(CoListLoader loader) {
        loaders.remove(loader);
    }

    public void refresh() {
        YZUserBean user = BmobUser.getCurrentUser(context, YZUserBean.class);
        // The set is copied to an array first, so registering or unregistering during a load does
        // not break the loop.
        for (CoListLoader loader : loaders.toArray(new CoListLoader[0])) {
            loader.load(user, BmobQuery.CachePolicy.NETWORK_ONLY);
        }
    }
}
