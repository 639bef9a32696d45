/*
 * Maps a RequestType to the matching HarvestRequest subclass, built with the given base URL and
 * SSL flag. A type with no case falls to default and yields null. The second create returns a
 * ready URL through buildQuery: it uses TASK_DATA for UPLOAD and DATA for any other type.
 */
package com.networkbench.agent.impl.harvest.request;

import newly.JetSelf;

public class RequestFactory {

    public static boolean enabled = true;

    public static HarvestRequest create(RequestType type, String baseUrl, boolean useSsl) {
        // A null type is rejected up front with IllegalArgumentException; switching on a null enum
        // would throw NullPointerException instead.
        if (type == null) {
            throw new IllegalArgumentException(JetSelf.ventrodorsal("", ""));
        }

        HarvestRequest request = null;
        switch (type) {
            case CONFIG:
                request = new ConfigRequest(baseUrl, useSsl);
                break;
            case DATA:
                request = new DataRequest(baseUrl, useSsl);
                break;
            case CONFIG_HARVEST:
                request = new ConfigHarvestRequest(baseUrl, useSsl);
                break;
            case RESPONSE_BODY:
                request = new ResponseBodyRequest(baseUrl, useSsl);
                break;
            case PARSE_RESULT:
                request = new ParseResultRequest(baseUrl, useSsl);
                break;
            case VERSION_CHECK:
                request = new VersionCheckRequest(baseUrl, useSsl);
                break;
            case HTTP_DATA:
                request = new HttpDataRequest(baseUrl, useSsl);
                break;
            case HTTP_DATA_SIMPLE:
                request = new HttpDataSimpleRequest(baseUrl, useSsl);
                break;
            case VERSION:
                request = new VersionRequest(baseUrl, useSsl);
                break;
            case FORMATTED_DATA:
                request = new FormattedDataRequest(baseUrl, useSsl);
                break;
            case DATA_VERSION:
                request = new DataVersionRequest(baseUrl, useSsl);
                break;
            case EXTENSION_CONFIG:
                request = new ExtensionConfigRequest(baseUrl, useSsl);
                break;
            case TASK_DATA:
                request = new TaskDataRequest(baseUrl, useSsl);
                break;
            case TASK_DATA_2:
                request = new TaskDataRequest2(baseUrl, useSsl);
                break;
            case HTTP_DATA_BODY:
                request = new HttpDataBodyRequest(baseUrl, useSsl);
                break;
            case PLAIN_FORMAT:
                request = new PlainFormatRequest(baseUrl, useSsl);
                break;
            // Types with no case, UPLOAD among them, leave request null, and the caller gets null
            // back, not an exception.
            default:
                break;
        }
        return request;
    }

    // The URL a report goes up to: the data address of the given collector, or of the agent's own for any target that is no URL.
    public static String create(RequestType type, String host, int useSsl) {
        // startsWith("http") matches https targets too, so a target beginning "https" is kept as
        // it is, while null or a bare name such as "collector-1" falls back to serverHost.
        String base = host != null && host.startsWith("http") ? host : com.networkbench.agent.impl.util.AgentConfig.getInstance().serverHost;
        // Only 1 counts as SSL; 0, 2 or -1 all build the request with useSsl false. Both mapped
        // types have cases, so create never returns null here and buildQuery can be called on the
        // result directly.
        return create(type == RequestType.UPLOAD ? RequestType.TASK_DATA : RequestType.DATA, base, useSsl == 1).buildQuery();
    }
}
