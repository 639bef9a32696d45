/*
 * Declares, without implementation, what a view driven by pull state must support: resetting and
 * clearing itself, binding header and footer painters, taking chart settings, padding and candle
 * data, and accepting an enabled flag and progress.
 */
package whether;

import department.StockInfo;

import elementary.pound.generally.train.CandleData;

import grain.critic.son.distant.ChartSetting;

import java.util.ArrayList;

public interface PullStateView {

    void reset();

    void bindHeader(miss.ChartPainter header);

    void bindFooter(miss.ChartPainter footer);

    void setBackground(ChartSetting background);

    void setPadding(int left, int top, int right);

    void setItems(ArrayList<CandleData> items);

    void setEnabled(boolean enabled);

    void clear();

    void setIndicator(ChartSetting header);

    void attach(StockInfo contentView);

    void setProgress(int progress);
}
