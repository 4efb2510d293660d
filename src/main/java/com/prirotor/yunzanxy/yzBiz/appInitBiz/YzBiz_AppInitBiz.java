/*
 * Prepares the LeanCloud SDK at start-up and reports the outcome. initAppInfo first checks
 * connectivity with NetCheckTool, and only when that passes does it call initAVCloud. The
 * AVCallback then calls initSucceed if the exception is null, or initError with the exception
 * message otherwise. initAVCloud is static and works in a fixed order: it makes AVUser use
 * YzUserBean, registers each AVObject subclass, enables debug logging, and then initializes with
 * the app id and key, passing the caller's callback on to initialize.
 */
package com.prirotor.yunzanxy.yzBiz.appInitBiz;

import android.content.Context;

import com.avos.avoscloud.AVCallback;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.tools.NetCheckTool;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;
import com.prirotor.yunzanxy.yzBean.BlackUserBean;
import com.prirotor.yunzanxy.yzBean.BusinessInfoBean;
import com.prirotor.yunzanxy.yzBean.CancelPracticeBean;
import com.prirotor.yunzanxy.yzBean.CancelSponsorBean;
import com.prirotor.yunzanxy.yzBean.CoursesBean;
import com.prirotor.yunzanxy.yzBean.CoursesCatalogBean;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.JobTestQuestionBean;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;
import com.prirotor.yunzanxy.yzBean.QaShowBean;
import com.prirotor.yunzanxy.yzBean.RecommandPracticeBean;
import com.prirotor.yunzanxy.yzBean.RecommandSponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;
import com.prirotor.yunzanxy.yzBean.UniversityBean;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

/**
 * The Context passed to the constructor comes back through YzBaseBiz.getContext, which feeds both
 * NetCheckTool and initAVCloud.
 */
public class YzBiz_AppInitBiz extends YzBaseBiz {
    public YzBiz_AppInitBiz(Context context) {
        super(context);
    }

    /**
     * 初始化APP-AVSDK
     */

    public void initAppInfo(final YzCallback_AppInitInterface yzCallbackAppInitInterface) {
        //在AVUser构造对象前设定用户的id，class,必须在AVOSCloud.intialize方法之前执行
        //将子类设定为AVUser的子类，使用这个设置之后，所有的AVUser查询返回的都是YzUser实例

        //检查网络是否通常
        NetCheckTool netCheckTool = new NetCheckTool(getContext());
        // Everything below depends on this check: when it fails, this method registers and
        // initializes nothing and only netWorkError is called, so neither initSucceed nor initError fires.
        Boolean netCheckBool = netCheckTool.checkYourNet();
        if (netCheckBool) {
            YzLogUtil.d("YzBiz_AppInitBiz 网络正常，开始进行初始化操作");
            // The outcome arrives in internalDone0. Only the exception argument decides the
            // branch; the Object argument is ignored.
            initAVCloud(getContext(), new AVCallback() {
                @Override
                protected void internalDone0(Object o, AVException e) {
                    if (e == null) {
                        //初始化成功后进做的操作
                        yzCallbackAppInitInterface.initSucceed();
                        YzLogUtil.d("AVOSCloud正常");
                    } else {
                        //初始化失败后操作
                        yzCallbackAppInitInterface.initError(e.getMessage());
                        // The callback runs before this log line in both branches, so the log is
                        // written after the caller has already reacted.
                        YzLogUtil.d("AVOSCloud异常" + e.getMessage());
                    }
                }
            });
        } else {
            YzLogUtil.d("YzBiz_AppInitBiz 检查到网络错误");
            // Unlike initError, netWorkError carries no message, so the caller supplies its own
            // text for the user.
            yzCallbackAppInitInterface.netWorkError();
        }
    }

    /**
     * LeanCloud set-up: the subclasses, then initialize. Also called by YzApplication, so that a
     * screen Android restores directly finds the SDK ready.
     */
    public static void initAVCloud(Context context, AVCallback avCallback) {
        // This runs inside initAVCloud rather than initAppInfo, so the YzApplication path, which
        // has no network check, also gets YzUserBean as the user class.
        AVUser.alwaysUseSubUserClass(YzUserBean.class);
        //注册所有需要用到的子类
        //SDK 中可以使用 AVObject 的子类化功能
        // 创建 AVObject 子类，需要满足下面 3 个条件：
        //用 @AVClassName 注解声明子类对应的 Leancloud 数据存储中的 class name；另外，你也可以通过这个注解标明这个类是否可以在 runtime 接 收 live query 消息；
        //继承自 AVObject；
        //包含一个默认的构造函数，要求是 public 的，该构造函数中需要调用 super()。
        AVObject.registerSubclass(AppBroadcastMsgBean.class);
        // All registrations run before the initialize call below. A query made from the initialize
        // callback therefore already gets these subclasses back.
        AVObject.registerSubclass(ApplyPracticeBean.class);
        AVObject.registerSubclass(ApplySponsorBean.class);
        AVObject.registerSubclass(BusinessInfoBean.class);
        AVObject.registerSubclass(CancelPracticeBean.class);
        AVObject.registerSubclass(CancelSponsorBean.class);
        AVObject.registerSubclass(CoursesBean.class);
        AVObject.registerSubclass(CoursesCatalogBean.class);
        AVObject.registerSubclass(GroupCertifyBean.class);
        AVObject.registerSubclass(PracticeBean.class);
        AVObject.registerSubclass(QaShowBean.class);
        AVObject.registerSubclass(SponsorBean.class);
        AVObject.registerSubclass(SponsorFormTagBean.class);
        AVObject.registerSubclass(StuResumeBean.class);
        AVObject.registerSubclass(StuSkillTagBean.class);
        AVObject.registerSubclass(UniversityBean.class);
        // This registration backs the typed VersionManagerBean query in YzBiz_AppCheckUpdate.
        AVObject.registerSubclass(VersionManagerBean.class);
        AVObject.registerSubclass(JobTestResultBean.class);
        AVObject.registerSubclass(JobTestQuestionBean.class);
        AVObject.registerSubclass(BlackUserBean.class);
        // This registration backs createWithoutData(GroupPlanBean.class, ...) in
        // GroupPlanSerializableHelperBean.generateGroupPlanBean.
        AVObject.registerSubclass(GroupPlanBean.class);
        AVObject.registerSubclass(BannerStuAppBean.class);
        AVObject.registerSubclass(RecommandPracticeBean.class);
        AVObject.registerSubclass(RecommandSponsorBean.class);
        AVObject.registerSubclass(PracticeSubjectBean.class);

        //开启日志打印
        AVOSCloud.setDebugLogEnabled(true);
        // For initAppInfo, avCallback is the anonymous callback it built, so initSucceed or
        // initError is decided there. Other callers pass their own callback.
        AVOSCloud.initialize(context, "YOUR_APP_ID", "YOUR_APP_KEY", avCallback);
    }
}
