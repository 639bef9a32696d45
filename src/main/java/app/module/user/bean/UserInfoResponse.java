/*
 * Holds a user-info reply as nested plain data objects. The response extends BaseResponse and adds
 * a data payload, whose DataBean carries verification and login values plus a CustInfoBean with
 * the customer profile. CustInfoBean stores many profile values twice, once under camelCase names
 * and once under upper-case names, and nothing here keeps the two copies in step. The ID document
 * number sits in a further nested IdDocumentNumberBean with value, mask and encrypted forms. All
 * fields are public and the few getters return the stored references, so callers may read either
 * way and must handle null for any part that is unset.
 */
package app.module.user.bean;

import diversity.talent.assistant.local.BaseResponse;

public class UserInfoResponse extends BaseResponse {
    /**
     * Null until something assigns it; getData returns this same reference, so callers should
     * null-check before reaching into the payload.
     */
    public UserInfoResponse.DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Payload of the reply; apart from custInfo its values are plain strings with no parsing or
     * validation here.
     */
    public static class DataBean {
        public String verKey;
        public String verCode;
        /**
         * Kept as a String rather than a number, so any comparison against a level must be done as
         * text.
         */
        public String kycLevel;
        public String username;
        public String password;
        public String mobilePrefix;
        /**
         * Nested customer record; it may be null, and getCustInfo applies no default.
         */
        public CustInfoBean custInfo;

        public CustInfoBean getCustInfo() {
            return custInfo;
        }

