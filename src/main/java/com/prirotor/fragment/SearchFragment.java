/*
 * Lets the user choose one of three result kinds with tab views, type a keyword, and see the
 * matches in a single ListView. initViews binds the views and tab clicks. setListeners builds a
 * SearchCallback whose three found-callbacks each put a new adapter and click listener on
 * resultList. search() sends the keyword and currentType to that callback, so currentType is the
 * state shared between the tabs and the query. LoadingStateHelper switches statusLayout and
 * resultList between numbered states, and tapping the title toggles an expandable panel whose
 * arrow follows it.
 */
package com.prirotor.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.R;
import com.prirotor.adapter.ActivityAdapter;
import com.prirotor.adapter.GroupAdapter;
import com.prirotor.adapter.LiveListAdapter;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.GroupBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.helper.LoadingStateHelper;
import com.prirotor.helper.SearchCallback;
import com.prirotor.listener.ActivityItemClickListener;
import com.prirotor.listener.GroupItemClickListener;
import com.prirotor.listener.LiveItemClickListener;
import com.prirotor.yunzanxy.tools.DensityUtil;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

import java.util.List;

public class SearchFragment extends BaseFragment {
    ExpandableLinearLayout expandLayout;
    LinearLayout activityTab;
    ImageView activityIcon;
    ImageView groupIcon;
    LinearLayout liveTab;
    ImageButton searchButton;
    LinearLayout groupTab;
    ImageView liveIcon;
    EditText keywordInput;
    TextView titleText;
    ListView resultList;

