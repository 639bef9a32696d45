package com.networkbench.agent.impl.store;

import android.content.Context;

/**
 * The {@link DataStore} of cached user actions.
 */
public class CacheStore extends DataStore {

    public CacheStore(Context context, String name) {
        super(context, name);
    }
}
