package reflect.combination.decrease.complain;

/** The answer of the stop-loss / take-profit history: each record's loss and win prices (before, after) and its time. */
public class HistoryResponse {

    public static class DataBeanX {

        public static class DataBean {
            public String lossPrice1;
            public String lossPrice2;
            public String winPrice1;
            public String winPrice2;
            public long time;

            public String getLossPrice1() {
                return lossPrice1;
            }

            public String getLossPrice2() {
                return lossPrice2;
            }

            public String getWinPrice1() {
                return winPrice1;
            }

            public String getWinPrice2() {
                return winPrice2;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
