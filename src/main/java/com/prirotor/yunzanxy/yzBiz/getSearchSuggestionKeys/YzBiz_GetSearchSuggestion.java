/*
 * Builds search suggestions for a category by wrapping each key string in a suggestion object and
 * passing the list to a callback. The callback is invoked directly on the calling thread, before
 * getSearchSuggestion returns.
 */
package com.prirotor.yunzanxy.yzBiz.getSearchSuggestionKeys;

import android.content.Context;

import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.yzBean.YzAppSuggestion;

import java.util.ArrayList;
import java.util.List;

public class YzBiz_GetSearchSuggestion extends YzBaseBiz {
    public YzBiz_GetSearchSuggestion(Context mContext) {
        super(mContext);
    }
    public void getSearchSuggestion(int searchCatLog, YzCallback_GetSearchSuggestionKeys yzCallback_getSearchSuggestionKeys) {
        // No suggestion keys are loaded yet, so the result is always empty
        List<String> keysList =new ArrayList<String>();
        List<YzAppSuggestion> yzAppSuggestions= new ArrayList<YzAppSuggestion>();
        // Each key becomes one suggestion, and the list keeps the order of the keys.
        for (String itemKey:keysList){
            yzAppSuggestions.add(new YzAppSuggestion(itemKey));
        }
        yzCallback_getSearchSuggestionKeys.getSearchSuggestionKeysSucceed(yzAppSuggestions);
    }
}
