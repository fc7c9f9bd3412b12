package com.velnovel.load_layout;

public final class R {
    public static final class string {
        public static final int app_name = 2131230748;
        public static final int text_loading = 2131230828;
        public static final int text_no_data = 2131230831;
        public static final int text_no_wifi = 2131230833;
        public static final int text_retry = 2131230845;
    }

    public static final class layout {
        public static final int layout_load_error = 2130968712;
        public static final int layout_load_loading = 2130968713;
        public static final int layout_load_no_data = 2130968714;
    }

    public static final class id {
        public static final int mLlRetry = 2131624303;
        public static final int mLlRetryNoData = 2131624304;
    }

    public static final class drawable {
        public static final int empty = 2130837665;
        public static final int icon_nowifi = 2130837707;
        public static final int loading = 2130837741;
    }

    public static final class color {
        public static final int color_FFBBBBBB = 2131558456;
    }
}
