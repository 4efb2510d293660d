/*
 * Drives the activity detail page from the host activity's views and its activityBean. load fills
 * the texts and cover, asks the server whether the user likes the activity, and wires the join
 * button. The like lives only on the button until pause or release calls saveLike, which writes
 * only if the button differs from the state found at load. Joining saves a ready cooperation
 * intent for the user's club, and loadCoState then shows the resulting state.
 */
package com.prirotor.g;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.CountCallback;
import com.prirotor.common.BaseSaveListener;
import com.prirotor.yunzanxy.AcInDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Activity detail: shows the activity handed in, the user's like of it (stored when the page
 * stops: the user's userLikeActivity and the activity's activityHot) and the user's cooperation
 * state; the join button sends a cooperation intent for the user's club.
 */
public class ActivityPresenter {
    final AcInDetailActivity activity;
    final Context context;
    boolean likedAtLoad;

    public ActivityPresenter(AcInDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public void load() {
        final ActivityBean bean = activity.activityBean;
        activity.titleView.setText(bean.getActivityTitle());
        BmobDate start = bean.getActivityStartTime();
        BmobDate end = bean.getActivityEndTime();
        // All four time texts need both dates; if either is missing, they keep whatever the layout
        // shows.
        if (start != null && end != null) {
            activity.dateView.setText("活动时间 : " + bean.getActivityTime(start, end));
            activity.startTimeView.setText("开始时间 : " + start.getDate());
            activity.endTimeView.setText("结束时间 : " + end.getDate());
            activity.durationView.setText("持续 " + days(start, end) + " 天");
        }
        activity.joinCountView.setText("活动规模 : " + bean.getActivityScale());
        activity.placeView.setText("活动地点 : " + bean.getActivityLocation());
        activity.organizerView.setText("主办方 : " + bean.getActivityFrom());
        activity.descriptionView.setText(bean.getActivityInfo());
        if (bean.getActivityCover() != null) {
            // The image loader is a shared singleton, so it is set up with defaults here only if
            // nothing else has done so.
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
            }
            ImageLoader.getInstance().displayImage(bean.getActivityCover().getFileUrl(context), activity.coverImage);
        }
        loadLike(bean);
        activity.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress 0 is idle and -1 is the failed state set by sendIntent, so both allow a
                // send. A value of 50 while saving blocks a second tap.
                if (activity.joinButton.getProgress() <= 0) {
                    sendIntent(bean);
                }
            }
        });
        // Replaces the click above with a call to the enterprise once an intent exists.
        bean.loadCoState(activity.joinButton, activity.currentUser, context);
    }

    public void pause() {
        saveLike();
    }

    public void release() {
        saveLike();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().cancelDisplayTask(activity.coverImage);
        }
    }

    /** Days from the start day to the end day, both counted. */
    static long days(BmobDate start, BmobDate end) {
        // Only the leading day part of each date string is parsed. For example, day 1 to day 3 of
        // a month is 2 * 86400000 ms / 86400000 + 1 = 3 days. An unparsable date gives 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            return (format.parse(end.getDate()).getTime() - format.parse(start.getDate()).getTime()) / 86400000L + 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    void loadLike(ActivityBean bean) {
        BmobQuery<ActivityBean> query = new BmobQuery<>();
        // Matches rows that are both in the user's userLikeActivity relation and have this id, so
        // a count above 0 means the user likes it.
        query.addWhereRelatedTo("userLikeActivity", new BmobPointer(activity.currentUser));
        query.addWhereEqualTo("objectId", bean.getObjectId());
        query.count(context, ActivityBean.class, new CountCallback(context) {
            @Override
            public void onSuccess(int count) {
                likedAtLoad = count > 0;
                activity.likeButton.setLiked(likedAtLoad);
            }
        });
    }

    void saveLike() {
        boolean liked = activity.likeButton.isLiked();
        // Returns early when nothing has changed since load, so repeated pause and release calls
        // write at most once per change. The null check covers a page that never got its bean.
        if (liked == likedAtLoad || activity.activityBean == null) {
            return;
        }
        BmobRelation relation = new BmobRelation();
        if (liked) {
            relation.add(activity.activityBean);
        } else {
            relation.remove(activity.activityBean);
        }
        YZUserBean userChange = new YZUserBean();
        userChange.setUserLikeActivity(relation);
        userChange.update(context, activity.currentUser.getObjectId(), null);
        // A blank bean with increment sends a server-side add of +1 or -1 instead of overwriting
        // activityHot, so likes made by others in between are kept.
        ActivityBean hotChange = new ActivityBean();
        hotChange.increment("activityHot", liked ? 1 : -1);
        hotChange.update(context, activity.activityBean.getObjectId(), null);
        // The baseline moves right away; it does not wait for the two updates, which run with no
        // listener.
        likedAtLoad = liked;
    }

    /** A new cooperation intent (state ready) from the user's club for this activity. */
    void sendIntent(final ActivityBean bean) {
        final YZUserBean user = activity.currentUser;
        // A user without a club gets a toast and nothing is sent, because the intent is sent in
        // the club's name.
        if (user.getUserGroup() == null) {
            Toast.makeText(context, "加入社团后才能发送合作意向", Toast.LENGTH_SHORT).show();
            return;
        }
        // Setting 50 marks the button busy, which the click check in load reads to block repeat
        // sends until the state reloads or the save fails.
        activity.joinButton.setProgress(50);
        CoBean co = new CoBean();
        co.setCoPublisher(user);
        co.setCoContent(bean);
        co.setCoGroup(user.getUserGroup());
        co.setCoState(CoBean.CO_STATE_READY);
        co.save(context, new BaseSaveListener(context) {
            @Override
            public void onSuccess() {
                bean.loadCoState(activity.joinButton, user, context);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                activity.joinButton.setProgress(-1);
            }
        });
    }
}
