/*
 * Response model for deposit configuration: a string code and message, and a data block with
 * amount rules, a customer number, a prompt text and a list of fixed deposit options. Each option
 * carries a default flag, a bonus amount and its amount in three currencies, all as strings, with
 * getters under two sets of names.
 */
package reflect.pop.mental;

import java.util.List;

/**
 * File: ConfigResponse.java
 * <p>
 * 配置返回模型
 */
public class ConfigResponse {
    /**
     * code is a String here, unlike a numeric status.
     */
    public String code;
    public String msg;
    public DataBean data;
    public Object ext;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each rule holds lower and upper bounds, an active status and an amount, all as strings.
         */
        public List<RuleListBean> ruleList;
        public int custNo;
        /**
         * Kept untyped, so its shape is not fixed by this model.
         */
        public Object recommendAmounts;
        public String markedWords;
        public List<FixedValueDepositListBean> fixedValueDepositList;

        public List<FixedValueDepositListBean> getFixedValueDepositList() {
            return fixedValueDepositList;
        }

        public static class RuleListBean {
            public String gtBounds;
            public String ltBounds;
            public String activeStatus;
            public String amount;
        }

        public static class FixedValueDepositListBean {
            public String fixedAmount;
            public String defaultValue;
            public String grantAmount;
            public ExchangedAmountBean exchangedAmount;

            public ExchangedAmountBean getExchangedAmount() {
                return exchangedAmount;
            }

            public String getGrantAmount() {
                return grantAmount;
            }

            public String getDefaultValue() {
                return defaultValue;
            }

            /** The adapter's names: the amounts, the bonus and the pre-selected flag. */
            public ExchangedAmountBean getAmount() {
                // Same object as getExchangedAmount; getBonus matches getGrantAmount and
                // getSelectedFlag matches getDefaultValue.
                return exchangedAmount;
            }

            public String getBonus() {
                return grantAmount;
            }

            public String getSelectedFlag() {
                return defaultValue;
            }

            public static class ExchangedAmountBean {
                /**
                 * Amounts per currency as strings; the tab getters map title3 to USD, title3_1 to
                 * USDT and title5 to CNY.
                 */
                public String CNY;
                public String USD;
                public String USDT;

                public String getUSD() {
                    return USD;
                }

                public String getUSDT() {
                    return USDT;
                }

                public String getCNY() {
                    return CNY;
                }

                /** The amount in each currency the adapter's tabs name (app_tmp_title3, _3_1, _5). */
                public String getTitle3Amount() {
                    return USD;
                }

                public String getTitle31Amount() {
                    return USDT;
                }

                public String getTitle5Amount() {
                    return CNY;
                }
            }

        }
    }
}
