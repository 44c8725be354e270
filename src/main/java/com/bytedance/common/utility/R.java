package com.bytedance.common.utility;

public final class R {

    public static final class dimen {

        public static final int mohist_utility_large_pad_min_height;
        public static final int mohist_utility_large_pad_min_width;

        static {
            mohist_utility_large_pad_min_height = 0x7f060316;
            mohist_utility_large_pad_min_width = 0x7f060317;
        }

        private dimen() {}
    }

    public static final class string {

        public static final int hours_ago;
        public static final int just_now;
        public static final int minutes_ago;

        static {
            hours_ago = 0x7f0f0041;
            just_now = 0x7f0f0046;
            minutes_ago = 0x7f0f0074;
        }

        private string() {}
    }
}
