/*
 * Shows the practices that belong to one subject, with a collapsing toolbar, a background image
 * and a header describing the subject. The caller passes everything in intent extras: the subject
 * id, background image, title and description. The activity gives itself to the presenter as its
 * view interface. The presenter's answer arrives through getPracticeSubjectSucceed or
 * getPracticeSubjectError, and both of these end the loading view that initLocalData started.
 */
package com.prirotor.yunzanxy.yzActivity.subjectPracticeShowActivity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeBriefShowItem;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_PracticeFromSubject;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.subjectHeaderView.ViewHeader_SubjectHeaderView;

import java.util.List;

public class SubjectPracticeShowActivity extends YzBaseActivity implements YzAcInterface_SubjectPracticeShow {
    /**
     * Intent extra keys the caller must fill. The id drives the network fetch, the background
     * extra is handed to the image loader, the title goes to both toolbars, and the description
     * becomes the header subtitle.
     */
    public static final String SUBJECT_ID_INTENT_DATA="practice_subject_id_intent_data";
    public static final String SUBJECT_BG_INTENT_DATA="practice_subject_bg_intent_data";
    public static final String SUBJECT_TITLE_INTENT_DATA="practice_subject_title_intent_data";
    public static final String SUBJECT_DES_INTENT_DATA="practice_subject_des_intent_data";


    Toolbar practice_subject_toolbar;
    ImageView practice_subject_bg_img_iv;

    CollapsingToolbarLayout practice_subject_collapsing_toolbar;
    EasyRecyclerView practice_subject_easy_recycleview;
    YzEasyAdapter_PracticeBriefShowItem yzEasyAdapter_practiceBriefShowItem;
    ViewHeader_SubjectHeaderView viewHeader_subjectHeaderView;

    YzEmptyLoadingView practice_subject_empty_loadingview;

    YzPresent_PracticeFromSubject yzPresent_practiceFromSubject;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_subject);
        practice_subject_easy_recycleview=$(R.id.practice_subject_easy_recycleview);
        practice_subject_toolbar=$(R.id.practice_subject_toolbar);
        practice_subject_bg_img_iv=$(R.id.practice_subject_bg_img_iv);
        practice_subject_collapsing_toolbar=$(R.id.practice_subject_collapsing_toolbar);
        practice_subject_empty_loadingview=$(R.id.practice_subject_empty_loadingview);

        initToolbar();

        // The header view is added to the adapter rather than to the list data, so clearing and
        // refilling the practices later leaves the subject introduction in place at the top.
        yzEasyAdapter_practiceBriefShowItem=new YzEasyAdapter_PracticeBriefShowItem(this);
        viewHeader_subjectHeaderView=new ViewHeader_SubjectHeaderView(this);
        yzEasyAdapter_practiceBriefShowItem.addHeader(viewHeader_subjectHeaderView);
        practice_subject_easy_recycleview.setAdapter(yzEasyAdapter_practiceBriefShowItem);
        practice_subject_easy_recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The divider is a 1dp line in the divider colour, inset 12dp on both sides and converted
        // to pixels for the device density. It is drawn under the last practice too, but not
        // around the header.
        DividerDecoration itemdec=new DividerDecoration(ContextCompat.getColor(this,R.color.divider_color),
                DensityUtil.dip2px(this,1), DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,12));
        itemdec.setDrawLastItem(true);
        itemdec.setDrawHeaderFooter(false);
        practice_subject_easy_recycleview.addItemDecoration(itemdec);
        // Stops the inner RecyclerView from dispatching nested scroll events to its parent.
        practice_subject_easy_recycleview.getRecyclerView().setNestedScrollingEnabled(false);

        // The activity passes itself, as the view interface, so the presenter can report back
        // through the two callbacks below.
        yzPresent_practiceFromSubject=new YzPresent_PracticeFromSubject(this);

        viewHeader_subjectHeaderView.setTitle("专场介绍");
        // The header title is fixed text, while the subtitle is the subject description taken from
        // the intent.
        viewHeader_subjectHeaderView.setSubTitle(getIntent().getStringExtra(SUBJECT_DES_INTENT_DATA));
    }


    @Override
    public void initLocalData() {
        // The spinner keeps running until one of the presenter callbacks calls loadingFinish.
        practice_subject_empty_loadingview.startLoading();
    }

    @Override
    public void initNetData() {
        // Asks for the practices of the subject whose id came in the intent. The background image
        // is loaded at the same point, with the shared image options.
        yzPresent_practiceFromSubject.getSubjectPracticeShow(getIntent().getStringExtra(SUBJECT_ID_INTENT_DATA));
        ImgLoaderHelper.imgHelper.getYzImgLoader(this).displayImage(getIntent().getStringExtra(SUBJECT_BG_INTENT_DATA),practice_subject_bg_img_iv,ImgLoaderHelper.imgHelper.getYzImgOpt());
    }



    private void initToolbar(){
        String subjectTitle=getIntent().getStringExtra(SUBJECT_TITLE_INTENT_DATA);
        practice_subject_toolbar.setTitle(subjectTitle);
        practice_subject_collapsing_toolbar.setTitle(subjectTitle);
        practice_subject_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(practice_subject_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, and it simply closes the screen. Every other
        // item returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }


    @Override
    public void getPracticeSubjectSucceed(List<PracticeBean> practiceBeen) {
        // Clearing before adding replaces the rows instead of appending to them, so a repeated
        // fetch does not show each practice twice.
        yzEasyAdapter_practiceBriefShowItem.clear();
        yzEasyAdapter_practiceBriefShowItem.addAll(practiceBeen);
        practice_subject_empty_loadingview.loadingFinish();
    }

    @Override
    public void getPracticeSubjectError(String errorInfo) {
        // On failure the list switches to its error view, and the loading view is still finished
        // so it does not spin forever.
        practice_subject_easy_recycleview.showError();
        practice_subject_empty_loadingview.loadingFinish();
    }
}
