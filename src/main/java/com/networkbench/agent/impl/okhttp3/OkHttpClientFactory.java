/*
 * Builds OkHttp clients that send every call through an OkHttpInterceptor and, when the OkHttp
 * version check passes, also attach a TCP event listener factory. createDefaultClient starts from
 * a fresh builder, while createTracingClient takes a caller's builder, reads its current event
 * listener factory by reflection and hands it to NBSHttpTcpFactory before installing that factory
 * in its place. On the normal paths the built client is passed back to its interceptor through
 * setOkHttpClient, which the interceptor needs for DNS timing. Failures drop to an
 * interceptor-only client. The static fields are shared with OkHttpInterceptor.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.instrumentation.NetworkLibInit;
import com.networkbench.agent.impl.okhttp3.tcp.NBSHttpTcpFactory;
import com.networkbench.agent.impl.okhttp3.tcp.NBSHttpTcpListener;
import com.networkbench.agent.impl.util.AgentConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;

import newly.StringDecoder;

import okhttp3.EventListener;
import okhttp3.OkHttpClient;

public class OkHttpClientFactory {
    /**
     * Per-thread state: the interceptor sets it before proceeding and reads it back after the
     * response, so concurrent calls on different threads keep separate values.
     */
    public static ThreadLocal<NBSTransactionState> currentTransactionState = new ThreadLocal();
    /**
     * Global switch; the TCP listener paths run only when this is true and the OkHttp version
     * check also passes.
     */
    public static boolean tcpEnabled = true;
    // Response body classes that are passed through without being wrapped
    public static ArrayList<String> skippedBodyClasses = new ArrayList();

    static {
        // Entries are class-name prefixes that the interceptor matches with startsWith against the
        // response body's class.
        skippedBodyClasses.add(StringDecoder.decode("", ""));
        skippedBodyClasses.add(StringDecoder.decode("", ""));
        skippedBodyClasses.add(StringDecoder.decode("", ""));
    }

    public static OkHttpClient createDefaultClient() {
        OkHttpInterceptor interceptor = new OkHttpInterceptor();
        // Records the version check result in the shared AgentConfig as well as using it here.
        AgentConfig.getInstance().tcpEnabled = isTcpSupported();
        return createTcpClient(interceptor);
    }

    public static OkHttpClient createClientWithInterceptor(OkHttpClient.Builder httpClientBuilder) {
        OkHttpInterceptor interceptor = new OkHttpInterceptor();
        OkHttpClient okHttpClient = httpClientBuilder.addInterceptor(interceptor).build();
        interceptor.setOkHttpClient(okHttpClient);
        return okHttpClient;
    }

    public static OkHttpClient createTracingClient(OkHttpClient.Builder httpClientBuilder) {
        try {
            AgentConfig.getInstance().tcpEnabled = isTcpSupported();
            if (AgentConfig.getInstance().tcpEnabled) {
                try {
                    NBSHttpTcpFactory okLogTcpFactory = new NBSHttpTcpFactory();
                    OkHttpInterceptor interceptor = new OkHttpInterceptor();
                    OkHttpClient client;
                    // attachTcpFactory returns false when the builder field cannot be found or
                    // read, which leads to the interceptor-only client.
                    if (tcpEnabled && attachTcpFactory(httpClientBuilder, okLogTcpFactory)) {
                        // eventListenerFactory replaces whatever factory the builder held, which
                        // is why attachTcpFactory captured the old one first.
                        client = httpClientBuilder.addInterceptor(interceptor).eventListenerFactory(okLogTcpFactory).build();
                        interceptor.setOkHttpClient(client);
                        return client;
                    } else {
                        client = createClientWithInterceptor(httpClientBuilder);
                        return client;
                    }
                } catch (NullPointerException e) {
                    return createClientWithInterceptor(httpClientBuilder);
                }
            } else {
                return createClientWithInterceptor(httpClientBuilder);
            }
        } catch (Throwable e) {
            return createClientWithInterceptor(httpClientBuilder);
        }
    }

    private static boolean isTcpSupported() {
        return NetworkLibInit.checkOkhttpVersionForTcp();
    }

    private static OkHttpClient buildFallbackClient(OkHttpInterceptor interceptor) {
        OkHttpClient okHttpClient;
        try {
            okHttpClient = (new OkHttpClient.Builder()).addInterceptor(interceptor).build();
            interceptor.setOkHttpClient(okHttpClient);
        } catch (Throwable e) {
            // Last resort: a plain client with no interceptor, so this call is not monitored.
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    private static boolean attachTcpFactory(OkHttpClient.Builder builder, NBSHttpTcpFactory factory) {
        try {
            Class c = builder.getClass();
            Field eventListenerFactoryField = c.getDeclaredField(StringDecoder.decode("", ""));
            eventListenerFactoryField.setAccessible(true);
            // The builder's existing factory is stored in the TCP factory before it takes that
            // factory's place on the builder.
            factory.setFactory((EventListener.Factory) eventListenerFactoryField.get(builder));
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private static OkHttpClient createTcpClient(OkHttpInterceptor interceptor) {
        OkHttpClient okHttpClient;
        if (tcpEnabled && isTcpSupported()) {
            try {
                // Uses the shared NBSHttpTcpListener.FACTORY; a fresh builder has no prior factory
                // that would need capturing.
                okHttpClient = (new OkHttpClient.Builder()).addInterceptor(interceptor).eventListenerFactory(NBSHttpTcpListener.FACTORY).build();
                interceptor.setOkHttpClient(okHttpClient);
            } catch (NullPointerException e) {
                okHttpClient = buildFallbackClient(interceptor);
            }
        } else {
            okHttpClient = buildFallbackClient(interceptor);
        }
        return okHttpClient;
    }

    private static boolean isEventListenerFactory(NBSHttpTcpFactory factory) {
        if (factory instanceof EventListener.Factory) {
            return true;
        } else {
            return false;
        }
    }

}
