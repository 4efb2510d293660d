/*
 * Lists the user's ongoing sponsor registrations in a recycler view that a presenter fills, with
 * the same list setup as the ended list. initUserInterface registers on EventBus, prepares the
 * list and divider, and creates the presenter with this fragment as callback, and initNetData
 * starts the fetch. Results replace the rows, and a sponsor refusal event deletes one row in place
 * without reloading.
 */
package com.prirotor.yunzanxy.userSponsorFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorUserBrief;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefuseSponsorSubmit;
import com.prirotor.yunzanxy.yzPresent.userSponsorFragment.YzPresent_UserRegistedSponsorFragment;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSponsorGoingFragment extends YzRootFragment implements YzFgInterface_UserSponsorRegisterFragment {
    IntentJumpTool intentJumpTool_detail;
    YzBaseEasyRecycleView user_fg_sponsor_going_erv;
    YzEasyAdapter_SponsorUserBrief adapter_sponsorBrief;

    YzPresent_UserRegistedSponsorFragment yzPresent_userRegistedSponsorFragment;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        // This is matched by the unregister in onDestroy so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().register(this);

        intentJumpTool_detail = new IntentJumpTool(getContext(), SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY);
        user_fg_sponsor_going_erv = $(R.id.user_fg_sponsor_going_erv);
        user_fg_sponsor_going_erv.setLayoutManager(new LinearLayoutManager(getContext()));
        user_fg_sponsor_going_erv.setAdapter(adapter_sponsorBrief = new YzEasyAdapter_SponsorUserBrief(getContext()));
        user_fg_sponsor_going_erv.setItemAnimator(new OvershootInRightAnimator());
        // The divider is the alpha color, 4 dp in pixels, with no side padding, and it is drawn
        // only between rows.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(),R.color.alpha_color), DensityUtil.dip2px(getContext(),4),0,0);
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        user_fg_sponsor_going_erv.addItemDecoration(dividerDecoration);
        // initNetData calls this presenter directly, so it has to exist before that hook runs.
        yzPresent_userRegistedSponsorFragment = new YzPresent_UserRegistedSponsorFragment(getContext(),this);
    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {
        yzPresent_userRegistedSponsorFragment.getUserRegistedSponsor();
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.user_fragment_sponsor_going, null);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserRegisterSponsorSucceed(List<ApplySponsorBean> applySponsorBeans) {
        // Replacing the rows keeps repeated loads from stacking. refreshEmpty is called after
        // every change to the row count, both here and in onUserEvent.
        adapter_sponsorBrief.clear();
        adapter_sponsorBrief.addAll(applySponsorBeans);
        user_fg_sponsor_going_erv.refreshEmpty();
    }

    @Override
    public void getUserRegisterSponsorError(String errorMessage) {
        user_fg_sponsor_going_erv.showError();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserRefuseSponsorSubmit yzEvent_userRefuseSponsorSubmit) {
        // The event's list position picks the row to delete locally, with no network call. For
        // example, position 0 on a three-row list removes the top row, and the other two move up
        // to indices 0 and 1.
        adapter_sponsorBrief.remove(yzEvent_userRefuseSponsorSubmit.getListPosition());
        user_fg_sponsor_going_erv.refreshEmpty();
    }
}
