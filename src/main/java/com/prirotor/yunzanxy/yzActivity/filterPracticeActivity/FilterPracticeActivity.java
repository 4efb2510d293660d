/*
 * Edits the practice-listing filter, made up of a city choice and a salary choice. The state lives
 * in the shared static YzSingleton_PracticeFilter.filter. Both filter views are seeded from it
 * when the screen is built. Tapping the submit button writes both view results back into it, posts
 * YzEvent_SubmitPracticeFilter on the default EventBus so listeners can reload, and closes the
 * screen. The reset menu item only clears the two views, and the up arrow closes the screen
 * without writing anything. Because of this, a reset reaches the shared filter only if it is
 * submitted afterwards.
 */
package com.prirotor.yunzanxy.yzActivity.filterPracticeActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.singleton.YzSingleton_PracticeFilter;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_SubmitPracticeFilter;
import com.prirotor.yunzanxy.yzPresent.YzPresent_FilterPracticeActivity;
import com.prirotor.yunzanxy.yzView.filterLocationSelectView.YzFilterResultBean_SelectCity;
import com.prirotor.yunzanxy.yzView.filterLocationSelectView.YzFilterView_SelectCity;
import com.prirotor.yunzanxy.yzView.filterSalarySelectView.YzFilterResultBean_SelectSalary;
import com.prirotor.yunzanxy.yzView.filterSalarySelectView.YzFilterView_SelectSalary;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import org.greenrobot.eventbus.EventBus;

public class FilterPracticeActivity extends YzBaseActivity implements YzAcInterface_FilterPracticeActivity{

    Toolbar filter_practice_toolbar;
    YzFilterView_SelectSalary salary_filter_view;
    YzFilterView_SelectCity city_filter_view;
    CircularProgressButton filter_practice_submit_cpb;

    YzPresent_FilterPracticeActivity yzPresent_filterPracticeActivity;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter_practice);
        filter_practice_toolbar=$(R.id.filter_practice_toolbar);
        salary_filter_view=$(R.id.filter_practice_selectsalary_filter_view);
        city_filter_view=$(R.id.filter_practice_selectcity_filter_view);
        filter_practice_submit_cpb=$(R.id.filter_practice_submit_cpb);
        filter_practice_submit_cpb.setIndeterminateProgressMode(true);
        initToolbar(filter_practice_toolbar);


        // The presenter gets this activity but is not called elsewhere in this class. The
        // reference is dropped in onDestroy.
        yzPresent_filterPracticeActivity=new YzPresent_FilterPracticeActivity(this);


        //获取当前的设置
        city_filter_view.setDisplayState(YzSingleton_PracticeFilter.filter.getFilterCity());
        salary_filter_view.setSalaryResult(YzSingleton_PracticeFilter.filter.getFilterSalary());
    }

    @Override
    public void initLocalData() {
        filter_practice_submit_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //通知首页更新数据并退出页面
                YzSingleton_PracticeFilter.filter.setFilterCity(city_filter_view.getResult());
                YzSingleton_PracticeFilter.filter.setFilterSalary(salary_filter_view.getSalaryResult());

                EventBus.getDefault().post(new YzEvent_SubmitPracticeFilter());
                // Finishing right after posting is what takes the user back to the screen that
                // listens for the event.
                finish();

            }
        });
    }

    @Override
    public void initNetData() {

    }


    private void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("更多筛选条件");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts true so the two handled items report consumption. The default case turns it false
        // for any other item.
        boolean resultReturn=true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            //重置筛选条件
            case R.id.menu_filter_submit:
                // Fresh, default-constructed result beans reset both views. The shared filter
                // keeps its old values until the submit button is tapped.
                city_filter_view.setDisplayState(new YzFilterResultBean_SelectCity());
                salary_filter_view.setSalaryResult(new YzFilterResultBean_SelectSalary());
                break;
            default:resultReturn=false;break;
        }
        return resultReturn;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter, which holds a reference to this activity.
        yzPresent_filterPracticeActivity =null;
    }
}
