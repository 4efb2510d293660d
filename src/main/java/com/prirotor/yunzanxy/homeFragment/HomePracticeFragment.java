/*
 * Builds the practice tab, with a vertical block of practice briefs and a horizontal block of
 * subject recruitment events. initUserInterface finds both blocks, creates the presenter and both
 * adapters and sets every click handler. initNetData requests the subjects and then the practices.
 * Each success callback fills its block, and each error callback shows the presenter's message as
 * a toast.
 */
package com.prirotor.yunzanxy.homeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeBriefShowItem;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeSubject;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.allPracticeActivity.AllPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.subjectPracticeShowActivity.SubjectPracticeShowActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_HomePracticeFragment;
import com.prirotor.yunzanxy.yzView.recommandBlock.YzRecommandBlockView;
import com.prirotor.yunzanxy.yzView.recommandHorizontalBlock.YzRecommandHorizontalBlockView;

import java.util.List;

/**
 * Tips:
 * <p/>
 * 主页的实习界面
 */
public class HomePracticeFragment
        extends YzRootFragment implements YzFgInterface_HomePractice {

    YzPresent_HomePracticeFragment yzPresent_homePracticeFragment;
    YzRecommandBlockView practice_fragment_recprc_block;
    YzRecommandHorizontalBlockView practice_fragment_subject_block;
    YzEasyAdapter_PracticeBriefShowItem yzEasyAdapter_practiceBriefShowItem;
    YzEasyAdapter_PracticeSubject yzEasyAdapter_practiceSubject;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        //inject view
        practice_fragment_recprc_block = $(R.id.practice_fragment_recprc_block);
        practice_fragment_subject_block = $(R.id.practice_fragment_subject_block);

        // The bottom tip is hidden here, and the more link opens the full practice list.
        practice_fragment_recprc_block.setBottomTipsVisibility(View.GONE);
        practice_fragment_recprc_block.setTitle("猜你喜欢");
        practice_fragment_recprc_block.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IntentJumpTool(getContext(), AllPracticeActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump();
            }
        });

        yzPresent_homePracticeFragment = new YzPresent_HomePracticeFragment(getContext(), this);

        yzEasyAdapter_practiceBriefShowItem = new YzEasyAdapter_PracticeBriefShowItem(getContext());
        practice_fragment_recprc_block.setAdapter(yzEasyAdapter_practiceBriefShowItem);
        //客户点击跳转详情页
        yzEasyAdapter_practiceBriefShowItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Builds the Intent directly rather than through IntentJumpTool, using the same
                // extra key, intent_practice_detail_id, that the home tab sends.
                Intent i = new Intent(getContext(), PracticeDetailActivity.class);
                i.putExtra("intent_practice_detail_id", yzEasyAdapter_practiceBriefShowItem.getItem(position).getObjectId());
                getContext().startActivity(i);
            }
        });

        //专场
        practice_fragment_subject_block.setTitle("专场招聘活动");
        yzEasyAdapter_practiceSubject = new YzEasyAdapter_PracticeSubject(getContext());
        practice_fragment_subject_block.setAdapter(yzEasyAdapter_practiceSubject);
        yzEasyAdapter_practiceSubject.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sends the subject's id, name and description, plus a background image URL only
                // when the subject has a large image file.
                Intent one = new Intent(getContext(), SubjectPracticeShowActivity.class);
                //专场ID
                one.putExtra("practice_subject_id_intent_data", yzEasyAdapter_practiceSubject.getItem(position).getObjectId());
                //专场 名称，简介，背景
                one.putExtra("practice_subject_title_intent_data", yzEasyAdapter_practiceSubject.getItem(position).getSubjectNameStr());
                one.putExtra("practice_subject_des_intent_data", yzEasyAdapter_practiceSubject.getItem(position).getSubjectDescriptStr());
                // Asks for a 640x360 (16:9) thumbnail URL; a subject with no large image file sends
                // none.
                if (yzEasyAdapter_practiceSubject.getItem(position).getSubjectShowLargeImgFile() != null) {
                    one.putExtra("practice_subject_bg_intent_data", yzEasyAdapter_practiceSubject.getItem(position).getSubjectShowLargeImgFile().getThumbnailUrl(true, 640, 360));
                }
                // Started through the Fragment's own startActivity, while the practice row handler
                // above starts from the Context.
                startActivity(one);
            }
        });

    }

    /**
     * No local setup, since every handler on this tab is set in initUserInterface.
     */
    @Override
    public void initLocalData() {
    }

    @Override
    public void initNetData() {
        // Two requests whose results arrive through the subject and practice callbacks, each
        // independently.
        yzPresent_homePracticeFragment.getPracticeSubject();
        yzPresent_homePracticeFragment.getPracticeShow();
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.homefragment_practice, null);
    }

    /**
     * 获取实习展示的数据成功
     */
    @Override
    public void getHomeFragmentPracticeSucceed(List<PracticeBean> list) {
        practice_fragment_recprc_block.fillData(list);
    }

    @Override
    public void getHomeFragmentPracticeError(String massage) {
        // Shows the message as a short toast, and the practice block keeps its previous contents.
        Toast.makeText(getContext(), massage, Toast.LENGTH_SHORT).show();
    }


    /**
     * 获取到专场信息
     *
     * @param list
     */
    @Override
    public void getPracticeSubjectSucceed(List<PracticeSubjectBean> list) {
        practice_fragment_subject_block.fillData(list);
    }

    @Override
    public void getPracticeSubjectError(String massage) {
        // Shows the message as a short toast, and the subject block keeps its previous contents.
        Toast.makeText(getContext(), massage, Toast.LENGTH_SHORT).show();
    }


}
