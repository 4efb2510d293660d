/*
 * Robolectric test that starts MainActivity for a signed-in user. It checks the four pager pages
 * by type and the title text. It toggles the side menu from title_right, whose icon switches
 * between plus and minus. It also checks the update check reported under the "BmobUpdateAgent" log
 * tag, and the push alias and tags set for the user.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.prirotor.fragment.ActivityTabParentFragment;
import com.prirotor.fragment.LiveTabParentFragment;
import com.prirotor.fragment.PersonFragment;
import com.prirotor.fragment.SearchFragment;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The older MainActivity: four pages, the side menu from the title icon, the update check, push alias and tags. */
@RunWith(RobolectricTestRunner.class)
public class OlderMainActivityTest {

    private static int icon(MainActivity main) {
        // Returns the resource id that the title_right drawable was created from, as recorded by
        // its shadow.
        return shadowOf(((ImageView) main.findViewById(R.id.title_right)).getDrawable()).getCreatedFromResId();
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void fourPagesTheSideMenuTheUpdateCheckAndPushAliasAndTags() throws Exception {
        OlderData.signIn("13600000001", "云赞社");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();

        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter();
        assertEquals(4, pages.getCount());
        assertTrue(pages.getItem(0) instanceof ActivityTabParentFragment);
        assertTrue(pages.getItem(1) instanceof LiveTabParentFragment);
        assertTrue(pages.getItem(2) instanceof SearchFragment);
        assertTrue(pages.getItem(3) instanceof PersonFragment);
        assertEquals("云赞校园", Screens.texts(main.findViewById(R.id.title_bar)).trim());

        main.findViewById(R.id.title_right).performClick();
        // Gives the menu one second of clock time to open before its state is read.
        OlderData.run(1000);
        assertTrue(main.slidingMenu.isMenuShowing());
        assertEquals(R.drawable.minus, icon(main));
        main.findViewById(R.id.title_right).performClick();
        OlderData.run(1000);
        assertEquals(false, main.slidingMenu.isMenuShowing());
        assertEquals(R.drawable.plus, icon(main));

        boolean checked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BmobUpdateAgent")) {
            // Only the exact message counts, including the "wifi only: false" part.
            checked |= item.msg.equals("no newer version: the app is up to date (wifi only: false)");
        }
        assertTrue(checked);

        PushAgent push = PushAgent.getInstance(main);
        // The alias stored under the type "bmobUserId" is the phone number the user signed in
        // with.
        assertEquals("13600000001", push.getAlias("bmobUserId"));
        // Polls up to 50 times at 20 ms each, one second at most, until the last tag shows up, and
        // then checks all three tags.
        for (int i = 0; i < 50 && !push.getTagManager().getTags().contains("浙江大学"); i++) {
            Thread.sleep(20); // the tags are set on their own thread
        }
        assertTrue(push.getTagManager().getTags().containsAll(java.util.Arrays.asList("杭州", "浙江", "浙江大学")));
    }
}
