package com.prirotor.com.yh.citypicker;

/**
 * Told each time the city picker's selection changes.
 */
public interface OnSelectingListener {
    void onSelected(boolean selected, String province, String city, String district, String zipCode);
}
