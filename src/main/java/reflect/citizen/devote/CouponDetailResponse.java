/*
 * Holds one coupon under data and extends WorriedUse. Every DataBean field is public and has a
 * matching getter that returns it unchanged, so the model carries no logic or checks.
 */
package reflect.citizen.devote;

import diversity.talent.assistant.local.WorriedUse;

/**
 * 优惠券详情的应答：券的类型、面值或折扣、可用的支付方式与产品、有效期、编号、说明，及已用 / 未用 / 过期 / 赠送的张数。
 */
public class CouponDetailResponse extends WorriedUse {

    /**
     * Stays null until set, and getData returns it as is, so callers must check for null before
     * reading the coupon.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String couponType;
        public String name;
        public String subType;
        public String valueType;
        /**
         * startTime, endTime and tradeTime are also strings, so their format is whatever was
         * stored; nothing here parses them.
         */
        public String value;
        public String discount;
        /**
         * Typed as Object, so getPayMethods hands back whatever was stored, and a caller must
         * check its type before using it.
         */
        public Object payMethods;
        public String product;
        public String tradeTime;
        /**
         * exchangeable and invalid are primitives, so a value that was never set reads as false
         * rather than null.
         */
        public boolean exchangeable;
        public String startTime;
        public String endTime;
        public String couponNo;
        public String content;
        public boolean invalid;
        public String status;
        /**
         * The used, unused, expired and given counts are kept as strings, so a caller must parse
         * them before doing arithmetic.
         */
        public String used;
        public String unused;
        public String expired;
        public String given;

        public String getCouponType() {
            return couponType;
        }

        public String getName() {
            return name;
        }

        public String getSubType() {
            return subType;
        }

        public String getValueType() {
            return valueType;
        }

        public String getValue() {
            return value;
        }

        public String getDiscount() {
            return discount;
        }

        public Object getPayMethods() {
            return payMethods;
        }

        public String getProduct() {
            return product;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public boolean isExchangeable() {
            return exchangeable;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getContent() {
            return content;
        }

        public boolean isInvalid() {
            return invalid;
        }

        public String getStatus() {
            return status;
        }

        public String getUsed() {
            return used;
        }

        public String getUnused() {
            return unused;
        }

        public String getExpired() {
            return expired;
        }

        public String getGiven() {
            return given;
        }
    }
}
