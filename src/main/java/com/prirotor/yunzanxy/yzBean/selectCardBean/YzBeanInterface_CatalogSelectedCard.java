/*
 * Exposes two names for a selected card: its catalog name and its content name.
 */
package com.prirotor.yunzanxy.yzBean.selectCardBean;

public interface YzBeanInterface_CatalogSelectedCard {

    String getCatalogName();

    String getContentName();
}
