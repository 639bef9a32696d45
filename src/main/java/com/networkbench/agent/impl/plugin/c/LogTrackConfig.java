package com.networkbench.agent.impl.plugin.c;

/**
 * The log tracking the collector configures: the key log files are sealed with, the largest file, and
 * which levels are written (a mask of {@link Level}s).
 */
public class LogTrackConfig {

    public enum Level {
        DEBUG(1),
        INFO(2),
        WARN(4),
        ERROR(8);

        private final int mask;

        Level(int mask) {
            this.mask = mask;
        }

        public int getMask() {
            return mask;
        }
    }

    private final String encryptKey;
    public int maxFileSizeMb;
    public int levelMask;

    public LogTrackConfig(String encryptKey, int maxFileSizeMb, int levelMask) {
        this.encryptKey = encryptKey;
        this.maxFileSizeMb = maxFileSizeMb;
        this.levelMask = levelMask;
    }

    public String getEncryptKey() {
        return encryptKey;
    }
}
