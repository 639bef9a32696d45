/*
 * Holds a paged quotation answer: data carries the total page count and a list of records. Each
 * record is a product time with two trade prices kept as strings.
 */
package watch.again.drama.thinking;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 历史行情的分页应答：一页的行情记录与总页数。
 */
public class HistoryQuotationResponse extends WorriedUse {

    /**
     * Stays null unless the answer fills it, so check getData before reading pages.
     */
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        public int totalPage;
        /**
         * If left unset, list stays null and totalPage stays 0.
         */
        public List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public static class DataBean {
            public long productTime;
            /**
             * The prices are strings, so their text is kept exactly as received.
             */
            public String tradePrice;
            public String tradePrice2;

            public long getProductTime() {
                return productTime;
            }

            public String getTradePrice() {
                return tradePrice;
            }

            public String getTradePrice2() {
                return tradePrice2;
            }
        }
    }
}
