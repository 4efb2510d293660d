/*
 * Builds the sponsor tab, with a block of popular sponsors inside a NestedScrollView and a
 * separate group plan row. initUserInterface finds the views, creates the presenter and adapter
 * and wires the more link and the row clicks. initLocalData makes the group plan row open
 * GroupPlanActivity. initNetData asks the presenter for the sponsor list. On success the block is
 * filled and the scroll view returns to the top, and on error the message is shown as a toast.
 */
package com.prirotor.yunzanxy.homeFragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorBriefShowItem;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.allSponsorActivity.AllSponsorActivity;
import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.GroupPlanActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_HomeSponsorFragment;
import com.prirotor.yunzanxy.yzView.recommandBlock.YzRecommandBlockView;

import java.util.List;

/**
 * Tips:
 * <p/>
 * 主页的赞助界面
 */
public class HomeSponsorFragment
        extends YzRootFragment implements YzFgInterface_HomeSponsor {

    YzRecommandBlockView sponsor_fragment_basehome_recprc_block;
    YzEasyAdapter_SponsorBriefShowItem yzEasyAdapter_sponsorBriefShowItem;
    YzPresent_HomeSponsorFragment yzPresent_homeSponsorFragment;
    NestedScrollView sponsor_fragment_nested_scroll_view;
    LinearLayout sponsor_fragment_groupplan_ll;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        //inject view
        sponsor_fragment_basehome_recprc_block = $(R.id.sponsor_fragment_basehome_recprc_block);
        sponsor_fragment_nested_scroll_view = $(R.id.sponsor_fragment_nested_scroll_view);
        sponsor_fragment_groupplan_ll = $(R.id.sponsor_fragment_groupplan_ll);

        yzPresent_homeSponsorFragment = new YzPresent_HomeSponsorFragment(getContext(), this);
        yzEasyAdapter_sponsorBriefShowItem = new YzEasyAdapter_SponsorBriefShowItem(getContext());

        // The block's own bottom tip is hidden, because this tab reaches the group plan through
        // the separate LinearLayout instead.
        sponsor_fragment_basehome_recprc_block.setBottomTipsVisibility(View.GONE);
        sponsor_fragment_basehome_recprc_block.setTitle("热门赞助");
        sponsor_fragment_basehome_recprc_block.setAdapter(yzEasyAdapter_sponsorBriefShowItem);
        //查看全部赞助
        sponsor_fragment_basehome_recprc_block.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), AllSponsorActivity.class, IntentJumpTool.JUMP_ONLY).jump();
            }
        });
        //客户点击跳转详情页
        yzEasyAdapter_sponsorBriefShowItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the sponsor detail screen with the clicked row's objectId under
                // intent_sponsor_detail_id.
                new IntentJumpTool(getContext(), SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump("intent_sponsor_detail_id", yzEasyAdapter_sponsorBriefShowItem.getItem(position).getObjectId());
            }
        });
    }

    @Override
    public void initLocalData() {
        sponsor_fragment_groupplan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), GroupPlanActivity.class, IntentJumpTool.JUMP_ONLY).jump();
            }
        });
    }

    @Override
    public void initNetData() {
        // A single request, answered by getHomeSponsorSucceed or getHomeSponsorError.
        yzPresent_homeSponsorFragment.getHomeSponsorList();
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.homefragment_sponsor, null);
    }

    /**
     * 获取赞助展示的数据成功
     */
    @Override
    public void getHomeSponsorSucceed(List<SponsorBean> list) {
        sponsor_fragment_basehome_recprc_block.fillData(list);
        //填充数据后滚动到顶部
        sponsor_fragment_nested_scroll_view.smoothScrollTo(0, 0);
    }

    @Override
    public void getHomeSponsorError(String massage) {
        // Shows the presenter's message as a short toast, and the block keeps what it showed
        // before.
        Toast.makeText(getContext(), massage, Toast.LENGTH_SHORT).show();
    }


}
