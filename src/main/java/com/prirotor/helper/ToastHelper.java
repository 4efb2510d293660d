package com.prirotor.helper;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.CountCallback;
import com.prirotor.data.co.CoListLoader;

import java.util.List;

/**
 * The older screens' short messages (show), and the person page's counters: the user's
 * cooperations, the lives of those cooperations and the liked activities and lives. The counts
 * are kept in the array given to setCountData, so a re-created page shows the last ones at once.
 */
public class ToastHelper {
    private static ToastHelper instance;
    final Context context;
    List<TextView> countLabels;
    int[] countData = new int[3];
    CoListLoader coListLoader;

    ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ToastHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void show(int code) {
        String message = code == 3 ? "已取消收藏" : code == 5 ? "已婉拒该合作意向" : null;
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** The labels of the three counts: cooperations, lives, likes. */
    public void setCountLabels(List<TextView> countLabels) {
        this.countLabels = countLabels;
        showCounts();
    }

    public void setCountData(int[] countData) {
        this.countData = countData;
        showCounts();
    }

    public void setCoListLoader(CoListLoader coListLoader) {
        this.coListLoader = coListLoader;
    }

    /**
     * Runs the first `kinds` of the person page's loads, in this order: cooperation count, live
     * count, like count, cooperation list (through the loader set before).
     */
    public void loadCounts(int kinds) {
        YZUserBean user = BmobUser.getCurrentUser(context, YZUserBean.class);
        if (user == null) {
            return;
        }
        BmobPointer owner = new BmobPointer(user);
        if (kinds > 0) {
            BmobQuery<CoBean> cos = new BmobQuery<>();
            cos.addWhereEqualTo("coPublisher", owner);
            cos.count(context, CoBean.class, new CountTo(0, 0));
        }
        if (kinds > 1) {
            BmobQuery<CoBean> mine = new BmobQuery<>();
            mine.addWhereEqualTo("coPublisher", owner);
            BmobQuery<LiveBean> lives = new BmobQuery<>();
            lives.addWhereMatchesQuery("cooperationPointer", "CoBean", mine);
            lives.count(context, LiveBean.class, new CountTo(1, 0));
        }
        if (kinds > 2) {
            final BmobQuery<LiveBean> likedLives = new BmobQuery<>();
            likedLives.addWhereRelatedTo("userLikeLive", owner);
            BmobQuery<ActivityBean> likedActivities = new BmobQuery<>();
            likedActivities.addWhereRelatedTo("userLikeActivity", owner);
            likedActivities.count(context, ActivityBean.class, new CountCallback(context) {
                @Override
                public void onSuccess(int activityCount) {
                    likedLives.count(context, LiveBean.class, new CountTo(2, activityCount));
                }
            });
        }
        if (kinds > 3 && coListLoader != null) {
            coListLoader.load(user, BmobQuery.CachePolicy.NETWORK_ONLY);
        }
    }

    void showCounts() {
        for (int i = 0; countLabels != null && i < countLabels.size() && i < countData.length; i++) {
            countLabels.get(i).setText("" + countData[i]);
        }
    }

    /** Stores a count (plus a part counted before) at its index and shows it. */
    class CountTo extends CountCallback {
        final int index;
        final int before;

        CountTo(int index, int before) {
            super(ToastHelper.this.context);
            this.index = index;
            this.before = before;
        }

        @Override
        public void onSuccess(int count) {
            countData[index] = before + count;
            showCounts();
        }
    }
}
