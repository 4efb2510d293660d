package com.prirotor.yunzanxy.adapter;

import android.content.Context;

import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;

/**
 * Tags of one catalog in the skill card; each shows its content name.
 */
public class YzTagAdapter_SelectedCardCatalog<T extends YzBeanInterface_CatalogSelectedCard> extends YzBaseTagAdapter<T> {

    public YzTagAdapter_SelectedCardCatalog(Context context) {
        super(context);
    }

    @Override
    protected String getTagText(T item) {
        return item.getContentName();
    }
}
