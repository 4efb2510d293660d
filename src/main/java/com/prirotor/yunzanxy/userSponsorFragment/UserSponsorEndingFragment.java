/*
 * Lists the user's ended sponsor applications in a recycler view that a presenter fills.
 * initUserInterface registers on the default EventBus, sets up the list, divider and animator,
 * then creates the presenter with this fragment as callback. initNetData asks the presenter for
 * data, which returns through getUserEndingSponsorSucceed or getUserEndingSponsorError. A sponsor
 * refusal event triggers a full reload, and onDestroy unregisters from the bus.
 */
package com.prirotor.yunzanxy.userSponsorFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorUserBrief;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefuseSponsorSubmit;
import com.prirotor.yunzanxy.yzPresent.userSponsorFragment.YzPresent_UserFinishSponsorFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSponsorEndingFragment extends YzRootFragment implements YzFgInterface_UserSponsorEndingFragment {
    IntentJumpTool intentJumpTool;
    EasyRecyclerView user_fg_sponsor_ending_erv;
    YzEasyAdapter_SponsorUserBrief yzEasyAdapter_sponsorUserBrief;
    YzPresent_UserFinishSponsorFragment yzPresent_userFinishSponsorFragment;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        // The subscription must be undone in onDestroy, and registering the same object twice
        // without unregistering makes greenrobot EventBus throw.
        EventBus.getDefault().register(this);

        intentJumpTool = new IntentJumpTool(getContext(), SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY);
        user_fg_sponsor_ending_erv = $(R.id.user_fg_sponsor_ending_erv);
        user_fg_sponsor_ending_erv.setLayoutManager(new LinearLayoutManager(getContext()));
        user_fg_sponsor_ending_erv.setAdapter(yzEasyAdapter_sponsorUserBrief = new YzEasyAdapter_SponsorUserBrief(getContext()));
        user_fg_sponsor_ending_erv.setItemAnimator(new OvershootInRightAnimator());
        // The divider takes the alpha color and a height of 4 dp turned into pixels for the device
        // density, with no left or right padding.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(),R.color.alpha_color), DensityUtil.dip2px(getContext(),4),0,0);
        // Gaps go only between ordinary rows, with none around headers, footers or after the final
        // row.
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        user_fg_sponsor_ending_erv.addItemDecoration(dividerDecoration);
        // This is created last and used by initNetData, so initUserInterface has to run before
        // that hook.
        yzPresent_userFinishSponsorFragment = new YzPresent_UserFinishSponsorFragment(getContext(),this);
    }



    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {
        yzPresent_userFinishSponsorFragment.getUserFinishSponsor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.user_fragment_sponsor_ending, null);
    }

    @Override
    public void getUserEndingSponsorSucceed(List<ApplySponsorBean> list) {
        // Clearing first means each result replaces the previous rows rather than adding to them,
        // which matters because refusal events cause repeated loads.
        yzEasyAdapter_sponsorUserBrief.clear();
        yzEasyAdapter_sponsorUserBrief.addAll(list);
    }


    /**
     * Delivered on the UI thread by MAIN mode. The ongoing sponsor list removes a single row for
     * this event, but this list fetches its full content again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserRefuseSponsorSubmit yzEvent_userRefuseSponsorSubmit) {
        yzPresent_userFinishSponsorFragment.getUserFinishSponsor();
    }


    @Override
    public void getUserEndingSponsorError(String errorMessage) {
        user_fg_sponsor_ending_erv.showError();
    }
}
