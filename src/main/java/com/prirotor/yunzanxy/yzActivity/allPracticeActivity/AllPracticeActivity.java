/*
 * Shows a paged list of internships in a pull-to-refresh recycler and acts as the view for
 * YzPresent_AllPracticeActivity, which reports back through the YzAcInterface_AllPracticeActivity
 * methods with the first page, refreshed pages, further pages, errors and skill tags. Pull-down
 * refresh, the load-more footer and filter changes all lead to presenter requests. The skill
 * slide-up card writes the chosen catalog into the shared YzSingleton_PracticeFilter singleton and
 * then restarts the refresh. A YzEvent_SubmitPracticeFilter on the default EventBus also restarts
 * the refresh, so the activity registers on the bus in initUserInterface and unregisters in
 * onDestroy, where the shared filter is also reset.
 */
package com.prirotor.yunzanxy.yzActivity.allPracticeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeShowItem;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.singleton.YzSingleton_PracticeFilter;
import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.filterPracticeActivity.FilterPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_SubmitPracticeFilter;
import com.prirotor.yunzanxy.yzPresent.YzPresent_AllPracticeActivity;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.OnSkillSelectedMaxListener;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.OnSkillSelectedSubmitListener;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.SelectedStuSkillHelper;
import com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp.YzSlideUpCard_SelectStuSkill;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fields are filled by view lookup in initUserInterface, and the callbacks set up there read
 * them only when they fire.
 */
public class AllPracticeActivity extends YzBaseActivity implements YzAcInterface_AllPracticeActivity {

    YzSlideUpCard_SelectStuSkill yz_slideup_card_select_stu_skill;
    TextView all_prac_catalog_filter_tv;

    Toolbar all_prac_toolbar;
    YzBaseEasyRecycleView yz_easy_recycleview;
    YzEasyAdapter_PracticeShowItem yzEasyAdapter_practiceShowItem;

    /**
     * The refresh and load-more listeners read this field when they are called, so it can be
     * assigned after they are registered. It is set to null in onDestroy.
     */
    YzPresent_AllPracticeActivity yzPresent_allPracticeActivity;
    YzEmptyLoadingView all_prac_empty_loading_view;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {

        setContentView(R.layout.activity_all_practice);

        all_prac_toolbar = $(R.id.all_prac_toolbar);
        initToolbar(all_prac_toolbar);

        // Registers the activity so onUserEvent receives events. The matching unregister is in
        // onDestroy; without it the bus would keep referencing the destroyed activity.
        EventBus.getDefault().register(this);

        yz_easy_recycleview = $(R.id.all_prac_easy_recycleview);
        yz_easy_recycleview.setAdapter(yzEasyAdapter_practiceShowItem = new YzEasyAdapter_PracticeShowItem(this));
        yz_easy_recycleview.setLayoutManager(new LinearLayoutManager(this));

        // The divider is 4 dp high, converted to pixels for the current density, in the alpha
        // color, with no left or right padding.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.alpha_color),
                DensityUtil.dip2px(this, 4f), 0, 0);
        itemDecoration.setDrawLastItem(true);//为true时绘制最后一条分割线
        itemDecoration.setDrawHeaderFooter(false);
        yz_easy_recycleview.addItemDecoration(itemDecoration);

