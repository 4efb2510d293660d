/*
 * A slide-up panel lets the user pick skill tags from several catalogs and reports the picks to
 * listeners. Each catalog gets one ViewPager page with a tab indicator. setDataResource builds one
 * multi-select FlowTagLayout per catalog and resets the selection map. Every tag change arrives in
 * onItemSelect, which rewrites the current page's entry in that map, rebuilds the chip row and
 * toggles the max-selection notice. Chips, the clear button and the submit button feed back into
 * the same map and listeners, and since selectedCatalogHashMap is static, every instance of this
 * view shares one selection state.
 */
package com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp;

import android.content.Context;
import android.support.v4.view.ViewPager;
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
import com.prirotor.yunzanxy.adapter.YzMagicAdapter_StuSkillCatalogShow;
import com.prirotor.yunzanxy.adapter.YzTagAdapter_SelectedCardCatalog;
import com.prirotor.yunzanxy.adapter.YzViewPagerAdapter_Normal;
import com.prirotor.yunzanxy.singleton.YzSingleton_SkillTagManager;
import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;
import com.prirotor.yunzanxy.yzView.YzSlideCardBgSlidingListener;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class YzSlideUpCard_SelectStuSkill<T extends YzBeanInterface_CatalogSelectedCard> extends RelativeLayout implements OnTagSelectListener {
    /**
     * The flattened selection count is compared against this bound, but it drives only the notice
     * text and its visibility; no code here stops a further tag from being checked.
     */
    private int maxSelected = 3;
    /**
     * The key is the catalog's page index and the value holds the items checked on that page.
     * Being static, the map is shared by all instances and wiped by each bind or clear.
     */
    private static HashMap<Integer, List<YzBeanInterface_CatalogSelectedCard>> selectedCatalogHashMap = new HashMap<>();
    private List<FlowTagLayout> tagViewList = new ArrayList<>();
    YzViewPagerAdapter_Normal<FlowTagLayout> yzViewPagerAdapter_normal;
    private List<String> dataResourceList;
    /**
     * Keys 0 to size-1 are read by index, and key i must pair with name i in dataResourceList,
     * since removeSelectTag maps a catalog name back to its key through that list.
     */
    private HashMap<Integer,List<T>> dataResourceMap;

    OnSkillSelectedSubmitListener onSkillSelectedSubmitListener;
    OnSkillSelectedChangeListener onSkillSelectedChangeListener;
    OnSkillSelectedMaxListener onSkillSelectedMaxListener;

    TextView sc_select_stu_skill_clear_tv,sc_select_stu_skill_hint_tv,sc_select_stu_skill_submit_tv,
            sc_select_stu_skill_maxselected_tv;
    LinearLayout sc_select_stu_rootview_ll;
    ImageView sc_select_stu_skill_bg_iv;
    ViewPager sc_select_stu_skill_view_pager;
    MagicIndicator sc_select_stu_magic_indicator;
    LinearLayout sc_select_stu_skill_chip_content_ll;

    public void setOnSkillSelectedSubmitListener(OnSkillSelectedSubmitListener onSkillSelectedSubmitListener) {
        this.onSkillSelectedSubmitListener = onSkillSelectedSubmitListener;
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
        // Only the text changes here; the notice's visibility is recomputed on the next tag change
        // or show.
        sc_select_stu_skill_maxselected_tv.setText("最多只能选择 "+maxSelected+" 个类目");
    }

    public void setOnSkillSelectedChangeListener(OnSkillSelectedChangeListener onSkillSelectedChangeListener) {
        this.onSkillSelectedChangeListener = onSkillSelectedChangeListener;
    }

    public void setOnSkillSelectedMaxListener(OnSkillSelectedMaxListener onSkillSelectedMaxListener) {
        this.onSkillSelectedMaxListener = onSkillSelectedMaxListener;
    }

    public void setDataResource(HashMap<Integer,List<T>> dataResourceMap,List<String> dataResourceList){
        this.dataResourceMap=dataResourceMap;
        this.dataResourceList=dataResourceList;
        // Rebuilds the pages, the tabs and the static selection map from the new data.
        bindCatalog();
    }

    SlideUp selectStuSkillSlideUp;

    public void show(){
        selectStuSkillSlideUp.show();
    }

    public void hide(){
        selectStuSkillSlideUp.hide();
    }

    public boolean getVisable(){
        return selectStuSkillSlideUp.isVisible();
    }

    public YzSlideUpCard_SelectStuSkill(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_slidecard_select_stu_skill, this, true);
        sc_select_stu_skill_clear_tv =findViewById(R.id.sc_select_stu_skill_clear_tv);
        sc_select_stu_skill_hint_tv = findViewById(R.id.sc_select_stu_skill_selected_tv);
        sc_select_stu_skill_submit_tv=findViewById(R.id.sc_select_stu_skill_submit_tv);
        sc_select_stu_skill_maxselected_tv=findViewById(R.id.sc_select_stu_skill_maxselected_tv);
        sc_select_stu_rootview_ll=findViewById(R.id.sc_select_stu_rootview_ll);
        sc_select_stu_skill_bg_iv = findViewById(R.id.sc_select_stu_skill_bg_iv);
        sc_select_stu_skill_view_pager=findViewById(R.id.sc_select_stu_skill_view_pager);
        sc_select_stu_magic_indicator=findViewById(R.id.sc_select_stu_magic_indicator);
        sc_select_stu_skill_chip_content_ll=findViewById(R.id.sc_select_stu_skill_chip_content_ll);

        // The panel starts hidden with gestures off, so it moves only through show, hide, the
        // background tap, submit and clear.
        selectStuSkillSlideUp=new SlideUp
                .Builder(sc_select_stu_rootview_ll)
                .withStartState(SlideUp.State.HIDDEN)
                .withGesturesEnabled(false)
                .withStartGravity(Gravity.BOTTOM)
                .build();
        selectStuSkillSlideUp.addSlideListener(new YzSlideCardBgSlidingListener(sc_select_stu_skill_bg_iv){
            @Override
            public void onShow() {
                // On reopening, the notice comes back if the stored selection already reaches the
                // limit, e.g. three picks with maxSelected 3.
                if (getSelectedSkillResultArray().size()>=maxSelected){
                    sc_select_stu_skill_maxselected_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHide() {
            }
        });

        sc_select_stu_skill_bg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectStuSkillSlideUp.isVisible())
                    selectStuSkillSlideUp.hide();
            }
        });
        sc_select_stu_skill_clear_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
        sc_select_stu_skill_hint_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sc_select_stu_skill_submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStuSkillSlideUp.hide();
                // The panel is hidden before the listener receives the flattened picks.
                if (onSkillSelectedSubmitListener!=null)
                    onSkillSelectedSubmitListener.onSkillSelectedSubmit(getSelectedSkillResultArray());
            }
        });
        sc_select_stu_skill_maxselected_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkillSelectedMaxListener!=null){
                    onSkillSelectedMaxListener.onSkillMaxListener();
                }
            }
        });
    }

    /**
     * Inflates through the other constructor, without attributes.
     */
    public YzSlideUpCard_SelectStuSkill(Context context) {
        this(context, null);
    }

    /**
     * Every catalog index gets an empty list, so later get(i) calls always find an entry.
     */
    private void recoverSelectedCatalogHashMap(){
        selectedCatalogHashMap.clear();
        for (int i=0;i<dataResourceMap.size();i++){
            selectedCatalogHashMap.put(i,new ArrayList<YzBeanInterface_CatalogSelectedCard>());
        }
    }

    private void bindCatalog(){
        // Keeps every page alive so each FlowTagLayout holds its checked state when paged away;
        // with four catalogs the limit is 3.
        sc_select_stu_skill_view_pager.setOffscreenPageLimit(dataResourceMap.size()-1);
        recoverSelectedCatalogHashMap();
        // A second setDataResource replaces the pages of the first.
        tagViewList.clear();
        for (int i=0;i<dataResourceMap.size();i++){
            FlowTagLayout filterView=LayoutInflater.from(getContext())
                    .inflate(R.layout.item_filter_tag_view, sc_select_stu_skill_view_pager, false)
                    .findViewById(R.id.item_filter_tag_flowtag_layout);
            // multiple tags may be checked
            filterView.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
            YzTagAdapter_SelectedCardCatalog<T> yzTagAdapter=new YzTagAdapter_SelectedCardCatalog<>(getContext());
            filterView.setOnTagSelectListener(this);
            filterView.setAdapter(yzTagAdapter);
            // Page i shows the items stored under key i.
            yzTagAdapter.clearAndAddAll(dataResourceMap.get(i));
            tagViewList.add(filterView);
        }

        yzViewPagerAdapter_normal=new YzViewPagerAdapter_Normal<>(tagViewList);
        sc_select_stu_skill_view_pager.setAdapter(yzViewPagerAdapter_normal);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new YzMagicAdapter_StuSkillCatalogShow(dataResourceList, sc_select_stu_skill_view_pager));
        sc_select_stu_magic_indicator.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with page scrolls.
        ViewPagerHelper.bind(sc_select_stu_magic_indicator, sc_select_stu_skill_view_pager);
    }

    /**
     * Resets to an empty selection and reports it through the submit listener, so clearing acts
     * like submitting nothing. The notice is set GONE here, unlike the INVISIBLE it gets after a
     * tag change.
     */
    private void reloadData(){
        recoverSelectedCatalogHashMap();
        for (FlowTagLayout flowTagLayout:tagViewList){
            flowTagLayout.clearAll();
        }
        sc_select_stu_skill_chip_content_ll.removeAllViews();
        sc_select_stu_skill_hint_tv.setVisibility(View.VISIBLE);
        selectStuSkillSlideUp.hide();
        if (onSkillSelectedSubmitListener!=null){
            onSkillSelectedSubmitListener.onSkillSelectedSubmit(new ArrayList<YzBeanInterface_CatalogSelectedCard>());
        }
        sc_select_stu_skill_view_pager.setCurrentItem(0,false);
        sc_select_stu_skill_maxselected_tv.setVisibility(View.GONE);
    }

    private void removeSelectTag(YzBeanInterface_CatalogSelectedCard bean){
        // The catalog's position in the name list doubles as its map key and its page index.
        int position=dataResourceList.indexOf(bean.getCatalogName());
        int index=dataResourceMap.get(position).indexOf(bean);
        // Scrolling first makes the current page match this catalog, which onItemSelect uses as
        // its key if the layout reports the cleared tag.
        sc_select_stu_skill_view_pager.setCurrentItem(position,true);
        tagViewList.get(position).clearPosition(index);
    }

    @Override
    public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
        // The catalog is taken from the visible page, not from parent, and its whole entry is
        // replaced by the parent's checked items; e.g. positions [0, 2] on page 1 store items 0
        // and 2 of that page's adapter under key 1.
        int index = sc_select_stu_skill_view_pager.getCurrentItem();
        selectedCatalogHashMap.get(index).clear();
        if (selectedList.size()>0){
            for (Integer i:selectedList){
                selectedCatalogHashMap.get(index).add((YzBeanInterface_CatalogSelectedCard)parent.getAdapter().getItem(i));
            }
        }
        refreshChipContent();
        if (onSkillSelectedChangeListener!=null){
            onSkillSelectedChangeListener.onSkillSelectedChange(getSelectedSkillResultArray());
        }

        // With maxSelected 3, three picks show the notice, and dropping to two makes it INVISIBLE.
        if (getSelectedSkillResultArray().size()>=maxSelected){
            sc_select_stu_skill_maxselected_tv.setVisibility(View.VISIBLE);
        }else {
            sc_select_stu_skill_maxselected_tv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Flattens the map in catalog order. It walks as many indices as the singleton has catalog
     * titles and reads each entry, so every such index needs a map entry.
     */
    public List<YzBeanInterface_CatalogSelectedCard> getSelectedSkillResultArray() {
        List<YzBeanInterface_CatalogSelectedCard> result=new ArrayList<>();
        for (int i=0;i<YzSingleton_SkillTagManager.manager.getSkillCatalogTitles().size();i++){
            for (YzBeanInterface_CatalogSelectedCard t: selectedCatalogHashMap.get(i)){
                result.add(t);
            }
        }
        return result;
    }


    private void refreshChipContent(){
        final List<YzBeanInterface_CatalogSelectedCard> list= getSelectedSkillResultArray();
        // The row is rebuilt from scratch on each change, one chip per pick in flattened order.
        sc_select_stu_skill_chip_content_ll.removeAllViews();
        if (list.size()>0){
            sc_select_stu_skill_hint_tv.setVisibility(INVISIBLE);
            for (final YzBeanInterface_CatalogSelectedCard s:list){
                final TextView chiptv=(TextView)LayoutInflater.from(getContext())
                        .inflate(R.layout.item_selected_skill_chip, sc_select_stu_skill_chip_content_ll,false);
                chiptv.setText(s.getContentName());
                chiptv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chip removes itself at once, then the matching tag is unchecked on
                        // its page.
                        sc_select_stu_skill_chip_content_ll.removeView(chiptv);
                        removeSelectTag(s);
                    }
                });
                sc_select_stu_skill_chip_content_ll.addView(chiptv,list.indexOf(s));
            }
        }else {
            sc_select_stu_skill_hint_tv.setVisibility(View.VISIBLE);
        }
    }
}
