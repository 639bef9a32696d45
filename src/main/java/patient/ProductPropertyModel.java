package patient;

import android.text.TextUtils;

import demonstration.InfoList;

import episode.JsonParser;

import father.InfoMap;

import fishing.BaseModel;

import highly.AccountManager;

import highway.ProductRepository;

import hyh.ph.bn.R;

import newly.StringCodec;

import org.json.JSONArray;
import org.json.JSONObject;

import quit.NumberUtils;

import recording.TimeHelper;


import suffer.ResUtils;

import sustain.ProductDataCache;

public class ProductPropertyModel extends BaseModel {
    public InfoMap mainInfo;
    public InfoMap hedgeInfo;
    public InfoList lotList;
    public JSONArray hoursArray;
    public String placeholder = StringCodec.decode("", "");
    public double rate = 0.0;
    public int productId;
    public int tradeType;
    public boolean noData = false;
    public boolean hedged = false;
    public boolean lowMargin = false;
    public boolean cnyMode = false;
    public String cityName = "";
    public int variant = 0;

    public ProductPropertyModel(int productId, int tradeType) {
        this.productId = productId;
        this.tradeType = tradeType;
        this.mainInfo = new InfoMap();
        this.lotList = new InfoList();
        this.hedged = ProductRepository.getInstance().isHedgeEnabled();
        this.cnyMode = ProductRepository.getInstance().isCnyMode();
        load();
    }

    // -------------------------------------------------------------------------
    // Rate helper
    // -------------------------------------------------------------------------

    public String formatAmount(boolean convert, String str) {
        if (!convert) {
            return NumberUtils.format(NumberUtils.parseDouble(str), 2);
        }
        return NumberUtils.format(NumberUtils.parseDouble(str) * this.rate, 2);
    }

