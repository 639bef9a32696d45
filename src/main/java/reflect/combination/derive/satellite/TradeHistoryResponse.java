/*
 * Holds a paged trade-history reply: a wrapper with a payload and an untyped extra, a page block
 * with paging counts and aggregate totals, and a list of per-trade records. Money and volume
 * values are kept as strings, so callers format or parse them themselves. The page block also
 * offers getList and getTotalLot, which return the same list and the same total volume as getData
 * and getTotalTradeVolume, so code using either set of names reads the same data.
 */
package reflect.combination.derive.satellite;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class TradeHistoryResponse extends WorriedUse {
    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Page block: paging counters, totals for the whole query (total*) and sub* values, all
     * amounts as strings that stay null when the reply leaves them out.
     */
    public static class DataBeanX {
        public int total;
        public int pageNo;
        public int pageSize;
        public int totalPage;
        public String totalTradeVolume;
        public String totalProfit;
        public String totalSwap;
        public String totalCommission;
        public String subTradeVolume;
        public String subProfit;
        public String subSwap;
        public String subCommission;
        /**
         * Records on this page; null until set, so callers of getData or getList must handle null.
         */
        public List<DataBean> data;

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getTotalTradeVolume() {
            return totalTradeVolume;
        }

        public String getTotalSwap() {
            return totalSwap;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** The trade record list's names: the records, the total lots and the margin the records hold. */
        public String totalMargin;

        /**
         * Returns the very list that getData returns, not a copy.
         */
        public List<DataBean> getList() {
            return getData();
        }

        /**
         * Total lots are not stored separately; they are the total trade volume string.
         */
        public String getTotalLot() {
            return getTotalTradeVolume();
        }

        public String getTotalMargin() {
            return totalMargin;
        }

        /**
         * One trade record: the two timestamps are longs and every amount or price is a string;
         * commission, remark and digits have no getter and are read as public fields.
         */
        public static class DataBean {
            public String dealId;
            public long tradeTime;
            public String displayName;
            public String tradeVolume;
            public String tradePrice;
            public String profit;
            public String swap;
            public String commission;
            public long openTime;
            public String openDirection;
            public String openPrice;
            public String tickNo;

            public String openNo;
            public int orderType;
            public int digits;
            public String remark;

            public String getTickNo() {
                return tickNo;
            }

            public String getProfit() {
                return profit;
            }

            public long getOpenTime() {
                return openTime;
            }

            public String getDisplayName() {
                return displayName;
            }


            public String getOpenNo() {
                return openNo;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public String getTradePrice() {
                return tradePrice;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOpenDirection() {
                return openDirection;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public String getSwap() {
                return swap;
            }

            public String getTradeVolume() {
                return tradeVolume;
            }


            public String getDealId() {
                return dealId;
            }
        }
    }
}