        /**
         * Numeric ids such as id, companyId, gts2CustomerId and customerNumber are int and read as
         * 0 when unset, while their upper-case counterparts COMPANY_ID, GTS2_CUSTOMER_ID and
         * CUSTOMER_NUMBER are Strings that stay null.
         */
        public static class CustInfoBean {
            public int id;
            public String nationality;
            public String agentCode;
            public String province;
            public String password;
            public String informationFrom;
            public String chineseName;
            public String loginname;
            public String title;
            public String postalCode;
            public String country;
            public String countryOther;
            public String address;
            public String homePhonePrefix;
            public String homePhone;
            public String mobilePhonePrefix;
            public String mobilePhone;
            public String email;
            public String englishLastName;
            public String englishFirstName;
            public String dateOfBirth;
            public String customerCategory;
            /**
             * Structured, unlike the plain String ID_DOCUMENT_NUMBER below;
             * getIdDocumentNumber().getValue() needs this field checked for null first.
             */
            public UserInfoResponse.DataBean.CustInfoBean.IdDocumentNumberBean idDocumentNumber;
            public String idDocumentOther;
            public String idDocument;
            public String idDocumentCountry;
            public String idDocumentCountryOther;
            public String nationalityOther;
            public String verificationStatusOfThreeElements;
            public String idDocumentNumberMd5;
            public int companyId;
            public int gts2CustomerId;
            public String openPlatform;
            public String firstOpenPlatform;
            public int customerNumber;
            public String createTime;
            public String lastLoginIp;
            public String lastLoginTime;
            /**
             * The upper-case block starts here and repeats many camelCase fields above as Strings;
             * changing one copy leaves the other untouched.
             */
            public String ID;
            public String PASSWORD;
            public String CUSTOMER_TYPE;
            public String MARK;
            public String IS_DEMO;
            public String ENCRYPTED_PASSWORD;
            public String KYC_UPDATE_TIME;
            public String LOGINNAME;
            public String IS_MIGRATE_DATA;
            public String ADDRESS;
            public String COUNTRY_OTHER;
            public String EMAIL;
            public String ENGLISH_FIRST_NAME;
            public String ID_DOCUMENT_NUMBER;
            public String CRS_SUBMIT_STATUS;
            public String PAY_SWITCH_SEQ_EXPIRY_DATE;
            public String REMARK;
            public String FIRST_DEPOSIT_GTS2_ACCOUNT_ID;
            public String VERIFICATION_STATUS_OF_THREE_ELEMENTS;
            public String ENGLISH_LAST_NAME;
            public String OPEN_IP;
            public String CHINESE_NAME;
            public String DATE_OF_BIRTH;
            public String ID_DOCUMENT_COUNTRY_OTHER;
            public String PAY_SWITCH_FLOW_TAG_CODE;
            public String LAST_LOGIN_IP;
            public String COMPANY_ID;
            public String OPEN_CUSTOMER_DATE;
            public String VERSION_NO;
            public String RELATED_CUSTOMER_UUID;
            public String FIRST_WITHDRAW_PLATFORM;
            public String HOME_PHONE;
            public String FIRST_ACTIVE_PLATFORM;
            public String OPEN_PLATFORM;
            public String MAX_CREDIT_COUNT;
            public String INFORMATION_FROM;
            public String UPDATE_IP;
            public String CREATE_USER;
            public String FIRST_WITHDRAW_DATE;
            public String CUSTOMER_NUMBER;
            public String UPDATE_DATE;
            public String ID_DOCUMENT_NUMBER_MD5;
            public String ENCODE_PASSWORD_TYPE;
            public String MOBILE_PHONE;
            public String PAY_SWITCH_SEQ_TAG_CODE;
            public String NATIONALITY;
            public String CREATE_IP;
            public String ADDRESS_CONSISTENT;
            public String HOME_PHONE_PREFIX;
            public String FAIL_LOGIN_COUNT;
            public String ID_REG_LOCATION;
            public String FIRST_ACTIVE_ACCOUNT_NO;
            public String CUSTOMER_GROUP_ID;
            public String LAST_LOGIN_TIME;
            public String FIRST_DEPOSIT_PLATFORM;
            public String ID_DOCUMENT;
            public String FOREIGN_ID;
            public String ID_DOCUMENT_OTHER;
            public String PROVINCE;
            public String UPDATE_USER;
            public String GTS2_CUSTOMER_ID;
            public String POSTAL_CODE;
            public String CREATE_TIME;
            public String MANUAL_REMARK;
            public String NICKNAME;
            public String NATIONALITY_OTHER;
            public String PAY_SWITCH_FLOW_EXPIRY_DATE;
            public String AGENT_CODE;
            public String ID_DOCUMENT_COUNTRY;
            public String MOBILE_PHONE_PREFIX;
            public String IP_REG_LOCATION;
            public String DEFAULT_PAYMENT_METHOD_SWITCH;
            public String CREATE_DATE;
            public String COUNTRY;
            public String MIGRATE_TYPE;
            public String FIRST_DEPOSIT_DATE;
            public String TITLE;
            public String FIRST_ACTIVE_DATE;
            public String MOBILE_PHONE_REG_LOCATION;
            public String CUSTOMER_CATEGORY;
            public String EMAIL_SERVICE;
            public String ERRORCOUNT;
            public String FIRST_OPEN_PLATFORM;
            public String FIRST_WITHDRAW_GTS2_ACCOUNT_ID;
            public String GOLDEN_COMMENT;
            public String IS_AGREEMENT;
            public String I_AM_NOT_AMERICAN;
            public String I_AM_US_CITIZEN;
            public String I_BORN_IN_US;
            public String OPEN_FROM;
            public String SUCCESS_LOGIN_COUNT;
            public String VERIFY_METHOD;
            /**
             * Boolean form of ADDRESS_CONSISTENT that reads as false when unset, while the String
             * copy stays null in that case.
             */
            public boolean addressConsistent;

            public String getEmail() {
                return email;
            }

            public UserInfoResponse.DataBean.CustInfoBean.IdDocumentNumberBean getIdDocumentNumber() {
                return idDocumentNumber;
            }

            public String getChineseName() {
                return chineseName;
            }

            /**
             * Carries the document number in several forms; nothing here derives value, mask or
             * encrypted from one another.
             */
            public static class IdDocumentNumberBean {
                public String value;
                public String mask;
                public String encrypted;
                public UserInfoResponse.DataBean.CustInfoBean.IdDocumentNumberBean.EncoderBean encoder;

                public String getValue() {
                    return value;
                }

                /**
                 * Has no fields, so an encoder instance carries no data of its own.
                 */
                public static class EncoderBean {
                }
            }
        }
    }
}