        yz_easy_recycleview.setRefreshingColor(ContextCompat.getColor(this, R.color.primary));
        yz_easy_recycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the list from its head. Filter changes also end up here, because they
                // call setRefreshing(true, true) instead of calling the presenter directly.
                yzPresent_allPracticeActivity.getAllPracticeFromHead();
            }
        });
        yzEasyAdapter_practiceShowItem.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // Passes the number of practices already in the adapter: after one page of 20,
                // this is 20, so the presenter can continue after them.
                yzPresent_allPracticeActivity.getAllPracticeWithPage(
                        yzEasyAdapter_practiceShowItem.getCount()
                );
            }

            @Override
            public void onMoreClick() {
            }
        });
        // This footer appears once getAllPracticeMoreSucceed receives an empty page and calls
        // stopMore.
        yzEasyAdapter_practiceShowItem.setNoMore(R.layout.view_load_no_more);
        yzEasyAdapter_practiceShowItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped practice and passes its object id under
                // the intent_practice_detail_id key.
                new IntentJumpTool(AllPracticeActivity.this, PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump("intent_practice_detail_id", yzEasyAdapter_practiceShowItem.getItem(position).getObjectId());
            }
        });

        yz_slideup_card_select_stu_skill = $(R.id.yz_slideup_card_select_stu_skill);
        all_prac_catalog_filter_tv = $(R.id.all_prac_catalog_filter_tv);

        all_prac_empty_loading_view = $(R.id.all_prac_empty_loading_view);

        yzPresent_allPracticeActivity = new YzPresent_AllPracticeActivity(this);

        // The loading view stays up until initAllPracticeSucceed or getAllPracticeError calls
        // loadingFinish.
        all_prac_empty_loading_view.startLoading();

    }

    @Override
    public void initLocalData() {

        yz_slideup_card_select_stu_skill.setOnSkillSelectedSubmitListener(new OnSkillSelectedSubmitListener() {
            @Override
            public void onSkillSelectedSubmit(List<YzBeanInterface_CatalogSelectedCard> skillSelectedList) {

                // An empty submission clears the label, so the category prefix is never shown with
                // nothing after it.
                if (skillSelectedList.size() == 0) {
                    all_prac_catalog_filter_tv.setText("");
                } else {
                    all_prac_catalog_filter_tv.setText("选择分类：" + SelectedStuSkillHelper.getContentString(skillSelectedList));
                }

                // The chosen catalog is stored only in the shared filter singleton. The
                // presenter's refresh call takes no filter argument.
                YzSingleton_PracticeFilter.filter
                        .setFilterCatalog(SelectedStuSkillHelper.getContentArray(skillSelectedList));

                // Starts the pull-refresh flow from code, so the list is fetched again after the
                // catalog changes.
                yz_easy_recycleview.setRefreshing(true, true);

            }
        });
        yz_slideup_card_select_stu_skill.setOnSkillSelectedMaxListener(new OnSkillSelectedMaxListener() {
            @Override
            public void onSkillMaxListener() {
            }
        });
        all_prac_catalog_filter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the filter label opens the skill card. The back key closes it again in
                // onKeyDown.
                yz_slideup_card_select_stu_skill.show();
            }
        });

    }

    @Override
    public void initNetData() {
        // Starts two independent requests: the first page of practices, and the skill tags that
        // fill the slide-up card.
        yzPresent_allPracticeActivity.initAllPractice();
        yzPresent_allPracticeActivity.getAllSkillTag();
    }

    private void initToolbar(Toolbar mToolbar) {
        mToolbar.setTitle("全部实习");
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(mToolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter_data, menu);
        return true;
    }

    /**
     * Returns false for items it does not handle, so default handling still runs. The filter item
     * starts FilterPracticeActivity without waiting for a result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOperated = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_filter_data:
                Intent intent = new Intent(this, FilterPracticeActivity.class);
                startActivity(intent);
                break;
            default:
                isOperated = false;
                break;
        }
        return isOperated;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first back event of a press is considered. While the skill card is visible,
        // back hides the card and consumes the event, so it closes the card before it closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (yz_slideup_card_select_stu_skill.getVisable()) {
                yz_slideup_card_select_stu_skill.hide();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        yz_slideup_card_select_stu_skill = null;
        yzPresent_allPracticeActivity = null;

        EventBus.getDefault().unregister(this);
        // The filter singleton outlives this activity, so it is reset here after the catalog
        // choices made on this screen.
        YzSingleton_PracticeFilter.filter.reset();
    }

    @Override
    public void initAllPracticeSucceed(List<PracticeBean> bean) {
        // Clearing first means a repeated initial load replaces the list instead of appending to
        // it.
        yzEasyAdapter_practiceShowItem.clear();
        yzEasyAdapter_practiceShowItem.addAll(bean);
        yz_easy_recycleview.showRecycler();

        all_prac_empty_loading_view.loadingFinish();
        // The loading view's animation is turned off only after a successful first load, not on
        // error.
        all_prac_empty_loading_view.setAnimEnable(false);
    }

    @Override
    public void refreshAllPracticeSucceed(final List<PracticeBean> bean) {
        // The new data is applied 900 ms after the result arrives. The refresh indicator is
        // switched off only after the list has been replaced.
        yz_easy_recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                yzEasyAdapter_practiceShowItem.clear();
                yzEasyAdapter_practiceShowItem.addAll(bean);
                yz_easy_recycleview.refreshEmpty();
                yz_easy_recycleview.setRefreshing(false, false);
            }
        }, 900);
    }

    @Override
    public void getAllPracticeMoreSucceed(List<PracticeBean> bean) {
        // A non-empty page is appended and loading more can continue. An empty page ends paging
        // and shows the no-more footer.
        if (bean.size() > 0) {
            yzEasyAdapter_practiceShowItem.addAll(bean);
        } else {
            yzEasyAdapter_practiceShowItem.stopMore();
        }
    }

    @Override
    public void getAllPracticeError(String msg) {
        yz_easy_recycleview.showError();
        // Finishing the loading view lets the error state of the recycler show.
        all_prac_empty_loading_view.loadingFinish();
    }

    @Override
    public void getAllSkillTagFinish(YzSingleton_SkillTagManager skillTag) {
        // Hands the skill map and the catalog titles from the tag manager to the slide-up card.
        yz_slideup_card_select_stu_skill.setDataResource(skillTag.getSkillBeanMap(), skillTag.getSkillCatalogTitles());
    }

    @Override
    public void getAllSkillTagError(String msg) {
        // Skill tag errors are only logged, and the card is left as it was.
        YzLogUtil.d(msg);
    }


    /**
     * Runs on the main thread because it touches the recycler view. Each posted
     * YzEvent_SubmitPracticeFilter reloads the list the same way a card submission does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_SubmitPracticeFilter event) {
        yz_easy_recycleview.setRefreshing(true, true);
    }

}
