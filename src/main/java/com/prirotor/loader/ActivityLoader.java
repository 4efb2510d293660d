/*
 * Builds a Bmob query over ActivityBean for one of three list types, runs it with the caller's
 * cache policy and sort order, and hands the results to the subclass's onLoaded. Type 1 filters by
 * a city taken from the user's profile or, failing that, the stored located city; type 2 keeps
 * only activities in the start state; any other value, including 0, applies no filter. When type 1
 * has no city, onLoaded gets an empty list at once and no query is sent.
 */
package com.prirotor.loader;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.ListCallback;
import com.prirotor.preference.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the activity lists: type 0 all, 1 those in the user's city, 2 those still recruiting.
 */
public abstract class ActivityLoader {
    final Context context;

    public ActivityLoader(Context context) {
        this.context = context;
    }

    public abstract void onLoaded(List<ActivityBean> list);

    /** Newest first. */
    public void load(int type, BmobQuery.CachePolicy policy) {
        loadSorted(type, policy, "-createdAt");
    }

    public void loadSorted(int type, BmobQuery.CachePolicy policy, String order) {
        BmobQuery<ActivityBean> query = new BmobQuery<>();
        if (type == 1) {
            String city = userCity(context);
            // Without a city there is nothing to match: an empty list.
            if (city == null) {
                onLoaded(new ArrayList<ActivityBean>());
                return;
            }
            // A substring match: a stored location that contains the city text anywhere passes.
            query.addWhereContains("activityLocation", city);
        } else if (type == 2) {
            query.addWhereEqualTo("activityState", ActivityBean.ACTIVITY_START_STATE);
        }
        // order is a Bmob field name, with a leading "-" for descending, as load's "-createdAt"
        // shows.
        query.order(order);
        query.setCachePolicy(policy);
        query.findObjects(context, new ListCallback<ActivityBean>(context) {
            @Override
            public void onSuccess(List<ActivityBean> list) {
                onLoaded(list);
            }
        });
    }

    /** The city on the user's profile, else the located one, else null. */
    static String userCity(Context context) {
        YZUserBean user = BmobUser.getCurrentUser(context, YZUserBean.class);
        String city = user == null ? null : user.getUserCity();
        // An empty profile city counts as missing, so the preference value is tried next.
        if (TextUtils.isEmpty(city)) {
            city = PreferenceHelper.getInstance().getPreferences(context).getString("yxzy_sp_location_city", null);
        }
        // The empty string is turned into null, so callers here and in LiveListLoader test only
        // for null.
        return TextUtils.isEmpty(city) ? null : city;
    }
}