    /**
     * Each instance starts on the activity tab, as its layout shows. The values 1, 2 and 3 match
     * the activity, live and group tabs wired in initViews.
     */
    private int currentType = 1;
    ActivityAdapter activityAdapter;
    LiveListAdapter liveAdapter;
    GroupAdapter groupAdapter;
    /**
     * loadArrowDrawables gives both arrows bounds, because setCompoundDrawables draws a drawable
     * only with the bounds it already has.
     */
    Drawable arrowDown, arrowUp;
    LoadingStateHelper statusHelper;
    /**
     * Created in setListeners; search() calls query on it.
     */
    SearchCallback searchCallback;
    TextView resultText;
    RelativeLayout statusLayout;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130968669, null);
    }

    @Override
    public void setListeners() {
        // Each override builds a new adapter rather than refilling the old one, so results of
        // another kind simply replace what resultList shows.
        searchCallback = new SearchCallback(getContext()) {

            @Override
            public void onActivitiesFound(int count, List<ActivityBean> results) {
                clearAdapters();
                activityAdapter = new ActivityAdapter(SearchFragment.this.getContext(), results, imageLoader, displayOptions);
                resultList.setAdapter(activityAdapter);
                activityAdapter.notifyDataSetChanged();
                // The count shown comes from results.size(). showResultCount clears the item click
                // listener, so the listener must be set after this call or taps on the new rows
                // would do nothing.
                showResultCount(results.size(), "暂无活动信息");
                resultList.setOnItemClickListener(new ActivityItemClickListener(SearchFragment.this.getContext()));
            }

            @Override
            public void onGroupsFound(int count, List<GroupBean> results) {
                clearAdapters();
                groupAdapter = new GroupAdapter(SearchFragment.this.getContext(), results);
                resultList.setAdapter(groupAdapter);
                groupAdapter.notifyDataSetChanged();
                showResultCount(results.size(), "暂无社团信息");
                resultList.setOnItemClickListener(new GroupItemClickListener(SearchFragment.this.getContext()));
            }

            @Override
            public void onLivesFound(int count, List<LiveBean> results) {
                clearAdapters();
                liveAdapter = new LiveListAdapter(SearchFragment.this.getContext(), results);
                resultList.setAdapter(liveAdapter);
                liveAdapter.notifyDataSetChanged();
                showResultCount(results.size(), "暂无直播信息");
                resultList.setOnItemClickListener(new LiveItemClickListener(SearchFragment.this.getContext()));
            }
        };

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For an IME action such as search, the KeyEvent is null, hence the null check
                // before reading the key code; an Enter key press arrives with an event. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadArrowDrawables();
        expandLayout = (ExpandableLinearLayout) findView(R.id.expand_layout);
        titleText = (TextView) findView(R.id.title_text);
        resultText = (TextView) findView(R.id.result_text);
        searchButton = (ImageButton) findView(R.id.search_button);
        activityTab = (LinearLayout) findView(R.id.activity_tab);
        liveTab = (LinearLayout) findView(R.id.live_tab);
        groupTab = (LinearLayout) findView(R.id.group_tab);
        activityIcon = (ImageView) findView(R.id.activity_icon);
        liveIcon = (ImageView) findView(R.id.live_icon);
        groupIcon = (ImageView) findView(R.id.group_icon);
        keywordInput = (EditText) findView(R.id.keyword_input);
        resultList = (ListView) findView(R.id.result_list);
        statusLayout = (RelativeLayout) findView(R.id.status_layout);
        titleText.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 8.0F));
        titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle runs first so that updateArrow reads the state after it.
                expandLayout.toggle();
                updateArrow(expandLayout);
            }
        });
        activityTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });
        liveTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(2);
            }
        });
        groupTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(3);
            }
        });
        statusHelper = new LoadingStateHelper(getContext());
        // Initial status before any search; search() then shows state 7, and showResultCount shows
        // state 6 or the list.
        statusHelper.showState(resultList, statusLayout, 8);
    }

    /**
     * Empty: nothing is fetched until the user searches.
     */
    @Override
    public void loadData() {

    }

    public void search() {
        // An empty keyword only shakes the input for 700 ms and sends no query; whitespace-only
        // text is not empty and is searched.
        if (keywordInput.getText().toString().length() == 0) {
            YoYo.with(Techniques.Shake).duration(700L).playOn(keywordInput);
        } else {
            // Collapses the tab panel and shows state 7, then passes the keyword with currentType
            // and hides the soft keyboard through the input's window token.
            expandLayout.collapse();
            statusHelper.showState(resultList, statusLayout, 7);
            searchCallback.query(currentType, keywordInput.getText().toString());
            ((InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
        }
    }

    private void switchTab(int type) {
        // Tapping the tab already chosen does nothing. Otherwise all three icons are reset, then
        // only the chosen tab gets its other drawable; e.g. from 1 to 2 the activity icon reverts,
        // the live icon and title change, and currentType becomes 2 for the next search.
        if (type != currentType) {
            resetTabIcons();
            switch (type) {
                case 1:
                    activityIcon.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), 2130903109));
                    titleText.setText("搜活动");
                    break;
                case 2:
                    liveIcon.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), 2130903111));
                    titleText.setText("搜直播");
                    break;
                case 3:
                    groupIcon.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), 2130903113));
                    titleText.setText("搜社团");
                    break;
            }
            currentType = type;
        }
    }

    private void updateArrow(ExpandableLinearLayout layout){
        // The arrow sits left of the title and matches whether the panel is now expanded.
        if(layout.isExpanded()){
            titleText.setCompoundDrawables(arrowUp, null, null, null);
        }else{
            titleText.setCompoundDrawables(arrowDown, null, null, null);
        }
    }

    final void showResultCount(int count, String emptyText) {
        // Taps do nothing from here until the caller sets the listener for the new adapter.
        resultList.setOnItemClickListener(null);
        // Zero results show the caller's empty text and state 6; otherwise, e.g. 5 results give
        // 查询到 5 条搜索结果 and the list is shown.
        if(count == 0) {
            resultText.setText(emptyText);
            statusHelper.showState(resultList, statusLayout, 6);
        }
        else{
            resultText.setText("查询到 " + count + " 条搜索结果");
            LoadingStateHelper.showList(resultList, statusLayout);
        }
    }

    private void resetTabIcons(){
        activityIcon.setImageDrawable(
                ContextCompat.getDrawable(getContext(), 2130903108));
        liveIcon.setImageDrawable(
                ContextCompat.getDrawable(getContext(), 2130903110));
        groupIcon.setImageDrawable(
                ContextCompat.getDrawable(getContext(), 2130903112));
    }

    private void loadArrowDrawables(){
        // Must run before updateArrow; initViews calls it first.
        arrowDown = getResources().getDrawable(2130903064);
        arrowUp = getResources().getDrawable(2130903065);
        arrowDown.setBounds(0, 0,
                arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp.setBounds(0, 0,
                arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
    }

    final void clearAdapters() {
        // Nulls the activity and live adapter fields before a callback assigns a new adapter.
        if (activityAdapter != null)
            activityAdapter = null;
        if (liveAdapter != null)
            liveAdapter = null;
    }
}
