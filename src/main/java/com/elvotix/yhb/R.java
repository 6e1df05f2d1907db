package com.elvotix.yhb;

public final class R {
    private R() {}

    public static final class attr {
        private  attr() {}
        public static int album_dropdown_count_color = 2130968625;
        public static int album_dropdown_title_color = 2130968626;
        public static int album_element_color = 2130968627;
        public static int album_emptyView = 2130968628;
        public static int album_emptyView_textColor = 2130968629;
        public static int album_thumbnail_placeholder = 2130968630;
        public static int bottomToolbar_apply_textColor = 2130968751;
        public static int bottomToolbar_bg = 2130968752;
        public static int bottomToolbar_preview_textColor = 2130968753;
        public static int capture_textColor = 2130968783;
        public static int item_checkCircle_backgroundColor = 2130969319;
        public static int item_checkCircle_borderColor = 2130969320;
        public static int item_placeholder = 2130969321;
        public static int listPopupWindowStyle = 2130969449;
        public static int page_bg = 2130969645;
        public static int preview_bottomToolbar_apply_textColor = 2130969679;
        public static int preview_bottomToolbar_back_textColor = 2130969680;
        public static int toolbar = 2130970067;
    }

    public static final class color {
        private  color() {}
        public static int colorPrimary = 2131099828;
        public static int wechat_album_dropdown_count_text = 2131100539;
        public static int wechat_album_dropdown_thumbnail_placeholder = 2131100540;
        public static int wechat_album_dropdown_title_text = 2131100541;
        public static int wechat_album_empty_view = 2131100542;
        public static int wechat_album_popup_bg = 2131100543;
        public static int wechat_bottom_toolbar_apply = 2131100544;
        public static int wechat_bottom_toolbar_apply_text = 2131100545;
        public static int wechat_bottom_toolbar_apply_text_disable = 2131100546;
        public static int wechat_bottom_toolbar_bg = 2131100547;
        public static int wechat_bottom_toolbar_preview = 2131100548;
        public static int wechat_bottom_toolbar_preview_text = 2131100549;
        public static int wechat_bottom_toolbar_preview_text_disable = 2131100550;
        public static int wechat_capture = 2131100551;
        public static int wechat_item_checkCircle_backgroundColor = 2131100552;
        public static int wechat_item_checkCircle_borderColor = 2131100553;
        public static int wechat_item_placeholder = 2131100554;
        public static int wechat_page_bg = 2131100555;
        public static int wechat_preview_bottom_toolbar_apply = 2131100556;
        public static int wechat_preview_bottom_toolbar_apply_text = 2131100557;
        public static int wechat_preview_bottom_toolbar_apply_text_disable = 2131100558;
        public static int wechat_preview_bottom_toolbar_back_text = 2131100559;
        public static int wechat_primary = 2131100560;
        public static int wechat_primary_dark = 2131100561;
        public static int wechat_toolbar_apply_image_none = 2131100562;
        public static int wechat_toolbar_apply_image_pressed = 2131100563;
        public static int wechat_toolbar_apply_image_unpressed = 2131100564;
        public static int xwft_bg_float_color = 2131100570;
        public static int xwft_bg_float_color_stroke = 2131100571;
        public static int xwft_bg_gray_light = 2131100572;
        public static int xwft_default_item_checkCircle_backgroundColor = 2131100573;
        public static int xwft_default_item_checkCircle_borderColor = 2131100574;
        public static int xwft_preview_bottom_size = 2131100575;
        public static int xwft_preview_bottom_toolbar_bg = 2131100576;
    }

    public static final class dimen {
        private  dimen() {}
        public static int album_item_height = 2131165265;
        public static int media_grid_size = 2131165699;
        public static int media_grid_spacing = 2131165700;
        public static int wechat_album_item_height = 2131166059;
        public static int wechat_media_grid_size = 2131166060;
        public static int wechat_media_grid_spacing = 2131166061;
    }

