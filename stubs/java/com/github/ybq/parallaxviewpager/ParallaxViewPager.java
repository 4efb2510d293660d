// Stand-in for ParallaxViewPager: a plain ViewPager.
package com.github.ybq.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Scrolls like a plain ViewPager, without the library's parallax effect.
 */
public class ParallaxViewPager extends ViewPager {
    public ParallaxViewPager(Context context) {
        super(context);
    }

    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
