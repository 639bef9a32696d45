/*
 * Response model for a single coupon. The data bean keeps the coupon's amounts, trade counts and
 * dates as strings, its id and trade expiry as ints, and its usage and expiry flags as booleans,
 * with plain getters for most fields. Nothing is parsed or checked here, so callers convert the
 * string amounts and dates themselves.
 */
package reflect.citizen.devote;

import diversity.talent.assistant.local.WorriedUse;

public class CouponResponse extends WorriedUse {

    public Object ext;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 货币类型
         */
        public String symbolDisplay;
        /**
         *  优惠券Id
         */
        public int couponId;
        /**
         * 限制支付Id
         */
        public Object limitedPaymentGatewayId;
        /**
         * Held as an int, unlike the amount and count fields, so it needs no parsing.
         */
        public int tradeExpire;

        /**
         * 解锁币额
         */
        public String unlockAmount;
        /**
         * 最多使用n个币
         */
        public String percentMaxAmount;

        /**
         * 折扣比例
         */
        public String percentVal;
        /**
         * Kept as a string like the other amounts; it has no getter, so callers read the field
         * directly.
         */
        public String conditionAmount;

        /**
         * This count and requiredTradeNum are both strings, so comparing progress means parsing
         * each to a number first.
         */
        public String completedTradeNum ;

        /**
         * 当前限制笔数
         */
        public String requiredTradeNum;
        /**
         * 领取状态
         */
        public String receiveStatus;
        /**
         * 有效开始时间
         */
        public String startDate;
        /**
         * 有效结束时间
         */
        public String endDate;
        /**
         * 使用状态
         */
        public boolean using;
        /**
         * 是否过期
         */
        public boolean expireStatus;
        /**
         * toBeIssuedAmount is exposed through a getter, while subTitle below can only be read as a
         * field.
         */
        public String toBeIssuedAmount;
        public String subTitle;
        /**
         * 优惠券模板类型
         */
        public String couponType;
        /**
         * 优惠券描述
         */
        public String description;
        /**
         * 优惠券折扣方式
         */
        public String discountMethod;
        /**
         * 优惠券名称
         */
        public String couponName;
        /**
         * 用户优惠券状态
         */
        public String status;
        /**
         * Sits beside discountMethod; both are free strings, with no set of allowed values defined
         * here.
         */
        public String discountType;


        /**
         * When not assigned it is null rather than zero, unlike the int fields.
         */
        public String discountAmount;

        public String getSymbolDisplay() {
            return symbolDisplay;
        }

        public int getCouponId() {
            return couponId;
        }

        public Object getLimitedPaymentGatewayId() {
            return limitedPaymentGatewayId;
        }

        public String getCompletedTradeNum() {
            return completedTradeNum;
        }

        public int getTradeExpire() {
            return tradeExpire;
        }

        public String getUnlockAmount() {
            return unlockAmount;
        }

        public String getPercentVal() {
            return percentVal;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        /**
         * The boolean getters return using and expireStatus as they are; both are false when never
         * set.
         */
        public boolean isUsing() {
            return using;
        }

        public boolean isExpireStatus() {
            return expireStatus;
        }

        public String getToBeIssuedAmount() {
            return toBeIssuedAmount;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscountMethod() {
            return discountMethod;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getStatus() {
            return status;
        }

        public String getDiscountType() {
            return discountType;
        }

        public String getRequiredTradeNum() {
            return requiredTradeNum;
        }
    }
}
