package com.networkbench.agent.impl.util;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads the first lines of the system's ANR trace file, where the system dumps the threads of a process
 * that does not respond.
 */
public class TraceReader {

    private final int maxLines;

    public TraceReader(int maxLines) {
        this.maxLines = maxLines;
    }

    public String read() {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader("/data/anr/traces.txt"))) {
            String line;
            for (int n = 0; n < maxLines && (line = reader.readLine()) != null; n++) {
                text.append(line).append('\n');
            }
        } catch (Exception e) {
            // not readable by the app on this system
        }
        return text.toString();
    }
}
