package com.selbetro.lib_ui;

public final class R {

    public static final class attr {
        public static final int normalBackground = 2130969497;
        public static final int pressOffsetY = 2130969572;
        public static final int pressedBackground = 2130969573;
        public static final int stl_clickable = 2130969897;
        public static final int stl_customTabTextLayoutId = 2130969898;
        public static final int stl_customTabTextViewId = 2130969899;
        public static final int stl_defaultTabBackground = 2130969900;
        public static final int stl_defaultTabTextAllCaps = 2130969901;
        public static final int stl_defaultTabTextColor = 2130969902;
        public static final int stl_defaultTabTextHorizontalPadding = 2130969903;
        public static final int stl_defaultTabTextMinWidth = 2130969904;
        public static final int stl_defaultTabTextSize = 2130969905;
        public static final int stl_distributeEvenly = 2130969906;
        public static final int stl_dividerColor = 2130969907;
        public static final int stl_dividerColors = 2130969908;
        public static final int stl_dividerThickness = 2130969909;
        public static final int stl_drawDecorationAfterTab = 2130969910;
        public static final int stl_indicatorAlwaysInCenter = 2130969911;
        public static final int stl_indicatorColor = 2130969912;
        public static final int stl_indicatorColors = 2130969913;
        public static final int stl_indicatorCornerRadius = 2130969914;
        public static final int stl_indicatorGradient = 2130969915;
        public static final int stl_indicatorGradientEnd = 2130969916;
        public static final int stl_indicatorGradientStart = 2130969917;
        public static final int stl_indicatorGravity = 2130969918;
        public static final int stl_indicatorInFront = 2130969919;
        public static final int stl_indicatorInterpolation = 2130969920;
        public static final int stl_indicatorThickness = 2130969921;
        public static final int stl_indicatorWidth = 2130969922;
        public static final int stl_indicatorWithoutPadding = 2130969923;
        public static final int stl_overlineColor = 2130969924;
        public static final int stl_overlineThickness = 2130969925;
        public static final int stl_titleOffset = 2130969926;
        public static final int stl_underlineColor = 2130969927;
        public static final int stl_underlineThickness = 2130969928;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099715;
        public static final int purple_200 = 2131100691;
        public static final int purple_500 = 2131100692;
        public static final int purple_700 = 2131100693;
        public static final int teal_200 = 2131100830;
        public static final int teal_700 = 2131100831;
        public static final int white = 2131100911;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131232014;
        public static final int ic_launcher_foreground = 2131232015;

        private drawable() {
        }
    }

    public static final class id {
        public static final int auto = 2131296431;
        public static final int auto_center = 2131296435;
        public static final int bottom = 2131296495;
        public static final int center = 2131296650;
        public static final int linear = 2131298126;
        public static final int smart = 2131299063;
        public static final int top = 2131299447;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755120;
        public static final int hello_blank_fragment = 2131755435;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UIModule = 2131821067;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ClickEffectLayout_normalBackground = 0;
        public static final int ClickEffectLayout_pressOffsetY = 1;
        public static final int ClickEffectLayout_pressedBackground = 2;
        public static final int[] ClickEffectLayout = {2130969497, 2130969572, 2130969573};
        public static final int stl_SmartTabLayout_stl_clickable = 0;
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId = 1;
        public static final int stl_SmartTabLayout_stl_customTabTextViewId = 2;
        public static final int stl_SmartTabLayout_stl_defaultTabBackground = 3;
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4;
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor = 5;
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 6;
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth = 7;
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize = 8;
        public static final int stl_SmartTabLayout_stl_distributeEvenly = 9;
        public static final int stl_SmartTabLayout_stl_dividerColor = 10;
        public static final int stl_SmartTabLayout_stl_dividerColors = 11;
        public static final int stl_SmartTabLayout_stl_dividerThickness = 12;
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab = 13;
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 14;
        public static final int stl_SmartTabLayout_stl_indicatorColor = 15;
        public static final int stl_SmartTabLayout_stl_indicatorColors = 16;
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius = 17;
        public static final int stl_SmartTabLayout_stl_indicatorGradient = 18;
        public static final int stl_SmartTabLayout_stl_indicatorGradientEnd = 19;
        public static final int stl_SmartTabLayout_stl_indicatorGradientStart = 20;
        public static final int stl_SmartTabLayout_stl_indicatorGravity = 21;
        public static final int stl_SmartTabLayout_stl_indicatorInFront = 22;
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation = 23;
        public static final int stl_SmartTabLayout_stl_indicatorThickness = 24;
        public static final int stl_SmartTabLayout_stl_indicatorWidth = 25;
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding = 26;
        public static final int stl_SmartTabLayout_stl_overlineColor = 27;
        public static final int stl_SmartTabLayout_stl_overlineThickness = 28;
        public static final int stl_SmartTabLayout_stl_titleOffset = 29;
        public static final int stl_SmartTabLayout_stl_underlineColor = 30;
        public static final int stl_SmartTabLayout_stl_underlineThickness = 31;
        public static final int[] stl_SmartTabLayout = {2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928};

        private styleable() {
        }
    }
}
