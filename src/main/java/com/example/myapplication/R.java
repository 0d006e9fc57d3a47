package com.example.myapplication;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static int black = 2131034145;
        public static int white = 2131034886;
    }
    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
    }
    public static final class id {
        private id() {}

        public static int confirmButton = 2131230842;
        public static int flagInput = 2131230915;
        public static int validationResult = 2131231204;
    }
    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
    }
    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
    public static final class string {
        private string() {}

        public static int app_name = 2131689500;
    }
    public static final class style {
        private style() {}

        public static int Base_Theme_MyApplication = 2131755128;
        public static int Theme_MyApplication = 2131755637;
    }
    public static final class xml {
        private xml() {}

        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}
