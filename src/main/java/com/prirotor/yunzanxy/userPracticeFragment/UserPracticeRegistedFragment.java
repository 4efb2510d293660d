/*
 * Shows the user's registered practice applications in a recycler list that a presenter fills,
 * using the same setup as the finished list. initUserInterface registers on EventBus, builds the
 * list with its divider and creates the presenter with this fragment as callback, and initNetData
 * starts the load. Results replace the list, and a refusal event removes one row locally instead
 * of reloading.
 */
package com.prirotor.yunzanxy.userPracticeFragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeUserBrief;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefusePracticeSubmit;
import com.prirotor.yunzanxy.yzPresent.YzPresent_UserRegistedPracticeFragment;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import java.util.List;

import jp.wasabeef.recyclerview.animators.OvershootInRightAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserPracticeRegistedFragment extends YzRootFragment implements YzFgInterface_UserPracticeRegistedFragment {
    IntentJumpTool intentJumpTool;
    YzBaseEasyRecycleView user_fg_practice_going_erv;
    YzEasyAdapter_PracticeUserBrief adapter_practiceUserBrief;
    YzPresent_UserRegistedPracticeFragment yzPresent_userRegistedPracticeFragment;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        // This pairs with the unregister in onDestroy, so the bus holds no reference to a
        // destroyed fragment.
        EventBus.getDefault().register(this);

        intentJumpTool = new IntentJumpTool(getContext(), PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY);
        user_fg_practice_going_erv = $(R.id.user_fg_practice_going_erv);
        user_fg_practice_going_erv.setLayoutManager(new LinearLayoutManager(getContext()));
        user_fg_practice_going_erv.setAdapter(adapter_practiceUserBrief = new YzEasyAdapter_PracticeUserBrief(getContext()));
        user_fg_practice_going_erv.setItemAnimator(new OvershootInRightAnimator());
        // The divider is the alpha color, 4 dp converted to pixels, with no side padding, and it
        // is drawn only between rows.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(),R.color.alpha_color), DensityUtil.dip2px(getContext(),4),0,0);
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        user_fg_practice_going_erv.addItemDecoration(dividerDecoration);
        // initNetData calls this presenter directly, so it must exist before that hook runs.
        yzPresent_userRegistedPracticeFragment = new YzPresent_UserRegistedPracticeFragment(getContext(),this);
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public void initNetData() {
        yzPresent_userRegistedPracticeFragment.getUserRegistedPractice();
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.user_fragment_practice_going, null);
    }

    @Override
    public void getUserRegistedFragmentSucceed(List<ApplyPracticeBean> applyPracticeBeans) {
        // Clear followed by addAll replaces earlier rows, so repeated loads never stack.
        // refreshEmpty follows every change to the row count, both here and in onUserEvent.
        adapter_practiceUserBrief.clear();
        adapter_practiceUserBrief.addAll(applyPracticeBeans);
        user_fg_practice_going_erv.refreshEmpty();
    }

    @Override
    public void getUserRegistedFragmentError(String errorMessage) {
        user_fg_practice_going_erv.showError();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserRefusePracticeSubmit yzEvent_userRefusePracticeSubmit) {
        // The event carries the index of the row to drop, and removing it in place saves a network
        // round trip. Example: an event with position 2 on a five-row list leaves four rows, and
        // the former rows 3 and 4 move up to indices 2 and 3.
        adapter_practiceUserBrief.remove(yzEvent_userRefusePracticeSubmit.getListPosition());
        user_fg_practice_going_erv.refreshEmpty();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
