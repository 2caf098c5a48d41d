package com.wellevia.dfga.sdk.app;

public final class R {
    private R() {}

    public static final class layout {
        private layout() {}

        public static final int debug_mode_dialog_content = 0x7f0c00d7;
    }

     public static final class ResourceId {
         private ResourceId() {}

         public static final int debug_mode_cancel = 0x7f090284;
         public static final int debug_mode_dialog_title = 0x7f090285;
         public static final int debug_mode_open = 0x7f090286;

     }
 }
