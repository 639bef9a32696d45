package com.networkbench.agent.impl.okhttp3.tcp;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Gives each call a {@link NBSHttpTcpListener} around the listener the client's own factory makes.
 */
public class NBSHttpTcpFactory implements EventListener.Factory {

    private EventListener.Factory factory;

    public void setFactory(EventListener.Factory factory) {
        this.factory = factory;
    }

    @Override
    public EventListener create(Call call) {
        return new NBSHttpTcpListener(factory == null ? EventListener.NONE : factory.create(call));
    }
}
