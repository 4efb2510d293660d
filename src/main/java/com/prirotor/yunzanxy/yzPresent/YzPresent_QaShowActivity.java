/*
 * Presenter for the Q&A screen. getQaByCatalogInt fetches the entries for one integer catalog and
 * forwards the list or the error to the YzAcInterface_QaShow view, which is the Context cast in
 * the constructor.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.YzAcInterface_QaShow;
import com.prirotor.yunzanxy.yzBean.QaShowBean;
import com.prirotor.yunzanxy.yzBiz.getQaByCatalogInt.YzBiz_GetQaByCatalogInt;
import com.prirotor.yunzanxy.yzBiz.getQaByCatalogInt.YzCallback_GetQaByCatalogInt;

import java.util.List;

public class YzPresent_QaShowActivity {
    Context context;
    YzAcInterface_QaShow yzAcInterface_qaShow;
    YzBiz_GetQaByCatalogInt yzBiz_getQaByCatalogInt;
    /**
     * The cast throws ClassCastException if the context does not implement YzAcInterface_QaShow.
     */
    public YzPresent_QaShowActivity(Context context){
        yzBiz_getQaByCatalogInt=new YzBiz_GetQaByCatalogInt(context);
        this.context=context;
        yzAcInterface_qaShow=(YzAcInterface_QaShow)context;
    }
    /**
     * The catalog number is passed to the biz object unchanged.
     */
    public void getQaByCatalogInt(int catalogInt){
        yzBiz_getQaByCatalogInt.getQaByCatalogByInt(catalogInt, new YzCallback_GetQaByCatalogInt() {
            @Override
            public void getQaByCatalogSucceed(List<QaShowBean> qaShowBeanList) {
                yzAcInterface_qaShow.getQaInfoListSucceed(qaShowBeanList);
            }

            @Override
            public void getQaByCatalogError(String errorMsg) {
                yzAcInterface_qaShow.getQaInfoListError(errorMsg);
            }
        });
    }
}
