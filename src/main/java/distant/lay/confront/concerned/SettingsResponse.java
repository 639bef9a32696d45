package distant.lay.confront.concerned;

/** The answer of the reminder settings request: how notices, sound, vibration and light are set, and the title. */
public class SettingsResponse {
    public Config config;

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public String notifyMode;
        public String soundMode;
        public String vibrateMode;
        public String lightMode;
        public String title;

        public String getNotifyMode() {
            return notifyMode;
        }

        public String getSoundMode() {
            return soundMode;
        }

        public String getVibrateMode() {
            return vibrateMode;
        }

        public String getLightMode() {
            return lightMode;
        }

        public String getTitle() {
            return title;
        }
    }
}
