/*
 * Looks for a newer app release and reports the result through YzCallback_AppCheckUpdate. It
 * queries LeanCloud in the background for VersionManagerBean records whose versionNumberInt is
 * above the installed version code and whose versionPlatformInt is 0. A non-empty result goes to
 * checkUpdateSucceed, an empty one to checkUpdateLasted and an error message to checkUpdateError.
 * A null list calls nothing.
 */
package com.prirotor.yunzanxy.yzBiz.appCheckUpdate;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.tools.AppVersionTool;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;

import java.util.List;

public class YzBiz_AppCheckUpdate extends YzBaseBiz {

    public YzBiz_AppCheckUpdate(Context context) {
        super(context);
    }


    /**
     * 获取当前更新信息
     */
    public void checkAppUpdate(final YzCallback_AppCheckUpdate yzCallback_appCheckUpdate) {
        AVQuery<VersionManagerBean> avQuery = AVObject.getQuery(VersionManagerBean.class);
        // Strictly greater: with installed code 12, records 13 and 15 match but 12 does not, so an
        // up-to-date app gets an empty list.
        avQuery.whereGreaterThan("versionNumberInt", AppVersionTool.getVersionCode(getContext()));
        avQuery.whereEqualTo("versionPlatformInt", 0);
        avQuery.orderByDescending("versionNumberInt");
        // include brings the linked versionApkFile back with each record, so the bean handed to
        // the callback carries it without a second fetch.
        avQuery.include("versionApkFile");
        avQuery.findInBackground(new YzFindCallback<VersionManagerBean>() {
            @Override
            public void yzFindDone(List<VersionManagerBean> list) {
                // A null list fires no callback at all, so in that case the caller hears nothing.
                if (list != null) {
                    if (list.size() > 0) {
                        // Newest first, so the newest of several newer versions is passed.
                        yzCallback_appCheckUpdate.checkUpdateSucceed(list.get(0));
                    } else {
                        yzCallback_appCheckUpdate.checkUpdateLasted();
                    }
                }
            }

            @Override
            public void yzFindError(String errmsg) {
                yzCallback_appCheckUpdate.checkUpdateError(errmsg);
            }
        });
    }
}
