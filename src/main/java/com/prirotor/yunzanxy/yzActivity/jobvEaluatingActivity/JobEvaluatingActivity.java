/*
 * Runs the career interest test one question at a time. The presenter loads the question list, and
 * getTestQuestionSucceed sizes resultArray to match it. Agree and disagree answers are stored per
 * index in resultArray, and currentQuestion is moved through refreshQuestionAnswer. Once every
 * entry is non-zero, the finish panel expands. Its button uploads per-category scores computed
 * from the answers. The answer and navigation handlers need getTestQuestionSucceed to have run
 * first, since questionBeanList and resultArray are set only there.
 */
package com.prirotor.yunzanxy.yzActivity.jobvEaluatingActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity.JobEvaluationShowActivity;
import com.prirotor.yunzanxy.yzBean.JobTestQuestionBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_JobEvaluationActivity;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class JobEvaluatingActivity extends YzBaseActivity implements YzAcInterface_JobEvalutaion {

    Toolbar job_eva_toolbar;
    ProgressBar job_eva_num_pb;
    TextView job_eva_last_tv;
    TextView job_eva_current_no_tv;
    AppCompatImageButton job_eva_jump_pre_ib;
    TextView job_eva_question_content_tv;
    TextView job_eva_question_answer_tv;
    AppCompatImageButton job_eva_jump_next_ib;
    Button job_eva_disaggree_bt;
    Button job_eva_aggree_bt;
    ExpandableLayout job_eva_finish_el;
    CircularProgressButton job_eva_submit_result_cpb;
    YzEmptyLoadingView job_eva_empty_loading_view;

    YzPresent_JobEvaluationActivity yzPresent_jobEvaluationActivity;
    List<JobTestQuestionBean> questionBeanList;
    /**
     * One slot per question, parallel to questionBeanList: 0 is unanswered, 1 is agree, 2 is
     * disagree.
     */
    int[] resultArray;
    /**
     * Index of the shown question; only refreshQuestionAnswer assigns it, after a range check, so
     * it stays within the list.
     */
    int currentQuestion = 0;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_evaluating);
        job_eva_toolbar  = $(R.id.job_eva_toolbar);
        job_eva_empty_loading_view = $(R.id.job_eva_empty_loading_view);
        initToolbar();
        yzPresent_jobEvaluationActivity = new YzPresent_JobEvaluationActivity(this);
        job_eva_num_pb = $(R.id.job_eva_num_pb);
        job_eva_last_tv = $(R.id.job_eva_last_tv);
        job_eva_current_no_tv = $(R.id.job_eva_current_no_tv);
        job_eva_jump_pre_ib = $(R.id.job_eva_jump_pre_ib);
        job_eva_question_content_tv = $(R.id.job_eva_question_content_tv);
        job_eva_question_answer_tv = $(R.id.job_eva_question_answer_tv);
        job_eva_jump_next_ib = $(R.id.job_eva_jump_next_ib);
        job_eva_disaggree_bt = $(R.id.job_eva_disaggree_bt);
        job_eva_aggree_bt = $(R.id.job_eva_aggree_bt);
        job_eva_finish_el = $(R.id.job_eva_finish_el);
        job_eva_submit_result_cpb = $(R.id.job_eva_submit_result_cpb);
        // Indeterminate mode is set so that the in-between progress of 50 set on submit shows as
        // ongoing activity.
        job_eva_submit_result_cpb.setIndeterminateProgressMode(true);
        job_eva_submit_result_cpb.setIntent(new Intent(this, JobEvaluationShowActivity.class), true);
    }

    @Override
    public void initLocalData() {
        job_eva_jump_pre_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first question this asks for index -1, which the range check in
                // refreshQuestionAnswer rejects, so the tap does nothing.
                refreshQuestionAnswer(currentQuestion-1);
            }
        });
        job_eva_jump_next_ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshQuestionAnswer(currentQuestion+1);
            }
        });
        job_eva_disaggree_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer is stored before moving on. On the last question the view refreshes
                // in place instead of advancing. With 60 questions, answering index 59 re-renders
                // 59 to show the new answer.
                fillAnswer(false, questionBeanList.get(currentQuestion));
                if ( currentQuestion == (questionBeanList.size()-1)){
                    refreshQuestionAnswer(currentQuestion);
                }else {
                    refreshQuestionAnswer(currentQuestion+1);
                }
            }
        });
        job_eva_aggree_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fillAnswer(true, questionBeanList.get(currentQuestion));
                if ( currentQuestion == (questionBeanList.size()-1)){
                    refreshQuestionAnswer(currentQuestion);
                }else {
                    refreshQuestionAnswer(currentQuestion+1);
                }
            }
        });

        job_eva_submit_result_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only start an upload when idle or after a previous error
                if (job_eva_submit_result_cpb.getProgress() == 0 || job_eva_submit_result_cpb.getProgress() == -1) {
                    // Setting 50 makes the guard above reject further taps while the upload is
                    // under way.
                    job_eva_submit_result_cpb.setProgress(50);
                    // Scores are computed from the answers as they stand at the moment of the tap.
                    yzPresent_jobEvaluationActivity.uploadJobTest(caculateAllAnswerResult());
                }
            }
        });
    }

    @Override
    public void initNetData() {
        // The loading view stays up until getTestQuestionSucceed calls loadingFinish.
        job_eva_empty_loading_view.startLoading();
        yzPresent_jobEvaluationActivity.getJobTest(); //开始时，获取当前的测试问题
    }

    private void initToolbar() {
        job_eva_toolbar.setTitle("云赞职业兴趣测试");
        job_eva_toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(job_eva_toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean f = true;
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;

            default:
                f=false;
        }
        return f;

    }

    @Override
    public void getTestQuestionSucceed(List<JobTestQuestionBean> list) {
        this.questionBeanList = list;
        // A new zero-filled array marks every question unanswered, and its length matches the list
        // that caculateAllAnswerResult walks.
        resultArray = new int[list.size()];  //初始化应用空间
        job_eva_last_tv.setText("距结束还有 "+list.size()+" 题目");
        // The maximum equals the question count, and progress is set to currentQuestion + 1, so
        // the bar fills exactly on the last question.
        job_eva_num_pb.setMax(list.size());
        job_eva_num_pb.setProgress(0);
        // Shows the first question and sets currentQuestion to 0.
        refreshQuestionAnswer(0);
        this.job_eva_empty_loading_view.loadingFinish();

    }

    @Override
    public void getTestQuestionError(String errorMsg) {
        // Without questions the test can't be taken: the screen closes with the message.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void sendTestResultSucceed(int[] jobEvaTestResult) {
        // 100 is the completed state; the submit handler's guard then ignores further taps.
        job_eva_submit_result_cpb.setProgress(100);
    }

    @Override
    public void sendTestResultError(String errorMsg) {

    }


    private void fillAnswer(boolean aggree, JobTestQuestionBean jobTestQuestionBean) {
        if (aggree) { //如果是同意
            // The slot is found with indexOf, which returns the first list entry equal to the
            // bean; callers pass the current question.
            resultArray[questionBeanList.indexOf(jobTestQuestionBean)] = 1;
        } else {
            resultArray[questionBeanList.indexOf(jobTestQuestionBean)] = 2;
        }

        // Recounted on every answer. Changing an existing answer leaves the count the same, and
        // answers can't be cleared, so the count never drops.
        int checkInt = checkQuestionTotal();
        // With 60 questions and 59 answered, the else branch shows "余剩 1 题未答"; at 60 the panel
        // expands instead.
        if (checkInt == questionBeanList.size()) { //如果完成全部评测题目
            //展开底部完成题目栏目
            //更新底部试题进度
            job_eva_finish_el.expand(true);
            job_eva_last_tv.setText("已完成全部评测题目");
        } else {
            job_eva_last_tv.setText("余剩 "+(questionBeanList.size()-checkInt) + " 题未答");
        }
    }

    private void refreshQuestionAnswer(int next) {
        // Out-of-range targets change nothing, so previous and next at the ends of the list are
        // no-ops.
        if (next < questionBeanList.size() && next >= 0) {
            //更新文字段落
            job_eva_question_content_tv.setText(questionBeanList.get(next).getJobTestContentStr());
            // 0 means unanswered and uses the neutral colour; any value other than 1 or 2 leaves
            // the answer text unchanged.
            if (resultArray[next] != 0) {
                if (resultArray[next] == 1) {
                    job_eva_question_answer_tv.setTextColor(ContextCompat.getColor(this, R.color.green));
                    job_eva_question_answer_tv.setText("我的答案 : 同意");
                } else if (resultArray[next] == 2) {
                    job_eva_question_answer_tv.setTextColor(ContextCompat.getColor(this, R.color.orange));
                    job_eva_question_answer_tv.setText("我的答案 : 反对");
                }
            } else {
                job_eva_question_answer_tv.setTextColor(ContextCompat.getColor(this, R.color.third_text));
                job_eva_question_answer_tv.setText("未答题");
            }
            currentQuestion = next; // 更新当前题目号数
            // The bar tracks the shown question's position, not how many have been answered.
            job_eva_num_pb.setProgress(currentQuestion + 1);//更新试题进度条
            job_eva_current_no_tv.setText("第 "+(currentQuestion + 1)+" 题");
        }
    }


    private int checkQuestionTotal() {
        int total = 0;
        for (int num : resultArray) {
            if (num != 0)
                total++;
        }
        return total;
    }

    private int[] caculateAllAnswerResult() {
        // Six counters indexed by getJobTestCatalogInt, so each question's catalog must be from 0
        // to 5, or the increment throws ArrayIndexOutOfBoundsException.
        int[] answerResult = new int[]{0,0,0,0,0,0};
        for (int i = 0 ; i <resultArray.length ; ++i){
            JobTestQuestionBean tmpJobTestQuestion = questionBeanList.get(i);
            // A question scores when the answer matches its preferred direction: preferred and
            // agreed (1), or not preferred and disagreed (2). A catalog-3 question with prefer
            // false answered 2 adds one to answerResult[3]. Unanswered slots never score.
            if( (tmpJobTestQuestion.isJobTestPreferBool() && resultArray[i]==1) ||
               !tmpJobTestQuestion.isJobTestPreferBool() && resultArray[i]==2 ) {
                answerResult[tmpJobTestQuestion.getJobTestCatalogInt()]++;
            }
        }
        return answerResult;
    }

}
