package com.prirotor.data.co;

import android.content.Context;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.bean.CoBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.ListCallback;

import java.util.List;

/**
 * Loads the cooperation intents a user sent, newest first, with their activity and group: all of
 * them (type 0) or those in one state (type = CoBean.CO_STATE_*). Each result goes to both
 * callbacks; a subclass overrides the one it needs.
 */
public class CoListLoader {
    final Context context;
    final int type;

    public CoListLoader(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void onLoaded(List<CoBean> list) {
    }

    public void onCoListLoaded(List<CoBean> list) {
    }

    public void load(YZUserBean user, BmobQuery.CachePolicy policy) {
        BmobQuery<CoBean> query = new BmobQuery<>();
        query.addWhereEqualTo("coPublisher", new BmobPointer(user));
        if (type != 0) {
            query.addWhereEqualTo("coState", type);
        }
        query.include("coContent,coGroup");
        query.order("-createdAt");
        query.setCachePolicy(policy);
        query.findObjects(context, new ListCallback<CoBean>(context) {
            @Override
            public void onSuccess(List<CoBean> list) {
                onLoaded(list);
                onCoListLoaded(list);
            }
        });
    }
}
