/*
 * Holds a quote list response as plain public fields: data carries a count, an index and a list of
 * entries, each holding latest, buy and sell price strings and a time. The JSON key new, a Java
 * keyword, maps onto newX through Gson's SerializedName.
 */
package watch.again.drama.thinking;

import com.google.gson.annotations.SerializedName;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class QuoteResponse extends WorriedUse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        public int count;
        /**
         * Without SerializedName, Gson matches the field name exactly, so this list is read from a
         * JSON key Data with a capital D.
         */
        public List<DataBean> Data;
        public int index;

        public List<DataBean> getData() {
            return Data;
        }

        public int getCount() {
            return count;
        }

        public static class DataBean {
            /**
             * new : 最新价
             * time : 时间
             * buy : 买价
             * sell : 卖出价
             */

            @SerializedName("new")
            public String newX;
            public String time;
            public String buy;
            public String sell;

            public String getSell() {
                return sell;
            }

            public String getTime() {
                return time;
            }

            public String getBuy() {
                return buy;
            }
        }
    }
}
