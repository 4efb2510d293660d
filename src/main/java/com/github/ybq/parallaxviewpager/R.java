package com.github.ybq.parallaxviewpager;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int interpolator = 2130772599;
        public static final int left_shadow = 2130772601;
        public static final int mode = 2130772597;
        public static final int outset = 2130772598;
        public static final int right_shadow = 2130772602;
        public static final int shadow_width = 2130772600;

        public attr() {
        }
    }

    public static final class styleable {
        public static final int[] ParallaxViewPager = new int[]{2130772597, 2130772598, 2130772599, 2130772600, 2130772601, 2130772602};
        public static final int ParallaxViewPager_interpolator = 2;
        public static final int ParallaxViewPager_left_shadow = 4;
        public static final int ParallaxViewPager_mode = 0;
        public static final int ParallaxViewPager_outset = 1;
        public static final int ParallaxViewPager_right_shadow = 5;
        public static final int ParallaxViewPager_shadow_width = 3;

        public styleable() {
        }
    }

    public static final class id {
        public static final int left_overlay = 2131755104;
        public static final int none = 2131755036;
        public static final int right_overlay = 2131755105;

        public id() {
        }
    }
}
