/*
 * Static helpers that probe the device's ROM: several run a shell command through runCommand and
 * look only at the first line of its standard output, while others test Build.MANUFACTURER for
 * fixed substrings. runCommand returns null on IOException or when the output has no line. Every
 * caller treats null or empty output as a negative result or falls back to a default.
 */
package com.networkbench.agent.impl.floatbtnmanager.permission;

import android.os.Build;
import android.text.TextUtils;

import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.log.Logger;
import com.networkbench.agent.impl.logging.LoggerFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

import newly.StringDecoder;

public class RomUtils {
    private static final Logger LOG = LoggerFactory.getLogger();


    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.contains(StringDecoder.decode("", ""));
    }

    public static boolean checkSystemProperty() {
        String value = runCommand(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            // The first substring test is case-sensitive; the second lower-cases the output with
            // the device's default locale before matching.
            return value.contains(StringDecoder.decode("", "")) || value.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode("", ""));
        }
    }

    public static boolean isSpecialManufacturer() {
        String manufacturer = Build.MANUFACTURER;

        return manufacturer.contains(StringDecoder.decode("", "")) || manufacturer.contains(StringDecoder.decode("", ""));
    }

    public static int getRomVersion() {
        String stringBuilder = runCommand(StringDecoder.decode("", ""));
        if (stringBuilder != null) {
            try {
                // Drops the first character and parses the rest as an int, so output like "V8"
                // gives 8. A one-character line makes substring throw, and a non-numeric rest
                // fails to parse; both are logged and return -1.
                return Integer.parseInt(stringBuilder.substring(1, stringBuilder.length()));
            } catch (Throwable e) {
                LOG.log(StringDecoder.decode("", "") + stringBuilder);
            }
        }
        return -1;
    }

    public static double getRomVersionNumber() {
        try {
            String stringBuilder = runCommand(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(stringBuilder)) {
                // Takes everything after the first occurrence of the separator; if it is absent,
                // indexOf gives -1, so the whole line is parsed.
                String romNumber = stringBuilder.substring(stringBuilder.indexOf(StringDecoder.decode("", "")) + 1);
                return Double.parseDouble(romNumber);
            }
        } catch (Throwable t) {
            AgentLog.ignoreThrowable(StringDecoder.decode("", ""), t);
        }

        // 4.0 is the fallback for empty output or a parse failure.
        return 4.0;
    }

    public static String runCommand(String command) {
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            // The command is appended to a fixed prefix and run through Runtime.exec; only the
            // first line of stdout is read, through a 1024-char buffer.
            process = Runtime.getRuntime().exec(StringDecoder.decode("", "") + command);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return bufferedReader.readLine();
        } catch (IOException e) {
            LOG.log(StringDecoder.decode("", "") + command);
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    LOG.log(StringDecoder.decode("", ""));
                }
            }
        }
        return null;
    }

    public static boolean hasCommandOutput() {
        String result = runCommand(StringDecoder.decode("", ""));
        return !TextUtils.isEmpty(result);
    }
}
