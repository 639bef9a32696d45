/*
 * Response bean whose data holds two count values, personal and total, as strings.
 */
package app.main.model.bean;

import diversity.talent.assistant.local.BaseResponse;

public class CountResponse extends BaseResponse {
    public Data data;

    public static class Data {
        public String personalCount;
        public String totalCount;
    }
}
