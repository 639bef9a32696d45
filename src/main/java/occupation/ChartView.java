/*
 * Declares the calls a chart view must take: indicator, selection, scale, stock, label texts and
 * indicator lines, plus a ready check and a redraw.
 */
package occupation;

import department.StockInfo;

import grain.critic.imagination.bite.IndicatorLine;

import java.util.ArrayList;

public interface ChartView {
	
	
	void  setIndicator(int indicator);
	
	boolean isReady();

	void  setLabels(String timeCursorStr, String opennStr, String closenStr, String changnStr);


	void  setLines(ArrayList<IndicatorLine> lines);

	void  setSelected(int index);

	void setScale(int scale);

	void setStock(StockInfo stock);

	void invalidate();
}
