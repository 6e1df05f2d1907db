package com.example.wxsdklibrary;

public final class R {

    public static final class drawable {
        public static int wx_file_excel = 0x7f081000;
        public static int wx_file_other = 0x7f081001;
        public static int wx_file_pdf = 0x7f081002;
        public static int wx_file_ppt = 0x7f081003;
        public static int wx_file_word = 0x7f081004;
    }
}
