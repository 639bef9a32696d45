/*
 * Holds the bank card list answer in public fields. data holds two lists: cards already bound
 * (BankListBean) and applications not yet settled (BankProposalListBean). Because it extends
 * WorriedUse, the shared status fields sit beside data. Card entries have setters for code, name,
 * account number, status and index, so an entry can be changed after it is read. bankNumber and
 * proposalId, and every field of a proposal entry, can only be read.
 */
package distant.plate.everyday.dependent;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * 银行卡列表的应答：已绑定的卡与审核中的申请。
 */
public class BankInfoResponse extends WorriedUse {

    /**
     * data has no default and stays null unless filled in, so check it before reading either list.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Neither list has a default, so either one is null when the answer leaves it out.
         */
        public List<BankListBean> bankList;
        public List<BankProposalListBean> bankProposalList;

        public List<BankListBean> getBankList() {
            return bankList;
        }

        public List<BankProposalListBean> getBankProposalList() {
            return bankProposalList;
        }

        /**
         * index and proposalId are plain ints, so a missing value reads as 0, not null.
         */
        public static class BankListBean {

            public String bankCode;
            public String bankName;
            public String bankNumber;
            public String accountNumber;
            public String status;
            public int index;
            public int proposalId;

            public String getBankCode() {
                return bankCode;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankNumber() {
                return bankNumber;
            }

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getIndex() {
                return index;
            }

            /**
             * index is the only int here with a setter; proposalId has a getter only.
             */
            public void setIndex(int index) {
                this.index = index;
            }

            public int getProposalId() {
                return proposalId;
            }
        }

        /**
         * A proposal entry's id is an int, so it reads as 0 when the answer leaves it out.
         */
        public static class BankProposalListBean {

            public int id;
            public String bankCode;
            public String bankName;
            public String accountNumber;

            public int getId() {
                return id;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankName() {
                return bankName;
            }

            public String getAccountNumber() {
                return accountNumber;
            }
        }
    }
}
