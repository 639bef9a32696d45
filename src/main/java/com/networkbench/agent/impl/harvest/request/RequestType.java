/*
 * The kinds of collector request. RequestFactory turns each one into the request object that
 * HarvestConnection sends, with its own URL and parsing.
 */
package com.networkbench.agent.impl.harvest.request;

public enum RequestType {
    CONFIG,
    DATA,
    CONFIG_HARVEST,
    RESPONSE_BODY,
    PARSE_RESULT,
    VERSION_CHECK,
    HTTP_DATA,
    HTTP_DATA_SIMPLE,
    VERSION,
    FORMATTED_DATA,
    DATA_VERSION,
    EXTENSION_CONFIG,
    TASK_DATA,
    TASK_DATA_2,
    HTTP_DATA_BODY,
    PLAIN_FORMAT,
    DNS_CONTROL,
    PROFILE,
    REPORT,
    UPLOAD,
    USER_ACTION
}
