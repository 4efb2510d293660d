/*
 * Deletes a GroupPlanItemBean on the Bmob server; the subclass's onDeleteSuccess runs once the
 * server confirms, while a failure only shows a toast with the service's message, so callers get
 * no failure callback.
 */
package com.prirotor.loader;

import android.content.Context;
import android.widget.Toast;

import cn.bmob.v3.listener.DeleteListener;

import com.prirotor.bean.GroupPlanItemBean;

/**
 * Deletes a plan.
 */
public abstract class GroupPlanDeleter {
    final Context context;

    public GroupPlanDeleter(Context context) {
        this.context = context;
    }

    public abstract void onDeleteSuccess();

    public void delete(GroupPlanItemBean plan) {
        plan.delete(context, new DeleteListener() {
            @Override
            public void onSuccess() {
                onDeleteSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(context, "删除失败 : " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
