package com.networkbench.agent.impl.util;

import java.util.List;

/**
 * The collector's rules for errors to leave out: a rule is "status url-part" (or only "url-part" for any
 * error status); an error whose URL contains the part, with that status, is ignored.
 */
public class ErrorRuleMatcher {

    public static boolean isIgnored(String url, int status, List<String> rules) {
        if (url == null || rules == null || status < 400) {
            return false;
        }
        for (String rule : rules) {
            String[] parts = rule.trim().split(" ", 2);
            if (parts.length == 2 && parts[0].equals(String.valueOf(status)) && url.contains(parts[1])) {
                return true;
            }
            if (parts.length == 1 && parts[0].length() > 0 && url.contains(parts[0])) {
                return true;
            }
        }
        return false;
    }
}
