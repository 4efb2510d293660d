package com.prirotor.helper;

import android.content.Context;
import android.content.Intent;

/**
 * Province and city as the city picker hands them back.
 */
public class RegionUtils {

    /**
     * {province, city}, trimmed; a missing city (a municipality) becomes the province.
     */
    public static String[] normalize(String province, String city) {
        String p = province == null ? "" : province.trim();
        String c = city == null ? "" : city.trim();
        return new String[]{p, c.length() == 0 ? p : c};
    }

    public static Intent buildResultIntent(String province, String city, Context context) {
        Intent intent = new Intent();
        intent.putExtra("select_province_ac_tag", province);
        intent.putExtra("select_city_ac_tag", city);
        return intent;
    }
}
