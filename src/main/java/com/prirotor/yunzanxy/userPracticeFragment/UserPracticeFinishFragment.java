/*
 * Shows the user's finished practice applications in a recycler list that a presenter fills.
 * initUserInterface registers the fragment on the default EventBus, builds the list and its
 * divider, and creates the presenter with this fragment as its callback. initNetData then starts
 * the load, and the answer comes back through getUserFinishFragmentSucceed or
 * getUserFinishFragmentError. A refusal event reloads the whole list, and onDestroy unregisters
 * from the bus.
 */
package com.prirotor.yunzanxy.userPracticeFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeUserBrief;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefusePracticeSubmit;
import com.prirotor.yunzanxy.yzPresent.YzPresent_UserFinishPracticeFragment;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPracticeFinishFragment extends YzRootFragment implements YzFgInterface_UserPracticeFinishFragment {


    EasyRecyclerView user_fg_practice_refuse_erv;
    YzEasyAdapter_PracticeUserBrief yzEasyAdapter_practiceUserBrief;
    YzPresent_UserFinishPracticeFragment yzPresent_userFinishPracticeFragment;

    IntentJumpTool intentJumpTool;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        // This pairs with the unregister in onDestroy; greenrobot EventBus throws if an object
        // registers again while it is still registered.
        EventBus.getDefault().register(this);

        intentJumpTool = new IntentJumpTool(getContext(), PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY);
        user_fg_practice_refuse_erv = $(R.id.user_fg_practice_refuse_erv);
        user_fg_practice_refuse_erv.setLayoutManager(new LinearLayoutManager(getContext()));
        user_fg_practice_refuse_erv.setAdapter(yzEasyAdapter_practiceUserBrief = new YzEasyAdapter_PracticeUserBrief(getContext()));
        user_fg_practice_refuse_erv.setItemAnimator(new OvershootInRightAnimator());
        // The divider uses the alpha color and is 4 dp high, converted to pixels for the screen
        // density, with zero left and right padding.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(),R.color.alpha_color), DensityUtil.dip2px(getContext(),4),0,0);
        // With these two settings, gaps appear only between rows, not after the last row or around
        // header and footer views.
        dividerDecoration.setDrawLastItem(false);
        dividerDecoration.setDrawHeaderFooter(false);
        user_fg_practice_refuse_erv.addItemDecoration(dividerDecoration);
        user_fg_practice_refuse_erv.setAdapter(yzEasyAdapter_practiceUserBrief);



        // initNetData calls this presenter directly, so initUserInterface must run before it.
        yzPresent_userFinishPracticeFragment = new YzPresent_UserFinishPracticeFragment(getContext(),this);
    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {
        yzPresent_userFinishPracticeFragment.getUserFinishPractice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.user_fragment_practice_ending, null);
    }

    @Override
    public void getUserFinishFragmentSucceed(List<ApplyPracticeBean> list) {
        // Clearing before adding replaces the rows instead of appending, so a reload triggered by
        // an event does not duplicate entries.
        yzEasyAdapter_practiceUserBrief.clear();
        yzEasyAdapter_practiceUserBrief.addAll(list);
    }


    /**
     * MAIN mode delivers this on the UI thread, whichever thread posted the event. The same
     * refusal event makes the registered-practice list drop one row, while this list fetches
     * everything again through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserRefusePracticeSubmit yzEvent_userRefusePracticeSubmit) {
        yzPresent_userFinishPracticeFragment.getUserFinishPractice();
    }



    @Override
    public void getUserFinishFragmentError(String errorMessage) {
        user_fg_practice_refuse_erv.showError();
    }
}
