/*
 * Navigator adapter for MagicIndicator that builds one SimplePagerTitleView for each string in
 * titleList, plus a single line indicator in the primary color. Each title switches the given
 * ViewPager to its own index on tap, so titles and pages are matched by position.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prirotor.yunzanxy.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * Catalog titles of the skill card; a tapped title turns the pager to its page.
 */
public class YzMagicAdapter_StuSkillCatalogShow extends CommonNavigatorAdapter {

    private List<String> titleList;
    private ViewPager viewPager;

    public YzMagicAdapter_StuSkillCatalogShow(List<String> titleList, ViewPager viewPager) {
        this.titleList = titleList;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and gives zero titles.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new view is made on every call; it shows secondary_text when unselected and primary
        // when selected.
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        titleView.setText(titleList.get(index));
        titleView.setNormalColor(ContextCompat.getColor(context, R.color.secondary_text));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.primary));
        // index is captured as final, so each title keeps its own page; for example, tapping the
        // title at index 3 turns the pager to page 3.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ContextCompat.getColor(context, R.color.primary));
        return indicator;
    }
}
