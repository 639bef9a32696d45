/*
 * Plain holder for a trade report's date and take-profit value, each stored as text.
 */
package dramatically.wisdom.discussion;

public class TradeReport {
    public String reportDate;
    public String takeProfit;

    public String getTakeProfit() {
        return takeProfit;
    }

    public String getReportDate() {
        return reportDate;
    }
}
