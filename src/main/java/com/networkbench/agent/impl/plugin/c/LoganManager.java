/*
 * Wraps the Logan logging library: a switch value decides whether logging is active, and initLogan
 * sets Logan up with a key, an IV, paths and size limits. Each write method checks its level
 * against the mask in LogTrackConfig, shortens the text, writes through Logan and flushes at once.
 * sendLogsInRange gets date strings from DateRangeCache, built from the range and Logan's file
 * map, and queues each with Logan.s using one LogFileSender that uploads the files. When the
 * switch is off, every method that calls Logan does nothing or returns an empty result.
 */
package com.networkbench.agent.impl.plugin.c;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logtrack.Logan;
import com.networkbench.agent.impl.logtrack.LoganConfig;
import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.logtrack.SendLogRunnable;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentUtil;
import com.networkbench.agent.impl.util.FilePathProvider;
import com.networkbench.agent.impl.logging.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import newly.JetSelf;

public class LoganManager {
    private static final String TAG = JetSelf.ventrodorsal("", "");
    private static final String LOG_DIR_NAME = JetSelf.ventrodorsal("", "");
    /**
     * 100 * 1024 * 1024 bytes; initLogan passes the same number as a literal for the minimum free
     * storage.
     */
    private static final long MAX_FILE_SIZE = 104857600L;
    /**
     * Base for Logan.STACK_INVOKE_INDEX; setStackOffset adds the static stackOffset, so offset 0
     * gives index 8.
     */
    private static int STACK_BASE_INDEX = 8;
    /**
     * Used by truncate: the write methods cut messages to MAX_TAG_LENGTH (4096) characters and
     * tags to MAX_MESSAGE_LENGTH (128).
     */
    private static int MAX_MESSAGE_LENGTH = 128;
    private static int MAX_TAG_LENGTH = 4096;
    public static int stackOffset = 0;
    public boolean enabled;
    /**
     * Created only when enabled; the two callback-based send methods check its type and log a
     * warning when it is null.
     */
    private Object callback;
    /**
     * Replaced by a new LogFileSender on each sendFiles call.
     */
    private Object currentSender;
    private LogTrackConfig config;
    private String encryptKey;
    private String encryptIv;
    private String userId;
    private FilePathProvider fileConfig;

    /**
     * enabled and fileConfig must be set and encryptIv derived before initLogan, which reads all
     * three.
     */
    public LoganManager(String switchValue, FilePathProvider fileConfig, LogTrackConfig config) {
        this.userId = "";
        this.enabled = AgentUtil.isSwitchOn(switchValue);
        LogUtil.debug(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "") + this.enabled);
        this.fileConfig = fileConfig;
        if (this.enabled) {
            this.callback = new LogSendCallbackImpl();
        }

        this.config = config;
        this.encryptKey = config.getEncryptKey();
        this.encryptIv = this.deriveKey();
        LogUtil.debug(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", "") + this.encryptKey + JetSelf.ventrodorsal("", "") + this.encryptIv);
        this.initLogan(config);
    }

    // Uses the first 16 characters of a 32-character key.
    private String deriveKey() {
        // Any other length, or null, gives an empty string, which initLogan passes on as
        // zero-length key and IV bytes.
        if (this.encryptKey != null && this.encryptKey.length() == 32) {
            return this.encryptKey.substring(0, 16);
        } else {
            LogUtil.warn(TAG, JetSelf.ventrodorsal("", "") + this.encryptKey);
            return "";
        }
    }

    public String getEncryptKey() {
        return this.encryptKey;
    }

