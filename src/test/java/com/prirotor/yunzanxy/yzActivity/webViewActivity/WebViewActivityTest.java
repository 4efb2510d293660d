/*
 * Saves a banner whose jump type is HTML, reloads it as a BannerStuAppBean and asks it for the
 * intent it opens. The test starts WebViewActivity with that intent and checks the toolbar title
 * and the URL the embedded WebView loaded. findWebView searches the view tree because the WebView
 * is not looked up by id.
 */
package com.prirotor.yunzanxy.yzActivity.webViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A web banner's page opens in the AgentWeb view under the banner's title. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    /**
     * Depth-first search in child order that returns the first WebView found, or null when the
     * subtree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void bannerUrlOpensInTheWebViewWithItsTitle() throws Exception {
        AVObject banner = AVObject.create("BannerStuAppBean");
        banner.put("bannerStuJumpInt", BannerStuAppBean.JUMP_INT_TO_HTML);
        banner.put("bannerStuJumpDataStr", "https://example.com/activity");
        banner.put("bannerStuDescripStr", "暑期实践活动");
        banner.save();
        // Reloaded through the typed query, so getIntent runs on a BannerStuAppBean built from the
        // stored fields.
        BannerStuAppBean stored = AVObject.getQuery(BannerStuAppBean.class).get(banner.getObjectId());
        Intent intent = stored.getIntent(RuntimeEnvironment.getApplication());
        // The banner's jump type has to route to WebViewActivity before the screen itself is
        // started.
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Lets queued work run so the page load has been issued before it is checked.
        TestData.idle();
        assertEquals("暑期实践活动", ((Toolbar) activity.findViewById(R.id.web_view_ac_web_toolbar)).getTitle().toString());
        WebView web = findWebView(activity.findViewById(R.id.web_view_ac_webcontent_rl));
        assertTrue(web != null && web.isShown());
        // The shadow records the last URL passed to loadUrl, which must be the banner's data
        // string.
        assertEquals("https://example.com/activity", shadowOf(web).getLastLoadedUrl());
    }
}
