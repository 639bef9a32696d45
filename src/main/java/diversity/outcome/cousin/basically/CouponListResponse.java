/*
 * Models a paged coupon list reply: page counters and per-status coupon counts, plus one entry per
 * coupon with its discount, validity and payment-gateway limit. Each coupon has several getters
 * that read the same field under different names, so two list screens can bind the same entry.
 * canUseOn and getPaymentGatewayText both read limitedPaymentGatewayId, which is only treated as a
 * limit when it holds a Gson LinkedTreeMap keyed by gateway id. A null limit counts as no limit
 * for both; an empty map counts as no limit for canUseOn.
 */
package diversity.outcome.cousin.basically;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

import diversity.talent.assistant.local.WorriedUse;

import hyh.ph.bn.R;

import java.util.List;

import newly.StringDecoder;

import suffer.ResUtils;

public class CouponListResponse extends WorriedUse {

    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The page counters and the counts of obtained, unused, used and overtime coupons sit beside
     * the current page's entries in data.
     */
    public static class DataBeanX {

        public int total;
        public int pageSize;
        public int pageNo;
        public int totalPage;
        public int obtainCount;
        public int unusedCount;
        public int usedCount;
        public int overtimeCount;
        public List<DataBean> data;

        public int getObtainCount() {
            return obtainCount;
        }

        public int getUnusedCount() {
            return unusedCount;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public int getOvertimeCount() {
            return overtimeCount;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            public String couponType;
            public String couponName;
            public String description;
            public String subTitle;
            public boolean expireStatus;
            public String receiveStatus;
            public String discountAmount;
            public String percentVal;
            public String conditionAmount;
            /**
             * Declared as Object, so Gson fills a JSON object here as a LinkedTreeMap; any other
             * JSON shape keeps a different runtime type.
             */
            public Object limitedPaymentGatewayId;
            public int couponId;

            public String discountMethod;
            public String discountType;
            public String percentMaxAmount;
            public String endDate;

            public int getCouponId() {
                return couponId;
            }

            // The names the coupon record list reads them by.
            public int getId() {
                return couponId;
            }

            public String getName() {
                return couponName;
            }

            public String getType() {
                return couponType;
            }

            public String getAmount() {
                return discountAmount;
            }

            public String getDiscount() {
                return percentVal;
            }

            public String getHint() {
                return subTitle;
            }

            public String getTime() {
                return endDate;
            }

            // The names the coupon list of the deposit/trade pages reads them by (lose.CouponAdapter).
            public String getValidTime() {
                return endDate;
            }

            public String getCategory() {
                return discountMethod;
            }

            public String getPrice() {
                return discountAmount;
            }

            public String getUnit() {
                return percentVal;
            }

            /**
             * Always the opposite of isExpired: true exactly when expireStatus is false.
             */
            public boolean isUsed() {
                return !expireStatus;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getDescription() {
                return description;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public boolean isExpired() {
                return expireStatus;
            }

            public String getReceiveStatus() {
                return receiveStatus;
            }

            public String getDiscountAmount() {
                return discountAmount;
            }

            public String getPercentVal() {
                return percentVal;
            }

            public String getConditionAmount() {
                return conditionAmount;
            }

            public String getDiscountMethod() {
                return discountMethod;
            }

            public String getDiscountType() {
                return discountType;
            }

            public String getPercentMaxAmount() {
                return percentMaxAmount;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            // No gateway limit (or an empty one) means the coupon can be used everywhere
            public boolean canUseOn(int type) {
                // Only the map keys are compared; values are ignored.
                if (limitedPaymentGatewayId == null) {
                    return true;
                }
                // A non-null limit that is not a map, such as a JSON array, falls through to
                // false.
                if (limitedPaymentGatewayId instanceof LinkedTreeMap) {
                    LinkedTreeMap<String, Object> gatewayIds = (LinkedTreeMap<String, Object>) limitedPaymentGatewayId;
                    if (gatewayIds.isEmpty()) {
                        return true;
                    }
                    for (String key : gatewayIds.keySet()) {
                        // Keys are compared as text with the decimal form of type, so type 3
                        // matches only the key "3".
                        if (key.equals(String.valueOf(type))) {
                            return true;
                        }
                    }
                }
                return false;
            }

            /**
             * Joins the map values in key order, putting the decoded separator between them; with
             * values "A" and "B" the result is "A", the separator, then "B".
             */
            public String getPaymentGatewayText() {
                if (limitedPaymentGatewayId == null) {
                    return ResUtils.getString(R.string.coupon_pay_all);
                }

                String finalValue = "";
                if (limitedPaymentGatewayId instanceof LinkedTreeMap) {
                    LinkedTreeMap<String, Object> gatewayIds = (LinkedTreeMap<String, Object>) limitedPaymentGatewayId;
                    for (String key : gatewayIds.keySet()) {
                        Object value = gatewayIds.get(key);
                        if (TextUtils.isEmpty(finalValue)) {
                            // The first value is added alone, so the separator appears only
                            // between values.
                            finalValue += value;
                        } else {
                            finalValue += StringDecoder.decode("", "") + value;
                        }
                    }
                }

                // An empty map, or a non-map limit that leaves the text empty, falls back to the
                // all-gateways label.
                if (TextUtils.isEmpty(finalValue)) {
                    finalValue = ResUtils.getString(R.string.coupon_pay_all);
                }
                return finalValue;
            }

        }
    }


}
