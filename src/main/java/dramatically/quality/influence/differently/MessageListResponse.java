/*
 * Holds one page of messages from a response. Data carries the paging counts and the Result
 * entries, each with text, link, click type, date text and read state.
 */
package dramatically.quality.influence.differently;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class MessageListResponse extends WorriedUse {

    public Data data;

    public static class Data {
        /**
         * Boxed types let absent fields stay null, so callers must check before unboxing.
         */
        public Integer totalSize;
        public Integer totalPage;
        public Integer pageNo;
        public Integer pageSize;
        public List<Result> result;
    }

    public static class Result {
        public Integer id;
        public String title;
        public String content;
        public String url;
        public String clickType;
        public String symbolId;
        public String updateDate;
        public Boolean isRead;
    }
}