    /**
     * A null message or tag becomes an empty string before Logan.i, and flushLogs runs after every
     * write so each entry is written out at once.
     */
    public void writeInfo(String message, String tag, int type) {
        if (this.isLevelEnabled(LogTrackConfig.Level.INFO)) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + message + JetSelf.ventrodorsal("", "") + tag);
            Logan.i(this.truncate(message, MAX_TAG_LENGTH), this.truncate(tag, MAX_MESSAGE_LENGTH), type);
            this.flushLogs();
        }
    }

    /**
     * Same path as writeInfo, at WARN level.
     */
    public void writeWarn(String message, String tag, int type) {
        if (this.isLevelEnabled(LogTrackConfig.Level.WARN)) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + message + JetSelf.ventrodorsal("", "") + tag);
            Logan.w(this.truncate(message, MAX_TAG_LENGTH), this.truncate(tag, MAX_MESSAGE_LENGTH), type);
            this.flushLogs();
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
        LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + userId);
    }

    public void initLogan(LogTrackConfig trackConfig) {
        if (this.enabled) {
            // maxFileSizeMb is converted to bytes, with the final 1024L making the last
            // multiplication long; for example, 10 gives 10485760. deriveKey runs again here, and
            // getBytes uses the platform default charset.
            LoganConfig loganConfig = (new LoganConfig.Builder()).setCachePath(this.fileConfig.getCachePath()).setPath(this.getLogDirectory()).setEncryptKey16(this.deriveKey().getBytes()).setEncryptIV16(this.encryptIv.getBytes()).setMaxFile(trackConfig.maxFileSizeMb * 1024 * 1024L).setMinSDCard(104857600L).build();
            // Sets Logan.STACK_INVOKE_INDEX before Logan.init is called.
            this.setStackOffset(stackOffset);
            Logan.init(loganConfig);
        }
    }

    public void writeError(String message, String tag, int type) {
        if (this.isLevelEnabled(LogTrackConfig.Level.ERROR)) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + message + JetSelf.ventrodorsal("", "") + tag);
            Logan.e(this.truncate(message, MAX_TAG_LENGTH), this.truncate(tag, MAX_MESSAGE_LENGTH), type);
            this.flushLogs();
        }
    }

    public void flushLogs() {
        if (this.enabled) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", ""));
            Logan.f();
        }
    }

    /**
     * Never returns null: when disabled, or when Logan returns a null map, the result is an empty
     * map.
     */
    public Map<String, Long> getFilesInfo() {
        if (!this.enabled) {
            return new HashMap();
        } else {
            Map filesInfo = Logan.getAllFilesInfo();
            if (filesInfo == null) {
                LogUtil.error(TAG, JetSelf.ventrodorsal("", ""));
                filesInfo = new HashMap();
            }

            return filesInfo;
        }
    }

    public void setStackOffset(int offset) {
        if (this.enabled) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + offset);
            // The index is the base plus the static stackOffset; for example, offset 2 gives 10.
            Logan.STACK_INVOKE_INDEX = STACK_BASE_INDEX + stackOffset;
        }
    }

    public void writeDebug(String message, String tag, int type) {
        if (this.isLevelEnabled(LogTrackConfig.Level.DEBUG)) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + message + JetSelf.ventrodorsal("", "") + tag);
            Logan.d(this.truncate(message, MAX_TAG_LENGTH), this.truncate(tag, MAX_MESSAGE_LENGTH), type);
            this.flushLogs();
        }
    }

    /**
     * Each level carries a bit mask, and the level is on when its bits overlap config.levelMask;
     * for example, mask 6 enables levels with masks 2 or 4 but not 1.
     */
    public boolean isLevelEnabled(LogTrackConfig.Level level) {
        if (!this.enabled) {
            return false;
        } else {
            int mask = this.config.levelMask;
            return (level.getMask() & mask) != 0;
        }
    }

    /**
     * With no matching dates nothing is sent; otherwise all date strings go to one LogFileSender.
     */
    public void sendLogsInRange(long start, long end, String taskId) {
        Map filesInfo = this.getFilesInfo();
        DateRangeCache range = new DateRangeCache(start, end, filesInfo, this.getLogDirectory());
        String[] dates = range.getDateStrings();
        if (dates.length == 0) {
            LogUtil.debug(TAG, JetSelf.ventrodorsal("", ""));
        } else {
            this.sendFiles(dates, taskId);
        }

    }

    private void sendFiles(String[] dates, String taskId) {
        if (this.enabled) {
            String key = this.encryptKey;
            // In alternate upload mode, the user id from setUserId replaces the encryption key as
            // the key sent in upload headers.
            if (AgentConfig.getInstance().alternateUploadMode) {
                key = this.userId;
            }

            this.currentSender = new LogFileSender(Harvest.getInstance().getHarvestConnection().getLogTrackDataProcess(), AgentUtil.getLogTrackHost(), NBSAgent.getDeviceInformation().initUserHeaderValue(), AgentConfig.getInstance().getAppKey(), taskId, key, dates);
            if (this.currentSender instanceof LogFileSender) {
                // Each date is queued separately with the same sender, whose timestamp list holds
                // every date, so only the file matching the last date gets the flag set to 1.
                for(int index = 0; index < dates.length; ++index) {
                    LogUtil.debug(TAG, JetSelf.ventrodorsal("", "") + dates[index]);
                    Logan.s(new String[]{dates[index]}, (SendLogRunnable)this.currentSender);
                }
            } else {
                LogUtil.warn(TAG, JetSelf.ventrodorsal("", ""));
            }
        }
    }

    /**
     * Forwards the seven strings to Logan's callback overload and needs the callback created when
     * enabled.
     */
    private void sendLogsToCallback(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        if (this.enabled) {
            if (this.callback instanceof SendLogCallback) {
                Logan.s(arg1, arg2, arg3, arg4, arg5, arg6, arg7, (SendLogCallback)this.callback);
            } else {
                LogUtil.warn(TAG, JetSelf.ventrodorsal("", ""));
            }

        }
    }

    private void sendLogsWithParams(String url, String date, Map<String, String> params) {
        if (this.enabled) {
            if (this.callback instanceof SendLogCallback) {
                Logan.s(url, date, params, (SendLogCallback)this.callback);
            } else {
                LogUtil.warn(TAG, JetSelf.ventrodorsal("", ""));
            }

        }
    }

    /**
     * substring counts UTF-16 units, so a cut at the limit can split a surrogate pair.
     */
    private String truncate(String value, int maxLength) {
        if (value == null) {
            return "";
        } else {
            return value.length() > maxLength ? value.substring(0, maxLength) : value;
        }
    }

    /**
     * Logs live in a fixed-name subdirectory of the provider's files path; the same directory goes
     * to Logan and to DateRangeCache.
     */
    private String getLogDirectory() {
        return this.fileConfig.getFilesPath() + File.separator + LOG_DIR_NAME;
    }
}
