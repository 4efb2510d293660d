/*
 * Removes one activity from a user's userLikeActivity relation. On success it calls
 * onActivityUnlike with TYPE_ACTIVITY, the activity and the caller's position. On failure it shows
 * the update error toast and does not call the subclass.
 */
package com.prirotor.data.activity;

import android.content.Context;

import cn.bmob.v3.datatype.BmobRelation;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.common.BaseUpdateListener;

/**
 * Takes an activity out of the user's likes (userLikeActivity), then tells the subclass.
 */
public abstract class ActivityUnlikeHelper {
    /** The type told with onActivityUnlike. */
    public static final int TYPE_ACTIVITY = 1;
    final Context context;

    public ActivityUnlikeHelper(Context context) {
        this.context = context;
    }

    public abstract void onActivityUnlike(int type, ActivityBean activity, int position);

    public void unlike(YZUserBean user, final ActivityBean activity, final int position) {
        // The relation holds only a removal, so the update takes this one activity out and leaves
        // the rest of the relation alone.
        BmobRelation relation = new BmobRelation();
        relation.remove(activity);
        // The change bean carries only the relation, and update applies it to the given user's
        // object ID.
        YZUserBean change = new YZUserBean();
        change.setUserLikeActivity(relation);
        change.update(context, user.getObjectId(), new BaseUpdateListener(context) {
            @Override
            public void onSuccess() {
                // The position is passed back unchanged, so the subclass can find the matching
                // row.
                onActivityUnlike(TYPE_ACTIVITY, activity, position);
            }
        });
    }
}
