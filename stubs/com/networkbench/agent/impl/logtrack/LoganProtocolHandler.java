package com.networkbench.agent.impl.logtrack;

/*
 * Part of the stand-in for the Logan logging library the agent carries in its own package (not to be had):
 * the protocol its native writer implements.
 */
interface LoganProtocolHandler {

    void logan_init(String cachePath, String dirPath, int maxFileSize, String key, String iv);

    void logan_open(String fileName);

    void logan_write(String type, String content, long time, String threadName, String threadId, String tag, String extra, int level, int flag);

    void logan_flush();

    void logan_debug(boolean enabled);

    void setOnLoganProtocolStatus(OnLoganProtocolStatus listener);
}
