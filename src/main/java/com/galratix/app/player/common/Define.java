/*
 * Holds app-wide constants and string-backed enums. Each enum's toString returns its own string
 * rather than the constant name, and callers compare and send those strings.
 */
package com.galratix.app.player.common;

public final class Define {

    private Define() {
        // DO NOTHING!!
    }

    public static final String CHROMECAST_CONTENT_TYPE = "application/vnd.ms-sstr+xml";

    // Notification
    public static final String NOTIFICATION_TOGGLE = "notification_playpause_key";
    /**
     * Extra keys that CastControlService puts on incoming intents, one for toggle and one for
     * every other action.
     */
    public static final String NOTIFICATION_REMOVE = "notification_cancel_key";

    public static final String IS_LITE_VIDEO = "litevideo";
    public enum BootType {
        player("player"),
        purchased("purchased");

        private final String type;

        BootType(String type) {
          this.type = type;
        }

        @Override
        public String toString() {
          return type;
        }
    }

    public enum PlayType {
        /**
         * The string differs from the constant name: getPlayType("stream") returns streaming, but
         * getPlayType("streaming") returns null.
         */
        streaming("stream"),
        download("download"),
        live("live");

        private final String type;

        PlayType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type;
        }

        /**
         * Searches the values linearly, comparing toString strings. Returns null for an unknown or
         * null input.
         */
        public static PlayType getPlayType(String playType) {
            for (PlayType type : values()) {
                if (type.toString().equals(playType)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * CastNotificationService sends these strings as intent actions, and CastControlService
     * compares incoming actions against them.
     */
    public enum NotificationCommand {
        play("play"),
        pause("pause"),
        toggle("toggle"),
        remove("remove");

        private final String command;

        NotificationCommand(String command) {
            this.command = command;
        }

        @Override
        public String toString() {
            return command;
        }
    }
}
