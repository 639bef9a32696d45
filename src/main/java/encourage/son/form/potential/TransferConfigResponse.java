/*
 * Models a paged response of transfer settings. Each row holds the current and previous trigger
 * percentage, transfer percentage, daily upper limit and status, plus a currency and create and
 * update dates. The page sits in data, and getData() and getList() return the same row list.
 * DataBeanX adds nothing to PageData. The accessors from grenadier() to shammy() return the same
 * fields as the ordinary getters, so code using either set of names reads identical values.
 */
package encourage.son.form.potential;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class TransferConfigResponse extends WorriedUse {

    public ExtBean ext;
    public PageData data;

    public PageData getData() {
        return data;
    }

    public static class ExtBean {
    }

    /** The page under the name the transfer detail screen gives it. */
    public static class DataBeanX extends PageData {
    }

    /**
     * The paging counts are plain ints, so Java leaves them at 0 unless the parsed data sets them.
     */
    public static class PageData {
        public int pageSize;
        public int totalPage;
        public int total;
        public int pageNo;
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public List<DataBean> getList() {
            return data;
        }

        public static class DataBean {
            public String updateDate;
            public String dailyTransferUpperLimit;
            public String transferPercentage;
            public int status;
            public String previousTriggerPercentage;
            public String previousDailyTransferUpperLimit;
            public String triggerPercentage;
            public String createDate;

            public String previousTransferPercentage;
            /**
             * Both status fields are ints, so an unset status reads as 0 and can't be told apart
             * from a real 0.
             */
            public int previousStatus;

            /**
             * Currency has no accessor in either naming set and is read from the field directly.
             */
            public String currency;

            public String getTriggerPercentage() {
                return triggerPercentage;
            }

            public int getStatus() {
                return status;
            }

            public String getPreviousDailyTransferUpperLimit() {
                return previousDailyTransferUpperLimit;
            }

            public String getPreviousTransferPercentage() {
                return previousTransferPercentage;
            }

            public String getPreviousTriggerPercentage() {
                return previousTriggerPercentage;
            }

            public String getTransferPercentage() {
                return transferPercentage;
            }

            public int getPreviousStatus() {
                return previousStatus;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getDailyTransferUpperLimit() {
                return dailyTransferUpperLimit;
            }

            /** The change log's names: each setting now and before, the switch now and before, the time. */
            public String grenadier() { return triggerPercentage; }
            public String imprudent() { return previousTriggerPercentage; }
            public String lanital() { return transferPercentage; }
            public String hulda() { return previousTransferPercentage; }
            public String ventrodorsal() { return dailyTransferUpperLimit; }
            public String hula() { return previousDailyTransferUpperLimit; }
            public int munich() { return status; }
            public int helix() { return previousStatus; }
            public String shammy() { return updateDate; }
        }
    }
}
