package reflect.pop.mental;

import diversity.talent.assistant.local.WorriedUse;

import java.util.List;

/**
 * File: BillResponse.java
 * <p>
 * 账单返回模型
 */
public class BillResponse extends WorriedUse {

    public ExtBean ext;

    public DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class ExtBean {
        public String waring;
    }

    public static class DataBeanX {
        public int pageNo;
        public int pageSize;
        public int total;
        public int totalPage;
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

        public static class DataBean {
            public long jointime;
            public int reportType;
            public String income;
            public String expenditure;
            public String amountSrc;
            public String amountDst;
            public String remark;
            public String pno;
            public String adjustSubType;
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
        }
    }
}
