/*
 * Lets the user pick a city in several ways: from a sticky-header list of the cities read from a
 * bundled JSON asset, from hot-city buttons, from an auto-located city, or from search
 * suggestions. The hot-city buttons and the location text sit in a header row and share onClick,
 * which strips any province prefix. Every path ends in jumpResult, which either opens the
 * university picker with the city or posts the city on EventBus and closes. The presenter's
 * location result arrives through autoloadUserCitySucceed or autoloadUserCityError, which turn
 * taps on the location text on or off.
 */
package com.prirotor.yunzanxy.yzActivity.resumeSelectCity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.StickyListAdapter_SelectCity;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.AssetsUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.selectUniversityActivity.SelectUniversityActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserSelectCityInFilter;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SelectCityActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 用户求职目标城市信息界面
 */
public class SelectCityActivity extends YzBaseActivity implements View.OnClickListener, YzAcInterface_SelectCity {

    /**
     * When true or absent, a picked city opens the university picker. When false, the city is
     * posted as an event and the screen closes.
     */
    public static final String SELECTED_CITY_AND_UNIVERSITY = "selected_city_and_uni";
    /**
     * When false, the hot-city recommendation block in the header is hidden; an absent extra means
     * it is shown.
     */
    public static final String SELECTED_CITY_DISPLAY_RECOMMAND = "selected_city_display_head";

    /**
     * 顶部导航栏控制
     */
    Toolbar mToolbar;

    /**
     * 搜索相关的
     * 搜索布局、查询结果
     */
    MaterialSearchView select_city_search_view;
    StickyListHeadersListView select_city_slhlv;

    /**
     * City names in the order of the asset's city array, filled by initLocalData and handed to the
     * list adapter.
     */
    private String[] selectcity_list;

    /**
     * Head
     * 热门城市推荐数据
     */
    LinearLayout select_city_recommand_ll;
    TextView select_city_autolocation_tv;
    Button select_city_hotcity_bj_bt,
            select_city_hotcity_sh_bt,
            select_city_hotcity_gz_bt,
            select_city_hotcity_sz_bt,
            select_city_hotcity_xa_bt,
            select_city_hotcity_xm_bt;

    /**
     * 内部的   全国城市List Adapter
     */
    StickyListAdapter_SelectCity stickyListAdapter_selectCity;