    public InfoList buildInfo() {
        String overnight;
        String holidayMargin;
        String cityMargin;
        InfoList rows = new InfoList();

        InfoMap row = new InfoMap();
        row.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_contract_unit));
        row.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
        rows.add(row);
        this.cityName = mainInfo.getString(StringCodec.decode("", ""));
        if (this.tradeType == 2) {
            InfoMap row2 = new InfoMap();
            row2.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_base_currency));
            row2.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
            rows.add(row2);
            InfoMap row3 = new InfoMap();
            row3.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_profit_currency));
            row3.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
            rows.add(row3);
        } else {
            InfoMap row4 = new InfoMap();
            row4.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_currency_unit));
            row4.put(StringCodec.decode("", ""), orEmpty(this.cityName));
            rows.add(row4);
        }
        InfoMap row5 = new InfoMap();
        row5.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_double_sum));
        row5.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
        rows.add(row5);
        InfoMap row6 = new InfoMap();
        row6.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_spreads_rebate));
        orEmpty(mainInfo.getString(StringCodec.decode("", "")));
        row6.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_spreads_rebate_value));
        rows.add(row6);
        InfoMap row7 = new InfoMap();
        row7.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_lots_single_transaction));
        int i = R.string.property_lot;
        row7.put(StringCodec.decode("", ""), formatLots(mainInfo.getString(StringCodec.decode("", "")), i).length() < 1 ? "" : formatLots(mainInfo.getString(StringCodec.decode("", "")), i) + StringCodec.decode("", "") + formatLots(mainInfo.getString(StringCodec.decode("", "")), i));
        rows.add(row7);

        if (this.tradeType != 6) {
            InfoMap row8 = new InfoMap();
            row8.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_small_append_distance));
            row8.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
            rows.add(row8);
        }

        InfoMap row10 = new InfoMap();
        row10.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_lot_difference));
        row10.put(StringCodec.decode("", ""), formatLots(mainInfo.getString(StringCodec.decode("", "")), i));
        rows.add(row10);

        if (this.hedged) {
            buildHedgeInfo();
            InfoMap row11 = new InfoMap();
            row11.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_margin_over_city));
            cityMargin = this.hedgeInfo.getString(StringCodec.decode("", ""));
            holidayMargin = this.hedgeInfo.getString(StringCodec.decode("", ""));
            if (this.cnyMode) {
                int resId = this.lowMargin ? R.string.property_low_margin_over_city_value_cny : R.string.property_margin_over_city_value_cny;
                row11.put(StringCodec.decode("", ""), formatLots(cityMargin, resId));
            } else if (!TextUtils.isEmpty(this.cityName)) {
                int resId = this.lowMargin ? R.string.property_low_margin_city_value : R.string.property_margin_city_value;
                row11.put(StringCodec.decode("", ""), formatLots(cityMargin + "  " + this.cityName, resId));
            } else {
                int resId = this.lowMargin ? R.string.property_low_margin_over_city_value : R.string.property_margin_over_city_value;
                row11.put(StringCodec.decode("", ""), formatLots(cityMargin, resId));
            }
            row11.put(StringCodec.decode("", ""), this.hedgeInfo.getString(StringCodec.decode("", "")));
            row11.put(StringCodec.decode("", ""), this.hedgeInfo.getString(StringCodec.decode("", "")));
            rows.add(row11);

            if (this.tradeType != 6) {
                InfoMap row12 = new InfoMap();
                row12.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_margin_over_holiday));
                if (this.cnyMode) {
                    int resId = this.lowMargin ? R.string.property_low_margin_over_city_value_cny : R.string.property_margin_over_city_value_cny;
                    row12.put(StringCodec.decode("", ""), formatLots(holidayMargin, resId));
                } else if (!TextUtils.isEmpty(this.cityName)) {
                    int resId = this.lowMargin ? R.string.property_low_margin_city_value : R.string.property_margin_city_value;
                    row12.put(StringCodec.decode("", ""), formatLots(holidayMargin + "  " + this.cityName, resId));
                } else {
                    int resId = this.lowMargin ? R.string.property_low_margin_over_city_value : R.string.property_margin_over_city_value;
                    row12.put(StringCodec.decode("", ""), formatLots(holidayMargin, resId));
                }
                row12.put(StringCodec.decode("", ""), this.hedgeInfo.getString(StringCodec.decode("", "")));
                row12.put(StringCodec.decode("", ""), this.hedgeInfo.getString(StringCodec.decode("", "")));
                rows.add(row12);
            }

            InfoMap row13 = new InfoMap();
            row13.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_hedged_margin));
            if (this.hedgeInfo.getString(StringCodec.decode("", "")) != null && this.hedgeInfo.getString(StringCodec.decode("", "")).length() > 0) {
                this.hedgeInfo.put(StringCodec.decode("", ""), this.hedgeInfo.getString(StringCodec.decode("", "")));
            }
            row13.put(StringCodec.decode("", ""), formatLots(this.hedgeInfo.getString(StringCodec.decode("", "")), R.string.property_hedged_margin_value) + StringCodec.decode("", ""));
            rows.add(row13);

        } else {
            cityMargin = mainInfo.getString(StringCodec.decode("", ""));
            holidayMargin = mainInfo.getString(StringCodec.decode("", ""));
            if (this.variant == 1) {
                cityMargin = cityMargin + StringCodec.decode("", "");
                holidayMargin = holidayMargin + StringCodec.decode("", "");
            }
            InfoMap row14 = new InfoMap();
            row14.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_margin_over_city));
            if (this.cnyMode) {
                row14.put(StringCodec.decode("", ""), formatLots(cityMargin, R.string.property_margin_over_city_value_cny));
            } else if (!TextUtils.isEmpty(this.cityName)) {
                row14.put(StringCodec.decode("", ""), formatLots(cityMargin + "  " + this.cityName, R.string.property_margin_city_value));
            } else {
                row14.put(StringCodec.decode("", ""), formatLots(cityMargin, R.string.property_margin_over_city_value));
            }
            rows.add(row14);

            if (this.tradeType != 6) {
                InfoMap row15 = new InfoMap();
                row15.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_margin_over_holiday));
                if (this.cnyMode) {
                    row15.put(StringCodec.decode("", ""), formatLots(holidayMargin, R.string.property_margin_over_city_value_cny));
                } else if (!TextUtils.isEmpty(this.cityName)) {
                    row15.put(StringCodec.decode("", ""), formatLots(holidayMargin + "  " + this.cityName, R.string.property_margin_city_value));
                } else {
                    row15.put(StringCodec.decode("", ""), formatLots(holidayMargin, R.string.property_margin_over_city_value));
                }
                rows.add(row15);
            }

            InfoMap row16 = new InfoMap();
            row16.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_hedged_margin));
            if (this.mainInfo.getString(StringCodec.decode("", "")) != null && this.mainInfo.getString(StringCodec.decode("", "")).length() > 0) {
                this.mainInfo.put(StringCodec.decode("", ""), this.mainInfo.getString(StringCodec.decode("", "")));
            }
            row16.put(StringCodec.decode("", ""), formatLots(this.mainInfo.getString(StringCodec.decode("", "")), R.string.property_hedged_margin_value) + StringCodec.decode("", ""));
            rows.add(row16);
        }

        InfoMap row17 = new InfoMap();
        row17.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_overnight_interest));
        overnight = orEmpty(mainInfo.getString(StringCodec.decode("", "")));
        if (overnight.length() > 0) {
            overnight = overnight + StringCodec.decode("", "") + orEmpty(mainInfo.getString(StringCodec.decode("", ""))) + StringCodec.decode("", "");
        }
        row17.put(StringCodec.decode("", ""), overnight);
        rows.add(row17);

        InfoMap row18 = new InfoMap();
        row18.put(StringCodec.decode("", ""), ResUtils.formatString(R.string.property_trading_hours, TimeHelper.getInstance().getZoneLabel()));
        row18.put(StringCodec.decode("", ""), joinLines(hoursArray));
        rows.add(row18);

        InfoMap row19 = new InfoMap();
        row19.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_settlement_time));
        row19.put(StringCodec.decode("", ""), formatLots(mainInfo.getString(StringCodec.decode("", "")), R.string.property_settlement_time_value));
        rows.add(row19);

        if (this.tradeType == 4 || this.tradeType == 5) {
            InfoMap row20 = new InfoMap();
            row20.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_expiry_time));
            if (!TextUtils.isEmpty(mainInfo.getString(StringCodec.decode("", "")))) {
                String expiry = mainInfo.getString(StringCodec.decode("", ""));
                row20.put(StringCodec.decode("", ""), orEmpty(TimeHelper.getInstance().formatTime(NumberUtils.parseLong(expiry))));
            } else {
                row20.put(StringCodec.decode("", ""), "");
            }
            rows.add(row20);
        }

        InfoMap row21 = new InfoMap();
        row21.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_note_msg));
        rows.add(row21);

        return rows;
    }

    public final void buildHedgeInfo() {
        if (!this.noData) {
            String fullText = ProductDataCache.getInstance().getMarginTiers(this.productId);
            spiritual.LogUtil.log(StringCodec.decode("", "") + fullText);
            try {
                if (JsonParser.isValid(fullText)) {
                    JSONArray tierArray = new JSONArray(fullText);
                    this.lotList.clear();
                    JsonParser.parseArray(this.lotList, tierArray);
                }
            } catch (Exception exception) {
            }
        }
        this.hedgeInfo = new InfoMap();
        if (this.lotList.size() > 0) {
            int totalMarginAmount = this.lotList.size();
            this.lowMargin = totalMarginAmount > 1;
            int margin;
            String lots;
            String maxMargin;
            String minMargin;
            lots = ResUtils.getString(R.string.property_lots_range);
            margin = R.string.property_margin_range;
            maxMargin = ResUtils.getString(margin);
            minMargin = ResUtils.getString(margin);

            for (int i = 0; i < this.lotList.size(); i++) {
                InfoMap dumpInfo = this.lotList.get(i);
                if (i == 0) {
                    if (this.variant == 1) {
                        InfoMap infoBefore = this.hedgeInfo;
                        String key;
                        key = StringCodec.decode("", "");
                        String text;
                        text = StringCodec.decode("", "");
                        String value = dumpInfo.getString(text);
                        text = StringCodec.decode("", "");
                        infoBefore.put(key, formatAmount(this.cnyMode, value) + text);
                        InfoMap infoBefore2 = this.hedgeInfo;
                        key = StringCodec.decode("", "");
                        text = StringCodec.decode("", "");
                        value = dumpInfo.getString(text);
                        text = StringCodec.decode("", "");
                        infoBefore2.put(key, formatAmount(this.cnyMode, value) + text);
                    } else {
                        InfoMap infoBefore3 = this.hedgeInfo;
                        String key2;
                        key2 = StringCodec.decode("", "");
                        String text2;
                        text2 = StringCodec.decode("", "");
                        text2 = dumpInfo.getString(text2);
                        String formatAmount;
                        formatAmount = formatAmount(this.cnyMode, text2);
                        infoBefore3.put(key2, formatAmount);
                        InfoMap infoBefore4 = this.hedgeInfo;
                        key2 = StringCodec.decode("", "");
                        text2 = StringCodec.decode("", "");
                        text2 = dumpInfo.getString(text2);
                        formatAmount = formatAmount(this.cnyMode, text2);
                        infoBefore4.put(key2, formatAmount);
                    }
                }
                if (this.lowMargin) {
                    if (i == this.lotList.size() - 1) {
                        lots = new StringBuilder().append(lots).append("\n").append(ResUtils.getString(R.string.property_lots)).append(StringCodec.decode("", "")).append(dumpInfo.getString(StringCodec.decode("", ""))).toString();
                    } else {
                        lots = lots + "\n" + dumpInfo.getString(StringCodec.decode("", "")) + StringCodec.decode("", "") + ResUtils.getString(R.string.property_lots) + StringCodec.decode("", "") + dumpInfo.getString(StringCodec.decode("", ""));
                    }
                    if (this.variant == 1) {
                        maxMargin = maxMargin + "\n" + formatAmount(this.cnyMode, dumpInfo.getString(StringCodec.decode("", ""))) + StringCodec.decode("", "");
                        minMargin = minMargin + "\n" + formatAmount(this.cnyMode, dumpInfo.getString(StringCodec.decode("", ""))) + StringCodec.decode("", "");
                    } else {
                        maxMargin = maxMargin + "\n" + formatAmount(this.cnyMode, dumpInfo.getString(StringCodec.decode("", "")));
                        minMargin = minMargin + "\n" + formatAmount(this.cnyMode, dumpInfo.getString(StringCodec.decode("", "")));
                    }
                }
                this.hedgeInfo.put(StringCodec.decode("", ""), dumpInfo.getString(StringCodec.decode("", "")));
            }
            if (this.lowMargin) {
                this.hedgeInfo.put(StringCodec.decode("", ""), lots);
                this.hedgeInfo.put(StringCodec.decode("", ""), maxMargin);
                this.hedgeInfo.put(StringCodec.decode("", ""), minMargin);
            }
        } else if (!this.noData) {
            this.hedgeInfo.put(StringCodec.decode("", ""), StringCodec.decode("", ""));
            this.hedgeInfo.put(StringCodec.decode("", ""), StringCodec.decode("", ""));
            this.hedgeInfo.put(StringCodec.decode("", ""), StringCodec.decode("", ""));
        }
    }

    public final String formatLots(String value, int resId) {
        if (value == null || value.length() < 1) {
            return "";
        }
        return ResUtils.formatString(resId, value);
    }

    public final void load() {
        // entry whose value supplies the conversion rate used by formatAmount
        InfoMap info = ProductRepository.getInstance().findProduct(3224113);
        if (info != null) {
            this.rate = NumberUtils.parseDouble(info.getString(StringCodec.decode("", "")));
        } else {
            this.rate = 0.0;
        }
        InfoMap info2 = ProductRepository.getInstance().findProduct(this.productId);
        if (AccountManager.getInstance().getStatus() == 0 || info2 == null || this.tradeType == 3 || info2.getInt(StringCodec.decode("", "")) == 3) {
            this.noData = true;
            this.hoursArray = new JSONArray();
            return;
        }
        this.noData = false;
        String propertiesJson = ProductDataCache.getInstance().getProperties(this.productId);
        spiritual.LogUtil.log(StringCodec.decode("", "") + propertiesJson);
        try {
            if (JsonParser.isValid(propertiesJson)) {
                JSONObject object = new JSONObject(propertiesJson);
                this.mainInfo.clear();
                JsonParser.parseObject(this.mainInfo, object);
                this.hoursArray = object.getJSONArray(StringCodec.decode("", ""));
                this.variant = this.mainInfo.getInt(StringCodec.decode("", ""));
            }
        } catch (Exception exception) {
        }
    }

    public final String orEmpty(String value) {
        if (value == null || value.length() < 1) {
            return "";
        }
        return value;
    }

    public final String formatEntry(JSONObject object) {
        StringBuilder sb = new StringBuilder();
        if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_monday));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_tue));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_wed));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_thursday));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_friday));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_saturdays));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else if (object.toString().contains(StringCodec.decode("", ""))) {
            sb.append(ResUtils.getString(R.string.property_sunday));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        } else {
            sb.append(ResUtils.getString(R.string.property_sunday));
            sb.append(StringCodec.decode("", ""));
            sb.append(object.optString(StringCodec.decode("", "")));
        }
        return sb.toString();
    }

    public final String joinLines(JSONArray hoursArray) {
        StringBuilder sb = new StringBuilder();
        if (hoursArray != null && hoursArray.length() >= 1) {
            for (int i = 0; i < hoursArray.length(); i++) {
                String line = formatEntry(hoursArray.optJSONObject(i));
                if (line.length() > 0) {
                    if (i == 0) {
                        sb.append(line);
                    } else {
                        sb.append("\n").append(line);
                    }
                }
            }
        }
        return sb.toString();
    }
}
