/*
 * Removes one live from the user's userLikeLive relation by updating a fresh YZUserBean that
 * carries only that relation change. On success it reports TYPE_LIVE, the live and its list
 * position through onLiveUnlike.
 */
package com.prirotor.data.live;

import android.content.Context;

import cn.bmob.v3.datatype.BmobRelation;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.common.BaseUpdateListener;

/**
 * Takes a live out of the user's likes (userLikeLive), then tells the subclass.
 */
public abstract class LiveUnlikeHelper {
    /** The type told with onLiveUnlike. */
    public static final int TYPE_LIVE = 2;
    final Context context;

    public LiveUnlikeHelper(Context context) {
        this.context = context;
    }

    public abstract void onLiveUnlike(int type, LiveBean live, int position);

    public void unlike(YZUserBean user, final LiveBean live, final int position) {
        BmobRelation relation = new BmobRelation();
        relation.remove(live);
        // A blank bean sends only the fields set on it, so this update changes the relation and
        // leaves the user's other columns untouched.
        YZUserBean change = new YZUserBean();
        change.setUserLikeLive(relation);
        change.update(context, user.getObjectId(), new BaseUpdateListener(context) {
            @Override
            public void onSuccess() {
                onLiveUnlike(TYPE_LIVE, live, position);
            }
        });
    }
}