    /**
     * 界面Presenter 和 下级页面跳转所需要的 工人工具类
     */
    YzPresent_SelectCityActivity yzPresent_selectCityActivity;
    /**
     * Opens SelectUniversityActivity; it is built once in initUserInterface and used by
     * jumpResult.
     */
    IntentJumpTool jumpToSelectUniversity;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_city);

        mToolbar = $(R.id.select_city_toolbar);

        initToolbar();

        select_city_search_view = $(R.id.select_city_search_view);
        select_city_slhlv = $(R.id.select_city_slhlv);


        // Inflated without a parent so it can become the list's header row; its children are
        // looked up on it, not on the activity layout.
        View headerView = View.inflate(this, R.layout.viewheader_selectcity_user_location, null);

        select_city_recommand_ll = (LinearLayout) headerView.findViewById(R.id.select_city_recommand_ll);
        select_city_autolocation_tv = (TextView) headerView.findViewById(R.id.select_city_autolocation_tv);
        select_city_hotcity_bj_bt = (Button) headerView.findViewById(R.id.select_city_hotcity_bj_bt);
        select_city_hotcity_sh_bt = (Button) headerView.findViewById(R.id.select_city_hotcity_sh_bt);
        select_city_hotcity_gz_bt = (Button) headerView.findViewById(R.id.select_city_hotcity_gz_bt);
        select_city_hotcity_sz_bt = (Button) headerView.findViewById(R.id.select_city_hotcity_sz_bt);
        select_city_hotcity_xa_bt = (Button) headerView.findViewById(R.id.select_city_hotcity_xa_bt);
        select_city_hotcity_xm_bt = (Button) headerView.findViewById(R.id.select_city_hotcity_xm_bt);

        //头部数据按钮点击事件绑定
        select_city_autolocation_tv.setOnClickListener(this);
        // Setting a click listener makes a view clickable, so clickability is turned off
        // afterwards. It stays off until a location is found.
        select_city_autolocation_tv.setClickable(false);
        select_city_hotcity_bj_bt.setOnClickListener(this);
        select_city_hotcity_sh_bt.setOnClickListener(this);
        select_city_hotcity_gz_bt.setOnClickListener(this);
        select_city_hotcity_sz_bt.setOnClickListener(this);
        select_city_hotcity_xa_bt.setOnClickListener(this);
        select_city_hotcity_xm_bt.setOnClickListener(this);

        /**
         * 在selectcity 需要展示城市首选栏的话 获得配置 否则 删除临近城市首选
         */
        if (!getIntent().getBooleanExtra(SELECTED_CITY_DISPLAY_RECOMMAND, true)) {
            select_city_recommand_ll.setVisibility(View.GONE);
        }

        // The header becomes the list's first row and scrolls with the cities.
        select_city_slhlv.addHeaderView(headerView);


        //动画时间。
        select_city_search_view.setAnimationDuration(850);
        //<--------------------下拉建议-------------------->
        //给搜索框的中的搜索左边按钮，设置图标
        select_city_search_view.setSuggestionIcon(ContextCompat.getDrawable(this, R.drawable.ic_select_city_suggestion_selector));

        //提示等建议项
        select_city_search_view.setSuggestions(getResources().getStringArray(R.array.query_suggestions));
        //提示文本等选项
        select_city_search_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked suggestion is used as the city name; string concatenation turns the
                // item into text.
                jumpResult("" + parent.getAdapter().getItem(position));
            }
        });

        //<----------------------完成（SearchView）------------------->

        yzPresent_selectCityActivity = new YzPresent_SelectCityActivity(this);

        //startactivity  相关
        jumpToSelectUniversity = new IntentJumpTool(this, SelectUniversityActivity.class, IntentJumpTool.JUMP_KILL_BEFORE_ACTIVITY);
    }

    @Override
    public void initLocalData() {
        //获取全部城市信息
        String citylistInfo = AssetsUtil.getFromAssets("select_city_list.json", this);
        try {
            JSONObject jsonObject = new JSONObject(citylistInfo);
            JSONArray jsonArray = jsonObject.getJSONArray("city");

            // The loop copies the entries into the array in their JSON order, and the adapter
            // reads that array.
            selectcity_list = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                selectcity_list[i] = jsonArray.getString(i);
            }

            stickyListAdapter_selectCity = new StickyListAdapter_SelectCity(this, selectcity_list);

            stickyListAdapter_selectCity.setOnStickItemClickListener(new StickyListAdapter_SelectCity.OnStickViewListener() {
                @Override
                public void onItemClick(View view) {
                    // The cast assumes the views the adapter reports clicks for are TextViews.
                    jumpResult(((TextView) view).getText().toString());
                }
            });

            select_city_slhlv.setAdapter(stickyListAdapter_selectCity);
        } catch (JSONException e) {

        }


    }

    @Override
    public void initNetData() {
        // Needs the presenter made in initUserInterface; the answer comes back through the
        // autoload callbacks.
        yzPresent_selectCityActivity.locateUserCity();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_city, menu);
        MenuItem item = menu.findItem(R.id.select_city_search);
        // Ties the search view to the toolbar's search item so that tapping the item opens the
        // search box; this can only happen once the menu exists.
        select_city_search_view.setMenuItem(item);
        return true;
    }


    private void initToolbar() {
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));

        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));

        setSupportActionBar(mToolbar);

        ActionBar bar = getSupportActionBar();
        if (bar != null) {  //设置返回按钮效果
            bar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            bar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search box and leaves the screen only when search is already
        // closed.
        if (select_city_search_view.isSearchOpen()) {
            select_city_search_view.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isTouchAction = true;
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                isTouchAction = false;
        }

        return isTouchAction;
    }


    @Override
    public void onClick(View v) {
        // Every view registered with this listener is a TextView or a Button, which extends
        // TextView, so the cast holds.
        String jumpCity = ((TextView) v).getText().toString();
        // The location text is province + " " + city, so the part after the space is the city.
        // For example, "广东省 广州市" and "北京市 北京市" give "广州市" and "北京市".
        if (jumpCity.contains(" ")) {
            jumpCity = jumpCity.substring(jumpCity.indexOf(" ") + 1, jumpCity.length());
        }
        jumpResult(jumpCity);
    }

    @Override
    public void autoloadUserCitySucceed(String province, String city) {
        // The province and city are joined by one space, the format that onClick splits on.
        select_city_autolocation_tv.setText(province + " " + city);
        // Only from here on does a tap on the location text select the located city.
        select_city_autolocation_tv.setClickable(true);
    }

    @Override
    public void autoloadUserCityError(String error) {
        select_city_autolocation_tv.setClickable(false);
        // The hint is visible only while the text view holds no text.
        select_city_autolocation_tv.setHint("定位失败，请手动选择城市");
    }


    private void jumpResult(String jumpCity) {
        if (getIntent().getBooleanExtra(SELECTED_CITY_AND_UNIVERSITY, true)) {
            // The city is passed under the key select_University_Activity_atcity.
            jumpToSelectUniversity.jump("select_University_Activity_atcity", jumpCity);
        } else {
            // Subscribers to YzEvent_UserSelectCityInFilter on the default bus receive the city,
            // and then this screen closes.
            EventBus.getDefault().post(new YzEvent_UserSelectCityInFilter(jumpCity));
            finish();
        }
    }


}
