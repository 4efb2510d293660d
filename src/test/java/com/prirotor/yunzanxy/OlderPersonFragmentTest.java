/*
 * Opens MainActivity on its person page and checks the whole page against seeded data. The checks
 * cover profile texts, counters, partner logos, the certification tip and the first-time guide
 * overlays. They also check the screen each entry opens. The test seeds a user with a live, five
 * cooperations, two likes and a passed certification. It then walks the guide, reads the labels
 * and clicks each entry, taking each started intent in turn.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobRelation;

/** The older MainActivity's person page (page 3): profile, counters, partner logos, certification, guide, entries. */
@RunWith(RobolectricTestRunner.class)
public class OlderPersonFragmentTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    /**
     * Each call builds a new MainActivity and moves the pager to index 3 (the person page). It
     * idles before and after the switch so the page's queries finish before anything is read.
     */
    private static MainActivity personPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        ((ViewPager) main.findViewById(R.id.viewpager_main)).setCurrentItem(3);
        TestData.idle();
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileCountsPartnersCertificationAndGuideAndOpensItsScreens() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        user.setUserNickname("小赞");
        user.setUserIntro("爱好公益");
        LiveBean live = OlderData.live("植树直播", "浙江杭州", 3, LiveBean.LIVE_STATE_ING, user);
        // Creates five activities, each with its own logo URL and a phone number ending in 1 to 5.
        // Each one is linked to the user by an ongoing cooperation, so activity 5 is the newest
        // partner.
        for (int i = 1; i <= 5; i++) {
            ActivityBean a = OlderData.activity("活动" + i, "浙江杭州", 50, 1);
            a.setActivityComLogo(new BmobFile("logo.png", "file:///logo" + i + ".png"));
            a.setActivityTel("057100000" + i);
            // The logo and phone are set after OlderData.activity has created the record, so they
            // must be written back here to be seen by the page.
            a.update(OlderData.app());
            OlderData.co(user, a, CoBean.CO_STATE_ING);
        }
        // One liked activity plus one liked live gives the like count of 2 checked below.
        BmobRelation likedActivities = new BmobRelation();
        likedActivities.add(OlderData.activity("收藏的活动", "浙江杭州", 80, 1));
        BmobRelation likedLives = new BmobRelation();
        likedLives.add(live);
        user.setUserLikeActivity(likedActivities);
        user.setUserLikeLive(likedLives);
        user.update(OlderData.app(), null);
        // A certification record in the passed state drives the "通过认证" tip. It also drives the
        // state extra the certify entry sends, which the test expects to be 2.
        YzUserCerBean cer = new YzUserCerBean();
        cer.setCerUser(user);
        cer.setCerState(YzUserCerBean.CERTIFICATE_STATE_PASS);
        OlderData.save(cer);

        MainActivity main = personPage();
        // the first-time guide covers the profile, then the counters, once
        ViewGroup profile = main.findViewById(R.id.firstguide_target1_rl);
        ViewGroup counters = main.findViewById(R.id.firstguide_target2_rl);
        // While the guide shows, each target holds a second child, the overlay. The overlay's
        // height matches its container, so it covers the whole block.
        assertEquals(2, profile.getChildCount());
        assertTrue(profile.getHeight() > 0);
        assertEquals(profile.getHeight(), profile.getChildAt(1).getHeight());
        profile.getChildAt(1).performClick();
        assertEquals(1, profile.getChildCount());
        assertEquals(2, counters.getChildCount());
        counters.getChildAt(1).performClick();
        assertEquals(1, counters.getChildCount());
        // A brand-new person page shows no overlay, so dismissing the guide is remembered beyond
        // the activity that showed it.
        assertEquals(1, ((ViewGroup) personPage().findViewById(R.id.firstguide_target1_rl)).getChildCount());

        assertEquals("小赞", text(main, R.id.person_name_tv));
        assertEquals("爱好公益", text(main, R.id.person_intro_tv));
        // The place and club texts come from what OlderData.signIn stored for this user. Note the
        // two spaces between parts.
        assertEquals("浙江  杭州  浙江大学", text(main, R.id.my_location_tv));
        assertEquals("云赞社", text(main, R.id.my_university_tv));
        // 6 cooperations (5 + the live's), 1 live, 2 likes
        assertEquals("6", text(main, R.id.my_co_count_tv));
        assertEquals("1", text(main, R.id.my_live_count_tv));
        assertEquals("2", text(main, R.id.my_like_count_tv));
        assertEquals("通过认证", text(main, R.id.person_certify_tip_tv));
        // four partner logos and the "more" tile; the newest partner's logo dials its number
        ViewGroup icons = main.findViewById(R.id.icon_container_ll);
        assertEquals(5, icons.getChildCount());
        // The empty-partner label stays hidden because the user has cooperations.
        assertEquals(View.GONE, main.findViewById(R.id.no_co_tv).getVisibility());
        // Child 0 is the newest partner, activity 5, so the dial intent carries its number
        // "0571000005".
        icons.getChildAt(0).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571000005", dial.getDataString());

        main.findViewById(R.id.certify_layout_ll).performClick();
        Intent certify = shadowOf(main).getNextStartedActivity();
        assertEquals(UserCertifyActivity.class.getName(), certify.getComponent().getClassName());
        assertEquals(2, certify.getIntExtra("certifyState", -1));
        assertEquals("云赞社", certify.getStringExtra("groupName"));

        // The two arrays are paired by index. Each entry's click must start the screen at the same
        // index.
        int[] entries = {R.id.person_setting_ll, R.id.my_co_layout, R.id.my_activity_layout, R.id.my_like_layout, R.id.my_university_tv};
        Class<?>[] screens = {PersonSettingActivity.class, MyCoActivity.class, MyLiveActivity.class, MyLikeActivity.class, GroupIndetailActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
