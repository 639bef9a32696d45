package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;

/**
 * Builds an ANR off the main thread and reports it when its stacks show a block.
 */
public class AnrTask implements Runnable {

    private static final Logger2 log = LoggerFactory.getLogger();
    private final AnrDataBuilder builder;

    public AnrTask(AnrDataBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void run() {
        try {
            AnrInfoCollector info = new AnrInfoCollector();
            try {
                info.collectAnrInfo(AgentConfig.getInstance().getContext());
            } catch (AgentException e) {
                // the system did not take it for an ANR: reported as a block of the main thread
            }
            AnrData data = builder.build(info);
            if (data.isReportable()) {
                data.markAnr();
                AnrReporter.getInstance().reportAnr(data);
            }
        } catch (Throwable e) {
            log.logException("", e);
        }
    }
}
