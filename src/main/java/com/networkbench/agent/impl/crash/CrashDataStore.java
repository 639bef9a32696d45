package com.networkbench.agent.impl.crash;

import java.util.Map;

/**
 * Reports kept until they have gone up: keys and values are stored Base64-encoded.
 */
public interface CrashDataStore extends CrashUploadCallback {

    void save(String key, String value);

    Map<String, String> getAll();

    void remove(String encodedKey);

    void clear();
}
