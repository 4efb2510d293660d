package com.prirotor.yunzanxy.adapter;

import android.content.Context;

/**
 * String tags shown in the practice and sponsor items (display only).
 */
public class YzTagAdapter_PracticeSkill extends YzBaseTagAdapter<String> {

    public YzTagAdapter_PracticeSkill(Context context) {
        super(context);
    }

    @Override
    protected String getTagText(String item) {
        return item;
    }
}
