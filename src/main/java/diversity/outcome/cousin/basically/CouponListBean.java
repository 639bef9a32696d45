/*
 * Holds the coupon list answer in two levels. The outer data object carries total and an inner
 * data list of coupon entries. Every coupon field, amounts included, is a String, so any numeric
 * use needs parsing. No field has a default, so any of them may be null.
 */
package diversity.outcome.cousin.basically;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 奖励券列表的应答（Gson 读入）：data.data 是券的列表，每张券有编号、标题、类型、奖励类型、金额、币数与状态。
 */
public class CouponListBean extends WorriedUse {

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        public List<DataBean> data;
        /**
         * total is an int, so a missing value reads as 0. It arrives beside the list, and nothing
         * here ties it to the list's size.
         */
        public int total;

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String id;
            public String title;
            /**
             * subMoney, money and coin are kept as text, and nothing here checks their format.
             */
            public String subMoney;
            public String type;
            public String rewardType;
            public String money;
            public String coin;
            public String status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSubMoney() {
                return subMoney;
            }

            public String getType() {
                return type;
            }

            public String getRewardType() {
                return rewardType;
            }

            public String getMoney() {
                return money;
            }

            public String getCoin() {
                return coin;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
