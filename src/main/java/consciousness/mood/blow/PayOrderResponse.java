/*
 * Holds the data of a pay-order response: product number, pay and discount amounts, coupon, dates
 * and a pay-switch id. Getters come in pairs that share a field: getProductNo and getOrderNo
 * return pno, getPayAmount and getAmount return payAmount, and getDiscountAmount and getBonus
 * return discountAmount.
 */
package consciousness.mood.blow;

import diversity.talent.assistant.local.WorriedUse;

public class PayOrderResponse extends WorriedUse {

    public Data data;
    public Object ext;

    public Data getData() {
        return data;
    }

    public static class Data {

        public String pno;
        public double payAmount;
        public double discountAmount;
        public int couponId;
        public String createDate;
        public int paySwitchSeqId;
        public String proposalDate;

        public double getPayAmount() {
            return payAmount;
        }

        public String getProductNo() {
            return pno;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getOrderNo() {
            return pno;
        }

        public double getAmount() {
            return payAmount;
        }

        public double getBonus() {
            return discountAmount;
        }
    }
}
