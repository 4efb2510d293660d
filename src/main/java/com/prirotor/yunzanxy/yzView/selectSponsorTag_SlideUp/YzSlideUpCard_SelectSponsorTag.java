/*
 * A slide-up card for picking sponsor tags from a FlowTagLayout in multi-select mode.
 * setDataResource appends tag names to list and loads them into the adapter. Each selection change
 * comes back through onItemSelect, which rebuilds selected_list from the positions, redraws the
 * removable chips and shows the limit notice once the count reaches maxSelected. Submit hides the
 * card and passes selected_list to the listener. Clear resets the tags, chips and list, then
 * passes a new empty list. The card starts hidden with gestures off, so it moves only through
 * show, hide or a tap on the background image.
 */
package com.prirotor.yunzanxy.yzView.selectSponsorTag_SlideUp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mancj.slideup.SlideUp;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzTagAdapter_Normal;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;
import com.prirotor.yunzanxy.yzView.YzSlideCardBgSlidingListener;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发出一个活动：选择标签
 */
public class YzSlideUpCard_SelectSponsorTag extends RelativeLayout implements OnTagSelectListener{

    TextView sc_select_spon_tag_clear_tv;
    TextView sc_select_spon_tag_submit_tv;
    TextView sc_select_spon_tag_maxselected_tv;

    ImageView sc_select_spon_tag_bg_iv;

    LinearLayout sc_select_spon_tag_rootview_ll;
    FlowTagLayout sc_select_spon_tag_flow_tagv;
    LinearLayout sc_select_spon_chip_content_ll;
    TextView sc_select_spon_hint_tv;

    SlideUp selectSponsorTagSlideUp;

    OnSponsorTagSelectedChangeListener onSponsorTagSelectedChangeListener;

    YzTagAdapter_Normal yzTagAdapter;

    /**
     * Only decides when the limit notice appears; selection itself is not blocked here. Until
     * setMaxSelected runs, the notice text is whatever the layout defines.
     */
    private int maxSelected=3;

    /**
     * Tag names in the order handed to the adapter. removeSelectTag maps a name back to a flow
     * position with indexOf on this list, so it must stay in step with the adapter.
     */
    List<String> list = new ArrayList<>();
    /**
     * Rebuilt on every selection change. Submit passes this same instance to the listener rather
     * than a copy.
     */
    List<String> selected_list = new ArrayList<>();

    public YzSlideUpCard_SelectSponsorTag(Context context) {
        super(context);
    }

