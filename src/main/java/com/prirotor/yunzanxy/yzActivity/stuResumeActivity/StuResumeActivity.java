/*
 * Drives the student resume edit screen. It loads the current user's saved resume, or a default
 * one, into a working StuResumeBean and keeps that bean in step with name edits, skill picks, a
 * new photo and EventBus selection events. Spinner and experience values are copied in only at
 * save time. Saving validates the bean through StuResumeCheckHelper and then hands it to
 * YzPresent_StuResume, which reports back through the YzAcInterface_StuResume callbacks. Those
 * callbacks drive the rotating save icon and the activityClosable flag. Views are bound in
 * initUserInterface and used by initLocalData, so the latter expects the former to have run first.
 */
package com.prirotor.yunzanxy.yzActivity.stuResumeActivity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.jph.takephoto.model.TResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity_TakePhoto;
import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.tools.ImgCompressTool;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.SelectFieldActivity;
import com.prirotor.yunzanxy.yzActivity.resumeSelectCity.SelectCityActivity;
import com.prirotor.yunzanxy.yzActivity.resumeUploadExtraActivity.ResumeUploadExtraActivity;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.UniversityBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;
import com.prirotor.yunzanxy.yzDialog.YzDialog_SelectSinglePicDialog;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserEditResumeField;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserEditResumeUniversity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserResumeRefresh;
import com.prirotor.yunzanxy.yzObjectAnim.YzMenuItemAnim_ResumeSave_Rotate;
import com.prirotor.yunzanxy.yzPresent.YzPresent_StuResume;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.OnSkillSelectedSubmitListener;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.SelectedStuSkillHelper;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.YzSlideUpCard_SelectStuSkill;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StuResumeActivity extends YzBaseActivity_TakePhoto implements YzAcInterface_StuResume {

    /**
     * Working copy that every edit writes into and that is validated and uploaded on save; it must
     * be non-null before any listener, event handler or photo callback fires.
     */
    private StuResumeBean currentResumeBean;
    /**
     * Cleared while an upload is in flight so the toolbar back arrow cannot close the screen
     * mid-save; reset to true by each save callback, success or error.
     */
    private boolean activityClosable = true;

    IntentJumpTool jumpToSelectField;
    IntentJumpTool jumpToSelectCity;

    Toolbar stu_resume_toolbar;
    LinearLayout stu_resume_select_photo_ll;
    CircleImageView stu_resume_photo_civ;
    MaterialEditText stu_resume_name_met;
    AppCompatSpinner stu_resume_sex_spinner;
    TextView stu_resume_city_university_tv;
    TextView stu_resume_field_tv;
    AppCompatSpinner stu_resume_grade_spinner;
    MaterialEditText stu_resume_personexp_met;
    CoordinatorLayout stu_resume_coordinator_rootview;
    LinearLayout stu_resume_city_university_ll;
    LinearLayout stu_resume_field_ll;
    TextView stu_resume_select_skill_tv;
    YzSlideUpCard_SelectStuSkill stu_resume_select_stu_skill;
    LinearLayout stu_resume_addition_file_ll;
    TextView stu_resume_addition_file_state_tv;

    YzPresent_StuResume yzPresent_stuResume;

    YzMenuItemAnim_ResumeSave_Rotate yzMenuItemAnim_resumeSave_rotate;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_stu_resume);
        stu_resume_toolbar = $(R.id.stu_resume_toolbar);

        // Registration here is paired with unregister in onDestroy; the two @Subscribe handlers
        // below only receive events between those calls.
        EventBus.getDefault().register(this);
        initToolbar();

        stu_resume_addition_file_ll = $(R.id.stu_resume_addition_file_ll);

        stu_resume_addition_file_state_tv = $(R.id.stu_resume_addition_file_state_tv);

        stu_resume_photo_civ = $(R.id.stu_resume_photo_civ);

        stu_resume_name_met = $(R.id.stu_resume_name_met);

        stu_resume_sex_spinner = $(R.id.stu_resume_sex_spinner);

        stu_resume_city_university_ll = $(R.id.stu_resume_city_university_ll);
        stu_resume_city_university_tv = $(R.id.stu_resume_city_university_tv);

        stu_resume_field_ll = $(R.id.stu_resume_field_ll);
        stu_resume_field_tv = $(R.id.stu_resume_field_tv);

        stu_resume_grade_spinner = $(R.id.stu_resume_grade_spinner);

        stu_resume_personexp_met = $(R.id.stu_resume_personexp_met);

        stu_resume_select_skill_tv = $(R.id.stu_resume_select_skill_tv);

        stu_resume_coordinator_rootview = $(R.id.stu_resume_coordinator_rootview);

        stu_resume_select_photo_ll = $(R.id.stu_resume_select_photo_ll);

        stu_resume_select_stu_skill = $(R.id.stu_resume_select_stu_skill);
        // Passes a limit of 5 to the skill card.
        stu_resume_select_stu_skill.setMaxSelected(5);

        jumpToSelectField = new IntentJumpTool(this, SelectFieldActivity.class, IntentJumpTool.JUMP_ONLY);
        jumpToSelectCity = new IntentJumpTool(this, SelectCityActivity.class, IntentJumpTool.JUMP_ONLY);

        yzPresent_stuResume = new YzPresent_StuResume(this);

        // The inflated saving view is given to the animator here, but the menu item it animates is
        // attached later, in onCreateOptionsMenu.
        yzMenuItemAnim_resumeSave_rotate = new YzMenuItemAnim_ResumeSave_Rotate(this,
                getLayoutInflater().inflate(R.layout.menu_actionview_saveing, null));
    }

    @Override
    public void initLocalData() {

        // With an existing resume, its fields are copied into a bean tied to the same object id,
        // so saving updates that record. Without one, a default bean is used and the placeholder
        // avatar is shown.
        if (AVUser.getCurrentUser(YzUserBean.class).getUserResumePoi() != null) {
            initStuResumedata(AVUser.getCurrentUser(YzUserBean.class).getUserResumePoi());
        } else {
            stu_resume_photo_civ.setImageDrawable(
                    ContextCompat.getDrawable(StuResumeActivity.this, R.drawable.icon_person_default));
            currentResumeBean = StuResumeBean.getDefaultStuResume();
        }

        // Run again after each successful save, since saving can change which extra-resume state
        // applies.
        initExtraResume();

        stu_resume_city_university_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpToSelectCity.jump();
            }
        });

        stu_resume_field_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks do nothing while the field label is empty; otherwise the current field
                // text is passed along so the selection screen can start from it.
                if (stu_resume_field_tv.getText().toString().length() > 0) {
                    jumpToSelectField.jump("select_Field_Activity_Selected_Position",
                            stu_resume_field_tv.getText().toString());
                }
            }
        });

        stu_resume_select_photo_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YzDialog_SelectSinglePicDialog.showDialog(StuResumeActivity.this, getTakePhoto());
            }
        });

        stu_resume_name_met.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the name on every keystroke, so the checker, which reads the bean rather
                // than the view, sees the latest name when save is tapped.
                currentResumeBean.setResumeRealNameStr(stu_resume_name_met.getText() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        stu_resume_select_skill_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stu_resume_select_stu_skill.show();
            }
        });

        stu_resume_select_stu_skill.setOnSkillSelectedSubmitListener(new OnSkillSelectedSubmitListener() {
            @Override
            public void onSkillSelectedSubmit(List<YzBeanInterface_CatalogSelectedCard> list) {
                // An empty submit clears both the label and the bean's tag list; the checker then
                // rejects the save with the skill message.
                if (list.size() == 0) {
                    stu_resume_select_skill_tv.setText("");
                    currentResumeBean.setResumeSkillTagArray(new ArrayList<String>());
                } else {
                    currentResumeBean.setResumeSkillTagArray(SelectedStuSkillHelper.getContentList(list));
                    stu_resume_select_skill_tv.setText(SelectedStuSkillHelper.getContentString(list));
                }
            }
        });
    }

    @Override
    public void initNetData() {
        yzPresent_stuResume.getAllSkillTag();
    }

    private void initToolbar() {
        stu_resume_toolbar.setTitle("简历编辑");
        setSupportActionBar(stu_resume_toolbar);
        final ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_stu_resume, menu);

        // Assumes the save action is the first item in menu_stu_resume.
        yzMenuItemAnim_resumeSave_rotate.setMenuItem(menu.getItem(0));

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_stu_resume_save:
                // The helper reports only the first failing check, in the order name, photo,
                // skills, university. Only when all pass are the experience, name, grade and sex
                // values copied from the views and the bean uploaded.
                new StuResumeCheckHelper() {
                    @Override
                    public void checkRealNameEmpty() {
                        stu_resume_name_met.setError("真实姓名不能为空");
                    }

                    @Override
                    public void checkPhotoEmpty() {
                        Snackbar.make(stu_resume_coordinator_rootview, "请上传简历照片", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void checkSkillArrayEmpty() {
                        Snackbar.make(stu_resume_coordinator_rootview, "请选择擅长技能", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void checkUniversityEmpty() {
                        Snackbar.make(stu_resume_coordinator_rootview, "请选择就读院校", Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void checkPass() {
                        currentResumeBean.setResumeMoreExpStr(stu_resume_personexp_met.getText() + "");
                        currentResumeBean.setResumeRealNameStr(stu_resume_name_met.getText() + "");
                        currentResumeBean.setResumeGradeInt(stu_resume_grade_spinner.getSelectedItem().toString());
                        currentResumeBean.setResumeSexBool(stu_resume_sex_spinner.getSelectedItem().toString());
                        yzPresent_stuResume.uploadUserResume(currentResumeBean);
                    }
                }.checkStuResumeBean(currentResumeBean);
                break;
            case android.R.id.home:
                // While a save is running (activityClosable false) the back arrow is consumed
                // without closing; the event still returns true.
                if (activityClosable) {
                    finish();
                }
                break;
            default:
                return false;
        }
        return true;

    }

    private void initStuResumedata(StuResumeBean stuResumeBean) {

        try {
            // createWithoutData gives a fresh object bound to the existing object id. Every field
            // except the photo file is copied, so the bean's photo stays null unless a new photo
            // is taken. The checker allows this by also testing whether the user already has a
            // resume.
            currentResumeBean = AVObject.createWithoutData(StuResumeBean.class, stuResumeBean.getObjectId());
            currentResumeBean.setResumeCityStr(stuResumeBean.getResumeCityStr());
            currentResumeBean.setResumeProvinceStr(stuResumeBean.getResumeProvinceStr());
            currentResumeBean.setResumeUniversityStr(stuResumeBean.getResumeUniversityStr());
            currentResumeBean.setResumeRealNameStr(stuResumeBean.getResumeRealNameStr());
            currentResumeBean.setResumeSkillTagArray(stuResumeBean.getResumeSkillTagArray());
            currentResumeBean.setResumeFieldStr(stuResumeBean.getResumeFieldStr());
            currentResumeBean.setResumeGradeInt(stuResumeBean.getResumeGradeInt());
            currentResumeBean.setResumeSexBool(stuResumeBean.getResumeSexBool());
            currentResumeBean.setResumeMoreExpStr(stuResumeBean.getResumeMoreExpStr());

        } catch (AVException e) {
            e.printStackTrace();
        }

        if (stuResumeBean.getResumePhotoFile() != null) {
            // Shows a 200 by 200 thumbnail of the stored photo; with no stored photo the view
            // keeps whatever the layout gives it.
            ImageLoader.getInstance().displayImage(stuResumeBean.getResumePhotoFile().getThumbnailUrl(true, 200, 200),
                                                   stu_resume_photo_civ);
        }
        stu_resume_name_met.setText(stuResumeBean.getResumeRealNameStr());
        // Sex true selects spinner position 0 and false selects position 1, so the order of
        // entries in the sex spinner must match.
        if (stuResumeBean.getResumeSexBool()) {
            stu_resume_sex_spinner.setSelection(0);
        } else {
            stu_resume_sex_spinner.setSelection(1);
        }

        // Built as province, city and university joined by single spaces, the same format the
        // university event handler uses.
        stu_resume_city_university_tv.setText(
                stuResumeBean.getResumeProvinceStr() + " " + stuResumeBean.getResumeCityStr() + " " +
                        stuResumeBean.getResumeUniversityStr());
        stu_resume_field_tv.setText(stuResumeBean.getResumeFieldStr());
        // Grades are treated as 1-based while spinner positions are 0-based, e.g. a stored grade
        // of 3 selects position 2.
        stu_resume_grade_spinner.setSelection(stuResumeBean.getResumeGradeInt() - 1);
        stu_resume_select_skill_tv.setText(stuResumeBean.getResumeSkillTagArrayString());
        // A null or empty experience leaves the field untouched, so the layout's hint stays
        // visible.
        if (stuResumeBean.getResumeMoreExpStr() != null && stuResumeBean.getResumeMoreExpStr().length() > 0) {
            stu_resume_personexp_met.setText(stuResumeBean.getResumeMoreExpStr());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserEditResumeField yzEvent_userEditResumeField) {
        // The label and the bean are updated together so what is shown always matches what will be
        // saved.
        stu_resume_field_tv.setText(yzEvent_userEditResumeField.getFieldName());
        currentResumeBean.setResumeFieldStr(yzEvent_userEditResumeField.getFieldName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserEditResumeUniversity yzEvent_userEditResumeUniversity) {
        // All three location parts come from the chosen university, replacing any previously
        // loaded province and city.
        UniversityBean universityBean = yzEvent_userEditResumeUniversity.getUniversityBean();

        stu_resume_city_university_tv.setText(
                universityBean.getUniversityProvince() + " " + universityBean.getUniversityCity() + " " +
                        universityBean.getUniversityName());

        currentResumeBean.setResumeProvinceStr(universityBean.getUniversityProvince());
        currentResumeBean.setResumeCityStr(universityBean.getUniversityCity());
        currentResumeBean.setResumeUniversityStr(universityBean.getUniversityName());
    }

    @Override
    public void saveUserResumeReady() {
        // Called by the presenter when an upload starts; locks closing and starts the spinning
        // save icon.
        activityClosable = false;
        yzMenuItemAnim_resumeSave_rotate.showAnimate();
    }

    @Override
    public void saveUserResumeSucceed() {
        yzMenuItemAnim_resumeSave_rotate.hideAnimate();
        // Posts a refresh event so other subscribers can reload the resume after a successful
        // save.
        EventBus.getDefault().post(new YzEvent_UserResumeRefresh(""));
        Snackbar.make(stu_resume_coordinator_rootview, "保存用户简历成功", Snackbar.LENGTH_SHORT).show();
        activityClosable = true;
        // Re-evaluated because the extra-resume entry may switch from disabled to enabled once a
        // resume exists.
        initExtraResume();
    }

    @Override
    public void saveUserResumeError(String error) {
        yzMenuItemAnim_resumeSave_rotate.hideAnimate();
        Snackbar.make(stu_resume_coordinator_rootview, error, Snackbar.LENGTH_SHORT).show();
        activityClosable = true;
    }

    @Override
    public void saveUserResumePhotoError(String error) {
        // Same recovery as saveUserResumeError: stop the animation, show the message and allow
        // closing again.
        yzMenuItemAnim_resumeSave_rotate.hideAnimate();
        Snackbar.make(stu_resume_coordinator_rootview, error, Snackbar.LENGTH_SHORT).show();
        activityClosable = true;
    }

    @Override
    public void getAllSkillTagFinish(YzSingleton_SkillTagManager yzSingleton_skillTagManager) {
        // Feeds the loaded skill map and catalog titles into the slide-up card; until this runs
        // the card has no data to show.
        stu_resume_select_stu_skill
                .setDataResource(yzSingleton_skillTagManager.getSkillBeanMap(),
                                 yzSingleton_skillTagManager.getSkillCatalogTitles());
    }

    @Override
    public void getAllSkillTagError(String error) {

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            // The uncompressed original is previewed at once; only the compressed copy is attached
            // to the bean.
            ImageLoader.getInstance().displayImage("file://" + result.getImage().getOriginalPath(),
                                                   stu_resume_photo_civ);
            // The compressed file is named from the current time plus "_pressed", so repeated
            // picks produce distinct names.
            File file = ImgCompressTool.pressImgFile(StuResumeActivity.this,
                                                     System.currentTimeMillis() + "_pressed",
                                                     result.getImage().getOriginalPath(), ImgCompressTool.PRESS_MODE_PHOTO);
            // The file is only attached to the bean here; it is sent when save passes the checks.
            // If compression throws FileNotFoundException, the preview still changes but the bean
            // keeps its previous photo.
            currentResumeBean.setResumePhotoFile(AVFile.withFile(file.getName(), file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void initExtraResume() {
        // EXTRA_RESUME_UNEXIST falls through to EXTRA_RESUME_EXIST, so both enable the upload
        // link. Only EXTRA_RESUME_NO_PREMISSION disables it and shows a prompt to complete the
        // resume first.
        switch (StuResumeBean.checkUserResumeStateExtra()) {
            case StuResumeBean.EXTRA_RESUME_NO_PREMISSION:
                stu_resume_addition_file_state_tv.setHint("请先完善简历");
                stu_resume_addition_file_ll.setOnClickListener(null);
                stu_resume_addition_file_ll.setClickable(false);
                break;

            case StuResumeBean.EXTRA_RESUME_UNEXIST:

            case StuResumeBean.EXTRA_RESUME_EXIST:
                stu_resume_addition_file_ll.setClickable(true);
                stu_resume_addition_file_state_tv.setText("上传修改");
                stu_resume_addition_file_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current extra-resume URL to the upload screen under the key
                        // "extra_uri_intent_data".
                        new IntentJumpTool(StuResumeActivity.this, ResumeUploadExtraActivity.class, IntentJumpTool.JUMP_ONLY).jump("extra_uri_intent_data", StuResumeBean.getUserResumeExtraUrl());
                    }
                });
                break;

            default:

                break;
        }
    }
}
