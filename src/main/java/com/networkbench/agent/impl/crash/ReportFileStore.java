package com.networkbench.agent.impl.crash;

import android.content.Context;

import com.networkbench.agent.impl.util.Base64Codec;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Reports kept as files (one a report, Base64-encoded) in a directory of the app's files until they go up.
 */
public class ReportFileStore {

    private final File dir;

    public ReportFileStore(Context context, String name) {
        dir = new File(context.getFilesDir(), "nbs_reports" + name);
        dir.mkdirs();
    }

    public void save(String report) {
        try {
            Files.write(new File(dir, String.valueOf(System.nanoTime())).toPath(), Base64Codec.encode(report).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the report is lost
        }
    }

    // The stored reports, still encoded.
    public List<String> listFiles() {
        List<String> reports = new ArrayList<String>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                try {
                    reports.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                } catch (IOException e) {
                    // unreadable: left out
                }
            }
        }
        return reports;
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
