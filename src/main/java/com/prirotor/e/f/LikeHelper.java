/*
 * Keeps a live's like button and hot count in step with the server in two phases. loadLikeState
 * reads the starting hot count and whether the user already likes the live, sets the button, and
 * then listens for taps. Each tap moves the local count by one and reports it through
 * onHotChanged. saveLikeState later compares the button with the state found at load and writes
 * only when they differ: one relation change plus one hot increment.
 */
package com.prirotor.e.f;

import android.content.Context;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import com.like.LikeButton;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.CountCallback;

/**
 * The like button of a live: shows whether the user likes it, counts a tap into the shown hot
 * count at once, and stores a changed like (the user's userLikeLive and the live's liveHot) when
 * saveLikeState is called.
 */
public abstract class LikeHelper {
    final TextView hotText;
    final LikeButton likeButton;
    final Context context;
    /**
     * The liked state at the last load or save.
     */
    boolean likedAtLoad;
    /**
     * Local hot count, seeded from liveHot at load (0 when unset). Taps change only this copy, not
     * the server.
     */
    int hot;

    public LikeHelper(TextView hotText, LikeButton likeButton, Context context) {
        this.hotText = hotText;
        this.likeButton = likeButton;
        this.context = context;
    }

    public abstract void onHotChanged(int likeHot);

    public void loadLikeState(YZUserBean user, LiveBean live) {
        hot = live.getLiveHot() == null ? 0 : live.getLiveHot();
        BmobQuery<LiveBean> query = new BmobQuery<>();
        query.addWhereRelatedTo("userLikeLive", new BmobPointer(user));
        query.addWhereEqualTo("objectId", live.getObjectId());
        query.count(context, LiveBean.class, new CountCallback(context) {
            @Override
            public void onSuccess(int count) {
                likedAtLoad = count > 0;
                likeButton.setLiked(likedAtLoad);
                likeButton.setOnLikeListener(new LikeButton.OnLikeListener() {
                    @Override
                    public void liked(LikeButton button) {
                        // A tap on a count of 7 reports 8; unliking afterwards reports 7 again.
                        onHotChanged(++hot);
                    }

                    @Override
                    public void unLiked(LikeButton button) {
                        onHotChanged(--hot);
                    }
                });
            }
        });
    }

    public void saveLikeState(YZUserBean user, LiveBean live) {
        boolean liked = likeButton.isLiked();
        // Liking and then unliking before a save ends with liked equal to likedAtLoad, so nothing
        // is written.
        if (liked == likedAtLoad) {
            return;
        }
        BmobRelation relation = new BmobRelation();
        if (liked) {
            relation.add(live);
        } else {
            relation.remove(live);
        }
        YZUserBean userChange = new YZUserBean();
        userChange.setUserLikeLive(relation);
        userChange.update(context, user.getObjectId(), null);
        LiveBean hotChange = new LiveBean();
        hotChange.increment("liveHot", liked ? 1 : -1);
        hotChange.update(context, live.getObjectId(), null);
        likedAtLoad = liked;
    }
}
