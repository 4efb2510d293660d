/*
 * Wraps one stored banner for the student app and turns its jump code into an Intent. Practice and
 * sponsor codes open the matching detail screen with the jump data as an id extra. The HTML code
 * opens WebViewActivity with the jump data as the URL and the description as the toolbar title.
 */
package com.prirotor.yunzanxy.yzBean;

import android.content.Context;
import android.content.Intent;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzActivity.webViewActivity.WebViewActivity;

@AVClassName("BannerStuAppBean")
public class BannerStuAppBean extends AVObject {

    /**
     * These jump codes are matched against bannerStuJumpInt in getIntent.
     */
    public static final int JUMP_INT_TO_PRACTICE = 10;
    public static final int JUMP_INT_TO_SPONSOR = 11;
    public static final int JUMP_INT_TO_HTML = 21;

    public String getBannerStuDescripStr() {
        return this.getString("bannerStuDescripStr");
    }

    public AVFile getBannerStuFile() {
        return this.getAVFile("bannerStuFile");
    }

    public String getBannerStuJumpDataStr() {
        return this.getString("bannerStuJumpDataStr");
    }

    public Integer getBannerStuJumpInt() {
        return this.getInt("bannerStuJumpInt");
    }

    public Integer getBannerStuWeightInt() {
        return this.getInt("bannerStuWeightInt");
    }

    /**
     * The getters above do not use these fields; they read the stored keys directly.
     */
    String bannerStuDescripStr;
    AVFile bannerStuFile;
    String bannerStuJumpDataStr;
    Integer bannerStuJumpInt;
    Integer bannerStuWeightInt;

    public Intent getIntent(Context context) {

        Intent tempIntent = new Intent();
        // The stored Integer is unboxed for the switch; a code outside the three constants leaves
        // an Intent with no target class and no extras.
        switch (getBannerStuJumpInt()) {
            case JUMP_INT_TO_PRACTICE:
                tempIntent.setClass(context, PracticeDetailActivity.class);
                tempIntent.putExtra("intent_practice_detail_id", getBannerStuJumpDataStr());
                break;
            case JUMP_INT_TO_SPONSOR:
                tempIntent.setClass(context, SponsorDetailActivity.class);
                tempIntent.putExtra("intent_sponsor_detail_id", getBannerStuJumpDataStr());
                break;
            case JUMP_INT_TO_HTML:
                tempIntent.setClass(context, WebViewActivity.class);
                // These are the extras WebViewActivity reads: the URL it loads and the text for
                // its toolbar title.
                tempIntent.putExtra(WebViewActivity.WEB_URL_INTENT_DATA, getBannerStuJumpDataStr());
                tempIntent.putExtra(WebViewActivity.WEB_STR_INTENT_DATA, getBannerStuDescripStr());
                break;
            default:
                break;
        }
        return tempIntent;
    }
}
