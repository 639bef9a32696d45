/*
 * Models one page of closed-position history. data holds a DataBeanX whose list of DataBean
 * records sits beside the page totals. The class extends WorriedUse, and every member is either a
 * field or a getter that returns a field unchanged.
 */
package reflect.combination.derive.satellite;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 历史盈亏记录应答：一页平仓记录（方向、品种、开平仓价与时间、手数、盈亏、利息）。
 */
public class HistoryWinLossResponse extends WorriedUse {
    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * Null when absent, and both getData and getList pass that null through.
         */
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** The history list's names: the records and the page's totals (win/loss, lots, interest). */
        public String winLoss;
        public String totalLot;
        public String interest;

        /**
         * getList is a second name for getData and returns the same list object, null included.
         */
        public List<DataBean> getList() {
            return getData();
        }

        public String getWinLoss() {
            return winLoss;
        }

        public String getTotalLot() {
            return totalLot;
        }

        public String getInterest() {
            return interest;
        }

        public static class DataBean {
            /**
             * type is an int whose values are not interpreted here; callers decide what each value
             * means.
             */
            public int type;
            public String direction;
            public String symbol;
            public String symbolName;
            /**
             * tradeTime and openTime are longs whose unit this class does not fix, so callers
             * decide how to format them.
             */
            public long tradeTime;
            public long openTime;
            /**
             * Prices, lot size, win/loss and interest are strings that stay unparsed here; callers
             * convert them before doing arithmetic.
             */
            public String openPrice;
            public String closePrice;
            public String positionId;
            public String openPendingId;
            public String tradeLot;
            public String winLoss;
            public String lixi;

            public int getType() {
                return type;
            }

            public String getDirection() {
                return direction;
            }

            public String getSymbol() {
                return symbol;
            }

            public String getSymbolName() {
                return symbolName;
            }

            public long getTradeTime() {
                return tradeTime;
            }

            public long getOpenTime() {
                return openTime;
            }

            public String getOpenPrice() {
                return openPrice;
            }

            public String getClosePrice() {
                return closePrice;
            }

            public String getPositionId() {
                return positionId;
            }

            public String getOpenPendingId() {
                return openPendingId;
            }

            public String getTradeLot() {
                return tradeLot;
            }

            public String getWinLoss() {
                return winLoss;
            }

            public String getLixi() {
                return lixi;
            }
        }
    }
}
