/*
 * Activity record stored as a Bmob object, with helpers that fill Android views from server
 * queries. The count, cooperation-state and browse/hot lookups each start an asynchronous Bmob
 * query and hand the target views to a package-private callback class, which writes the result
 * when the query succeeds. The query key strings name fields of CoBean and of this class, so
 * renaming those fields changes what the queries match. loadActivityKind instead wires a click
 * listener chosen by the kind value.
 */
package com.prirotor.bean;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.R;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.io.Serializable;

public class ActivityBean extends BmobObject implements Serializable {
    /**
     * Kind values switched on by loadActivityKind; any other kind leaves the publisher views
     * unchanged.
     */
    public static final int ACTIVITY_KIND_NORML = 0;
    public static final int ACTIVITY_KIND_DELEGETE = 100;
    /**
     * State values; only ACTIVITY_END_STATE is tested, in loadCoState, where it disables the
     * cooperation button.
     */
    public static final int ACTIVITY_START_STATE = 1;
    public static final int ACTIVITY_END_STATE = 2;
    private BmobDate activityStartTime;
    private BmobDate activityEndTime;
    private String activityTitle;
    private String activitySubtitle;
    private Integer activityHot;
    private Integer activityBrowse;
    private String activityFrom;
    private String activityLocation;
    private String activityScale;
    private Integer activityScaleInt;
    private BmobFile activityCover;
    private BmobFile activityComLogo;
    /**
     * Holds one of the state constants above and must be non-null when loadCoState runs, since
     * comparing it to an int unboxes it.
     */
    private Integer activityState;
    private String activityTel;
    private BmobFile activityDetail;
    private String activityInfo;
    private Integer activityKind;

    public BmobDate getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(BmobDate activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public BmobDate getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(BmobDate activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivitySubtitle() {
        return activitySubtitle;
    }

    public void setActivitySubtitle(String activitySubtitle) {
        this.activitySubtitle = activitySubtitle;
    }

    public Integer getActivityHot() {
        return activityHot;
    }

    public void setActivityHot(Integer activityHot) {
        this.activityHot = activityHot;
    }

    public String getActivityFrom() {
        return activityFrom;
    }

    public void setActivityFrom(String activityFrom) {
        this.activityFrom = activityFrom;
    }

    public String getActivityLocation() {
        return activityLocation;
    }

    public void setActivityLocation(String activityLocation) {
        this.activityLocation = activityLocation;
    }

    public BmobFile getActivityCover() {
        return activityCover;
    }

    public void setActivityCover(BmobFile activityCover) {
        this.activityCover = activityCover;
    }

    public Integer getActivityState() {
        return activityState;
    }

    public void setActivityState(Integer activityState) {
        this.activityState = activityState;
    }

    public String getActivityTel() {
        return activityTel;
    }

    public void setActivityTel(String activityTel) {
        this.activityTel = activityTel;
    }

    public String getActivityScale() {
        return activityScale;
    }

    public void setActivityScale(String activityScale) {
        this.activityScale = activityScale;
    }

    public BmobFile getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(BmobFile activityDetail) {
        this.activityDetail = activityDetail;
    }

    public Integer getActivityBrowse() {
        return activityBrowse;
    }

    public void setActivityBrowse(Integer activityBrowse) {
        this.activityBrowse = activityBrowse;
    }

    public Integer getActivityScaleInt() {
        return activityScaleInt;
    }

    public void setActivityScaleInt(Integer activityScaleInt) {
        this.activityScaleInt = activityScaleInt;
    }

    public BmobFile getActivityComLogo() {
        return activityComLogo;
    }

    public void setActivityComLogo(BmobFile activityComLogo) {
        this.activityComLogo = activityComLogo;
    }

    public String getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(String activityInfo) {
        this.activityInfo = activityInfo;
    }

    public Integer getActivityKind() {
        return activityKind;
    }

    public void setActivityKind(Integer activityKind) {
        this.activityKind = activityKind;
    }

    /**
     * Takes characters 2 to 9 of each date string, so a value shaped yyyy-MM-dd HH:mm:ss yields
     * yy-MM-dd, and joins the two with a range separator; a date string shorter than ten
     * characters throws.
     */
    public String getActivityTime(BmobDate start, BmobDate end) {
        String startTime = start.getDate().substring(2, 10);
        String endTime = end.getDate().substring(2, 10);
        return startTime + " 至 " + endTime;
    }

    /**
     * Counts CoBean rows whose coContent points at the activityBean argument, which need not be
     * this object; CoCountCallback writes the count into coNum once it arrives.
     */
    public void loadCoNumber(final TextView coNum, ActivityBean activityBean, Context context) {
        BmobQuery<CoBean> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("coContent", new BmobPointer(activityBean));
        bmobQuery.count(context, CoBean.class, new CoCountCallback(context, this, coNum));
    }

    /**
     * An ended activity disables the button without querying; otherwise the lookup for this user's
     * cooperation on this activity runs and CoStateCallback sets the button later. The button
     * becomes visible right away in both cases, before any query result.
     */
    public void loadCoState(CircularProgressButton button, YZUserBean userBean, Context context) {
        if (getActivityState() == ACTIVITY_END_STATE) {
            button.setEnabled(false);
            button.setText("活动已过期");
        } else {
            BmobQuery<CoBean> query = new BmobQuery<>();
            query.addWhereEqualTo("coContent", new BmobPointer(this));
            query.addWhereEqualTo("coPublisher", new BmobPointer(userBean));
            // Including coContent fetches the full activity with each CoBean, which
            // CoStateCallback needs in order to read the activity phone number for its dial
            // listener.
            query.include("coContent");
            query.findObjects(context, new CoStateCallback(context, this, button, context));
        }
        button.setVisibility(View.VISIBLE);
    }


    /**
     * Looks the two views up inside layout, so layout must contain both ids; the kind argument,
     * not the activityKind field, selects the label and whether a NormalPublishListener or a
     * DelegatePublishListener handles clicks.
     */
    public void loadActivityKind(Context context, int activityKind, RelativeLayout layout) {
        TextView publisherFrom = (TextView) layout.findViewById(R.id.item_publisher_from);
        TextView activityPublishText = (TextView) layout.findViewById(R.id.activity_detail_publish_text);
        switch (activityKind) {
            case ACTIVITY_KIND_NORML:
                publisherFrom.setText("该活动是由  青禾学苑代理发布");
                activityPublishText.setOnClickListener(new NormalPublishListener(this, context));
                break;
            case ACTIVITY_KIND_DELEGETE:
                publisherFrom.setText("该活动是由  企业委托发布");
                activityPublishText.setOnClickListener(new DelegatePublishListener(this, context));
                break;
            default:
                break;
        }
    }

    /**
     * Re-fetches this row by its objectId with only the activityHot and activityBrowse keys, so
     * the displayed numbers come from the server rather than from this bean's fields.
     */
    public void loadBrowseAndHot(Context context, final TextView browseNumber, final TextView hotNumber) {
        BmobQuery query = new BmobQuery<>();
        query.addQueryKeys("activityHot,activityBrowse");
        query.getObject(context, this.getObjectId(), new BrowseHotCallback(context, this, browseNumber, hotNumber));
    }
}
