/*
 * Drives the student resume screen and the pickers it opens (field, city and university) under
 * Robolectric with native graphics, so bitmaps really decode, crop and compress. setUp signs in,
 * seeds six skill tags in two catalogs and registers the test on the default EventBus to count
 * resume-refresh events; tearDown undoes the registration and the animator speed change. Saving
 * goes through the toolbar menu item. A new resume is refused with its own message for each
 * missing piece, in the order name, photo, skills, university, before a complete save writes the
 * StuResumeBean, its photo file and push tags. The static helpers need no test instance.
 */
package com.prirotor.yunzanxy.yzActivity.stuResumeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.adapter.StickyListAdapter_SelectCity;
import com.prirotor.yunzanxy.yzActivity.SelectFieldActivity;
import com.prirotor.yunzanxy.yzActivity.resumeSelectCity.SelectCityActivity;
import com.prirotor.yunzanxy.yzActivity.selectUniversityActivity.SelectUniversityActivity;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserResumeRefresh;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The resume: default or stored values, field picker, photo, skills, checks and save through uploadUserStuResume. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StuResumeActivityTest {
    /**
     * Collects every refresh event posted while the test is registered; the new-resume test
     * expects exactly one after its single successful save.
     */
    private final List<Object> refreshes = new ArrayList<>();
    private YzUserBean user;

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onRefresh(YzEvent_UserResumeRefresh event) {
        refreshes.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        user = TestData.signIn("13800000010");
        // Each row holds catalog number, catalog name and skill text: three skills in catalog 0
        // and three in catalog 1.
        String[][] skills = {{"0", "技术", "Java"}, {"0", "技术", "Python"}, {"0", "技术", "SQL"},
                {"1", "设计", "PS"}, {"1", "设计", "插画"}, {"1", "设计", "排版"}};
        for (String[] s : skills) {
            AVObject tag = AVObject.create("StuSkillTagBean");
            tag.put("skillCatalogNumInt", Integer.parseInt(s[0]));
            tag.put("skillCatalogNameStr", s[1]);
            tag.put("skillContentStr", s[2]);
            tag.save();
        }
        // Registration happens after seeding and is undone in tearDown, since the default bus
        // outlives each test instance.
        EventBus.getDefault().register(this);
        // animations end at once: the save button's 20 s spin would otherwise run the clock past the snackbars
        android.animation.ValueAnimator.setDurationScale(0);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The duration scale is static for the whole process, so it is set back to 1 for the tests
        // that follow.
        android.animation.ValueAnimator.setDurationScale(1);
    }

    private StuResumeActivity start() {
        // Each call builds a new activity, which loads whatever resume is stored at that moment.
        StuResumeActivity activity = Robolectric.buildActivity(StuResumeActivity.class).setup().get();
        TestData.idle();
        return activity;
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void save(StuResumeActivity activity) {
        // The save is triggered through the options menu item, and the idle lets its checks,
        // uploads and snackbars run.
        shadowOf(activity).clickMenuItem(R.id.menu_stu_resume_save);
        TestData.idle();
    }

    /** Picks the tags named, on the card's pages, and submits. */
    private void pickSkills(StuResumeActivity activity, String... names) {
        // Tapping the skill row opens the selection card with its pager.
        activity.findViewById(R.id.stu_resume_select_skill_tv).performClick();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.sc_select_stu_skill_view_pager);
        // setCurrentItem without smooth scrolling switches pages at once; instantiateItem then
        // returns that page's FlowTagLayout for searching.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            FlowTagLayout tags = (FlowTagLayout) pager.getAdapter().instantiateItem(pager, page);
            for (int i = 0; i < tags.getChildCount(); i++) {
                // Tags are matched by exact text; names found on no page are skipped.
                if (Arrays.asList(names).contains(((TextView) tags.getChildAt(i)).getText().toString())) {
                    tags.getChildAt(i).performClick();
                }
            }
        }
        // Submitting the card writes the picks back to the resume's skill row.
        activity.findViewById(R.id.sc_select_stu_skill_submit_tv).performClick();
        TestData.idle();
    }

    /** A picture of w x h in a file, as the gallery hands it back. */
    public static Uri picture(int w, int h) throws Exception {
        File file = File.createTempFile("gallery", ".png");
        // A solid-colour ARGB_8888 bitmap of the requested size, so its dimensions after cropping
        // can be checked.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the photo row and the bottom sheet's gallery item, and answers the gallery with the picture. */
    public static void pickFromGallery(Activity activity, View photoRow, Uri picture) {
        // The photo row opens a bottom sheet; finding "拍照" in it confirms it is the photo sheet
        // before "从相册选择" is tapped.
        photoRow.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet.getWindow().getDecorView()).contains("拍照"));
        Screens.clickText(sheet.getWindow().getDecorView(), "从相册选择");
        // The gallery must be started for a result with ACTION_PICK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult replies to that request with RESULT_OK and the picture's Uri as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        TestData.idle();
    }

    /** The device's media scanner, which a targetSdk-23 app's file:// camera output goes through: keeps the file Uri. */
    static void mediaScanner() {
        // Registers TestData.MediaScanner as the provider for MediaStore.AUTHORITY before the
        // camera path runs.
        Robolectric.setupContentProvider(TestData.MediaScanner.class, android.provider.MediaStore.AUTHORITY);
    }

    /** The university picker's answer. */
    private void chooseUniversity(String province, String city, String name) {
        // Builds the university record the picker would choose and posts it as
        // YzEvent_UserEditResumeUniversity on the default bus, which the resume screen reacts to.
        com.prirotor.yunzanxy.yzBean.UniversityBean u = new com.prirotor.yunzanxy.yzBean.UniversityBean();
        u.put("universityProvince", province);
        u.put("universityCity", city);
        u.put("universityName", name);
        EventBus.getDefault().post(new com.prirotor.yunzanxy.yzEventBus.YzEvent_UserEditResumeUniversity(u));
        TestData.idle();
    }

    /** A stored resume of the user, as uploadUserStuResume leaves it. */
    public static StuResumeBean storedResume(YzUserBean user) throws Exception {
        StuResumeBean resume = new StuResumeBean();
        resume.put("resumeRealNameStr", "李四");
        // Stored false is shown as "女生" and stored grade 3 as "大三", as the stored-resume test
        // checks.
        resume.put("resumeSexBool", false);
        resume.put("resumeProvinceStr", "江苏省");
        resume.put("resumeCityStr", "南京市");
        resume.put("resumeUniversityStr", "南京大学");
        resume.put("resumeFieldStr", "理学");
        resume.put("resumeGradeInt", 3);
        resume.put("resumeSkillTagArray", Arrays.asList("SQL", "插画"));
        resume.put("resumeMoreExpStr", "社团干事");
        resume.save();
        // The resume is linked to the user only through this pointer, saved with the user.
        user.put("userResumePoi", resume);
        user.save();
        return resume;
    }

    @Test
    public void showsTheDefaultResumeOrTheStoredOne() throws Exception {
        StuResumeActivity activity = start();
        // With no stored resume, the field defaults to "哲学" and both spinners sit on their first
        // items.
        assertEquals("哲学", text(activity, R.id.stu_resume_field_tv));
        assertEquals("男生", ((AppCompatSpinner) activity.findViewById(R.id.stu_resume_sex_spinner)).getSelectedItem());
        assertEquals("大一", ((AppCompatSpinner) activity.findViewById(R.id.stu_resume_grade_spinner)).getSelectedItem());
        assertEquals("请先完善简历", ((TextView) activity.findViewById(R.id.stu_resume_addition_file_state_tv)).getHint());
        // Before a resume exists, the attachment row starts nothing.
        activity.findViewById(R.id.stu_resume_addition_file_ll).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        StuResumeBean stored = storedResume(user);
        activity = start();
        String texts = Screens.texts(activity.findViewById(R.id.stu_resume_coordinator_rootview));
        // Screens.texts ends every text with a newline, as the university list check shows, so
        // appending one requires each value to be a complete text; skills show three spaces after
        // each name.
        for (String shown : new String[]{"李四", "女生", "江苏省 南京市 南京大学", "理学", "大三", "SQL   插画   ", "社团干事", "上传修改"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown + "\n"));
        }
        // a stored resume without skills shows none
        stored.put("resumeSkillTagArray", null);
        stored.save();
        assertEquals("", text(start(), R.id.stu_resume_select_skill_tv));
    }

    @Test
    public void theFieldPickerOpensOnTheShownFieldAndItsChoiceComesBack() {
        StuResumeActivity activity = start();
        activity.findViewById(R.id.stu_resume_field_ll).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectFieldActivity.class.getName(), next.getComponent().getClassName());
        // The picker receives the shown field's text under this extra.
        assertEquals("哲学", next.getStringExtra(SelectFieldActivity.SELECT_FIELD_ACTICITY_SELECTED_POSITION));
        SelectFieldActivity fields = Robolectric.buildActivity(SelectFieldActivity.class, next).setup().get();
        RecyclerView list = fields.findViewById(R.id.select_field_tag_rv);
        // The picker lists 12 fields, and row 0, the current field, is drawn pressed.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_field_name_tv).isPressed());
        // scrolled down, no other row takes the highlight over
        list.scrollBy(0, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertFalse(list.getChildAt(i).findViewById(R.id.item_field_name_tv).isPressed());
        }
        list.scrollBy(0, -10000);
        // Scrolled back up, tapping row 3 finishes the picker; after the idle the resume shows
        // "教育学".
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(fields.isFinishing());
        TestData.idle();
        assertEquals("教育学", text(activity, R.id.stu_resume_field_tv));
    }

    @Test
    public void newResumeIsRefusedUntilCompleteThenSavedWithItsPhoto() throws Exception {
        StuResumeActivity activity = start();
        View root = activity.findViewById(R.id.stu_resume_coordinator_rootview);
        save(activity);
        // The first refused save sets an error on the name field rather than showing a snackbar.
        assertEquals("真实姓名不能为空", ((TextView) activity.findViewById(R.id.stu_resume_name_met)).getError().toString());
        ((TextView) activity.findViewById(R.id.stu_resume_name_met)).setText("张三");
        save(activity);
        assertTrue(Screens.texts(root).contains("请上传简历照片"));
        // A 2000 x 1400 picture, wider than tall, so the square crop keeps 1400 per side.
        pickFromGallery(activity, activity.findViewById(R.id.stu_resume_select_photo_ll), picture(2000, 1400));
        save(activity);
        assertTrue(Screens.texts(root).contains("请选择擅长技能"));
        pickSkills(activity, "Java", "PS");
        assertEquals("Java   PS   ", text(activity, R.id.stu_resume_select_skill_tv));
        save(activity);
        assertTrue(Screens.texts(root).contains("请选择就读院校"));
        chooseUniversity("浙江省", "杭州市", "浙江大学");
        assertEquals("浙江省 杭州市 浙江大学", text(activity, R.id.stu_resume_city_university_tv));
        // Refused saves uploaded nothing: no _File record exists before the complete save.
        assertEquals(0, new AVQuery<>("_File").count());

        save(activity);
        assertTrue(Screens.texts(root).contains("保存用户简历成功"));
        // The successful save sets the current user's resume pointer, which is read back here.
        StuResumeBean saved = YzUserBean.getCurrentUser(YzUserBean.class).getUserResumePoi();
        assertNotNull(saved.getObjectId());
        assertEquals("张三", saved.getResumeRealNameStr());
        assertEquals(Arrays.asList("Java", "PS"), saved.getResumeSkillTagArray());
        assertEquals("浙江大学", saved.getResumeUniversityStr());
        // the photo: the 2000 x 1400 picture cropped 1:1 (1400) and compressed by half, stored as a file
        AVFile photo = saved.getResumePhotoFile();
        assertEquals(1, new AVQuery<>("_File").count());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (java.io.InputStream in = new java.io.FileInputStream(photo.getUrl().substring("file://".length()))) {
            BitmapFactory.decodeStream(in, null, size);
        }
        // inJustDecodeBounds reads only the size: 1400 x 1400 after the crop, halved to 700 x 700.
        assertEquals(700, size.outWidth);
        assertEquals(700, size.outHeight);
        // One refresh event for the one successful save.
        assertEquals(1, refreshes.size());
        // Push tags are set in this order: city, province, university, then each skill.
        assertEquals(Arrays.asList("杭州市", "浙江省", "浙江大学", "Java", "PS"),
                PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().getTags());
        // Once saved, the attachment row shows "上传修改" instead of its hint.
        assertEquals("上传修改", text(activity, R.id.stu_resume_addition_file_state_tv));
    }

    @Test
    public void editsSexGradeSkillsExperienceAndPhotoOfTheStoredResume() throws Exception {
        StuResumeBean stored = storedResume(user);
        StuResumeActivity activity = start();
        ((AppCompatSpinner) activity.findViewById(R.id.stu_resume_sex_spinner)).setSelection(0);
        ((AppCompatSpinner) activity.findViewById(R.id.stu_resume_grade_spinner)).setSelection(4);
        // Five picks across both catalogs; with five chosen, the card's max-selected notice is
        // visible.
        pickSkills(activity, "Java", "Python", "SQL", "PS", "排版");
        assertEquals("Java   Python   SQL   PS   排版   ", text(activity, R.id.stu_resume_select_skill_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sc_select_stu_skill_maxselected_tv).getVisibility());
        ((TextView) activity.findViewById(R.id.stu_resume_personexp_met)).setText("学生会主席");
        // a photo from the camera
        mediaScanner();
        activity.findViewById(R.id.stu_resume_select_photo_ll).performClick();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera is told to write into the Uri given as EXTRA_OUTPUT.
        Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A 600 x 900 picture is copied to that path, standing for what the camera would write
        // there.
        java.nio.file.Files.copy(new File(picture(600, 900).getPath()).toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result carries no data; the screen reads the photo from its own output file.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        TestData.idle();

        save(activity);
        assertTrue(Screens.texts(activity.findViewById(R.id.stu_resume_coordinator_rootview)).contains("保存用户简历成功"));
        // Still one resume: the save updated the stored record instead of creating another.
        List<AVObject> resumes = new AVQuery<>("StuResumeBean").find();
        assertEquals(1, resumes.size());
        AVObject saved = resumes.get(0);
        assertEquals(stored.getObjectId(), saved.getObjectId());
        // Spinner position 0 is stored as true, and grade position 4 is stored as 5, one more than
        // the index.
        assertEquals(true, saved.getBoolean("resumeSexBool"));
        assertEquals(5, saved.getInt("resumeGradeInt"));
        assertEquals(Arrays.asList("Java", "Python", "SQL", "PS", "排版"), saved.getList("resumeSkillTagArray"));
        assertEquals("学生会主席", saved.getString("resumeMoreExpStr"));
        assertEquals("李四", saved.getString("resumeRealNameStr"));
        assertEquals("南京大学", saved.getString("resumeUniversityStr"));
        assertNotNull(saved.getAVFile("resumePhotoFile").getUrl());

        // the experience deleted and saved again is gone
        ((TextView) activity.findViewById(R.id.stu_resume_personexp_met)).setText("");
        save(activity);
        // The cleared experience is stored as an empty string, replacing the old text.
        assertEquals("", new AVQuery<>("StuResumeBean").get(stored.getObjectId()).getString("resumeMoreExpStr"));
    }

    /**
     * Consumes the next started intent and checks that it is the university picker with the chosen
     * city as extra.
     */
    private Intent startedWithCity(Activity activity, String city) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectUniversityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(city, next.getStringExtra(SelectUniversityActivity.SELECT_UNIVERSITY_ACTICITY_AT_CITY));
        return next;
    }

    @Test
    public void cityAndUniversityPickersAnswerTheResume() throws Exception {
        // Two universities in 杭州市 and one in 宁波市, all in 浙江省, so the picker's filtering by city
        // can be seen.
        String[][] universities = {{"浙江大学", "杭州市"}, {"浙江工业大学", "杭州市"}, {"宁波大学", "宁波市"}};
        for (String[] u : universities) {
            AVObject university = AVObject.create("UniversityBean");
            university.put("universityName", u[0]);
            university.put("universityCity", u[1]);
            university.put("universityProvince", "浙江省");
            university.save();
        }
        StuResumeActivity resume = start();
        // The city and university row opens the city picker first.
        resume.findViewById(R.id.stu_resume_city_university_ll).performClick();
        Intent next = shadowOf(resume).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), next.getComponent().getClassName());
        // These system properties give the location result read while the city screen sets up; the
        // finally block clears them so later tests start without a location.
        System.setProperty("amap.location.province", "浙江省");
        System.setProperty("amap.location.city", "杭州市");
        System.setProperty("amap.location.lat", "30.27");
        System.setProperty("amap.location.lng", "120.15");
        SelectCityActivity cities;
        try {
            cities = Robolectric.buildActivity(SelectCityActivity.class, next).setup().get();
            TestData.idle();
        } finally {
            for (String key : new String[]{"province", "city", "lat", "lng"}) {
                System.clearProperty("amap.location." + key);
            }
        }
        // the user's place is saved with the located city
        assertEquals(30.27, new AVQuery<>("_User").get(user.getObjectId()).getAVGeoPoint("userRealLocationDateGeo").getLatitude(), 1e-9);

        // the cities of the asset, grouped under the first letter of their pinyin
        StickyListHeadersListView list = cities.findViewById(R.id.select_city_slhlv);
        StickyListAdapter_SelectCity adapter = (StickyListAdapter_SelectCity) list.getAdapter();
        // 40 cities. The header id of each row is its letter; the loop adds a letter only when it
        // differs from the last one added, so each run of rows contributes one letter.
        assertEquals(40, adapter.getCount());
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            char letter = (char) adapter.getHeaderId(i);
            if (letters.length() == 0 || letters.charAt(letters.length() - 1) != letter) letters.append(letter);
        }
        assertEquals("BCDFGHJKLNQSTWXYZ", letters.toString());
        // Position 4 falls under C, and the header view built for it shows that letter.
        assertEquals("C", ((TextView) adapter.getHeaderView(4, null, list).findViewById(R.id.item_selectcity_header_tv)).getText().toString());

        // a hot city, a search suggestion, then the located city
        cities.findViewById(R.id.select_city_hotcity_sh_bt).performClick();
        startedWithCity(cities, "上海市");
        ((android.support.v7.widget.Toolbar) cities.findViewById(R.id.select_city_toolbar)).getMenu()
                .performIdentifierAction(R.id.select_city_search, 0);
        MaterialSearchView search = cities.findViewById(R.id.select_city_search_view);
        assertTrue(search.isSearchOpen());
        ((TextView) ((ViewGroup) search.getChildAt(0)).getChildAt(0)).setText("宁波");
        android.widget.ListView suggestions = (android.widget.ListView) ((ViewGroup) search.getChildAt(0)).getChildAt(1);
        assertEquals("宁波市", suggestions.getAdapter().getItem(0));
        // Clicking that suggestion starts the picker for "宁波市".
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        startedWithCity(cities, "宁波市");
        TextView located = cities.findViewById(R.id.select_city_autolocation_tv);
        // The located row shows province and city; tapping it passes the city and finishes the
        // city screen.
        assertEquals("浙江省 杭州市", located.getText().toString());
        located.performClick();
        next = startedWithCity(cities, "杭州市");
        assertTrue(cities.isFinishing());

        SelectUniversityActivity universitiesScreen = Robolectric.buildActivity(SelectUniversityActivity.class, next).setup().get();
        TestData.idle();
        RecyclerView shown = universitiesScreen.findViewById(R.id.select_university_rv);
        // Only the two 杭州市 universities are listed, in seeded order.
        assertEquals("浙江大学\n浙江工业大学\n", Screens.texts(shown));
        // Picking position 1 finishes the picker; after the idle the resume shows province, city
        // and that university.
        shown.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(universitiesScreen.isFinishing());
        TestData.idle();
        assertEquals("浙江省 杭州市 浙江工业大学", text(resume, R.id.stu_resume_city_university_tv));
    }

    @Test
    public void aLocatedMunicipalityGoesOnAsItsCity() throws Exception {
        StuResumeActivity resume = start();
        resume.findViewById(R.id.stu_resume_city_university_ll).performClick();
        Intent next = shadowOf(resume).getNextStartedActivity();
        // Province and city are both "北京市", and no coordinates are given.
        System.setProperty("amap.location.province", "北京市");
        System.setProperty("amap.location.city", "北京市");
        SelectCityActivity cities;
        try {
            cities = Robolectric.buildActivity(SelectCityActivity.class, next).setup().get();
            TestData.idle();
        } finally {
            System.clearProperty("amap.location.province");
            System.clearProperty("amap.location.city");
        }
        cities.findViewById(R.id.select_city_autolocation_tv).performClick();
        // The located row passes "北京市" on as the city.
        startedWithCity(cities, "北京市");
    }
}
