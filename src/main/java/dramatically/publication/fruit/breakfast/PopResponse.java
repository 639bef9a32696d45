/*
 * Holds a pop-up response: a status code and message, plus a data payload with the pop-up title,
 * content, URL, push message id and a list of typed detail entries. All fields are public and the
 * getters cover only some of them, so the other values are read from the fields directly.
 */
package dramatically.publication.fruit.breakfast;

import java.util.List;

public class PopResponse {
    public String code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public static class DataBean {

        public String popContent;
        public String popUrl;
        public String pushMessageId;
        public String popTitle;
        public List<DetailListBean> detailList;

        public String getPopContent() {
            return popContent;
        }

        public String getPopUrl() {
            return popUrl;
        }

        public String getPushMessageId() {
            return pushMessageId;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * Each entry has a type code and name, an icon URL, its latest content, id and time, a
         * sort value, a status with its own count, and a separate count; only count has a getter.
         */
        public static class DetailListBean {

            public String typeCode;

            public String typeName;

            public String iconUrl;

            public String latestContent;

            public int latestId;

            public String latestTime;

            public int sort;

            public String status;


            public int statusCount;

            public String frontManage;


            public int count;


            public int getCount() {
                return count;
            }
        }
    }
}
