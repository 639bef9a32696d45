/*
 * Wraps an OkHttp Dns resolver so that each host lookup is timed and recorded into the current
 * NBSTransactionState. install swaps the client's resolver field, by reflection, for a TimingDns
 * around the existing one; if a TimingDns is already installed, it just points that one at the new
 * state. lookup delegates first, records the elapsed milliseconds as the DNS time, and stores the
 * first resolved address both in DnsCache and on the state.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.socket.DnsCache;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.networkbench.agent.impl.util.ReflectUtil;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import newly.JetSelf;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

public class TimingDns implements Dns {
    private static final Logger2 logger = LoggerFactory.getLogger();

    private Dns delegate;
    private NBSTransactionState transactionState;

    public TimingDns(Dns delegate, NBSTransactionState transactionState) {
        this.delegate = delegate;
        this.transactionState = transactionState;
    }

    public void setTransactionState(NBSTransactionState transactionState) {
        this.transactionState = transactionState;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {

        // The field is read once, so a setTransactionState call during the lookup cannot split one
        // lookup's data across two states.
        NBSTransactionState state = transactionState;

        long startTs = System.currentTimeMillis();
        // Runs outside the try, so an UnknownHostException from the delegate reaches the caller
        // with nothing recorded.
        List<InetAddress> res = delegate.lookup(host);
        try {

            int elapse = (int) (System.currentTimeMillis() - startTs);
            logger.debug(JetSelf.ventrodorsal("", "") + elapse + JetSelf.ventrodorsal("", "") + host + JetSelf.ventrodorsal("", "") + state.getDnsElapse());

            // Only the first positive time for a host that appears in the state's URL is kept. For
            // example, a 35 ms lookup on a state still at 0 stores 35, or -1 if isValidDuration
            // rejects it.
            if (state.getUrl().contains(host) && state.getDnsElapse() <= 0)
                state.setDnsElapse(NetworkUtils.isValidDuration(elapse) ? elapse : -1);

            if (res.size() > 0) {
                DnsCache.cache.put(host, res.get(0).getHostAddress());
                state.setIpAddress(res.get(0).getHostAddress());
            }
        } catch (Throwable e) {
            logger.logError(JetSelf.ventrodorsal("", ""));
        }
        return res;
    }

    public static void install(OkHttpClient client, NBSTransactionState state) {
        if (null == client) {
            return;
        }

        try {
            // Nothing is installed when the DNS hook is disabled in config or the client has no
            // resolver.
            if (!AgentConfig.getInstance().isDnsHookEnabled()) return;
            if (client.dns() == null) return;

            // The resolver field is replaced only once per client; later calls reuse the wrapper
            // and only retarget it to the new state.
            if (!(client.dns() instanceof TimingDns)) {
                Field f = OkHttpClient.class.getDeclaredField(JetSelf.ventrodorsal("", ""));
                ReflectUtil.setField(f, client, new TimingDns(client.dns(), state));
            } else {
                ((TimingDns) client.dns()).setTransactionState(state);
            }
        } catch (Throwable e) {
            logger.debugWithThrowable(JetSelf.ventrodorsal("", ""), e);
        }
    }

}
