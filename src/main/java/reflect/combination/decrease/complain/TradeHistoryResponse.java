/*
 * Models one page of order history as data.data, a list of DataBean records, on top of the
 * WorriedUse base. Every field has a getter that returns it unchanged, and no conversion happens
 * here.
 */
package reflect.combination.decrease.complain;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 历史委托记录应答：一页记录（方向、品种、名称、成交时间与价格、手数、持仓号、止损、止盈）。
 */
public class TradeHistoryResponse extends WorriedUse {
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The list sits one level below the outer data, so callers go through getData().getData()
         * and must handle a null at either step.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String direction;
            public String symbol;
            public String productName;
            /**
             * tradeTime is a long, while price, lots, stop loss and take profit are strings, so
             * callers must parse those numbers themselves.
             */
            public long tradeTime;
            public String price;
            public String lots;
            public String positionId;
            public String stopLoss;
            public String takeProfit;

            public String getDirection() {
                return direction;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getProductName() {
                return productName;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public String getPrice() {
                return price;
            }

            public String getLots() {
                return lots;
            }

            public String getPositionId() {
                return positionId;
            }

            public String getStopLoss() {
                return stopLoss;
            }

            public String getTakeProfit() {
                return takeProfit;
            }
        }
    }
}
