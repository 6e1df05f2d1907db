package relish.wang.vehicleedittext;

public final class R {

    public static final class drawable {
        public static int btn_keyboard_key_delete = 0x7f081080;
        public static int btn_keyboard_key_voice = 0x7f081081;
    }

    public static final class id {
        public static int keyboardView = 0x7f091080;
        public static int keyboard_wrapper_id = 0x7f091081;
    }

    public static final class layout {
        public static int layout_vehiclekeyboard = 0x7f0c1080;
    }

    public static final class xml {
        public static int keyboard_car_number_letters = 0x7f151080;
        public static int keyboard_car_number_provinces = 0x7f151081;
    }
}
