package com.wellevia.share;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int color_primary = 0x7f06024d;
        public static final int color_primary_dark = 0x7f06024e;

        private color() {
        }
    }

    public static final class drawable {
        public static final int retry_btn_default = 0x7f080b7d;
        public static final int retry_btn_press = 0x7f080b7e;
        public static final int retry_btn_selector = 0x7f080b7f;
        public static final int weibosdk_common_shadow_top = 0x7f080d0b;
        public static final int weibosdk_empty_failed = 0x7f080d0c;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int filepaths = 0x7f140001;
        public static final int one_share_file_paths = 0x7f140004;

        private xml() {
        }
    }
}
