/*
 * Builds the labelled rows of a product's property sheet from cached product data. The constructor
 * reads the hedge and currency flags from ProductRepository and then calls load, which sets the
 * conversion rate, decides noData and parses the cached properties into mainInfo, hoursArray and
 * variant. buildInfo turns those fields into a RecordList of label/value rows. On the hedged path
 * it first calls buildHedgeInfo, which parses margin tiers into lotList and hedgeInfo and sets
 * lowMargin before the margin rows read it. Helpers such as formatLots and orEmpty turn null or
 * empty input into an empty string instead of passing it on.
 */
package patient;

import android.text.TextUtils;

import demonstration.RecordList;

import episode.JsonHelper;

import father.JetSelf;

import diversity.talent.assistant.local.BaseModel;

import highly.AccountManager;

import highway.ProductRepository;

import hyh.ph.bn.R;

import newly.StringCodec;

import org.json.JSONArray;
import org.json.JSONObject;

import quit.NumberUtils;

import recording.TimeFormatter;


import suffer.ResUtils;

import sustain.ProductDataCache;

/**
 * All state lives in public mutable fields shared across methods. buildInfo writes cityName
 * itself, and each hedged buildInfo call replaces hedgeInfo and may change lowMargin and lotList,
 * so a second call can yield different rows than the first.
 */
public class ProductPropertyModel extends BaseModel {
    public JetSelf mainInfo;
    public JetSelf hedgeInfo;
    public RecordList lotList;
    public JSONArray hoursArray;
    public String placeholder = StringCodec.decode("", "");
    /**
     * Set by load from the separate rate entry; it stays 0.0 when that entry is absent, so every
     * amount converted by formatAmount then becomes zero.
     */
    public double rate = 0.0;
    public int productId;
    /**
     * Picks optional rows in buildInfo: 2 adds base and profit currency rows, 4 or 5 add an expiry
     * row, 6 drops the append-distance and holiday rows, and 3 makes load mark the model as
     * noData.
     */
    public int tradeType;
    /**
     * True when load found nothing to show; buildHedgeInfo then skips reading tiers from the
     * cache.
     */
    public boolean noData = false;
    public boolean hedged = false;
    /**
     * Set by buildHedgeInfo to true when there is more than one margin tier; it selects the "low
     * margin" resource strings in the hedged margin rows.
     */
    public boolean lowMargin = false;
    public boolean cnyMode = false;
    /**
     * Filled by buildInfo from mainInfo and reused by the margin rows, which append it after two
     * spaces when it is not empty.
     */
    public String cityName = "";
    /**
     * Read from mainInfo by load; the value 1 makes the margin code append extra decoded suffixes.
     */
    public int variant = 0;

    public ProductPropertyModel(int productId, int tradeType) {
        this.productId = productId;
        this.tradeType = tradeType;
        // mainInfo and lotList must exist before load runs, because load clears and fills mainInfo
        // and buildHedgeInfo later fills lotList; hedgeInfo stays null until buildHedgeInfo
        // creates it.
        this.mainInfo = new JetSelf();
        this.lotList = new RecordList();
        this.hedged = ProductRepository.getInstance().isHedgeEnabled();
        this.cnyMode = ProductRepository.getInstance().isCnyMode();
        // load runs last because it reads productId and tradeType, which are assigned above.
        load();
    }

    // -------------------------------------------------------------------------
    // Rate helper
    // -------------------------------------------------------------------------

    public String formatAmount(boolean convert, String str) {
        // Without conversion the parsed value is formatted as is; with conversion it is first
        // multiplied by rate, so "100" with rate 7.0 is formatted from 700.0, and with rate 0.0
        // from 0.0.
        if (!convert) {
            return NumberUtils.format(NumberUtils.parseDouble(str), 2);
        }
        return NumberUtils.format(NumberUtils.parseDouble(str) * this.rate, 2);
    }

