/*
 * Holds the state for one candle chart and hands data requests and drawing to a ChartEngine that
 * the constructor builds from the content and loading widgets. Callers first store the stock,
 * candle list and main and sub settings through the setters. setPeriod then records chart type,
 * count and timeframe and calls sendRequest. sendRequest packs the candles into nested JSON
 * through buildJson, where the time column depends on the stored timeframe, and passes it to the
 * engine with the settings.
 */
package occupation;

import android.content.Context;
import android.view.View;

import counter.EngineFactory;

import department.StockInfo;

import elementary.pound.generally.train.CandleData;

import enter.ChartRequest;

import for_.NumberFormatter;

import grain.crazy.traditional.ChartWidget;
import grain.critic.son.distant.ChartSetting;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import miss.ChartPainter;

import newly.StringTable;

import org.json.JSONArray;
import org.json.JSONObject;

import religion.ChartEngine;

import whether.ChartListener;

public class ChartPresenter implements ChartListener {
	public static String NAME = "PrimaryPan";

	public static String TAG = StringTable.lookup("", "") + NAME + StringTable.lookup("", "");

	//
	// 上下文对象
	//
	public Context context;

	//
	// 基本资料
	//
	public StockInfo stock;
	
	//k线图数据
	public ArrayList<CandleData> data;
	
	//指标数据
	public ChartSetting mainSetting;

	//k线图请求数据
	public  int timeframe;
	public  int count;
	
	public int chartType = 0;

	//指标数据
	public ChartSetting subSetting;

	//图表引擎
	public ChartEngine engine;

	//内容视图
	public ChartWidget contentView;

	public ChartWidget loadingView;
	
	//
	// 构造方法
	//
	public ChartPresenter(ChartWidget contentView, ChartWidget loadingView, Context context) {

		this.contentView = contentView;
		this.loadingView = loadingView;
		this.context = context;
		// The engine exists from here on, but the two settings stay null until their setters run,
		// so bind or paint called earlier passes nulls.
		this.engine = EngineFactory.create(context, contentView, loadingView);

		init();
	}

	public final void init() {


	}

	@Override
	public void bind(ChartPainter painter) {
		engine.bind(painter, mainSetting, subSetting);
	}

	/**
	 * 将k线画到画布
	 */
	@Override
	public void paint(ChartPainter painter) {
		engine.paint(painter, mainSetting, subSetting);
	}

	@Override
	public void setSubSetting(ChartSetting subSetting) {
		this.subSetting = subSetting;
	}

	@Override
	public void setPeriod(int chartType, int count, int timeframe) {
		// All three values are stored before reload, so the request and its time formatting use
		// the new timeframe; stock and data must already be set.
		this.chartType = chartType;
		this.count = count;
		this.timeframe = timeframe;
		reload();
	}

	/**
	 * 重新请求数据
	 */
	public void reload(){
		 sendRequest();
	}

	/**
	 * 重置k线图
	 */
	@Override
	public void reset() {
		engine.reset();
	}

	@Override
	public void setMainSetting(ChartSetting mainSetting) {
		this.mainSetting = mainSetting;
	}

	@Override
	public void setTimeframe(int timeframe) {
		// Only the engine is told; the timeframe field read by formatByTimeframe and sendRequest
		// changes only through setPeriod.
		engine.setTimeframe(timeframe);
	}

	@Override
	public void setLoading(boolean show) {
		if(show){
			loadingView.setVisibility(View.VISIBLE);
		}else{
			loadingView.setVisibility(View.GONE);
		}
		// The content widget accepts no interaction while the loading widget is visible, and takes
		// it back when loading is hidden.
		contentView.setInteractive(!show);
	}

	@Override
	public void setData(ArrayList<CandleData> data) {
		// clone copies the list shallowly: later adds or removals on the caller's list do not
		// reach this field, but the CandleData objects are shared.
		this.data = (ArrayList<CandleData>) data.clone();
	}

	@Override
	public void setStock(StockInfo stock) {
		this.stock = stock;
	}

	@Override
	public void applySettings() {
		// The flag tells the engine which setting is the main one (true) and which is the sub one
		// (false).
		engine.applySetting(mainSetting, true);
		engine.applySetting(subSetting, false);
	}

	/**
	 * 按当前周期格式化时间戳（秒），未知周期返回null
	 */
	public final String formatByTimeframe(long time) {
		// Timeframes 5, 6 and 7 use the date pattern; 1, 2, 3, 4, 35, 37 and 38 use the time
		// pattern; any other value gives null as that row's time.
		if(timeframe == 7) {
			return formatDate(time);
		} else if(timeframe == 6) {
			return formatDate(time);
		} else if(timeframe == 5) {
			return formatDate(time);
		}else if(timeframe == 38) {
			return formatTime(time);
		}else if(timeframe == 37) {
			return formatTime(time);
		}else if(timeframe == 4) {
			return formatTime(time);
		}else if(timeframe == 3) {
			return formatTime(time);
		}else if(timeframe == 2) {
			return formatTime(time);
		}else if(timeframe == 1) {
			return formatTime(time);
		}else if(timeframe == 35) {
			return formatTime(time);
		}
		return null;
	}

	public final String formatDate(long time) {

		// The input is in seconds and Date takes milliseconds, so 1,700 becomes 1,700,000; a new
		// formatter is built on every call.
		Date d = new Date(time * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat(StringTable.lookup("", ""));
		return sdf.format(d);
	}

	public final String formatTime(long time) {
		Date d = new Date(time * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat(StringTable.lookup("", ""));
		return sdf.format(d);
	}

	/**
	 * 请求数据,就是将ChartRequest信息交给engine
	 */
	public final void sendRequest() {

		// Any exception here, such as from null data or a null stock, is caught and ignored, so
		// the engine gets no request for that call.
		try {
			ChartRequest request = new ChartRequest();
			request.setJson(buildJson());
			request.setMainSetting(mainSetting);
			request.setSubSetting(subSetting);
			request.setData(data);
			request.setTimeframe(timeframe);
			engine.setSymbolId(stock.marketId);
			engine.request(request);
		}catch (Exception e){

		}
	}

	/**
	 *
	 * 由k线数据构建k线图请求jsonobject
	 *
	 * @return
	 * @throws Exception
	 */
	public JSONObject buildJson() throws Exception {
		JSONArray cd = new JSONArray();

		// Each candle becomes one row: time, open, last, high, low, change, with each price turned
		// into a string before NumberFormatter.format.
		for (CandleData c : data){
				JSONArray item = new JSONArray();
				item.put (formatByTimeframe(c.priceTime));
				item.put (NumberFormatter.format (c.openPrice + ""));
				item.put (NumberFormatter.format (c.lastPrice + ""));
				item.put (NumberFormatter.format (c.highPrice + ""));
				item.put (NumberFormatter.format (c.lowPrice + ""));
				item.put (NumberFormatter.format (""+c.changePrice));
				cd.put (item);
		}
		JSONObject cls = new JSONObject();
		cls.put(StringTable.lookup("", ""),cd);
		JSONObject sub = new JSONObject();
		sub.put(StringTable.lookup("", ""),cls);

		String json = StringTable.lookup("", "");
		// The outer object is parsed from a StringTable string, and a parse failure propagates to
		// sendRequest as an exception.
		JSONObject stat = new JSONObject(json);
		stat.put(StringTable.lookup("", ""),sub);
		return stat;
	}
}
