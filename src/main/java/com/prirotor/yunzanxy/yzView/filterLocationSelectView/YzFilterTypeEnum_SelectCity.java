/*
 * The two city-filter modes: All when there is no city text, SingleCity for a named city.
 */
package com.prirotor.yunzanxy.yzView.filterLocationSelectView;

public enum YzFilterTypeEnum_SelectCity {
    All,SingleCity
}
