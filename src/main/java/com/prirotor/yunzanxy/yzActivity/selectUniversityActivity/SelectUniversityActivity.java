/*
 * Lists the universities of the city passed in the intent and returns the one the user picks.
 * initNetData starts the loading view and asks the presenter for that city's universities.
 * getUniversityListSucceed fills both the search suggestions and the list, then ends loading.
 * Tapping a row posts the chosen UniversityBean on the default EventBus and closes the screen. The
 * search view opens from a toolbar menu item tied to it in onCreateOptionsMenu, and back closes an
 * open search before leaving.
 */
package com.prirotor.yunzanxy.yzActivity.selectUniversityActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzRecycleAdapter_SelectUniversity;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.yzBean.UniversityBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserEditResumeUniversity;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SelectUniversityActivity;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.recyclerViewDecoration.YzRecyclerViewDecoration_Default;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市后跳转的新页面
 * 这个页面是用于选择学生学校的
 */

public class SelectUniversityActivity extends YzBaseActivity implements YzAcInterface_SelectUniversity {
    /**
     * Intent extra with the city name; without it no request is sent and the loading view started
     * in initNetData keeps running.
     */
    public static final String SELECT_UNIVERSITY_ACTICITY_AT_CITY = "select_University_Activity_atcity";
    Toolbar select_university_toolbar;                 //工具条
    MaterialSearchView select_university_search_view;         //搜索界面
    RecyclerView select_university_rv;               //recycleview
    YzEmptyLoadingView select_university_empty_loadingview;  //等待界面

    YzPresent_SelectUniversityActivity yzPresent_selectUniversityActivity;

    YzRecycleAdapter_SelectUniversity yzRecycleAdapter_selectUniversity;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_university);
        select_university_toolbar = $(R.id.select_university_toolbar);

        select_university_search_view = $(R.id.select_university_search_view);
        // The search box opens and closes over 850 ms.
        select_university_search_view.setAnimationDuration(850);   //设置搜索框动画时长 让其慢慢显示
        select_university_search_view.setSuggestionIcon(ContextCompat.getDrawable(this, R.drawable
                .ic_select_university_suggestion_selector));

        select_university_rv = $(R.id.select_university_rv);
        select_university_empty_loadingview = $(R.id.select_university_empty_loadingview);


        initToolbar();

        select_university_rv.setHasFixedSize(true);
        select_university_rv.setLayoutManager(new LinearLayoutManager(this));
        select_university_rv.addItemDecoration(new YzRecyclerViewDecoration_Default(this, LinearLayoutManager
                .VERTICAL));


        // The presenter gets this activity, which implements the YzAcInterface_SelectUniversity
        // callbacks.
        yzPresent_selectUniversityActivity = new YzPresent_SelectUniversityActivity(this);

        yzRecycleAdapter_selectUniversity = new YzRecycleAdapter_SelectUniversity(this);
        yzRecycleAdapter_selectUniversity.setOnRecyclerViewListener(new YzRecycleAdapter_SelectUniversity
                .OnRecyclerViewListener() {
            @Override
            public void onItemClick(int position) {
                //将用户选择的学校（存储对象）传回用户编辑简历页面
                EventBus.getDefault().post(new YzEvent_UserEditResumeUniversity(yzRecycleAdapter_selectUniversity
                        .getList()
                        .get(position)));
                // The event is posted before finish, using the clicked position as an index into
                // the adapter's current list.
                finish();
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves a long press unconsumed.
                return false;
            }
        });

    }

    @Override
    public void initLocalData() {
        // Both callbacks return false, so the search view handles submit and text changes by
        // itself.
        select_university_search_view.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Tapping a suggestion has no handler body, so it does nothing here.
        select_university_search_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            }
        });
    }

    @Override
    public void initNetData() {
        // Loading starts before the city check, so it runs even when no request is sent.
        select_university_empty_loadingview.startLoading();
        if (getIntent().getStringExtra(SELECT_UNIVERSITY_ACTICITY_AT_CITY) != null) {
            yzPresent_selectUniversityActivity.getUniversityByCity(getIntent().getStringExtra
                    (SELECT_UNIVERSITY_ACTICITY_AT_CITY));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_select_university, menu);

        // Tying the menu item to the search view lets that toolbar action open the search box;
        // returning true shows the menu.
        MenuItem item = menu.findItem(R.id.select_university_search);
        select_university_search_view.setMenuItem(item);

        return true;
    }

    //初始化toolbar
    private void initToolbar() {
        select_university_toolbar.setTitle("搜索大学");
        select_university_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(select_university_toolbar);
        ActionBar actionbar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is set only when a bar exists.
        if (actionbar != null) {
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // While the search box is open, back only closes it and the screen stays.
        if (select_university_search_view.isSearchOpen()) {
            select_university_search_view.closeSearch();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow counts as handled; any other item returns false.
        boolean isActionSelected = true;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;

            default:
                isActionSelected = false;
                break;

        }
        return isActionSelected;
    }

    /**
     * 网络请求大学列表成功
     * 加入搜索栏的辅助字符串数组中
     * 填充recycleview
     * 使加载动条消失
     *
     * @param universityBeanList
     */
    @Override
    public void getUniversityListSucceed(List<UniversityBean> universityBeanList) {
        // The suggestions keep the list's order and size, so three beans give three names at
        // indexes 0 to 2.
        String[] suggestionArray = new String[universityBeanList.size()];
        for (int i = 0; i < universityBeanList.size(); i++) {
            suggestionArray[i] = universityBeanList.get(i).getUniversityName();
        }
        select_university_search_view.setSuggestions(suggestionArray);
        yzRecycleAdapter_selectUniversity.clearAndAddAll(universityBeanList);
        // The adapter is attached only once data arrives, after its contents are replaced.
        select_university_rv.setAdapter(yzRecycleAdapter_selectUniversity);

        select_university_empty_loadingview.loadingFinish();
    }

    /**
     * 网络请求大学列表失败
     *
     * @param errorString
     */
    @Override
    public void getUniversityListError(String errorString) {

    }
}
