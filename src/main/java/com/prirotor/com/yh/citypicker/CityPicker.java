/*
 * A two-wheel province and city chooser built from REGIONS. The province wheel shows the first
 * entry of each row. Moving it refills the city wheel with the rest of that row, resets it to the
 * first city and reports the pair. Moving the city wheel reports the new pair. Every report passes
 * true and empty district and postcode strings to the listener, if one is set.
 */
package com.prirotor.com.yh.citypicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Two wheels: a province of mainland China, then one of its main cities (a municipality is its
 * own city). No district or postcode data: those are reported empty.
 */
public class CityPicker extends LinearLayout {
    /**
     * Each row keeps the province at index 0 and its cities after it. Every row has at least one
     * city, so a row is never shorter than two entries.
     */
    static final String[][] REGIONS = {
            {"北京市", "北京市"},
            {"天津市", "天津市"},
            {"上海市", "上海市"},
            {"重庆市", "重庆市"},
            {"河北省", "石家庄市", "唐山市", "保定市", "邯郸市", "秦皇岛市"},
            {"山西省", "太原市", "大同市", "长治市", "晋中市"},
            {"内蒙古自治区", "呼和浩特市", "包头市", "赤峰市", "鄂尔多斯市"},
            {"辽宁省", "沈阳市", "大连市", "鞍山市", "锦州市"},
            {"吉林省", "长春市", "吉林市", "四平市"},
            {"黑龙江省", "哈尔滨市", "齐齐哈尔市", "大庆市", "牡丹江市"},
            {"江苏省", "南京市", "苏州市", "无锡市", "常州市", "南通市", "徐州市", "扬州市"},
            {"浙江省", "杭州市", "宁波市", "温州市", "绍兴市", "金华市"},
            {"安徽省", "合肥市", "芜湖市", "蚌埠市", "安庆市"},
            {"福建省", "福州市", "厦门市", "泉州市", "漳州市"},
            {"江西省", "南昌市", "九江市", "赣州市"},
            {"山东省", "济南市", "青岛市", "烟台市", "潍坊市", "威海市"},
            {"河南省", "郑州市", "洛阳市", "开封市", "新乡市"},
            {"湖北省", "武汉市", "宜昌市", "襄阳市", "荆州市"},
            {"湖南省", "长沙市", "株洲市", "湘潭市", "衡阳市"},
            {"广东省", "广州市", "深圳市", "珠海市", "佛山市", "东莞市", "汕头市"},
            {"广西壮族自治区", "南宁市", "柳州市", "桂林市"},
            {"海南省", "海口市", "三亚市"},
            {"四川省", "成都市", "绵阳市", "南充市", "宜宾市"},
            {"贵州省", "贵阳市", "遵义市"},
            {"云南省", "昆明市", "曲靖市", "玉溪市"},
            {"西藏自治区", "拉萨市", "日喀则市"},
            {"陕西省", "西安市", "宝鸡市", "咸阳市", "延安市"},
            {"甘肃省", "兰州市", "天水市"},
            {"青海省", "西宁市"},
            {"宁夏回族自治区", "银川市"},
            {"新疆维吾尔自治区", "乌鲁木齐市", "克拉玛依市"}};

    final NumberPicker provincePicker;
    final NumberPicker cityPicker;
    /**
     * Stays null until setOnSelectingListener is called. Until then, report does nothing.
     */
    OnSelectingListener listener;

    public CityPicker(Context context) {
        this(context, null);
    }

    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        addView(provincePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(cityPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        String[] provinces = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = REGIONS[i][0];
        }
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.length - 1);
        provincePicker.setDisplayedValues(provinces);
        // Fills the city wheel for the first province before any listener is set, so building the
        // view reports nothing.
        showCities(0);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The city wheel is refilled before report runs, so the report pairs the new
                // province with its first city.
                showCities(newVal);
                report();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                report();
            }
        });
    }

    public void setOnSelectingListener(OnSelectingListener listener) {
        this.listener = listener;
    }

    void showCities(int province) {
        // Clears the old names before the range changes, so the old province's array is never read
        // with the new range.
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        // The value is reset before the maximum shrinks, so it cannot be left above the new range.
        cityPicker.setValue(0);
        // The maximum is the row length minus 2, because index 0 holds the province. For example,
        // the Jiangsu row has 8 entries, so the maximum is 6 and there are seven cities. A
        // municipality's row has 2 entries, so the maximum is 0.
        cityPicker.setMaxValue(REGIONS[province].length - 2);
        // The city names are the row without its first entry.
        String[] cities = new String[REGIONS[province].length - 1];
        System.arraycopy(REGIONS[province], 1, cities, 0, cities.length);
        cityPicker.setDisplayedValues(cities);
    }

    void report() {
        if (listener != null) {
            String[] region = REGIONS[provincePicker.getValue()];
            // The city wheel's value is offset by 1 to skip the province entry. For example, for
            // the Jiangsu row, value 1 reads region[2], which is 苏州市.
            listener.onSelected(true, region[0], region[cityPicker.getValue() + 1], "", "");
        }
    }
}
