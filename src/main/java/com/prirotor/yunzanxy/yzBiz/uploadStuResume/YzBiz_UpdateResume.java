/*
 * Flattens a StuResumeBean into a parameter map and calls the cloud function uploadUserStuResume
 * with it, tagging the request with the current user's id. The result arrives asynchronously
 * through YzCallBack_UploadResume.
 */
package com.prirotor.yunzanxy.yzBiz.uploadStuResume;

import android.content.Context;

import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.rootBizAndInterface.YzBaseBiz;
import com.prirotor.yunzanxy.rootCallback.YzCloudFunctionCallback;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;

import java.util.HashMap;
import java.util.Map;

public class YzBiz_UpdateResume extends YzBaseBiz {
    public YzBiz_UpdateResume(Context Context) {
        super(Context);
    }

    public void updateStuResume(StuResumeBean stuResumeBean, final YzCallBack_UploadResume yzCallBack_uploadResume) {
        Map<String, Object> dicParameters = new HashMap<>();

        dicParameters.put("resumeName", stuResumeBean.getResumeRealNameStr());
        dicParameters.put("resumeSex", stuResumeBean.getResumeSexBool());
        dicParameters.put("resumeProvince", stuResumeBean.getResumeProvinceStr());
        dicParameters.put("resumeCity", stuResumeBean.getResumeCityStr());
        dicParameters.put("resumeUniversity", stuResumeBean.getResumeUniversityStr());
        dicParameters.put("resumeField", stuResumeBean.getResumeFieldStr());
        dicParameters.put("resumeGrade", stuResumeBean.getResumeGradeInt());
        // A missing photo is sent as an empty string rather than left out, so the
        // resumePhotoFileId key is always present.
        if (stuResumeBean.getResumePhotoFile() != null) {
            dicParameters.put("resumePhotoFileId", stuResumeBean.getResumePhotoFile().getObjectId());
        } else {
            dicParameters.put("resumePhotoFileId", "");
        }

        // Skill tags are joined with a comma before each one, so for tags A and B the loop builds
        // ",A,B".
        String resumeSkill = "";
        // The tag array must not be null, since the for-each loop would throw on it.
        for (String resumeSkillArray : stuResumeBean.getResumeSkillTagArray()) {
            resumeSkill += "," + resumeSkillArray;
        }
        // drop the leading comma
        dicParameters.put("resumeSkillStr", resumeSkill.isEmpty() ? "" : resumeSkill.substring(1, resumeSkill.length()));

        // A null extra experience is sent as empty text, the same way a missing photo id is
        // handled.
        if (stuResumeBean.getResumeMoreExpStr() != null) {
            dicParameters.put("resumeMoreExp", stuResumeBean.getResumeMoreExpStr());

        } else {
            dicParameters.put("resumeMoreExp", "");
        }

        // The user id comes from the session, not the bean, so a user must be logged in; otherwise
        // getCurrentUser returns null and this line throws.
        dicParameters.put("userId", AVUser.getCurrentUser().getObjectId());

        AVCloud.callFunctionInBackground("uploadUserStuResume", dicParameters, new YzCloudFunctionCallback() {
            @Override
            public void yzCloudDone(Object object) {
                yzCallBack_uploadResume.uploadSucceed();
            }

            @Override
            public void yzCloudError(String message) {
                yzCallBack_uploadResume.uploadError(message);
            }
        });
    }
}
