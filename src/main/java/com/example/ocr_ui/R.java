package com.example.ocr_ui;

public final class R {

    public static final class id {
        public static int album_button = 0x7f091000;
        public static int cancel_button = 0x7f091001;
        public static int confirm_button = 0x7f091002;
        public static int crop_view = 0x7f091003;
        public static int fl_result = 0x7f091004;
        public static int fl_takePhoto = 0x7f091005;
        public static int fl_title = 0x7f091006;
        public static int ivLeft = 0x7f091007;
        public static int light_button = 0x7f091008;
        public static int maskView = 0x7f091009;
        public static int overlay_view = 0x7f09100a;
        public static int previewView = 0x7f09100b;
        public static int rotate_button = 0x7f09100c;
        public static int take_photo_button = 0x7f09100d;
        public static int tvTitle = 0x7f09100e;
    }

    public static final class layout {
        public static int hy_activity_camera = 0x7f0c1000;
    }
}
