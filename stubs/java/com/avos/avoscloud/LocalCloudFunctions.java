// Stand-in for the app's LeanCloud cloud code: the server functions the client calls, working on the local store.
package com.avos.avoscloud;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Dispatches a cloud function by name to code that reads and writes the local store through
 * AVQuery and AVObject. Each one returns a state number, a count or the changed object, and an
 * unknown name throws SCRIPT_ERROR.
 */
final class LocalCloudFunctions {
    /** Ongoing sponsorship applications a user may have at once (user state 15 beyond it). */
    static final int USER_SPONSOR_LIMIT = 3;

    static Object call(String name, Map<String, ?> p) throws AVException {
        if (name.equals("getUserPractice_RelativeState")) {
            return practiceState(get("_User", str(p, "userId")), get("PracticeBean", str(p, "practiceId")));
        }
        if (name.equals("getUserSponsor_RelativeState")) {
            return sponsorState(get("_User", str(p, "userId")), get("SponsorBean", str(p, "sponsorId")));
        }
        if (name.equals("refreshUserBroadcastStampTime")) {
            AVObject user = get("_User", str(p, "userId"));
            user.put("userBcTimeStampDate", new Date());
            user.save();
            return user;
        }
        if (name.equals("updateUserUnreadBcVisable")) {
            List<AVObject> notices = new AVQuery<>("AppBroadcastMsgBean").limit(1000)
                    .whereEqualTo("appBroadcastMsgUserPoi", get("_User", str(p, "userId")))
                    .whereEqualTo("appBroadcastMsgVisableBool", true).find();
            for (AVObject notice : notices) {
                notice.put("appBroadcastMsgVisableBool", false);
                notice.save();
            }
            return notices.size();
        }
        if (name.equals("uploadUserGroupCertify")) {
            return groupCertify(get("_User", str(p, "userId")), p);
        }
        if (name.equals("update_groupPlan")) {
            return groupPlan(p);
        }
        if (name.equals("update_stuResumeExtra")) {
            AVObject resume = resumeOf(get("_User", str(p, "userId")));
            if (resume == null) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "The user has no resume.");
            }
            resume.put("resumeExtraFile", AVFile.withObjectId(str(p, "fileId")));
            resume.save();
            return resume;
        }
        if (name.equals("uploadUserStuResume")) {
            return stuResume(get("_User", str(p, "userId")), p);
        }
        throw new AVException(AVException.SCRIPT_ERROR, "Cloud function not found: " + name);
    }

    /** PracticeBean.PRACTICE_USER_STATE_*: 11 applied, 30 application refused or closed, 201 recruiting over,
     *  20 no resume, 10 can apply. */
    private static int practiceState(AVObject user, AVObject practice) throws AVException {
        List<AVObject> applies = new AVQuery<>("ApplyPracticeBean").whereEqualTo("applyPracticeUserPoi", user)
                .whereEqualTo("applyPracticePoi", practice).find();
        for (AVObject apply : applies) {
            if (apply.getInt("applyPracticeStateInt") < 300) {
                return 11;
            }
        }
        if (!applies.isEmpty()) {
            return 30;
        }
        if (practice.getInt("practiceStateInt") == 201 || past(practice.getDate("practiceEndTimeDate"))) {
            return 201;
        }
        return user.getAVObject("userResumePoi") == null ? 20 : 10;
    }

    /** SponsorBean.SPONSOR_USER_STATE_*: 10 applying, 301/302/401 the application's end, 401 sponsor over,
     *  12 club not certified, 13 certification in review, 14 sponsor full, 15 user's limit, 11 can apply. */
    private static int sponsorState(AVObject user, AVObject sponsor) throws AVException {
        List<AVObject> applies = new AVQuery<>("ApplySponsorBean").whereEqualTo("applySponsorUserPoi", user)
                .whereEqualTo("applySponsorPoi", sponsor).find();
        int last = 0;
        for (AVObject apply : applies) {
            last = apply.getInt("applySponsorStateInt");
            if (last == 100) {
                return 10;
            }
        }
        if (last != 0) {
            return last;
        }
        if (sponsor.getInt("sponsorStateInt") == 401 || past(sponsor.getDate("sponsorDeadlineDate"))) {
            return 401;
        }
        AVObject certify = user.getAVObject("userGroupCertifyPoi");
        if (certify == null) {
            return 12;
        }
        if (get("GroupCertifyBean", certify.getObjectId()).getInt("groupCertifyStateInt") != 1) {
            return 13;
        }
        int max = sponsor.getInt("sponsorMaxCoInt");
        if (max > 0 && sponsor.getInt("sponsorCurrentCoInt") >= max) {
            return 14;
        }
        int going = new AVQuery<>("ApplySponsorBean").whereEqualTo("applySponsorUserPoi", user)
                .whereEqualTo("applySponsorStateInt", 100).count();
        return going >= USER_SPONSOR_LIMIT ? 15 : 11;
    }

    /** A club name must hold the full name of a university (of UniversityBean; "大学"/"学院" if none is listed). */
    private static AVObject groupCertify(AVObject user, Map<String, ?> p) throws AVException {
        String groupName = str(p, "certifyGroupName");
        List<AVObject> universities = new AVQuery<>("UniversityBean").limit(1000).find();
        boolean named = universities.isEmpty() && groupName != null
                && (groupName.contains("大学") || groupName.contains("学院"));
        for (AVObject university : universities) {
            String uni = university.getString("universityName");
            named |= groupName != null && uni != null && uni.length() > 0 && groupName.contains(uni);
        }
        if (!named) {
            throw new AVException(7001, "7001: the club name must contain the full university name.");
        }
        AVObject old = user.getAVObject("userGroupCertifyPoi");
        AVObject certify = old == null ? AVObject.create("GroupCertifyBean") : get("GroupCertifyBean", old.getObjectId());
        certify.put("groupCertifyGroupNameStr", groupName);
        certify.put("groupCertifyStuIdStr", str(p, "certifyStuId"));
        certify.put("groupCertifyIdStr", str(p, "certifyPId"));
        certify.put("groupCertifyIdFile", AVFile.withObjectId(str(p, "stuIdFileId")));
        certify.put("groupCertifyPasserFile", AVFile.withObjectId(str(p, "stuPasserFileId")));
        certify.put("groupCertifyStateInt", 0);
        certify.save();
        user.put("userGroupCertifyPoi", certify);
        user.save();
        return certify;
    }

    /** planFlag "add" makes a plan, an objectId changes that plan; planDate is "yyyy-M-d". */
    private static AVObject groupPlan(Map<String, ?> p) throws AVException {
        String flag = str(p, "planFlag");
        AVObject plan = "add".equals(flag) ? AVObject.create("GroupPlanBean") : get("GroupPlanBean", flag);
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-M-d").parse(str(p, "planDate"));
        } catch (ParseException | NullPointerException e) {
            throw new AVException(AVException.OTHER_CAUSE, "Invalid planDate: " + p.get("planDate"));
        }
        plan.put("groupPlanNameStr", str(p, "planName"));
        plan.put("groupPlanDate", date);
        plan.put("groupPlanBudgetInt", p.get("planBudget"));
        plan.put("groupPlanCatalogInt", p.get("planCatalog"));
        plan.put("groupPlanPublisherPoi", get("_User", str(p, "planPublish")));
        plan.save();
        return plan;
    }

    /** The user's resume made or changed from the flattened fields of YzBiz_UpdateResume. */
    private static AVObject stuResume(AVObject user, Map<String, ?> p) throws AVException {
        AVObject resume = resumeOf(user);
        boolean created = resume == null;
        if (created) {
            resume = AVObject.create("StuResumeBean");
        }
        resume.put("resumeRealNameStr", p.get("resumeName"));
        resume.put("resumeSexBool", p.get("resumeSex"));
        resume.put("resumeProvinceStr", p.get("resumeProvince"));
        resume.put("resumeCityStr", p.get("resumeCity"));
        resume.put("resumeUniversityStr", p.get("resumeUniversity"));
        resume.put("resumeFieldStr", p.get("resumeField"));
        resume.put("resumeGradeInt", p.get("resumeGrade"));
        String photo = str(p, "resumePhotoFileId");
        if (photo != null && photo.length() > 0) {
            resume.put("resumePhotoFile", AVFile.withObjectId(photo));
        }
        String skills = str(p, "resumeSkillStr");
        resume.put("resumeSkillTagArray", skills == null || skills.isEmpty()
                ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(skills.split(","))));
        resume.put("resumeMoreExpStr", p.get("resumeMoreExp"));
        resume.save();
        if (created) {
            user.put("userResumePoi", resume);
            user.save();
        }
        return resume;
    }

    private static AVObject resumeOf(AVObject user) throws AVException {
        AVObject pointer = user.getAVObject("userResumePoi");
        return pointer == null ? null : get("StuResumeBean", pointer.getObjectId());
    }

    private static AVObject get(String className, String objectId) throws AVException {
        return new AVQuery<>(className).get(objectId);
    }

    private static String str(Map<String, ?> p, String key) {
        Object v = p.get(key);
        return v == null ? null : String.valueOf(v);
    }

    private static boolean past(Date date) {
        return date != null && date.before(new Date());
    }
}
