package com.wellevia.apppay;

public final class R {

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_wmac_loading = 2131232130;
    }

    public static final class id {
        private id() {
        }

        public static final int iv_loading = 2131297829;

    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_hwpay_with_price = 2131492945;

        public static final int wmac_dialog_loading = 2131494156;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131755120;
    }

    public static final class style {
        private style() {
        }

        public static final int wellevia_Translucent = 2131821336;

        public static final int wellevia_Translucent_Dialog = 2131821337;

    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 2132017155;

    }


}