    public static final class drawable {
        private  drawable() {}
        public static int ic_arrow_back = 2131231047;
        public static int ic_arrow_drop_down_white_24dp = 2131231049;
        public static int ic_check_white_18dp = 2131231050;
        public static int ic_empty_zhihu = 2131231054;
        public static int ic_gif = 2131231055;
        public static int ic_photo_camera_white_24dp = 2131231067;
        public static int ic_play_circle_outline_white_48dp = 2131231068;
        public static int selector_wechat_toolbar_apply_none = 2131231264;
        public static int shape_wechat_supply_image_none = 2131231269;
        public static int xwft_bg_float = 2131231347;
        public static int xwft_close = 2131231348;
        public static int xwft_loading = 2131231349;
        public static int xwft_pause = 2131231350;
        public static int xwft_resume = 2131231351;
        public static int xwft_slide = 2131231352;
    }

    public static final class id {
        private  id() {}
        public static int album_cover = 2131296363;
        public static int album_media_count = 2131296364;
        public static int album_name = 2131296365;
        public static int bottom_toolbar = 2131296407;
        public static int button_apply = 2131296481;
        public static int button_back = 2131296482;
        public static int button_preview = 2131296483;
        public static int check_view = 2131296519;
        public static int container = 2131296546;
        public static int empty_view = 2131296691;
        public static int empty_view_content = 2131296692;
        public static int fl_container = 2131296776;
        public static int fl_video = 2131296789;
        public static int gif = 2131296807;
        public static int hint = 2131296828;
        public static int image_photo = 2131296844;
        public static int image_view = 2131296845;
        public static int iv_play = 2131296933;
        public static int iv_slide = 2131296957;
        public static int media_button = 2131297347;
        public static int media_thumbnail = 2131297348;
        public static int pager = 2131297432;
        public static int recyclerview = 2131297556;
        public static int root = 2131297638;
        public static int selected_album = 2131297714;
        public static int size = 2131297730;
        public static int toolbar = 2131297867;
        public static int tv_info = 2131298185;
        public static int video_duration = 2131298494;
        public static int video_play_button = 2131298496;
        public static int video_preview = 2131298497;
        public static int web_container = 2131298524;
        public static int xwft_camera_layout = 2131298541;
        public static int xwft_camera_view_content = 2131298542;
        public static int xwft_camera_web_view = 2131298543;
        public static int xwft_iv_close_video = 2131298544;
        public static int xwft_iv_loading = 2131298545;
        public static int xwft_video_view = 2131298546;
        public static int xwft_web_view = 2131298547;
    }

    public static final class layout {
        private  layout() {}
        public static int activity_media_preview = 2131492929;
        public static int activity_picker_wechat = 2131492936;
        public static int activity_web_xwft = 2131492982;
        public static int album_list_item = 2131492989;
        public static int fragment_media_selection = 2131493103;
        public static int fragment_picker_wechat = 2131493111;
        public static int fragment_preview_item = 2131493112;
        public static int media_grid_content = 2131493294;
        public static int media_grid_item = 2131493295;
        public static int photo_capture_item = 2131493336;
        public static int wechat_activity_media_preview = 2131493382;
        public static int wechat_album_list_item = 2131493383;
        public static int wechat_media_grid_content = 2131493384;
        public static int wechat_media_grid_item = 2131493385;
        public static int xwft_camera_view = 2131493387;
        public static int xwft_layout_float_button = 2131493388;
    }

    public static final class string {
        private  string() {}
        public static int yhb_album_name_all = 2131886597;
        public static int yhb_button_apply = 2131886598;
        public static int yhb_button_apply_default = 2131886599;
        public static int yhb_button_back = 2131886600;
        public static int yhb_button_ok = 2131886601;
        public static int yhb_button_preview = 2131886602;
        public static int yhb_empty_text = 2131886603;
        public static int yhb_error_file_type = 2131886604;
        public static int yhb_error_no_video_activity = 2131886605;
        public static int yhb_error_over_count = 2131886606;
        public static int yhb_error_type_conflict = 2131886607;
        public static int yhb_photo_grid_capture = 2131886609;
        public static int yhb_send_original = 2131886610;
    }

    public static final class style {
        private  style() {}
        public static int Popup_Wechat = 2131951958;
        public static int Toolbar_Wechat = 2131952365;
        public static int Wechat = 2131952367;
        public static int XWFTTheme = 2131952741;
    }

    public static final class xml {
        private  xml() {}
        public static int file_paths = 2132082688;
    }
}
