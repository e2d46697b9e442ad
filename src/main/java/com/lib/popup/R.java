package com.lib.popup;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class drawable {
        public static final int cal_selector=0x7f020057;
        public static final int panel_background=0x7f020073;
    }
    public static final class id {
        public static final int header_title=0x7f05007c;
        public static final int icon=0x7f050070;
        public static final int items=0x7f05007d;
        public static final int title=0x7f050071;
    }
    public static final class layout {
        public static final int menu_list_item=0x7f030021;
        public static final int popup_menu=0x7f030027;
    }
}
