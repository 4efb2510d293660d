/*
 * String tag adapter that marks a position as initially selected when its text appears in
 * selectedData.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;

import com.prirotor.yunzanxy.yzView.yzFlowLayout.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * String tags; the texts given to setSelectedData start selected.
 */
public class YzTagAdapter_Normal extends YzBaseTagAdapter<String> implements OnInitSelectedPosition {

    private List<String> selectedData = new ArrayList<>();

    public YzTagAdapter_Normal(Context context) {
        super(context);
    }

    /**
     * Stores the given list itself, so later changes to it are seen; it must not be null, since
     * isSelectedPosition calls contains on it.
     */
    public void setSelectedData(List<String> selectedData) {
        this.selectedData = selectedData;
    }

    @Override
    protected String getTagText(String item) {
        return item;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return selectedData.contains(getItem(position));
    }
}
