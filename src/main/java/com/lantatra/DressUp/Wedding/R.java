package com.lantatra.DressUp.Wedding;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int background=0x7f020001;
        public static final int bellas_button=0x7f020002;
        public static final int bg_moregames=0x7f020003;
        public static final int bkgrnd=0x7f020004;
        public static final int blushing_bride_button=0x7f020005;
        public static final int bouquet_toss_button=0x7f020006;
        public static final int btn_moregames=0x7f020007;
        public static final int btn_x=0x7f020008;
        public static final int bubble_icon=0x7f020009;
        public static final int camera=0x7f02000a;
        public static final int close=0x7f02000b;
        public static final int close_button_normal=0x7f02000c;
        public static final int close_button_pressed=0x7f02000d;
        public static final int default_video_poster=0x7f02000e;
        public static final int dream_proposal_button=0x7f02000f;
        public static final int flower_bearer_button=0x7f020010;
        public static final int flower_girls_button=0x7f020011;
        public static final int glamorous_bride_button=0x7f020012;
        public static final int honey_button=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int kiss_the_bride_button=0x7f020015;
        public static final int leftarrow=0x7f020016;
        public static final int locked_item=0x7f020017;
        public static final int logo=0x7f020018;
        public static final int refresh=0x7f020019;
        public static final int reset=0x7f02001a;
        public static final int rightarrow=0x7f02001b;
        public static final int scrolll=0x7f02001c;
        public static final int scrollr=0x7f02001d;
        public static final int unforgettable_button=0x7f02001e;
        public static final int unleftarrow=0x7f02001f;
        public static final int unlock_items_button=0x7f020020;
        public static final int unlock_items_frame=0x7f020021;
        public static final int unlock_items_label=0x7f020022;
        public static final int unrightarrow=0x7f020023;
        public static final int water_mark=0x7f020024;
        public static final int wedding_carriage_button=0x7f020025;
        public static final int wedding_dance_button=0x7f020026;
    }
    public static final class id {
        public static final int MainView=0x7f050000;
        public static final int backButton=0x7f050002;
        public static final int background=0x7f050005;
        public static final int browserBackButton=0x7f05000b;
        public static final int browserCloseButton=0x7f05000e;
        public static final int browserForwardButton=0x7f05000c;
        public static final int browserRefreshButton=0x7f05000d;
        public static final int cameraButton=0x7f050004;
        public static final int descrip=0x7f050008;
        public static final int icon=0x7f050006;
        public static final int linearLayout1=0x7f05000a;
        public static final int relativeLayout1=0x7f050009;
        public static final int resetButton=0x7f050003;
        public static final int scrollView=0x7f050001;
        public static final int title=0x7f050007;
        public static final int webView=0x7f05000f;
    }
    public static final class layout {
        public static final int list_selector=0x7f030000;
        public static final int main=0x7f030001;
        public static final int menu=0x7f030002;
        public static final int moregames=0x7f030003;
        public static final int mraid_browser=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