    /**
     * Rows are appended in a fixed order, each holding a resource label and a value. tradeType
     * adds or drops optional rows and hedged chooses whether margins come from the tier data or
     * straight from mainInfo. A blank source value gives an empty cell rather than null.
     */
    public RecordList buildInfo() {
        String overnight;
        String holidayMargin;
        String cityMargin;
        RecordList rows = new RecordList();

        JetSelf row = new JetSelf();
        row.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_contract_unit));
        row.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
        rows.add(row);
        // cityName must be set here, before any margin row, because every margin branch below
        // tests it.
        this.cityName = mainInfo.getString(StringCodec.decode("", ""));
        if (this.tradeType == 2) {
            JetSelf row2 = new JetSelf();
            row2.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_base_currency));
            row2.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
            rows.add(row2);
            JetSelf row3 = new JetSelf();
            row3.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_profit_currency));
            row3.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
            rows.add(row3);
        } else {
            JetSelf row4 = new JetSelf();
            row4.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_currency_unit));
            row4.put(StringCodec.decode("", ""), orEmpty(this.cityName));
            rows.add(row4);
        }
        JetSelf row5 = new JetSelf();
        row5.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_double_sum));
        row5.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
        rows.add(row5);
        JetSelf row6 = new JetSelf();
        row6.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_spreads_rebate));
        orEmpty(mainInfo.getString(StringCodec.decode("", "")));
        row6.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_spreads_rebate_value));
        rows.add(row6);
        JetSelf row7 = new JetSelf();
        row7.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_lots_single_transaction));
        // The same resource id is reused for the lot-difference row further down.
        int i = R.string.property_lot;
        // If the first formatLots call yields an empty string, because the value is null or empty,
        // the cell is left empty instead of joining the three parts.
        row7.put(StringCodec.decode("", ""), formatLots(mainInfo.getString(StringCodec.decode("", "")), i).length() < 1 ? "" : formatLots(mainInfo.getString(StringCodec.decode("", "")), i) + StringCodec.decode("", "") + formatLots(mainInfo.getString(StringCodec.decode("", "")), i));
        rows.add(row7);

        // Products with tradeType 6 get no append-distance row.
        if (this.tradeType != 6) {
            JetSelf row8 = new JetSelf();
            row8.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_small_append_distance));
            row8.put(StringCodec.decode("", ""), orEmpty(mainInfo.getString(StringCodec.decode("", ""))));
            rows.add(row8);
        }

        JetSelf row10 = new JetSelf();
        row10.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_lot_difference));
        row10.put(StringCodec.decode("", ""), formatLots(mainInfo.getString(StringCodec.decode("", "")), i));
        rows.add(row10);

        // buildHedgeInfo must run before these rows: it recreates hedgeInfo and sets lowMargin,
        // and both are read below.
        if (this.hedged) {
            buildHedgeInfo();
            JetSelf row11 = new JetSelf();
            row11.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_margin_over_city));
            cityMargin = this.hedgeInfo.getString(StringCodec.decode("", ""));
            holidayMargin = this.hedgeInfo.getString(StringCodec.decode("", ""));
            // cnyMode is tested first, then a non-empty cityName. For example, cityMargin "50"
            // with a city name yields formatLots("50  " + cityName, ...). lowMargin only picks the
            // low-margin form of the same resource string.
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

            // The holiday margin row follows the same three-way choice and is also left out for
            // tradeType 6.
            if (this.tradeType != 6) {
                JetSelf row12 = new JetSelf();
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

            JetSelf row13 = new JetSelf();
            row13.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_hedged_margin));
            // Only a non-null, non-empty value overwrites the target key; otherwise that key keeps
            // whatever buildHedgeInfo stored in it.
            if (this.hedgeInfo.getString(StringCodec.decode("", "")) != null && this.hedgeInfo.getString(StringCodec.decode("", "")).length() > 0) {
                this.hedgeInfo.put(StringCodec.decode("", ""), this.hedgeInfo.getString(StringCodec.decode("", "")));
            }
            row13.put(StringCodec.decode("", ""), formatLots(this.hedgeInfo.getString(StringCodec.decode("", "")), R.string.property_hedged_margin_value) + StringCodec.decode("", ""));
            rows.add(row13);

        } else {
            // Without hedging, both margins come straight from mainInfo and lowMargin is never
            // consulted, so only the plain resource strings are used.
            cityMargin = mainInfo.getString(StringCodec.decode("", ""));
            holidayMargin = mainInfo.getString(StringCodec.decode("", ""));
            // For variant 1 a decoded suffix is added to both margins before formatting, so an
            // empty margin stops being empty at this point.
            if (this.variant == 1) {
                cityMargin = cityMargin + StringCodec.decode("", "");
                holidayMargin = holidayMargin + StringCodec.decode("", "");
            }
            JetSelf row14 = new JetSelf();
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
                JetSelf row15 = new JetSelf();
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

            JetSelf row16 = new JetSelf();
            row16.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_hedged_margin));
            // Same guarded copy as on the hedged path, but inside mainInfo, so later buildInfo
            // calls see the copied value too.
            if (this.mainInfo.getString(StringCodec.decode("", "")) != null && this.mainInfo.getString(StringCodec.decode("", "")).length() > 0) {
                this.mainInfo.put(StringCodec.decode("", ""), this.mainInfo.getString(StringCodec.decode("", "")));
            }
            row16.put(StringCodec.decode("", ""), formatLots(this.mainInfo.getString(StringCodec.decode("", "")), R.string.property_hedged_margin_value) + StringCodec.decode("", ""));
            rows.add(row16);
        }

        JetSelf row17 = new JetSelf();
        row17.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_overnight_interest));
        // The second value and the separators are added only when the first overnight value is
        // non-empty; otherwise the cell stays empty.
        overnight = orEmpty(mainInfo.getString(StringCodec.decode("", "")));
        if (overnight.length() > 0) {
            overnight = overnight + StringCodec.decode("", "") + orEmpty(mainInfo.getString(StringCodec.decode("", ""))) + StringCodec.decode("", "");
        }
        row17.put(StringCodec.decode("", ""), overnight);
        rows.add(row17);

        JetSelf row18 = new JetSelf();
        // The label is formatted with the current time zone id so the listed hours can be read
        // against it.
        row18.put(StringCodec.decode("", ""), ResUtils.formatString(R.string.property_trading_hours, TimeFormatter.getInstance().getTimeZoneId()));
        // hoursArray is null if load never parsed valid properties; joinLines then returns an
        // empty string.
        row18.put(StringCodec.decode("", ""), joinLines(hoursArray));
        rows.add(row18);

        JetSelf row19 = new JetSelf();
        row19.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_settlement_time));
        row19.put(StringCodec.decode("", ""), formatLots(mainInfo.getString(StringCodec.decode("", "")), R.string.property_settlement_time_value));
        rows.add(row19);

        // For tradeType 4 or 5 the expiry value is parsed as a long and formatted by
        // TimeFormatter; an empty value gives an empty cell.
        if (this.tradeType == 4 || this.tradeType == 5) {
            JetSelf row20 = new JetSelf();
            row20.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_expiry_time));
            if (!TextUtils.isEmpty(mainInfo.getString(StringCodec.decode("", "")))) {
                String expiry = mainInfo.getString(StringCodec.decode("", ""));
                row20.put(StringCodec.decode("", ""), orEmpty(TimeFormatter.getInstance().formatTime(NumberUtils.parseLong(expiry))));
            } else {
                row20.put(StringCodec.decode("", ""), "");
            }
            rows.add(row20);
        }

        // The closing note row carries only a label and no value.
        JetSelf row21 = new JetSelf();
        row21.put(StringCodec.decode("", ""), ResUtils.getString(R.string.property_note_msg));
        rows.add(row21);

        return rows;
    }

    /**
     * Unless noData is set, lotList is refreshed from the cached tier JSON; with noData it keeps
     * whatever it held before, which is empty on a new model. hedgeInfo is then rebuilt from
     * scratch on every call.
     */
    public final void buildHedgeInfo() {
        if (!this.noData) {
            String fullText = ProductDataCache.getInstance().getMarginTiers(this.productId);
            spiritual.LogUtil.log(StringCodec.decode("", "") + fullText);
            try {
                // clear runs only after the text has parsed as an array, so invalid text leaves
                // the previous tiers in lotList.
                if (JsonHelper.isValid(fullText)) {
                    JSONArray tierArray = new JSONArray(fullText);
                    this.lotList.clear();
                    JsonHelper.fillList(this.lotList, tierArray);
                }
            } catch (Exception exception) {
            }
        }
        this.hedgeInfo = new JetSelf();
        if (this.lotList.size() > 0) {
            // The value is the tier count: 3 tiers set lowMargin to true and 1 tier sets it to
            // false. With no tiers this branch is skipped and lowMargin keeps its earlier value.
            int totalMarginAmount = this.lotList.size();
            this.lowMargin = totalMarginAmount > 1;
            int margin;
            String lots;
            String maxMargin;
            String minMargin;
            // These three strings start as resource headings, and each tier adds one line under
            // them when there are several tiers.
            lots = ResUtils.getString(R.string.property_lots_range);
            margin = R.string.property_margin_range;
            maxMargin = ResUtils.getString(margin);
            minMargin = ResUtils.getString(margin);

            for (int i = 0; i < this.lotList.size(); i++) {
                JetSelf dumpInfo = this.lotList.get(i);
                // Only the first tier fills these two hedgeInfo keys, with cnyMode passed as the
                // conversion flag. Variant 1 also appends a decoded suffix to each amount.
                if (i == 0) {
                    if (this.variant == 1) {
                        JetSelf infoBefore = this.hedgeInfo;
                        String key;
                        key = StringCodec.decode("", "");
                        String text;
                        text = StringCodec.decode("", "");
                        String value = dumpInfo.getString(text);
                        text = StringCodec.decode("", "");
                        infoBefore.put(key, formatAmount(this.cnyMode, value) + text);
                        JetSelf infoBefore2 = this.hedgeInfo;
                        key = StringCodec.decode("", "");
                        text = StringCodec.decode("", "");
                        value = dumpInfo.getString(text);
                        text = StringCodec.decode("", "");
                        infoBefore2.put(key, formatAmount(this.cnyMode, value) + text);
                    } else {
                        JetSelf infoBefore3 = this.hedgeInfo;
                        String key2;
                        key2 = StringCodec.decode("", "");
                        String text2;
                        text2 = StringCodec.decode("", "");
                        text2 = dumpInfo.getString(text2);
                        String formatAmount;
                        formatAmount = formatAmount(this.cnyMode, text2);
                        infoBefore3.put(key2, formatAmount);
                        JetSelf infoBefore4 = this.hedgeInfo;
                        key2 = StringCodec.decode("", "");
                        text2 = StringCodec.decode("", "");
                        text2 = dumpInfo.getString(text2);
                        formatAmount = formatAmount(this.cnyMode, text2);
                        infoBefore4.put(key2, formatAmount);
                    }
                }
                // With 3 tiers each string gets 3 lines below its heading. The last tier's lots
                // line uses one field after the lots label, while the other tiers join two fields
                // around it.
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
                // This key is overwritten on each pass, so after the loop it holds the last tier's
                // value.
                this.hedgeInfo.put(StringCodec.decode("", ""), dumpInfo.getString(StringCodec.decode("", "")));
            }
            // The multi-line texts are stored only when there are several tiers; with one tier
            // those keys stay unset.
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

    /**
     * A null or empty value gives an empty string; otherwise the value becomes the single format
     * argument of the resource string.
     */
    public final String formatLots(String value, int resId) {
        if (value == null || value.length() < 1) {
            return "";
        }
        return ResUtils.formatString(resId, value);
    }

    /**
     * The rate is set first and does not depend on the product check, so formatAmount has a rate
     * even when noData is set.
     */
    public final void load() {
        // entry whose value supplies the conversion rate used by formatAmount
        JetSelf info = ProductRepository.getInstance().findProduct(3224113);
        if (info != null) {
            this.rate = NumberUtils.parseDouble(info.getString(StringCodec.decode("", "")));
        } else {
            this.rate = 0.0;
        }
        // noData is set when the account status is 0, the product is not found, tradeType is 3, or
        // the product's integer field equals 3. mainInfo and variant are then left untouched,
        // which means empty and 0 on a new model.
        JetSelf info2 = ProductRepository.getInstance().findProduct(this.productId);
        if (AccountManager.getInstance().getStatus() == 0 || info2 == null || this.tradeType == 3 || info2.getInt(StringCodec.decode("", "")) == 3) {
            this.noData = true;
            // An empty array, rather than null, is stored so the hours row renders as empty.
            this.hoursArray = new JSONArray();
            return;
        }
        this.noData = false;
        String propertiesJson = ProductDataCache.getInstance().getProperties(this.productId);
        spiritual.LogUtil.log(StringCodec.decode("", "") + propertiesJson);
        try {
            // Invalid JSON leaves mainInfo and hoursArray unchanged. If the hours array is
            // missing, getJSONArray throws after mainInfo is already filled, and variant keeps its
            // previous value.
            if (JsonHelper.isValid(propertiesJson)) {
                JSONObject object = new JSONObject(propertiesJson);
                this.mainInfo.clear();
                JsonHelper.fillRecord(this.mainInfo, object);
                this.hoursArray = object.getJSONArray(StringCodec.decode("", ""));
                this.variant = this.mainInfo.getInt(StringCodec.decode("", ""));
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Maps null and "" to "", so callers can concatenate or test length without a null check.
     */
    public final String orEmpty(String value) {
        if (value == null || value.length() < 1) {
            return "";
        }
        return value;
    }

    /**
     * The object's JSON text is tested against the decoded markers in order, and the first match
     * picks the day label. When none match, the fallback also uses the Sunday label. Each branch
     * adds a separator and an optString value, which is "" for a missing key.
     */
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

    /**
     * A null or empty array gives "". Otherwise each entry's text is formatted and non-empty lines
     * are joined with newlines, with no newline before the first entry.
     */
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
