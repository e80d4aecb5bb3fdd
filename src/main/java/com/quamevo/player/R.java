package com.quamevo.player;

public final class R {

    private R() {}

    public static final class drawable {

        private drawable() {}


        public static int ic_launcher = 2130968582;
    }

    public static final class style {

        private style() {}


        public static int Theme_MarkuZPlayer = 2131296270;
    }
}
