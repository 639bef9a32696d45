/*
 * Resolves one configured host name and reports what it found. The constructor installs a
 * NetworkTypeFilter and reads the host from the config params, falling back to a value in the
 * host's params. start hands a ResolveRunnable to FloatButtonManager's executor, and the resolver
 * callback fills ip, dnsTime, cname and message. asJsonObject packs those for the harvest, while
 * canRun lets a throttled task through only when the shared rate limiter allows.
 */
package com.networkbench.agent.impl.plugin;

import android.text.TextUtils;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.data.report.ConfigItem;
import com.networkbench.agent.impl.floatbtnmanager.FloatButtonManager;
import com.networkbench.agent.impl.harvest.type.HarvestableType;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.RateLimiter;
import com.networkbench.agent.impl.plugin.dns.lookup.record.DnsAnswer;
import com.networkbench.agent.impl.plugin.dns.lookup.DnsConfig;
import com.networkbench.agent.impl.plugin.dns.lookup.DnsResolver;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import newly.JetSelf;

import org.json.JSONObject;

public class DnsLookupTask extends BasePluginTask {
	/**
	 * Static, so every DnsLookupTask shares one limiter and a run by any throttled task counts
	 * against all of them.
	 */
	private static RateLimiter rateLimiter = new RateLimiter();

	public JSONObject data;
	public String ip;
	public String cname;
	public long dnsTime;
	public String message;

	public DnsLookupTask(PluginHost manager, ConfigItem config) {
		super(HarvestableType.OBJECT, manager, config);
		try {
			// ip starts empty so the callback's TextUtils.isEmpty check keeps the first address it
			// sees.
			ip = "";
			cname = "";
			message = "";
			filter = new NetworkTypeFilter(config.params, (String) manager.getParams().get(JetSelf.ventrodorsal("", "")));
			parseConfig(manager.getParams());
		} catch (Throwable th) {
		}
	}

	@Override
	public void start() {
		FloatButtonManager.getInstance().execute(new ResolveRunnable());
	}

	public class ResolveRunnable implements Runnable {

		@Override
		public void run() {
			try {
				// When the current network type is not allowed, a message is recorded and the task
				// is marked finished without resolving; an empty or ignored host skips both
				// branches and goes straight to the finally block.
				if (!NetworkUtils.isNetworkAllowed(AgentConfig.getInstance().getNetworkType())) {
					message = JetSelf.ventrodorsal("", "");
					finished = true;
					AgentLog.logError(JetSelf.ventrodorsal("", ""));
				} else if (!TextUtils.isEmpty(host) && !ContentTypeUtil.isIgnoredType(host)) {
					DnsResolver.resolve(host, new DnsConfig(), new DnsResolver.Callback() {
						@Override
						public void onResult(DnsResolver.Result result) {
							// message takes the result's message on every callback; a null answers
							// array returns here with ip and cname unchanged.
							String resultMessage = (message = result.message);
							DnsAnswer[] resultAnswers = result.answers;
							if (resultAnswers == null) {
								message = resultMessage;
								return;
							}
							for (DnsAnswer answer : resultAnswers) {
								// Only the first type-1 answer sets ip and dnsTime, since later
								// ones find ip non-empty, while each type-5 answer overwrites
								// cname. For answers [5 a, 1 b, 1 c], ip is b and cname is a.
								if (answer.type == 1 && TextUtils.isEmpty(ip)) {
									ip = answer.value;
									dnsTime = result.time;
								}
								if (answer.type == 5) {
									cname = answer.value;
								}
							}
						}
					});
					log.debug(JetSelf.ventrodorsal("", "") + DnsLookupTask.this.host + JetSelf.ventrodorsal("", "") + DnsLookupTask.this.cname + JetSelf.ventrodorsal("", "") + DnsLookupTask.this.ip + JetSelf.ventrodorsal("", "") + DnsLookupTask.this.dnsTime + JetSelf.ventrodorsal("", "") + DnsLookupTask.this.message);
					finished = true;
				}
			} catch (Throwable th) {
				// An interrupt leaves the task unfinished; any other failure keeps the throwable's
				// message and marks it finished.
				if (th instanceof InterruptedException) {
					finished = false;
				} else {
					message = th.getMessage();
					finished = true;
					AgentLog.output(JetSelf.ventrodorsal("", "") + th.getMessage());
				}
			} finally {
				// Both branches detach the task from its host by config id; while
				// FloatButtonManager is enabled, finished is also reset to false, overriding what
				// the try block set.
				if (FloatButtonManager.isEnabled()) {
					finished = false;
					manager.removePlugin(config.id);
				} else {
					manager.removePlugin(config.id);
				}
			}
		}
	}

	@Override
	public JsonObject asJsonObject() {
		// Each null string field is written as an empty string. host, ip, cname, dnsTime and
		// message go into result, which the returned wrapper holds under a single key.
		String value;
		JsonObject jsonObject = new JsonObject();
		String rawHostKey = JetSelf.ventrodorsal("", "");
		if (host == null) {
			value = "";
		} else {
			value = host;
		}
		jsonObject.add(rawHostKey, new JsonPrimitive(value));
		JsonObject result = new JsonObject();
		String hostKey = JetSelf.ventrodorsal("", "");
		if (host == null) {
			value = "";
		} else {
			value = host;
		}
		result.add(hostKey, new JsonPrimitive(value));
		String ipKey = JetSelf.ventrodorsal("", "");
		if (ip == null) {
			value = "";
		} else {
			value = ip;
		}
		result.add(ipKey, new JsonPrimitive(value));
		String cnameKey = JetSelf.ventrodorsal("", "");
		if (cname == null) {
			value = "";
		} else {
			value = cname;
		}
		result.add(cnameKey, new JsonPrimitive(value));
		result.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(Long.valueOf(dnsTime)));
		String messageKey = JetSelf.ventrodorsal("", "");
		if (message == null) {
			value = "";
		} else {
			value = message;
		}
		result.add(messageKey, new JsonPrimitive(value));
		JsonObject wrapper = new JsonObject();
		wrapper.add(JetSelf.ventrodorsal("", ""), result);
		return wrapper;
	}

	@Override
	public boolean canRun() {
		// An unthrottled task always runs; a throttled one runs only if the limiter allows at this
		// moment, and that use is then recorded so it counts against later checks.
		if (!throttled) {
			return true;
		}
		if (rateLimiter.allow(System.currentTimeMillis())) {
			rateLimiter.markUsed(System.currentTimeMillis());
			return true;
		}
		return false;
	}

	@Override
	public void parseConfig(Map<String, Object> globalParams) {
		try {
			data = config.params;
			// optString gives an empty string for a missing key; when the value equals the string
			// from JetSelf.ventrodorsal, the host is taken from the manager's params instead.
			host = data.optString(JetSelf.ventrodorsal("", ""));
			if (host.equals(JetSelf.ventrodorsal("", ""))) {
				host = (String) manager.getParams().get(JetSelf.ventrodorsal("", ""));
			}
		} catch (Throwable th) {
		}
	}
}
