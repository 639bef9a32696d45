/*
 * Holds the price data of one product, found by key, filled from JSON reports. parseDetails turns
 * space-separated price lines into PriceDetail rows measured against the first price, and tracks
 * the largest absolute change. parseItems turns array rows into TradeItem objects, tracks the
 * largest level and maps each row index to its key. key must be set before either parse, since
 * both look up the product under it, and both append to the lists without clearing them.
 */
package enter;

import android.util.SparseArray;

import elementary.pound.generally.train.ChartEntry;

import grain.critic.son.distant.TradeRestriction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartData {

    public int state = 0;
    public int count = 0;
    public int maxCount = 10 ;
    public ArrayList<ChartEntry> developments = new ArrayList();
    public ArrayList<Double> values = new ArrayList();
    /**
     * 当前的价格
     */
    public double currentValue;
    /**
     * 初始的价格
     */
    public float basePrice;
    /**
     * 价格变化的最大差值
     */
    public float maxChange;
    public double extraValue;
    /**
     * 产品的唯一标识
     */
    public String key = newly.StringCodec.decode("","");
    public TradeRestriction firstRestriction;
    public TradeRestriction secondRestriction;
    /**
     * Maps each row index from parseItems to that row's key; a later call overwrites entries at
     * the same indexes.
     */
    public SparseArray<String> names = new SparseArray<>();
    /**
     * Largest upleve seen over all parseItems calls; it starts at 0, so values that are all
     * negative leave it at 0.
     */
    public float maxLevel;

    public ArrayList<detail.PriceDetail> details = new ArrayList<>();
    public ArrayList<miss.TradeItem> items = new ArrayList<>();



    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ChartEntry> getDevelopments() {
        return developments;
    }

    public void setDevelopments(ArrayList<ChartEntry> developments) {
        this.developments = developments;
    }

    public ArrayList<Double> getValues() {
        return values;
    }

    public void setValues(ArrayList<Double> values) {
        this.values = values;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public double getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(double extraValue) {
        this.extraValue = extraValue;
    }

    public TradeRestriction getFirstRestriction() {
        return firstRestriction;
    }

    public void setFirstRestriction(TradeRestriction firstRestriction) {
        this.firstRestriction = firstRestriction;
    }

    public TradeRestriction getSecondRestriction() {
        return secondRestriction;
    }

    public void setSecondRestriction(TradeRestriction secondRestriction) {
        this.secondRestriction = secondRestriction;
    }


    /**
     * Reads the report object, then the product under key, then a nested object holding the lines
     * array and a names string; an empty names string ends the method before any row is added.
     */
    public void parseDetails(JSONObject obj){
        JSONObject report = obj.optJSONObject(newly.StringCodec.decode("",""));
        JSONObject data= report.optJSONObject(key);
        data = data.optJSONObject(newly.StringCodec.decode("",""));
        JSONArray array = data.optJSONArray(newly.StringCodec.decode("",""));
        String names = data.optString(newly.StringCodec.decode("",""));
        if(names.length() == 0){
            return;
        }
        int length = array.length();
        detail.PriceDetail item = null;
        String[] temp;
        for(int i = 0 ; i < length ; i ++) {
            // Each line must have at least three space-separated parts: label, price and amount.
            temp =  array.optString(i).split(" ");
            item = new detail.PriceDetail();
            // Inserts a separator after the first two characters of the label, so "1030" becomes
            // "10", the separator, then "30"; a label shorter than two characters throws.
            item.label = temp[0].substring(0,2)+newly.StringCodec.decode("","")+ temp[0].substring(2);
            item.price = for_.NumberParser.parseFloat(temp[1]);
            // Each call takes its first line as the new base, so the earlier details keep changes
            // measured from the old base.
            if (i == 0) {
                // 首个价格作为基准价
                basePrice = item.price;
            }
            item.amount = for_.NumberParser.parseFloat(temp[2]);
            // Example: base 100 and price 102 give change 2 and changeRate 0.02.
            item.change = item.price - basePrice;
            item.changeRate = item.change / basePrice;
            // maxChange only grows and is not reset between calls.
            if (Math.abs(item.change) > maxChange ) {
                maxChange = (float) Math.abs(item.change);
            }
            details.add(item);
        }
        // When no price differs from the base, a range of 2% of the base is used instead, for
        // example 1.0 for base 50.
        if (maxChange == 0) {
            maxChange = basePrice * 0.02f;
        }

    }

    public ArrayList<miss.TradeItem> getItems() {
        return items;
    }

    /**
     * Each row is an array of key, price, amount, money, profit and upleve, and optDouble gives
     * NaN for a missing number; if the product has no such array, items is left as it was.
     */
    public void parseItems(JSONObject obj){
        ArrayList<miss.TradeItem> temp = new ArrayList();
        JSONObject report = obj.optJSONObject(newly.StringCodec.decode("",""));
        JSONObject item = report.optJSONObject(key);
        JSONArray array = item.optJSONArray(newly.StringCodec.decode("",""));
        if (array != null) {
            miss.TradeItem ti = null;
            int count = array.length();
            JSONArray arr = null;
            for (int i = 0; i < count; i++) {
                arr = array.optJSONArray(i);
                ti = new miss.TradeItem();
                temp.add(ti);
                ti.key = arr.optString(0);
                ti.price = (float) arr.optDouble(1);
                ti.amount = (float) arr.optDouble(2);
                ti.money = (float) arr.optDouble(3);
                ti.profit = (float) arr.optDouble(4);
                ti.upleve = (float) arr.optDouble(5);
                maxLevel = Math.max(ti.upleve, maxLevel);
                this.names.put(i,ti.key);
            }
        }
        this.items.addAll(temp);
    }

    public ArrayList<detail.PriceDetail> getDetails() {
        return details;
    }

    /**
     * Relative change of the current price from the base: current 105 and base 100 give 0.05. A
     * base of 0 gives an infinite or NaN result.
     */
    public float changeRatio(){
        return (float) ( currentValue - basePrice ) / basePrice;
    }

    /**
     * Same ratio with the sign flipped, so 105 against 100 gives -0.05.
     */
    public float reverseChangeRatio(){
        return -changeRatio();
    }

    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

}
