/*
 * Runs the startup flow of the welcome screen in two public steps. appInit asks the init biz to
 * prepare app information and maps its three outcomes to view calls, and appJumpToEntrance asks
 * the entrance biz where to go. When that biz chooses auto login, the user is first checked
 * against the ban list and then has the session refreshed, so the view sees autoLogin only after
 * both succeed. Any failure along the auto-login chain falls back to jumpToLogin, except a
 * positive ban, which calls userBanned.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.yzActivity.welcomeActivity.YzAcInterface_Welcome;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.appEntranceBiz.YzBiz_AppEntranceBiz;
import com.prirotor.yunzanxy.yzBiz.appEntranceBiz.YzCallback_AppEntranceInterface;
import com.prirotor.yunzanxy.yzBiz.appInitBiz.YzBiz_AppInitBiz;
import com.prirotor.yunzanxy.yzBiz.appInitBiz.YzCallback_AppInitInterface;
import com.prirotor.yunzanxy.yzBiz.checkBanUserList.YzBiz_CheckBanUserList;
import com.prirotor.yunzanxy.yzBiz.checkBanUserList.YzCallback_CheckBanUserList;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;

/**
 *
 *
 * WelcomeActivity的 P层
 */
public class YzPresent_WelcomeActivity {
    /**
     * 上下文
     */
    Context context;

    /**
     * wActivity的接口
     */
    YzAcInterface_Welcome yzAcInterface_welcome;


    /**
     * 初始化应用
     */
    YzBiz_AppInitBiz yzBiz_appInitBiz;

    /**
     * 跳转入口
     */
    YzBiz_AppEntranceBiz yzBiz_appEntranceBiz;

    /**
     * 用户刷新
     */
    YzBiz_UserSessionRefreshBiz yzBiz_userSessionRefreshBiz;

    /**
     * 检测用户黑名单
     */
    YzBiz_CheckBanUserList yzBiz_checkBanUserList;



    public YzPresent_WelcomeActivity(Context context) {


        this.context = context;

        // The context must be the welcome activity implementing YzAcInterface_Welcome; otherwise
        // this cast throws ClassCastException.
        this.yzAcInterface_welcome = (YzAcInterface_Welcome) context;
        // Only the init biz is given the application context; the other three receive the context
        // as passed.
        this.yzBiz_appInitBiz = new YzBiz_AppInitBiz(context.getApplicationContext());

        this.yzBiz_appEntranceBiz = new YzBiz_AppEntranceBiz(context);
        this.yzBiz_userSessionRefreshBiz = new YzBiz_UserSessionRefreshBiz(context);
        this.yzBiz_checkBanUserList = new YzBiz_CheckBanUserList(context);
    }

    /**
     * 初始化应用
     *
     */
    public void appInit() {
        YzLogUtil.d("YzPresent_WelcomeActivity.appInit");
        yzBiz_appInitBiz.initAppInfo(new YzCallback_AppInitInterface() {
            @Override
            public void netWorkError() {
                yzAcInterface_welcome.net_error();
                YzLogUtil.d("YzPresent_WelcomeActivity回调 网络错误");
            }

            @Override
            public void initSucceed() {
                yzAcInterface_welcome.init_succeed();
                YzLogUtil.d("YzPresent_WelcomeActivity回调 初始化完成");
            }

            @Override
            public void initError(String error) {
                // The error text is neither logged nor passed on; the view only learns that
                // initialisation failed.
                yzAcInterface_welcome.init_error();
                YzLogUtil.d("YzPresent_WelcomeActivity回调 初始化错误");
            }
        });
    }

    /**
     * 跳转入口
     */
    public void appJumpToEntrance() {
        yzBiz_appEntranceBiz.jumpToEntrance(new YzCallback_AppEntranceInterface() {
            @Override
            public void jumpToLogin() {
                YzLogUtil.d("YzPresent_WelcomeActivity回调 跳转登录页面");
                yzAcInterface_welcome.jumpToLogin();
            }

            @Override
            public void jumpToLanding() {
                YzLogUtil.d("YzPresent_WelcomeActivity回调 跳转着陆引导");
                yzAcInterface_welcome.jumpToLanding();
            }

            @Override
            public void autoLogin() {



                // Auto login is never granted directly: a ban-list check runs first, and only its
                // result decides whether the session refresh is attempted.
                yzBiz_checkBanUserList.checkBanUserList(new YzCallback_CheckBanUserList() {
                    @Override
                    public void checkBanUserListSucceed(boolean isBanned) {

                        // Worked cases: isBanned false with a successful refresh gives autoLogin;
                        // false with a failed refresh gives jumpToLogin; true gives userBanned and
                        // no refresh is attempted.
                        if (!isBanned) {
                            yzBiz_userSessionRefreshBiz.refreshUserSession(new YzCallBack_UserSessionRefresh() {
                                @Override
                                public void refreshSucceed(YzUserBean yzUserBean) {

                                    // The refreshed YzUserBean is not handed to the view; only the
                                    // fact of success is.
                                    yzAcInterface_welcome.autoLogin();
                                    YzLogUtil.d("YzPresent_WelcomeActivity回调 自动登录成功");

                                }

                                @Override
                                public void refreshError(String error) {
                                    YzLogUtil.d("YzPresent_WelcomeActivity回调 刷新用户缓存失败，去登陆");
                                    yzAcInterface_welcome.jumpToLogin();

                                }
                            });
                        } else {
                            YzLogUtil.d("用户被禁止登录");

                            yzAcInterface_welcome.userBanned();
                        }

                    }

                    @Override
                    public void checkBanUserListError(String error) {
                        // A failed ban check does not block the user outright; it sends them to
                        // the login page instead.
                        YzLogUtil.d("YzPresent_WelcomeActivity回调 用户黑名单检测失败，去登陆");
                        yzAcInterface_welcome.jumpToLogin();
                    }
                });


            }
        });
    }
}
