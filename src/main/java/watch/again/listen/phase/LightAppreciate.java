/*
 * Holds a deposit response: a Data payload with the account's level, deposit limits and
 * first-deposit rules, plus the payment channels as a list of PayMap entries. The extra accessor
 * methods each return the same value as a plain getter, except that PayMap.hulda truncates the
 * channel minimum to an int. The current-level maximum is a boxed Double, so it can hold null, and
 * unboxing a null throws NullPointerException. The only way to build a PayMap in code is as a
 * field-by-field copy of another one.
 */
package watch.again.listen.phase;

import com.google.gson.JsonObject;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class LightAppreciate extends WorriedUse {

    public Data data;
    public Object ext;

    public Data getData() {
        return data;
    }

    /**
     * Gives the same result as getData, which is null when no payload was set.
     */
    public Data ventrodorsal() {
        return getData();
    }

    public static class Data {
        public String accountLevelCode;
        public String accountStatus;
        //当前等级最大可存值
        public Double currMaxAmount;
        //当前等级最小可存值
        public int currMinAmount;

        /**
         * depositRate is returned as raw JSON; none of its keys are read here.
         */
        public JsonObject getDepositRate() {
            return depositRate;
        }

        public JsonObject depositRate;

        //选择存款方式，充值渠道列表
        public List<PayMap> payMap;

        /**
         * This is a primitive double, so it reads 0.0 until set.
         */
        public double netDepositTotal;

        public List<PayMap> getPayMap() {
            return payMap;
        }

        /**
         * isFirstDeposit and minFirstDepositAmount are primitives, so when unset they read false
         * and 0.
         */
        public boolean isFirstDeposit;
        public int minFirstDepositAmount;

        public boolean isFirstDeposit() {
            return isFirstDeposit;
        }

        public int getMinFirstDepositAmount() {
            return minFirstDepositAmount;
        }

        public int getCurrMinAmount() {
            return currMinAmount;
        }

        // The names the main screen reads the deposit data by.
        public List<PayMap> hulda() {
            // Returns the same list instance, so changes made by the caller show up in payMap.
            return getPayMap();
        }

        /**
         * imprudent, munich and ventrodorsal return, in order, the first-deposit flag, the
         * first-deposit minimum and the current-level minimum, each taken straight from its
         * getter.
         */
        public boolean imprudent() {
            return isFirstDeposit();
        }

        public int munich() {
            return getMinFirstDepositAmount();
        }

        public int ventrodorsal() {
            return getCurrMinAmount();
        }

        /**
         * Bank switch settings for a channel; the two bank fields start as empty strings rather
         * than null.
         */
        public static class PaySwitchBankMap {
            public JsonObject paySwitchBank;
            public String firstBankCode = "";
            public String firstBankName = "";
        }

        // 存款渠道
        public static class PayMap {
            /**
             * Copies each field by assignment, so the copy shares the paymentIcon JsonObject and
             * the PaySwitchBankMap instance with the source, and a change to either object through
             * the copy also shows in the source. A null argument throws NullPointerException at
             * the first field read.
             */
            public PayMap(PayMap payMap) {
                id = payMap.id;
                code = payMap.code;
                type = payMap.type;
                paymentGatewayName = payMap.paymentGatewayName;
                channel = payMap.channel;
                foDisplayNameTw = payMap.foDisplayNameTw;
                foDisplayNameCn = payMap.foDisplayNameCn;
                foDisplayNameEn = payMap.foDisplayNameEn;
                foDisplayNameVi = payMap.foDisplayNameVi;
                deviceType = payMap.deviceType;
                payCurrency = payMap.payCurrency;
                enable = payMap.enable;
                stimulatePaymentFlag = payMap.stimulatePaymentFlag;
                newAccountEnable = payMap.newAccountEnable;
                activateAccountEnable = payMap.activateAccountEnable;
                newAccountSort = payMap.newAccountSort;
                activateAccountSort = payMap.activateAccountSort;
                paySwitchConfigId = payMap.paySwitchConfigId;
                callbackUrl = payMap.callbackUrl;
                notifyUrl = payMap.notifyUrl;
                foGatewayTag = payMap.foGatewayTag;
                paymentIcon = payMap.paymentIcon;
                needBankCode = payMap.needBankCode;
                advertisement = payMap.advertisement;
                direction = payMap.direction;
                expiryMinute = payMap.expiryMinute;
                depositCurrency = payMap.depositCurrency;
                recommendAmountSource = payMap.recommendAmountSource;
                warmReminder = payMap.warmReminder;
                companyId = payMap.companyId;
                deleted = payMap.deleted;
                createUser = payMap.createUser;
                createIp = payMap.createIp;
                createDate = payMap.createDate;
                updateUser = payMap.updateUser;
                updateIp = payMap.updateIp;
                updateDate = payMap.updateDate;
                versionNo = payMap.versionNo;
                scopeCurrency = payMap.scopeCurrency;
                minAmount = payMap.minAmount;
                maxAmount = payMap.maxAmount;
                paySwitchBankMap = payMap.paySwitchBankMap;
            }

            public int id;
            public String code;
            public int type;
            public String paymentGatewayName;
            public String channel = null;
            public String foDisplayNameTw = null;
            public String foDisplayNameCn = null;
            public String foDisplayNameEn = null;
            public String foDisplayNameVi = null;
            public String deviceType = null;
            public String payCurrency = null;
            public String enable = null;
            public String stimulatePaymentFlag = null;
            public String newAccountEnable = null;
            public String activateAccountEnable = null;
            public String newAccountSort = null;
            public String activateAccountSort = null;
            public String paySwitchConfigId = null;
            public String callbackUrl = null;
            public String notifyUrl = null;
            public String foGatewayTag = null;

            /**
             * Icon data is kept as raw JSON and is not parsed here.
             */
            public JsonObject paymentIcon;
            /**
             * 是否需要选择银行卡
             */
            public boolean needBankCode;
            public String advertisement;
            public String direction = null;
            public String expiryMinute = null;
            /**
             * 充值的时候使用，
             */
            public String depositCurrency;
            /**
             * Stays 0 until it is set.
             */
            public int recommendAmountSource = 0;
            public String warmReminder = null;
            public String companyId = null;
            public String deleted = null;
            public String createUser = null;
            public String createIp = null;
            public String createDate = null;
            public String updateUser = null;
            public String updateIp = null;
            public String updateDate = null;
            public String versionNo = null;

            public String scopeCurrency = null;
            /**
             * Floats default to 0, so a channel whose range was never set reads 0 to 0.
             */
            public float minAmount;
            public float maxAmount;

            public PaySwitchBankMap paySwitchBankMap = null;

            public String getWarmReminder() {
                return warmReminder;
            }

            public int getRecommendAmountSource() {
                return recommendAmountSource;
            }

            public float getMinAmount() {
                return minAmount;
            }

            public String getCode() {
                return code;
            }

            public int getId() {
                return id;
            }

            public float getMaxAmount() {
                return maxAmount;
            }

            public void setMinAmount(float minAmount) {
                this.minAmount = minAmount;
            }

            // The names the main screen reads a channel by: its minimum, the whole amount to pay and the channel id.
            public float helix() {
                return getMinAmount();
            }

            /**
             * Writes the minimum through setMinAmount, so helix and hulda return the new value
             * afterwards.
             */
            public void interrogator(float minAmount) {
                setMinAmount(minAmount);
            }

            /**
             * Casting the float minimum to int drops the fraction toward zero: 99.9 becomes 99 and
             * 100.0 stays 100.
             */
            public int hulda() {
                return (int) getMinAmount();
            }

            /**
             * Returns the same value as getId.
             */
            public int grenadier() {
                return getId();
            }

            public String getPaymentGatewayName() {
                return paymentGatewayName;
            }

            public String getDepositCurrency() {
                return depositCurrency;
            }

            public int getType() {
                return type;
            }

            public String getAdvertisement() {
                return advertisement;
            }

            // The names the channel list shows them under: the channel's name and its note.
            public String getTitle() { return paymentGatewayName; }
            /**
             * Returns advertisement as it stands, which is null when none was set.
             */
            public String getDesc() { return advertisement; }
        }
    }
}
