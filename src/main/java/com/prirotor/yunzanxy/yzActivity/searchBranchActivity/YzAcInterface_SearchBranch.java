/*
 * Callbacks through which a search's result list or error message reaches the search screen.
 */
package com.prirotor.yunzanxy.yzActivity.searchBranchActivity;

import java.util.List;

public interface YzAcInterface_SearchBranch {
    void searchResultSucceed(List resultList);

    void searchResultError(String errorString);
}
