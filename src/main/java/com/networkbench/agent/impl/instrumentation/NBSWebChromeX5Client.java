package com.networkbench.agent.impl.instrumentation;

public class NBSWebChromeX5Client {
}