    public YzSlideUpCard_SelectSponsorTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_slidecard_select_spon_tag,this,true);

        sc_select_spon_tag_flow_tagv = (FlowTagLayout) findViewById(R.id.sc_select_spon_tag_flow_tagv);
        sc_select_spon_tag_clear_tv = (TextView) findViewById(R.id.sc_select_spon_tag_clear_tv);
        sc_select_spon_tag_submit_tv = (TextView) findViewById(R.id.sc_select_spon_tag_submit_tv);
        sc_select_spon_tag_maxselected_tv = (TextView) findViewById(R.id.sc_select_spon_tag_maxselected_tv);
        sc_select_spon_tag_rootview_ll = (LinearLayout) findViewById(R.id.sc_select_spon_tag_rootview_ll);
        sc_select_spon_tag_bg_iv = (ImageView) findViewById(R.id.sc_select_spon_tag_bg_iv);
        sc_select_spon_chip_content_ll = (LinearLayout)findViewById(R.id.sc_select_spon_chip_content_ll);
        sc_select_spon_hint_tv = (TextView) findViewById(R.id.sc_select_spon_selected_tv);

        yzTagAdapter = new YzTagAdapter_Normal(context);

        //多选模式
        sc_select_spon_tag_flow_tagv.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        sc_select_spon_tag_flow_tagv.setOnTagSelectListener(this);
        sc_select_spon_tag_flow_tagv.setAdapter(yzTagAdapter);


        // The empty listener makes the card clickable, so taps on it are consumed instead of
        // reaching views behind it.
        sc_select_spon_tag_rootview_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // With gestures disabled and a HIDDEN start state, the panel only appears through show().
        selectSponsorTagSlideUp = new SlideUp.Builder(sc_select_spon_tag_rootview_ll)
                .withStartState(SlideUp.State.HIDDEN)
                .withGesturesEnabled(false)
                .withStartGravity(Gravity.BOTTOM)
                .build();
        selectSponsorTagSlideUp.addSlideListener(new YzSlideCardBgSlidingListener(sc_select_spon_tag_bg_iv){
            @Override
            public void onShow() {
                // Restores the limit notice when the card opens with the selection already at or
                // above the limit, because clear sets it to GONE.
                if (selected_list.size() >= maxSelected){
                    sc_select_spon_tag_maxselected_tv.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onHide() {

            }
        });

        sc_select_spon_tag_bg_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isVisible check keeps a tap on the background from calling hide on a card
                // that is already hidden.
                if (selectSponsorTagSlideUp.isVisible()){
                    selectSponsorTagSlideUp.hide();
                }
            }
        });

        sc_select_spon_tag_clear_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the UI and selected_list first, then hides, then reports a fresh empty
                // list rather than the cleared selected_list.
                reloadData();
                selectSponsorTagSlideUp.hide();
                if (onSponsorTagSelectedChangeListener != null){
                    onSponsorTagSelectedChangeListener.onSponsorTagSelectedChangeListener(new ArrayList<String>());
                }
            }
        });

        sc_select_spon_tag_submit_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSponsorTagSlideUp.hide();
                if (onSponsorTagSelectedChangeListener != null){
                    onSponsorTagSelectedChangeListener.onSponsorTagSelectedChangeListener(selected_list);
                }
            }
        });

        // Consumes taps on the notice so they do nothing.
        sc_select_spon_tag_maxselected_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void setOnSponsorTagSelectedChangeListener(OnSponsorTagSelectedChangeListener onSponsorTagSelectedChangeListener){
        this.onSponsorTagSelectedChangeListener = onSponsorTagSelectedChangeListener;
    }

    /**
     * Example: setMaxSelected(5) sets the text to "最多只能选择 5 个类目". Current notice visibility is not
     * re-checked until the next selection change or show.
     */
    public void setMaxSelected(int maxSelected){
        this.maxSelected = maxSelected;
        sc_select_spon_tag_maxselected_tv.setText("最多只能选择 " + maxSelected + " 个类目");
    }

    /**
     * Appends without clearing first, so a second call adds the names again before the whole list
     * replaces the adapter contents.
     */
    public void setDataResource(List<SponsorFormTagBean> sponsorFormTagBeenList){
        for (SponsorFormTagBean sponsorFormTagBean:sponsorFormTagBeenList){
            list.add(sponsorFormTagBean.getSponsorFormTagNameStr());
        }
        bindCatalog();
    }

    public void show(){
        selectSponsorTagSlideUp.show();
    }

    public void hide(){
        selectSponsorTagSlideUp.hide();
    }

    public boolean getVisable(){
        return selectSponsorTagSlideUp.isVisible();
    }

    private void bindCatalog(){
        yzTagAdapter.clearAndAddAll(list);
    }

    /**
     * Hides the notice with GONE here, while onItemSelect uses INVISIBLE below the limit.
     */
    private void reloadData(){
        sc_select_spon_chip_content_ll.removeAllViews();
        sc_select_spon_hint_tv.setVisibility(VISIBLE);
        sc_select_spon_tag_flow_tagv.reloadData();
        sc_select_spon_tag_maxselected_tv.setVisibility(GONE);
        selected_list.clear();
    }

    private void removeSelectTag(String selectedTag){
        // Example: with list [A, B, C], removing chip B clears position 1. With duplicate names,
        // indexOf finds the first one.
        int clearPosition = list.indexOf(selectedTag);
        sc_select_spon_tag_flow_tagv.clearPosition(clearPosition);
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        selected_list.clear();
        for (Integer i : selectedList){
            selected_list.add(yzTagAdapter.getItem(i).toString());
        }
        refreshChipContent();
        if (selected_list.size() >= maxSelected){
            sc_select_spon_tag_maxselected_tv.setVisibility(VISIBLE);
        }else{
            sc_select_spon_tag_maxselected_tv.setVisibility(INVISIBLE);
        }
    }

    private void refreshChipContent(){
        // Chips are rebuilt from scratch on each call, and the hint shows only while nothing is
        // selected.
        sc_select_spon_chip_content_ll.removeAllViews();
        if (selected_list.size() > 0){
            sc_select_spon_hint_tv.setVisibility(INVISIBLE);
            for (final String selectedS:selected_list){
                final TextView chiptv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_selected_skill_chip,sc_select_spon_chip_content_ll,false);
                chiptv.setText(selectedS);
                chiptv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A chip removes its own view first, then unchecks the matching tag in the
                        // flow layout.
                        sc_select_spon_chip_content_ll.removeView(chiptv);
                        removeSelectTag(selectedS);
                    }
                });
                // The index from indexOf places each chip in selection order; after
                // removeAllViews, distinct names give 0, 1, 2 in turn.
                sc_select_spon_chip_content_ll.addView(chiptv,selected_list.indexOf(selectedS));
            }
        }else{
            sc_select_spon_hint_tv.setVisibility(VISIBLE);
        }
    }

}
