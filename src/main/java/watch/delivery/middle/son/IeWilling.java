/*
 * Holds a total profit string and a list of TradeReport rows; the getters return the fields
 * unchanged.
 */
package watch.delivery.middle.son;

import dramatically.wisdom.discussion.TradeReport;

import java.util.List;

/**
 * 类描述：包括利润表总利润额与利润明细表list
 */
public class IeWilling {
    public String totalTotalProfit;

    public List<TradeReport> profitAndLossReportList;

    public String getTotalProfit(){
        return totalTotalProfit;
    }

    public List<TradeReport> getProfitAndLossReportList(){
        return profitAndLossReportList;
    }
}
