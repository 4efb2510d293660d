/*
 * Shows one progress record as a header (name, state, creation time) above a timeline list of its
 * entries. The presenter is handed this activity and the whole launching Intent, and initProgress
 * reports whether the progress data came with the Intent. If it did not, the loading view animates
 * until results arrive. If it did, the loading view is hidden at once. Results arrive through
 * loadTimeLineBeanSucceed, which reverses the entries, fills the header, replaces the list
 * contents and ends the loading view only if it is still showing.
 */
package com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzRecycleAdapter_TimeLine;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.yzBean.YzProgressTimelineBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_TimeProgressActivity;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 进度数据由Intent传入，再由Presenter进行分解
 */

public class DetailTimeLineActivity extends YzBaseActivity implements YzAcInterface_DetailTimeLineActivity{
    private RecyclerView timeline_recycleview;
    private TextView timeline_title_tv;
    private TextView timeline_state_tv;
    private TextView timeline_created_tv;

    Toolbar timeline_toolbar;
    private YzRecycleAdapter_TimeLine yzRecycleAdapter_timeLine;

    YzPresent_TimeProgressActivity yzPresent_timeProgressActivity;


    YzEmptyLoadingView detail_time_empty_loading_view;

    /**
     * Public keys for the extras a caller puts on the launching Intent. This class reads none of
     * them itself; it passes the whole Intent to the presenter.
     */
    public static final String INTENT_DATA_PROGRSS_STATE = "intent_data_progress_state";
    public static final String INTENT_DATA_PROGRSS_NAME = "intent_data_progress_name";
    public static final String INTENT_DATA_PROGRSS_CREATEDAT = "intent_data_progress_created_at";
    public static final String INTENT_DATA_PROGRSS_ARRAY = "intent_data_progress_array";
    public static final String INTENT_DATA_PROGRSS_ID = "intent_data_progress_id";
    public static final String INTENT_DATA_PROGRSS_TARGET_ID="intent_data_progress_target_id";

    public static final String TARGET_SPONSOR="sponsor";
    public static final String TARGET_PRACTICE="practice";

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_detail_time_line);
        timeline_toolbar=$(R.id.timeline_toolbar);
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        timeline_title_tv=$(R.id.timeline_title_tv);
        timeline_state_tv=$(R.id.timeline_state_tv);
        timeline_created_tv=$(R.id.timeline_created_tv);
        timeline_recycleview=$(R.id.timeline_recycleview);
        detail_time_empty_loading_view=$(R.id.detail_time_empty_loading_view);

        timeline_recycleview.setLayoutManager(new LinearLayoutManager(this));
        // Item changes do not resize the RecyclerView, so it can skip a full relayout when entries
        // are swapped in.
        timeline_recycleview.setHasFixedSize(true);
        yzRecycleAdapter_timeLine=new YzRecycleAdapter_TimeLine(timeline_recycleview,null);
        timeline_recycleview.setAdapter(yzRecycleAdapter_timeLine);
        // The presenter is built after the views and adapter exist, so the callbacks it reports to
        // can touch them.
        yzPresent_timeProgressActivity=new YzPresent_TimeProgressActivity(this);
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public void initNetData() {
        try {
            // A true result means the Intent already carried the progress, so no loading animation
            // is needed.
            boolean isExtra= yzPresent_timeProgressActivity.initProgress(getIntent());
            if(!isExtra){
                YzLogUtil.d("进度加载");
                detail_time_empty_loading_view.startLoading();
            }else{
                YzLogUtil.d("进度自带");
                detail_time_empty_loading_view.invisableNoAnim();
            }
        } catch (Exception e) {
            // Any exception from the presenter is only printed, and the loading view keeps
            // whatever state it had.
            e.printStackTrace();
        }
    }

    private void initToolbar(){
        timeline_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        timeline_toolbar.setTitle("进程详情查询");
        setSupportActionBar(timeline_toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here. It closes the screen and returns true; any
        // other item returns false so other handlers can take it.
        boolean resultReturn=false;
        switch (item.getItemId()){
            case android.R.id.home:
                resultReturn=true;
                finish();
                break;
        }
        return resultReturn;
    }

    @Override
    public void loadTimeLineBeanSucceed(YzProgressTimelineBean bean) {
        List<String> tempList=bean.getList();
        // The copy is built back to front, so a list [a, b, c] from the bean is shown as [c, b,
        // a]. The bean's own list is left in its original order.
        List<String> dataList=new ArrayList<>();
        // 倒序显示，最新的进度在前
        for(int i=tempList.size()-1;i>=0;i--){
            dataList.add(tempList.get(i));
        }
        timeline_title_tv.setText(bean.getProgressName());
        timeline_state_tv.setText(bean.getProgressState());
        timeline_created_tv.setText(bean.getProgressTime());
        // The adapter's contents are replaced rather than appended to, so a repeated success
        // callback does not duplicate entries.
        yzRecycleAdapter_timeLine.clearAndAddAll(dataList);


        // loadingFinish runs only while the view is VISIBLE. After invisableNoAnim, or a second
        // success, it is left as it is.
        if(detail_time_empty_loading_view.getVisibility()==View.VISIBLE)
            detail_time_empty_loading_view.loadingFinish();
    }

    @Override
    public void loadTimeLineBeanError(String error) {

    }

}
