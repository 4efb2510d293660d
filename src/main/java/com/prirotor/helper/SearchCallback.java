/*
 * query picks one of three Bmob queries by type and reports through the matching abstract method,
 * so a subclass hears from onActivitiesFound, onLivesFound or onGroupsFound according to the type
 * it asked for. Each query matches the keyword as a substring of one column and sorts newest
 * first. A type other than 1, 2 or 3 starts no query and calls nothing back.
 */
package com.prirotor.helper;

import android.content.Context;

import cn.bmob.v3.BmobQuery;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.callback.ListCallback;
import com.prirotor.loader.LiveListLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search: type 1 activities by title, 2 lives by name, 3 clubs by name. Each result (an
 * empty list when the query fails) comes with its size.
 */
public abstract class SearchCallback {
    final Context context;

    public SearchCallback(Context context) {
        this.context = context;
    }

    public abstract void onActivitiesFound(int count, List<ActivityBean> results);

    public abstract void onGroupsFound(int count, List<GroupBean> results);

    public abstract void onLivesFound(int count, List<LiveBean> results);

    public void query(int type, String keyword) {
        if (type == 1) {
            BmobQuery<ActivityBean> query = new BmobQuery<>();
            query.addWhereContains("activityTitle", keyword);
            // The leading minus sorts by createdAt descending, so the newest records come first.
            query.order("-createdAt");
            query.findObjects(context, new ListCallback<ActivityBean>(context) {
                @Override
                public void onSuccess(List<ActivityBean> list) {
                    // The count passed is the list's own size, so on success it always equals
                    // results.size().
                    onActivitiesFound(list.size(), list);
                }

                @Override
                public void onError(int code, String msg) {
                    // super.onError runs first so the base callback still handles the error, and
                    // then the subclass is called anyway with 0 and a fresh empty list, so a
                    // caller waiting for a result is always answered.
                    super.onError(code, msg);
                    onActivitiesFound(0, new ArrayList<ActivityBean>());
                }
            });
        } else if (type == 2) {
            BmobQuery<LiveBean> query = new BmobQuery<>();
            query.addWhereContains("liveName", keyword);
            // include fetches the related objects named in LiveListLoader.LIVE_INCLUDES with the
            // lives, so live rows can show them without extra queries.
            query.include(LiveListLoader.LIVE_INCLUDES);
            query.order("-createdAt");
            query.findObjects(context, new ListCallback<LiveBean>(context) {
                @Override
                public void onSuccess(List<LiveBean> list) {
                    onLivesFound(list.size(), list);
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    onLivesFound(0, new ArrayList<LiveBean>());
                }
            });
        } else if (type == 3) {
            BmobQuery<GroupBean> query = new BmobQuery<>();
            query.addWhereContains("groupName", keyword);
            query.order("-createdAt");
            query.findObjects(context, new ListCallback<GroupBean>(context) {
                @Override
                public void onSuccess(List<GroupBean> list) {
                    onGroupsFound(list.size(), list);
                }

                @Override
                public void onError(int code, String msg) {
                    super.onError(code, msg);
                    onGroupsFound(0, new ArrayList<GroupBean>());
                }
            });
        }
    }
}
