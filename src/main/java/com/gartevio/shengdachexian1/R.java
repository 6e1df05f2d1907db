package com.gartevio.shengdachexian1;

public final class R {

    public static final class drawable {
        public static int car_select = 2131230903;
        public static int dashline = 2131230921;
        public static int home_select = 2131231029;
        public static int order_select = 2131231167;
        public static int setting_select = 2131231266;
    }

    public static final class id {
        public static int tv = 2131300102;
        public static int bottomNavigationView = 2131296402;
        public static int btn_login = 2131296436;
        public static int et_password = 2131296731;
        public static int et_username = 2131296746;
        public static int iv_bg = 2131296876;
        public static int iv_bottom = 2131296880;
        public static int iv_sj = 2131296956;
        public static int iv_top = 2131296964;
        public static int ll_bottomLine = 2131297052;
        public static int ll_clearPassword = 2131297075;
        public static int ll_clearUser = 2131297076;
        public static int menu_car = 2131297351;
        public static int menu_my = 2131297352;
        public static int menu_order = 2131297353;
        public static int menu_top = 2131297354;
        public static int remomber = 2131297557;
        public static int restart_button = 2131297559;
        public static int tv_appVersion = 2131297940;
        public static int tv_forgetPwd = 2131298156;
        public static int tv_jianbian = 2131298207;
        public static int tv_register = 2131298318;
        public static int vp_content = 2131298519;
        public static int vp_guide = 2131298520;
    }

    public static final class layout {
        public static int my_toast = 2131496705;
        public static int activity_crash = 2131492906;
        public static int activity_guide = 2131492922;
        public static int activity_login = 2131492927;
        public static int activity_main = 2131492928;
        public static int activity_welcome = 2131492984;
        public static int layout_guide_item = 2131493179;
    }

    public static final class menu {
        public static int main_bottom_navigation = 2131623936;
        public static int main_bottom_navigation_special = 2131623937;
    }

    public static final class mipmap {
        public static int chexian = 2131689545;
        public static int chexian_xz = 2131689546;
        public static int dingdan = 2131689604;
        public static int dingdan_xz = 2131689605;
        public static int ic_launcher = 2131689629;
        public static int ic_launcher_background = 2131689630;
        public static int ic_launcher_foreground = 2131689631;
        public static int ic_launcher_round = 2131689632;
        public static int kehu = 2131689786;
        public static int kehu_xz = 2131689787;
        public static int wo = 2131689930;
        public static int wo_xz = 2131689932;
    }

    public static final class string {
        public static int app_name = 2131886132;
        public static int company_name = 2131886162;
    }
}
