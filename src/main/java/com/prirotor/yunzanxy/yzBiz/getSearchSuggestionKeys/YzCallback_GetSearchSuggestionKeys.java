/*
 * Receives the suggestion list built for a search category, or an error text when building it
 * fails.
 */
package com.prirotor.yunzanxy.yzBiz.getSearchSuggestionKeys;

import com.prirotor.yunzanxy.yzBean.YzAppSuggestion;

import java.util.List;

public interface YzCallback_GetSearchSuggestionKeys {
    public void getSearchSuggestionKeysSucceed(List<YzAppSuggestion> keyList);

    public void getSearchSuggestionKeysError(String errorString);
}
