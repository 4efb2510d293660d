/*
 * Adds a row of tabs to BaseFragment. initTabs inflates one tab_layout per title into the given
 * container, keeps them in tabLayouts, highlights the chosen one, and gives each a
 * TabClickListener built with this fragment and its index. selectTab recolors every tab to
 * tab_text_color through resetTabColors and then turns the chosen one white. Subclasses handle
 * taps in onTabClick.
 */
package com.prirotor.fragment.baseFragment;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 有Tab标签的父Fragment基类
 * 该基类的子类可以通过捕获 onTabClick()来实现点击tab按钮的操作
 */
public  abstract class BaseTabParentFragment extends BaseFragment{
    /**
     * List index equals the position handed to TabClickListener and selectTab. Null until initTabs
     * runs; each initTabs call replaces the list.
     */
    protected List<LinearLayout> tabLayouts;

    /**
     * tab按钮点击回调函数(抽象)
     * @param tabView tab按钮View
     * @param position tab 按钮索引
     */
    protected  abstract void onTabClick(View tabView,int position);

    /**
     * 将所有 tab 按钮复位
     */
    private void resetTabColors(){
        if(tabLayouts != null){
            for (LinearLayout linearLayout : tabLayouts) {
                TextView title = (TextView)linearLayout.findViewById(R.id.tabText);
                title.setTextColor(ContextCompat.getColor(getContext(),R.color.tab_text_color));
            }
        }
    }

    /**
     * 生成tab按钮
     * @param tabs 按钮标题
     * @param position 默认选中的索引
     * @param container 按钮容器
     * @return 生成的tab按钮View列表
     */
    protected  List<LinearLayout> initTabs(String[] tabs, int position,LinearLayout container){
        tabLayouts = new ArrayList<>();
        for (int i = 0; i< tabs.length; i++) {
            LinearLayout tabItemView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.tab_layout,null);
            TextView textView = (TextView)tabItemView.findViewById(R.id.tabText);
            textView.setText(tabs[i]);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_text_color));
            container.addView(tabItemView);
            tabLayouts.add(tabItemView);
        }

        // Must come after the loop has filled tabLayouts. A position outside 0 to tabs.length-1,
        // or any position with an empty array, throws IndexOutOfBoundsException here.
        selectTab(position);
        if(tabLayouts != null){
            for (int i = 0; i<tabLayouts.size(); i++){
                LinearLayout linearLayout = tabLayouts.get(i);
                linearLayout.setOnClickListener(new TabClickListener(this,i));
            }
        }
        return tabLayouts;
    }

    /**
     * 复位所有tab按钮后再把选择的按钮变色
     * @param position 选中的tab按钮position；
     */
    protected  void selectTab(int position){
        resetTabColors();
        // Needs initTabs to have run first, or tabLayouts is null and this throws. Example: with
        // three tabs and position 1, tabs 0 and 2 get tab_text_color and tab 1 turns white.
        TextView textView = (TextView)tabLayouts.get(position).findViewById(R.id.tabText);
        textView.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
    }
}
