package com.rd.pageindicatorview;

public final class R {
    public R() {
    }

    public static final class attr {
        public static final int piv_animationDuration = 2130772594;
        public static final int piv_animationType = 2130772595;
        public static final int piv_autoVisibility = 2130772590;
        public static final int piv_count = 2130772584;
        public static final int piv_dynamicCount = 2130772585;
        public static final int piv_interactiveAnimation = 2130772593;
        public static final int piv_orientation = 2130772581;
        public static final int piv_padding = 2130772587;
        public static final int piv_radius = 2130772586;
        public static final int piv_rtl_mode = 2130772596;
        public static final int piv_scaleFactor = 2130772589;
        public static final int piv_select = 2130772583;
        public static final int piv_selectedColor = 2130772592;
        public static final int piv_strokeWidth = 2130772588;
        public static final int piv_unselectedColor = 2130772591;
        public static final int piv_viewPager = 2130772582;

        public attr() {
        }
    }

    public static final class styleable {
        public static final int[] PageIndicatorView = new int[]{2130772581, 2130772582, 2130772583, 2130772584, 2130772585, 2130772586, 2130772587, 2130772588, 2130772589, 2130772590, 2130772591, 2130772592, 2130772593, 2130772594, 2130772595, 2130772596};
        public static final int PageIndicatorView_piv_animationDuration = 13;
        public static final int PageIndicatorView_piv_animationType = 14;
        public static final int PageIndicatorView_piv_autoVisibility = 9;
        public static final int PageIndicatorView_piv_count = 3;
        public static final int PageIndicatorView_piv_dynamicCount = 4;
        public static final int PageIndicatorView_piv_interactiveAnimation = 12;
        public static final int PageIndicatorView_piv_orientation = 0;
        public static final int PageIndicatorView_piv_padding = 6;
        public static final int PageIndicatorView_piv_radius = 5;
        public static final int PageIndicatorView_piv_rtl_mode = 15;
        public static final int PageIndicatorView_piv_scaleFactor = 8;
        public static final int PageIndicatorView_piv_select = 2;
        public static final int PageIndicatorView_piv_selectedColor = 11;
        public static final int PageIndicatorView_piv_strokeWidth = 7;
        public static final int PageIndicatorView_piv_unselectedColor = 10;
        public static final int PageIndicatorView_piv_viewPager = 1;

        public styleable() {
        }
    }

    public static final class id {
        public static final int auto = 2131755055;
        public static final int color = 2131755095;
        public static final int drop = 2131755096;
        public static final int fill = 2131755071;
        public static final int horizontal = 2131755053;
        public static final int none = 2131755036;
        public static final int off = 2131755102;
        public static final int on = 2131755103;
        public static final int scale = 2131755097;
        public static final int slide = 2131755098;
        public static final int swap = 2131755099;
        public static final int thinWorm = 2131755100;
        public static final int vertical = 2131755054;
        public static final int worm = 2131755101;

        public id() {
        }
    }
}
