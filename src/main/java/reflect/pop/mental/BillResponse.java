/*
 * Response model for a paged bill list: paging counters, income and expenditure totals and
 * sub-totals as strings, and one DataBean per record. Each level has plain getters plus alias
 * methods that return exactly what the matching getter returns, e.g. DataBean.helix() returns
 * getJointime().
 */
package reflect.pop.mental;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * File: BillResponse.java
 * <p>
 * 账单返回模型
 */
public class BillResponse extends WorriedUse {

    /**
     * Carries a warning string in a field named waring.
     */
    public ExtBean ext;

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    // the getters under the names the bonus-detail page and its adapter give them
    public DataBeanX ventrodorsal() { return getData(); }

    public static class ExtBean {
        public String waring;
    }

    public static class DataBeanX {
        /**
         * Paging values are stored as received; none are derived here.
         */
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;
        /**
         * Money values stay strings; nothing here parses them.
         */
        public String totalExpenditure;
        public String subExpenditure;
        public String totalIncome;
        public String subIncome;
        public List<DataBean> data;

        public String getTotalExpenditure() {
            return totalExpenditure;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Aliases of getData and getTotalIncome for callers that use these names.
         */
        public List<DataBean> ventrodorsal() { return getData(); }
        public String munich() { return getTotalIncome(); }

        public static class DataBean {
            /**
             * Record time held as a long.
             */
            public long jointime;
            public int reportType;
            public String income;
            public String expenditure;
            /**
             * Source and destination amounts of a record, as strings.
             */
            public String amountSrc;
            public String amountDst;
            public String remark;
            public String pno;
            public String adjustSubType;
            /**
             * Defaults to false when the response gives no value.
             */
            public boolean readStatus = false;

            public String getRemark() {
                return remark;
            }

            public long getJointime() {
                return jointime;
            }

            public String getAmountSrc() {
                return amountSrc;
            }

            public String getIncome() {
                return income;
            }

            public boolean isReadStatus() {
                return readStatus;
            }

            public String getPno() {
                return pno;
            }

            public String getExpenditure() {
                return expenditure;
            }

            public int getReportType() {
                return reportType;
            }

            public String getAmountDst() {
                return amountDst;
            }

            /**
             * Each alias returns its getter's value unchanged: shammy is the report type,
             * grenadier the remark, hula the source amount, hulda income, munich expenditure,
             * ventrodorsal the destination amount.
             */
            public boolean imprudent() { return isReadStatus(); }
            public int shammy() { return getReportType(); }
            public String grenadier() { return getRemark(); }
            public String hula() { return getAmountSrc(); }
            public String hulda() { return getIncome(); }
            public String munich() { return getExpenditure(); }
            public String ventrodorsal() { return getAmountDst(); }
            public long helix() { return getJointime(); }
        }
    }
}
