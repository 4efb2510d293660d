/*
 * Builds a header item for an EasyRecyclerView adapter that shows a title and a subtitle. The
 * layout is inflated once in the constructor, and every onCreateView call returns that same view.
 * Text set through setTitle or setSubTitle therefore stays on the header without a bind step.
 */
package com.prirotor.yunzanxy.yzView.subjectHeaderView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;

public class ViewHeader_SubjectHeaderView implements RecyclerArrayAdapter.ItemView {
    LinearLayout ll;
    Context context;
    TextView viewheader_subject_title_tv;
    TextView viewheader_subject_subtitle_tv;

    public ViewHeader_SubjectHeaderView(Context context) {
        super();
        this.context = context;
        // The layout is inflated with no parent so the adapter can attach it later, which means
        // the XML root's layout attributes are not applied here.
        this.ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.viewheader_subject, null);
        viewheader_subject_title_tv = (TextView) this.ll.findViewById(R.id.viewheader_subject_title_tv);
        viewheader_subject_subtitle_tv = (TextView) this.ll.findViewById(R.id.viewheader_subject_subtitle_tv);
    }

    @Override
    public View onCreateView(ViewGroup parent) {

        return this.ll;
    }

    @Override
    public void onBindView(View headerView) {

    }

    public void setTitle(String title){
        viewheader_subject_title_tv.setText(title);
    }

    public void setSubTitle(String subTitle){
        viewheader_subject_subtitle_tv.setText(subTitle);

    }



}
