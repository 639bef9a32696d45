/*
 * Holds a parsed response made of a code, a message, an untyped extra and a data body. The data
 * body's recommended amounts each carry a transaction, grant and gateway amount as strings.
 * Callers reach them through getData() and then getRecommendAmounts().
 */
package encourage.son.courage.special;

import java.util.List;

public class ApiResponse {

    /**
     * code
     */
    public String code;
    /**
     * msg
     */
    public String msg;
    public Object ext;
    public DataBean data;

    public DataBean getData() {
        return data;
    }
    public static class DataBean {
        public int custNo;
        public Object fixedValueDepositList;
        public String markedWords;
        public Object ruleList;
        public List<RecommendAmountsBean> recommendAmounts;

        public List<RecommendAmountsBean> getRecommendAmounts() {
            return recommendAmounts;
        }

        public static class RecommendAmountsBean {
            public String gatewayAmount;
            public String grantAmount;
            public String transAmount;

            public String getGrantAmount() {
                return grantAmount;
            }

            public String getGatewayAmount() {
                return gatewayAmount;
            }

            /** The amount offered (former.AmountAdapter shows and hands on this one). */
            public String getAmount() {
                // The amount offered is the transaction amount, not the gateway amount; getBonus()
                // and getGrantAmount() return the same grant field.
                return transAmount;
            }

            /** The bonus granted with the amount, if any. */
            public String getBonus() {
                return grantAmount;
            }
        }
    }
}
