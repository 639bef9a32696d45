/*
 * Response shape extending WorriedUse whose nested data bean carries five status strings, each
 * returned as is by its own getter, while ext stays an untyped Object.
 */
package distant.lay.confront.concerned;

import diversity.talent.assistant.local.WorriedUse;

public class KycStatusResponse extends WorriedUse {


    /**
     * Null until filled in, and getData returns it without checking, so callers must handle null.
     */
    public DataBean data;
    public Object ext;


    public DataBean getData() {
        return data;
    }


    public static class DataBean {

        public String KYC1;
        public String KYC2_BANK;
        public String KYC2_IDCARD;
        public String KYC1_EMAIL;
        public String EMAIL;

        public String getKyc1() {
            return KYC1;
        }

        public String getKyc2Bank() {
            return KYC2_BANK;
        }

        public String getKyc2Idcard() {
            return KYC2_IDCARD;
        }

        public String getKyc1Email() {
            return KYC1_EMAIL;
        }

        public String getEmail() {
            return EMAIL;
        }
    }
}
