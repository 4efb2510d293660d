/*
 * Receives the ban check result or the query's error message.
 */
package com.prirotor.yunzanxy.yzBiz.checkBanUserList;

public interface YzCallback_CheckBanUserList {
    void checkBanUserListSucceed(boolean isBan);

    void checkBanUserListError(String errorMessage);
}
