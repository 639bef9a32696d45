/*
 * Models one page of fund movements: data holds the totals and a list of DataBean records. Each
 * field is read only through a getter that returns it unchanged.
 */
package reflect.pop.mental;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 资金明细应答：一页收支记录（类型、说明、品种、变动前后余额、金额、时间）与总收入、总支出。
 */
public class FundingDetailsResponse extends WorriedUse {
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Both totals are stored as strings and are never derived from list here, because this
         * class does no summing.
         */
        public String totalIncome;
        public String totalOutcome;
        /**
         * Null when absent, and getList does not replace it with an empty list.
         */
        public List<DataBean> list;

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getTotalOutcome() {
            return totalOutcome;
        }

        public List<DataBean> getList() {
            return list;
        }

        public static class DataBean {
            /**
             * type is a raw int left to callers to interpret.
             */
            public int type;
            public String detail;
            public String productId;
            /**
             * pricePre, priceAfter, amount and fallbackAmount are strings, so callers must parse
             * them before comparing or adding.
             */
            public String pricePre;
            public String priceAfter;
            public String amount;
            public String fallbackAmount;
            public long tradeTime;

            public int getType() {
                return type;
            }

            public String getDetail() {
                return detail;
            }

            public String getProductId() {
                return productId;
            }

            public String getPricePre() {
                return pricePre;
            }

            public String getPriceAfter() {
                return priceAfter;
            }

            public String getAmount() {
                return amount;
            }

            public String getFallbackAmount() {
                return fallbackAmount;
            }

            public long getTradeTime() {
                return tradeTime;
            }
        }
    }
}
