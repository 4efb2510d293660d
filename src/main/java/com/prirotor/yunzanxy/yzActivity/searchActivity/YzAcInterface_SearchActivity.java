/*
 * Callbacks through which search results, errors and suggestions reach the search screen.
 */
package com.prirotor.yunzanxy.yzActivity.searchActivity;

import com.prirotor.yunzanxy.yzBean.YzAppSuggestion;

import java.util.List;

public interface YzAcInterface_SearchActivity {

    void searchComxSucceed(List... allLists);

    void searchError(String error);

    void getSearchSuggestion(List<YzAppSuggestion> searchSuggestions);
}
