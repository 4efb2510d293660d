/*
 * Robolectric tests drive the live detail page against data seeded through OlderData, with each
 * test starting from OlderData.reset. The live is fetched again with the list loader's includes
 * and put in the "live" extra before the activity is set up. The test then clicks the like, post
 * and end controls and checks both the views and the stored record. Queries and clicks finish only
 * when TestData.idle or OlderData.run lets queued work run, so each one is followed by one of
 * these before any assert.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.LiveItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.loader.LiveListLoader;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.GetListener;

/** The older LiveInDetailActivity: the live's items, heat and like; its publisher posts items and ends the live. */
@RunWith(RobolectricTestRunner.class)
public class OlderLiveInDetailActivityTest {

    /** The live as the lists hand it on: with its cooperation's club, activity and publisher. */
    private static LiveBean fetch(String id) {
        // A one-element array lets the anonymous listener hand its result back. If the query fails
        // it stays null, because onFailure does nothing.
        final LiveBean[] live = new LiveBean[1];
        BmobQuery<LiveBean> query = new BmobQuery<>();
        query.include(LiveListLoader.LIVE_INCLUDES);
        query.getObject(OlderData.app(), id, new GetListener<LiveBean>() {
            @Override
            public void onSuccess(LiveBean found) {
                live[0] = found;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // The callback fires only once queued work is idled; without this step the method would
        // return null.
        TestData.idle();
        return live[0];
    }

    private static ActivityController<LiveInDetailActivity> open(LiveBean live) {
        // The live is fetched again rather than passed on as it is, so the extra carries the
        // included club, activity and publisher, the way the lists send it.
        Intent intent = new Intent(OlderData.app(), LiveInDetailActivity.class).putExtra("live", fetch(live.getObjectId()));
        ActivityController<LiveInDetailActivity> page = Robolectric.buildActivity(LiveInDetailActivity.class, intent).setup();
        TestData.idle();
        return page;
    }

    private static void item(LiveBean live, String text) {
        // Each call stores one more item that points at the live and carries an image file; saving
        // is done by OlderData.
        LiveItemBean item = new LiveItemBean();
        item.setBelongLiveBean(live);
        item.setLiveItemContent(text);
        item.setLiveItemImg(OlderData.image("item.png"));
        OlderData.save(item);
    }

    private static String text(LiveInDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void itemsHeatAndLikeThePublisherPostsAndEndsTheLive() {
        YZUserBean publisher = OlderData.signIn("13600000006", "云赞社");
        LiveBean live = OlderData.live("植树直播", "浙江杭州", 5, LiveBean.LIVE_STATE_ING, publisher);
        item(live, "出发了");
        item(live, "种下第一棵树");
        ActivityController<LiveInDetailActivity> controller = open(live);
        LiveInDetailActivity page = controller.get();
        // The like count shows 5, the heat the live was created with.
        assertEquals("植树直播 直播进行中 承办方 : 云赞社 赞助商 : 云赞科技 5", text(page, R.id.yzxy_a_livein_title) + " "
                + text(page, R.id.yzxy_a_livein_progressstate) + " " + text(page, R.id.yzxy_a_livein_organizer) + " "
                + text(page, R.id.yzxy_a_livein_sponsor) + " " + text(page, R.id.yzxy_a_livein_likecount));
        ListView items = page.findViewById(R.id.yzxy_a_livein_itemlist);
        // The newest item comes first: "种下第一棵树", saved after "出发了", is listed above it.
        assertEquals("种下第一棵树 出发了", OlderData.titles(items));

        page.findViewById(R.id.yzxy_a_livein_likeaction).performClick();
        // One like click raises the shown count from 5 to 6.
        assertEquals("6", text(page, R.id.yzxy_a_livein_likecount));

        page.findViewById(R.id.title_action).performClick();
        ShadowActivity.IntentForResult post = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LiveSubmitActivity.class.getName(), post.intent.getComponent().getClassName());
        assertEquals(live.getObjectId(), post.intent.getStringExtra("liveid"));
        // The item is stored directly before the result comes in, so the reload that the result
        // starts has something new to show.
        item(live, "种完了"); // what the post form saves
        // 5007 is the result code the submit page is asserted to set in
        // OlderLiveSubmitActivityTest.
        shadowOf(page).receiveResult(post.intent, 5007, null);
        // Moves the clock on 3 s so the reload after the result has completed before the list is
        // read.
        OlderData.run(3000);
        assertEquals("种完了 种下第一棵树 出发了", OlderData.titles(items));

        // For the publisher of an ongoing live, the toggle box starts expanded.
        assertTrue(((ExpandableLinearLayout) page.findViewById(R.id.yzxy_a_livein_togglebox)).isExpanded());
        page.findViewById(R.id.yzxy_a_livein_upgradeprogress).performClick();
        TestData.idle();
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        assertEquals("直播已结束", text(page, R.id.yzxy_a_livein_progressstate));
        assertEquals(View.GONE, page.findViewById(R.id.title_action).getVisibility());
        // The first page is torn down before the live is read back, so only stored values are
        // checked from here on.
        controller.pause().stop().destroy();
        TestData.idle();

        // The stored record shows both changes: the state is finished and the heat is 6 (5 plus
        // the one like).
        live = fetch(live.getObjectId());
        assertEquals(LiveBean.LIVE_STATE_FINISH, (int) live.getLiveState());
        assertEquals(6, (int) live.getLiveHot());
        // Another user signs in, so the page below is seen by someone who is not the publisher of
        // a finished live. The post action stays hidden and the toggle box collapsed.
        OlderData.signIn("13600000007", null);
        page = open(live).get();
        assertEquals("直播已结束 6", text(page, R.id.yzxy_a_livein_progressstate) + " " + text(page, R.id.yzxy_a_livein_likecount));
        assertEquals(View.GONE, page.findViewById(R.id.title_action).getVisibility());
        assertFalse(((ExpandableLinearLayout) page.findViewById(R.id.yzxy_a_livein_togglebox)).isExpanded());
    }
}
