/*
 * Holds the state every plugin task shares and drives one run of it. begin disables any throttle
 * state registered for the config id, stamps lastRunTime and then calls start. The default start
 * only marks the task finished and removes it from its host, so subclasses that do real work
 * override it. The digest fingerprints the config's params and path, and applicability and host
 * matching are left to whichever filter is installed.
 */
package com.networkbench.agent.impl.plugin;

import android.content.Context;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.harvest.type.BaseHarvestable;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.PluginRegistry;
import com.networkbench.agent.impl.plugin.action.ThrottleState;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import newly.JetSelf;

public abstract class BasePluginTask extends BaseHarvestable {
	public static final int DEFAULT_INTERVAL = 60;
	public static Logger2 log = LoggerFactory.getLogger();

	public PluginHost manager;
	public String digest;
	public ConfigItem config;
	public String host = "";
	public long lastRunTime;
	public int interval = 60;
	/**
	 * Starts true and is cleared in the constructor when the config is enabled; DnsLookupTask
	 * consults its rate limiter only while this stays true.
	 */
	public boolean throttled = true;
	public boolean finished;
	public boolean cancelled;
	public PluginFilter filter;
	public int sequence = -1;

	public abstract boolean canRun();

	public abstract void parseConfig(Map<String, Object> globalParams);

	public BasePluginTask(HarvestableType type, PluginHost manager, ConfigItem config) {
		super(type);
		this.manager = manager;
		this.config = config;
		finished = false;
		cancelled = false;
		// Subclass constructors run after this one and may swap in their own filter, as
		// DnsLookupTask does with NetworkTypeFilter.
		filter = new DefaultFilter();
		digest = computeDigest();
		if (config.isEnabled()) {
			throttled = false;
		}
	}

	public void begin() {
		// An id with no registered throttle state is skipped; otherwise that state is marked
		// disabled before lastRunTime is stamped and start runs.
		ThrottleState throttleState = PluginRegistry.throttleStates.get(config.id);
		if (throttleState != null) {
			throttleState.disabled = true;
		}
		lastRunTime = System.currentTimeMillis();
		start();
	}

	public void start() {
		finished = true;
		manager.removePlugin(config.id);
	}

	/**
	 * Feeds the params' string form and then the path into the hash, skipping whichever is null,
	 * so with both null it is the hash of no input. The hash bytes become a String in the platform
	 * charset; null is returned if the algorithm is unavailable.
	 */
	public String computeDigest() {
		try {
			MessageDigest instance = MessageDigest.getInstance(JetSelf.ventrodorsal("", ""));
			if (config.params != null) {
				instance.update(config.params.toString().getBytes());
			}
			if (config.path != null) {
				instance.update(config.path.getBytes());
			}
			return new String(instance.digest());
		} catch (NoSuchAlgorithmException e) {
			log.notice(JetSelf.ventrodorsal("", ""));
			return null;
		}
	}

	public String getDigest() {
		return digest;
	}

	public boolean isApplicable() {
		return filter.isApplicable();
	}

	@Override
	public String toString() {
		return JetSelf.ventrodorsal("", "") + config.toString() + JetSelf.ventrodorsal("", "");
	}

	public boolean matches(PluginHost pluginHost) {
		return filter.matches(pluginHost);
	}

	/**
	 * Only the first server from DnsServerResolver is returned; a null or empty array, or any
	 * exception (logged at debug level), yields an empty string.
	 */
	public String getDnsServer(Context context) {
		try {
			DnsServerResolver dnsServerResolver = new DnsServerResolver(context);
			String[] dnsServers = dnsServerResolver.getDnsServers();
			if (dnsServers != null) {
				if (dnsServers.length > 0) {
					return dnsServers[0];
				}
			}
		} catch (Exception e) {
			log.debug(JetSelf.ventrodorsal("", "") + e.getMessage());
		}
		return "";
	}

	// The device's own address on its network: the first IPv4 address that is not the loopback.
	protected String resolveLocalIp(android.content.Context context) {
		try {
			for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
				for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
					if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// no network interface can be read
		}
		return "";
	}
}
