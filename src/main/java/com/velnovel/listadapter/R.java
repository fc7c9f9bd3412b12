package com.velnovel.listadapter;

public final class R {
    public static final class string {
        public static final int app_name = 2131230748;
        public static final int app_loading_more = 2131230781;
        public static final int app_no_more_data = 2131230782;
    }

    public static final class layout {
        public static final int item_view_load_more = 2130968711;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131623942;
        public static final int mTextView = 2131624300;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296395;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296396;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296397;
    }
    
    public static final class styleable {
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130772256, 2130772257, 2130772258, 2130772259};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
    }
    
    public static final class attr {
        public static final int layoutManager = 2130772256;
        public static final int reverseLayout = 2130772258;
        public static final int spanCount = 2130772257;
        public static final int stackFromEnd = 2130772259;
    }
}
