// Stand-in for the Qiyu customer-service SDK's resource class (not served by any registry): as for any library, its
// ids are the app's own (res/values/stubs_qiyu.xml and res/layout/ysf_*.xml).
package com.qiyukf.unicorn;

public final class R {
    public static final class layout {
        public static final int ysf_dialog_base = com.seldelin.scst.R.layout.ysf_dialog_base;
        public static final int ysf_dialog_category = com.seldelin.scst.R.layout.ysf_dialog_category;
        public static final int ysf_dialog_category_item = com.seldelin.scst.R.layout.ysf_dialog_category_item;
        public static final int ysf_dialog_content_item_list_item = com.seldelin.scst.R.layout.ysf_dialog_content_item_list_item;
        public static final int ysf_include_divider = com.seldelin.scst.R.layout.ysf_include_divider;
    }

    public static final class id {
        public static final int ysf_dialog_content = com.seldelin.scst.R.id.ysf_dialog_content;
        public static final int ysf_tv_dialog_title = com.seldelin.scst.R.id.ysf_tv_dialog_title;
        public static final int ysf_tv_dialog_message = com.seldelin.scst.R.id.ysf_tv_dialog_message;
        public static final int ysf_dialog_category_title_layout = com.seldelin.scst.R.id.ysf_dialog_category_title_layout;
        public static final int ysf_dialog_category_close = com.seldelin.scst.R.id.ysf_dialog_category_close;
        public static final int ysf_dialog_category_title = com.seldelin.scst.R.id.ysf_dialog_category_title;
        public static final int ysf_dialog_category_item_container = com.seldelin.scst.R.id.ysf_dialog_category_item_container;
        public static final int ysf_dialog_category_item_name = com.seldelin.scst.R.id.ysf_dialog_category_item_name;
        public static final int ysf_dialog_category_item_divider = com.seldelin.scst.R.id.ysf_dialog_category_item_divider;
    }

    public static final class style {
        public static final int ysf_dialog_default_style = com.seldelin.scst.R.style.ysf_dialog_default_style;
        public static final int ysf_popup_dialog_style = com.seldelin.scst.R.style.ysf_popup_dialog_style;
    }

    public static final class drawable {
        public static final int ysf_dialog_bg = com.seldelin.scst.R.drawable.ysf_dialog_bg;
        public static final int ysf_dialog_item_single_selector = com.seldelin.scst.R.drawable.ysf_dialog_item_single_selector;
        public static final int ysf_dialog_item_top_selector = com.seldelin.scst.R.drawable.ysf_dialog_item_top_selector;
        public static final int ysf_dialog_item_middle_selector = com.seldelin.scst.R.drawable.ysf_dialog_item_middle_selector;
        public static final int ysf_dialog_item_bottom_selector = com.seldelin.scst.R.drawable.ysf_dialog_item_bottom_selector;
    }

    public static final class color {
        public static final int ysf_white = com.seldelin.scst.R.color.ysf_white;
    }

    public static final class dimen {
        public static final int ysf_dialog_width = com.seldelin.scst.R.dimen.ysf_dialog_width;
    }
}
