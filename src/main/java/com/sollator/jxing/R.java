package com.sollator.jxing;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int scan_line = 2131165676;
        public static final int wx_scan_line = 2131165791;
        public static final int zfb_grid_scan_line = 2131165808;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755065;

        private string() {
        }
    }
}
