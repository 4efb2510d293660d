/*
 * Loads skill tags that have a catalog number, sorted by that number, and passes the list or the
 * error text to YzCallback_GetPracticeSkillTagBiz. The cache is tried first, so a stored result is
 * reused instead of asking the server again.
 */
package com.prirotor.yunzanxy.yzBiz.getPracticeSkillTag;

import android.content.Context;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzFindCallback;
import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;

import java.util.List;

public class YzBiz_GetPracticeSkillTag extends YzBaseBiz {

    public YzBiz_GetPracticeSkillTag(Context context) {
        super(context);
    }
    public void getPracticeSkillTag(final YzCallback_GetPracticeSkillTagBiz callback){
        AVQuery<StuSkillTagBean> query = AVObject.getQuery(StuSkillTagBean.class);
        // Tags whose skillCatalogNumInt is -1 are left out; for example, tags numbered 2, -1 and 0
        // come back as 0 then 2.
        query.whereNotEqualTo("skillCatalogNumInt",-1);
        query.addAscendingOrder("skillCatalogNumInt");
        // Cache-else-network uses a cached result when one exists, so server-side tag changes stay
        // hidden until that cache entry is gone.
        query.setCachePolicy(AVQuery.CachePolicy.CACHE_ELSE_NETWORK);
        query.findInBackground(new YzFindCallback<StuSkillTagBean>() {
            @Override
            public void yzFindDone(List<StuSkillTagBean> result) {
                callback.getTagSucceed(result);
            }

            @Override
            public void yzFindError(String errorInfo) {
                callback.getTagError(errorInfo);
            }
        });
    }
}
