/*
 * Presenter for the student resume screen. Saving runs as a chain: the view is told the save is
 * starting, an optional new photo is uploaded and its cloud file stored back on the resume bean,
 * the resume is updated, the cached user session is refreshed, and only then does the view hear of
 * success, after which push tags are rebuilt from the resume. A failure at any step stops the
 * chain and reports to the view, with photo failures kept apart from the rest. It also serves the
 * full skill tag list, loaded into a shared singleton.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;
import android.util.Log;

import com.avos.avoscloud.AVFile;
import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.yzActivity.stuResumeActivity.YzAcInterface_StuResume;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.StuSkillTagBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.getPracticeSkillTag.YzBiz_GetPracticeSkillTag;
import com.prirotor.yunzanxy.yzBiz.getPracticeSkillTag.YzCallback_GetPracticeSkillTagBiz;
import com.prirotor.yunzanxy.yzBiz.uploadSinglePicBiz.YzBiz_UploadSinglePicBiz;
import com.prirotor.yunzanxy.yzBiz.uploadSinglePicBiz.YzCallBack_UploadSinglePicBiz;
import com.prirotor.yunzanxy.yzBiz.uploadStuResume.YzBiz_UpdateResume;
import com.prirotor.yunzanxy.yzBiz.uploadStuResume.YzCallBack_UploadResume;
import com.prirotor.yunzanxy.yzBiz.userDateSave.YzBiz_UpdateUserData;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzBiz_UserSessionRefreshBiz;
import com.prirotor.yunzanxy.yzBiz.userRefresh.YzCallBack_UserSessionRefresh;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.List;

public class YzPresent_StuResume {
    Context context;
    YzBiz_UpdateResume yzBiz_updateResume;
    YzBiz_UpdateUserData yzBiz_updateUserData;
    YzBiz_UserSessionRefreshBiz yzBiz_userSessionRefreshBiz;
    YzAcInterface_StuResume yzAcInterface_stuResume;
    YzBiz_UploadSinglePicBiz yzBiz_uploadSinglePicBiz;
    YzBiz_GetPracticeSkillTag yzBiz_getPracticeSkillTag;

    public YzPresent_StuResume(Context context) {
        this.context = context;
        yzAcInterface_stuResume = (YzAcInterface_StuResume) context;
        yzBiz_updateResume = new YzBiz_UpdateResume(context);
        yzBiz_uploadSinglePicBiz = new YzBiz_UploadSinglePicBiz(context);
        yzBiz_updateUserData = new YzBiz_UpdateUserData(context);
        yzBiz_userSessionRefreshBiz = new YzBiz_UserSessionRefreshBiz(context);
        yzBiz_getPracticeSkillTag = new YzBiz_GetPracticeSkillTag(context);
    }


    /**
     * 2
     * 保存个人简历信息
     *
     * @param resumeBinder
     */
    public void uploadUserResume(final StuResumeBean resumeBinder) {
        // Called before either branch so the view can show its waiting state; each path after this
        // ends in a success or an error call on the view.
        yzAcInterface_stuResume.saveUserResumeReady();

        // 先判断有没有更改头像，没改的话直接保存简历
        if (resumeBinder.getResumePhotoFile() == null) {
            uploadUserResumeNoPic(resumeBinder);
        } else {
            uploadUserResumeAndPic(resumeBinder);
        }
    }


    /**
     * 2.1 上传头像后保存个人简历
     *
     * @param stuResumeBean
     */
    private void uploadUserResumeAndPic(final StuResumeBean stuResumeBean) {
        // 上传头像
        yzBiz_uploadSinglePicBiz.uploadSinglePic(stuResumeBean.getResumePhotoFile(), new YzCallBack_UploadSinglePicBiz() {
            @Override
            public void uploadSinglePicSucceed(AVFile avFile) {
                Log.e("keke", "上传图片成功");
                // The returned cloud file replaces the bean's photo file before the resume update,
                // so the saved resume refers to the uploaded file.
                stuResumeBean.setResumePhotoFile(avFile);
                yzBiz_updateResume.updateStuResume(stuResumeBean, new YzCallBack_UploadResume() {
                    @Override
                    public void uploadSucceed() {
                        uploadFinishRefreshUserSession(stuResumeBean);
                    }

                    @Override
                    public void uploadError(String err) {
                        yzAcInterface_stuResume.saveUserResumeError(err);
                    }
                });
            }

            @Override
            public void uploadSinglePicError(String err) {
                // An upload failure uses the separate photo error and the resume is not saved.
                yzAcInterface_stuResume.saveUserResumePhotoError(err);
            }

            @Override
            public void uploadSinglePicProgress(Integer progress) {

            }

        });
    }

    /**
     * 2.2 保存资料无图
     *
     * @param stuResumeBean
     */
    private void uploadUserResumeNoPic(final StuResumeBean stuResumeBean) {
        yzBiz_updateResume.updateStuResume(stuResumeBean, new YzCallBack_UploadResume() {
            @Override
            public void uploadSucceed() {
                Log.e("keke", "无图保存简历成功");
                uploadFinishRefreshUserSession(stuResumeBean);
            }

            @Override
            public void uploadError(String err) {
                yzAcInterface_stuResume.saveUserResumeError(err);
            }
        });
    }

    /**
     * 2.3
     * 上传完毕后刷新用户缓存
     * 同时刷新推送标签
     *
     * @param stuResumeBean
     */
    private void uploadFinishRefreshUserSession(final StuResumeBean stuResumeBean) {
        yzBiz_userSessionRefreshBiz.refreshUserSession(new YzCallBack_UserSessionRefresh() {
            @Override
            public void refreshSucceed(YzUserBean yzUserBean) {
                Log.e("keke", "刷新用户缓存成功");
                // The view is told of success before the push tags are sent, and the tag update
                // reports nothing back to the view.
                yzAcInterface_stuResume.saveUserResumeSucceed();

                // 推送标签刷新
                String[] tags = new String[3 + stuResumeBean.getResumeSkillTagArray().size()];
                tags[0] = stuResumeBean.getResumeCityStr();
                tags[1] = stuResumeBean.getResumeProvinceStr();
                tags[2] = stuResumeBean.getResumeUniversityStr();
                for (int i = 0; i < stuResumeBean.getResumeSkillTagArray().size(); i++) {
                    tags[i + 3] = stuResumeBean.getResumeSkillTagArray().get(i);
                }
                PushAgent.getInstance(context).getTagManager().update(new TagManager.TCallBack() {
                    @Override
                    public void onMessage(boolean b, ITagManager.Result result) {

                    }
                }, tags);

                Log.e("keke", "推送标签刷新" + tags.length);
            }

            @Override
            public void refreshError(String err) {
                // A refresh failure is reported as a resume error even though the resume update
                // itself has already succeeded.
                yzAcInterface_stuResume.saveUserResumeError(err);
            }
        });
    }

    /**
     * 加载全部的标签
     */
    public void getAllSkillTag() {
        // The singleton is filled once; a later call that finds it full answers at once with no
        // request. On error nothing is stored here, so the next call fetches again unless the
        // singleton became full some other way.
        if (!YzSingleton_SkillTagManager.manager.isFull()) {
            yzBiz_getPracticeSkillTag.getPracticeSkillTag(new YzCallback_GetPracticeSkillTagBiz() {
                @Override
                public void getTagSucceed(List<StuSkillTagBean> stuSkillTagBeanList) {
                    // Both success paths hand the view the singleton itself, not the fetched list.
                    YzSingleton_SkillTagManager.manager.init(stuSkillTagBeanList);
                    yzAcInterface_stuResume.getAllSkillTagFinish(YzSingleton_SkillTagManager.manager);
                }

                @Override
                public void getTagError(String err) {
                    yzAcInterface_stuResume.getAllSkillTagError(err);
                }
            });
        } else {
            yzAcInterface_stuResume.getAllSkillTagFinish(YzSingleton_SkillTagManager.manager);
        }


    }
}
