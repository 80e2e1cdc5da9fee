package com.garvito.potionpunch2.mi.resources;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int ic_stat_ic_notification = 2131165343;

        private drawable() {
        }
    }
}
