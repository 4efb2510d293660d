/*
 * A search-screen view with two tappable shortcuts, practice and sponsor, each of which opens
 * SearchBranchActivity with its own filter constant stored under SEARCH_BRANCH_FILTER_INTENT_DATA.
 * hideTips and showTips let a host collapse or restore the inner root layout without touching the
 * view itself.
 */
package com.prirotor.yunzanxy.yzView.searchTipsVIew;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzActivity.searchBranchActivity.SearchBranchActivity;

/**
 * 搜索时的搜索项view
 * <p>
 * 点击后跳转到按实践或赞助筛选的分类搜索
 */
public class YzView_SearchTips extends RelativeLayout implements View.OnClickListener{

    TextView search_tips_prac_tv;
    TextView search_tips_spon_tv;

    RelativeLayout search_tips_root_rl;

    /**
     * Creates the bare layout only: nothing is inflated and the view fields stay null, so only the
     * XML (two-argument) constructor builds the shortcuts.
     */
    public YzView_SearchTips(Context context) {
        super(context);
    }

    public YzView_SearchTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this RelativeLayout the parent, so the
        // findViewById calls below find the children.
        LayoutInflater.from(context).inflate(R.layout.yz_search_tips_view,this,true);

        search_tips_prac_tv = (TextView) findViewById(R.id.search_tips_prac_tv);
        search_tips_spon_tv = (TextView) findViewById(R.id.search_tips_spon_tv);

        search_tips_root_rl = (RelativeLayout) findViewById(R.id.search_tips_root_rl);

        search_tips_prac_tv.setOnClickListener(this);
        search_tips_spon_tv.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The same intent serves both shortcuts; only the extra differs. A click from any other
        // view id starts the activity with no filter extra.
        Intent jumpToBranch = new Intent(getContext(), SearchBranchActivity.class);
        switch (v.getId()){
            case R.id.search_tips_prac_tv:
                jumpToBranch.putExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA,SearchBranchActivity.BRANCH_FILTER_PRACTICE);
                break;
            case R.id.search_tips_spon_tv:
                jumpToBranch.putExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA,SearchBranchActivity.BRANCH_FILTER_SPONSOR);
                break;
        }
        getContext().startActivity(jumpToBranch);
    }

    /**
     * Sets GONE rather than INVISIBLE, so the tips give up their space in the layout.
     */
    public void hideTips(){
        if (search_tips_root_rl.getVisibility() == VISIBLE){
            search_tips_root_rl.setVisibility(GONE);
        }
    }

    public void showTips(){
        if (search_tips_root_rl.getVisibility() != VISIBLE){
            search_tips_root_rl.setVisibility(VISIBLE);
        }
    }

}
