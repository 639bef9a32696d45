/*
 * Holds a paged list of score records decoded into public fields, with the code and msg it
 * inherits from WorriedUse. DataBeanX carries the paging counters and the income and expenditure
 * totals around the record list. Each DataBean record exposes its fields twice: under its own
 * getters and under the alias getters a list reads.
 */
package diversity.talent.appeal.bed;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

public class PredictIncreasingly  extends WorriedUse{

    /**
     * Null until filled, and getData returns it without a check.
     */
    public DataBeanX data;
    public Object ext;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        public int pageNo;
        public int pageSize;
        public int total;
        public int totalExpenditure;
        public int totalIncome;
        public int totalPage;
        /**
         * The records of one page, identified by pageNo out of totalPage.
         */
        public List<DataBean> data;

        public int getTotalExpenditure() {
            return totalExpenditure;
        }

        public int getTotalIncome() {
            return totalIncome;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            public String accountNo;
            public String createDate;
            public int gts2AccountId;
            public int gts2CustomerId;
            public int id;
            public int profit;
            public String refNo;
            public String remark;
            public int scoreDst;
            public int scoreSrc;
            public int scoreType;
            public String taskName;

            public String getTaskName() {
                return taskName;
            }

            public int getProfit() {
                return profit;
            }

            public int getScoreSrc() {
                return scoreSrc;
            }

            public int getScoreType() {
                return scoreType;
            }

            public int getScoreDst() {
                return scoreDst;
            }

            public String getCreateDate() {
                return createDate;
            }

            // The names the points record list reads them under.
            public int getType() { return scoreType; }
            public String getTitle() { return taskName; }
            /**
             * The pre and post values are scoreSrc and scoreDst and the amount is profit, so
             * renaming a field changes both sets of getters.
             */
            public int getPricePre() { return scoreSrc; }
            public int getAmount() { return profit; }
            public int getPricePost() { return scoreDst; }
            public String getTime() { return createDate; }
        }
    }
}
