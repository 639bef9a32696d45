/*
 * Builds the rows of a product information panel from cached product data and fills Android
 * LinearLayouts with them. The constructor looks up the base product record and calls loadData,
 * which parses the cached product JSON into the product record, recordArray, suffix, lotType and
 * lotArray. Each fill method clears the layout it is given and adds title/value rows through
 * addTextRow or addRow3, reading the parsed fields. fillDetailSection rebuilds detailData through
 * loadLotDetails, and fillRatioSection reads that detailData, so the detail section must be filled
 * first for the ratio rows to show values. nightMode picks the text colours and is read each time
 * a row is built, so it must be set before the fill calls.
 */
package hotel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import fishing.BaseHelper;

import highly.UserState;

import hyh.ph.bn.R;

import org.json.JSONArray;
import org.json.JSONObject;

import suffer.ResUtils;

import static newly.StringCodec.decode;

/**
 * Holds the parsed product state in public fields that the fill methods read, so callers can
 * change flags such as detailMode or percentMode between loading and filling.
 */
public class ChartInfoView extends BaseHelper {
    public Context context;
    public int productId;
    /**
     * Initialised from a decoded constant and not read by any method shown here.
     */
    public String unit = decode("", "");
    public father.JetSelf product;
    public demonstration.RecordList lotList;
    public JSONArray recordArray;
    public father.JetSelf detailData;
    public father.JetSelf productBase;
    /**
     * Set by loadData when the user status, product base or product type rules out loading. When
     * true, loadLotDetails skips the cache and leaves lotList as it was.
     */
    public boolean dataMissing = false;
    public int productType;
    /**
     * Chooses between per-lot figures from detailData and the flat figures in product, both in
     * fillDetailSection and in fillRatioSection.
     */
    public boolean detailMode = false;
    /**
     * Only written in loadLotDetails when the lot list is non-empty, so an empty list leaves the
     * value from an earlier call in place.
     */
    public boolean multipleLots = false;
    /**
     * Read on every addRow and addRow3 call, so a change affects only rows built after it.
     */
    public boolean nightMode;
    public boolean percentMode = false;
    /**
     * Empty until loadData reads it from the product record. Whether it is empty decides which
     * format resource the margin rows use.
     */
    public String suffix = "";
    /**
     * Compared with 1 in loadLotDetails to decide whether a decoded suffix follows each formatted
     * margin line.
     */
    public int lotType = 0;
    /**
     * Stays null if loadData finds no valid JSON, and formatLotLines then returns the placeholder
     * text.
     */
    public JSONArray lotArray;

    /**
     * Runs loadData at once, so the object is filled as soon as it is built.
     */
    public ChartInfoView(Context context, int productId, int productType) {
        this.productId = productId;
        this.context = context;
        this.productType = productType;
        // Read once here and kept in the field afterwards, so later changes in ProductManager are
        // not seen unless the field is set again.
        this.detailMode = highway.ProductManager.getInstance().isDetailEnabled();
        product = new father.JetSelf();
        lotList = new demonstration.RecordList();
        // Must be fetched before loadData runs, because loadData treats a null base as missing
        // data.
        productBase = highway.ProductManager.getInstance().getProduct(productId);
        // product and lotList are created above this call, so loadData can clear and fill them
        // without null checks.
        loadData();
    }

    /**
     * Fills the product record and its arrays from the cached JSON for productId, or marks the
     * data as missing.
     */
    public final void loadData() {
        // Any of four cases counts as missing data: a user status of 0, no base record, product
        // type 3, or an int field of the base record equal to 3.
        if (UserState.getInstance().getStatus() == 0 ||
                productBase == null
                || productType == 3
                || productBase.getInt(decode("", "")) == 3) {
            // Only recordArray is reset here. product, lotArray and suffix keep whatever they held
            // before.
            dataMissing = true;
            recordArray = new JSONArray();
            return;
        }
        dataMissing = false;
        JSONObject obj;
        // When the cached text is not valid JSON the block is skipped and all fields keep their
        // earlier values.
        String responseData = sustain.ProductDataCache.getInstance()
                .getProductJson(productId);
        try {
            if (episode.JsonHelper.isValid(responseData)) {
                obj = new JSONObject(responseData);
                // Clearing before filling keeps keys from an earlier load out of the new record.
                // If a later parse step throws, the record stays filled while the array fields
                // keep their old values, because the exception is swallowed.
                product.clear();
                episode.JsonHelper.fillRecord(product, obj);
                // Both getJSONArray calls throw if their key is absent. The catch then stops the
                // rest of the assignments, so lotArray may keep its old value.
                recordArray = obj.getJSONArray(decode("", ""));
                suffix = product.getString(decode("", ""));
                lotType = product.getInt(decode("", ""));
                lotArray = obj.getJSONArray(decode("", ""));

            }
        } catch (Exception e) {
            // parse errors are ignored
        }

    }

    /**
     * Rebuilds the margin rows: two or three rows, from per-lot data in detail mode or from the
     * product record otherwise.
     */
    public void fillDetailSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        // Removing the old rows first lets this method be called again, for example after a mode
        // change, without duplicating rows.
        layout.removeAllViews();
        if (detailMode) {
            // Rebuilds detailData on every call. fillRatioSection depends on the values it leaves
            // behind.
            loadLotDetails();
            // With several lots the row shows the two multi-line range strings that loadLotDetails
            // built, side by side in a three-column row.
            if (multipleLots) {
                addRow3(layout, ResUtils.getString(R.string.chart_info_title3_sub1),
                        detailData.getString(decode("", "")),
                        detailData.getString(decode("", ""))
                );
            } else {
                String marginText;
                // A non-empty suffix selects the city format resource. With an empty suffix the
                // value still ends in two spaces, because the empty suffix is appended anyway.
                if (!TextUtils.isEmpty(suffix)) {
                    marginText = formatText(detailData.getString(decode("", "")) + "  " + suffix, R.string.property_margin_city_value);
                } else {
                    marginText = formatText(detailData.getString(decode("", "")) + "  " + suffix, R.string.property_margin_over_city_value);
                }
                addTextRow(layout, ResUtils.getString(R.string.chart_info_title3_sub1), marginText);
            }


            // Copies one detail value into another key when it is non-empty. This has to happen
            // before the hedged margin text below is built, because that text reads the copied
            // key.
            if (detailData.getString(decode("", "")) != null
                    && detailData.getString(decode("", "")).length() > 0) {
                detailData.put(decode("", ""), detailData.getString(decode("", "")));
            }
            // formatText returns an empty string for a missing value, so the row then shows only
            // the decoded suffix.
            String hedgedMargin = formatText(detailData.getString(decode("", "")), R.string.property_hedged_margin_value) + decode("", "");
            addTextRow(layout, ResUtils.getString(R.string.chart_info_title3_sub2), hedgedMargin);
            // Product type 6 gets no third row, both here and in the non-detail branch.
            if (productType != 6) {
                if (multipleLots) {
                    addRow3(layout, ResUtils.getString(R.string.chart_info_title3_sub3),
                            detailData.getString(decode("", "")),
                            detailData.getString(decode("", "")));
                } else {
                    String marginText1;
                    if (!TextUtils.isEmpty(suffix)) {
                        marginText1 = formatText(detailData.getString(decode("", "")) + "  " + suffix, R.string.property_margin_city_value);
                    } else {
                        marginText1 = formatText(detailData.getString(decode("", "")) + "  " + suffix, R.string.property_margin_over_city_value);
                    }
                    addTextRow(layout, ResUtils.getString(R.string.chart_info_title3_sub3), marginText1);
                }
            }
        } else {
            String marginText;
            if (!TextUtils.isEmpty(suffix)) {
                marginText = formatText(product.getString(decode("", "")) + "  " + suffix, R.string.property_margin_city_value);
            } else {
                marginText = formatText(product.getString(decode("", "")), R.string.property_margin_over_city_value);
            }
            addTextRow(layout, ResUtils.getString(R.string.chart_info_title3_sub1), marginText);

            if (product.getString(decode("", "")) != null
                    && product.getString(decode("", "")).length() > 0) {
                product.put(decode("", ""), product.getString(decode("", "")));
            }
            String hedgedMargin = formatText(product.getString(decode("", "")), R.string.property_hedged_margin_value) + decode("", "");
            addTextRow(layout, ResUtils.getString(R.string.chart_info_title3_sub2), hedgedMargin);
            if (productType != 6) {
                String marginText1;
                if (!TextUtils.isEmpty(suffix)) {
                    marginText1 = formatText(product.getString(decode("", "")) + "  " + suffix, R.string.property_margin_city_value);
                } else {
                    marginText1 = formatText(product.getString(decode("", "")), R.string.property_margin_over_city_value);
                }
                addTextRow(layout, ResUtils.getString(R.string.chart_info_title3_sub3), marginText1);
            }
        }
    }

    /**
     * Parses the string with NumberUtils.parseDouble and passes the number and 2 to
     * NumberUtils.format.
     */
    public String formatPercent(boolean isPrecent, String value) {
        String d;
        if (!isPrecent) {
            d = quit.NumberUtils.format(quit.NumberUtils.parseDouble(value), 2);
        } else {
            d = quit.NumberUtils.format(quit.NumberUtils.parseDouble(value) * 1.0, 2);
        }
        return d;
    }

    /**
     * Reloads the lot list from the cache and builds detailData: the first lot's figures, the last
     * lot's value for one key, and the range strings when there are several lots.
     */
    public final void loadLotDetails() {
        // When data is missing, lotList is not reloaded and keeps whatever an earlier call put
        // into it.
        if (!dataMissing) {
            String yongjin = sustain.ProductDataCache.getInstance()
                    .getLotJson(productId);
            try {
                if (episode.JsonHelper.isValid(yongjin)) {
                    JSONArray obj = new JSONArray(yongjin);
                    // The list is cleared only after the JSON has been parsed as an array, so
                    // invalid JSON leaves the earlier list in place.
                    lotList.clear();
                    episode.JsonHelper.fillList(lotList, obj);
                }
            } catch (Exception e) {
                // parse errors are ignored
            }
        }

        // A new record is made on each call, so values from the previous call do not carry over.
        detailData = new father.JetSelf();
        if (lotList.size() > 0) {
            // One lot shows single values. Two or more lots switch the detail section to the
            // three-column range layout.
            multipleLots = lotList.size() > 1;

            String range = ResUtils.getString(R.string.property_lots_range);
            String rangeMarginBuy = ResUtils.getString(R.string.property_margin_range);
            String rangeMarginSell = ResUtils.getString(R.string.property_margin_range);
            for (int i = 0; i < lotList.size(); i++) {
                father.JetSelf item = lotList.get(i);
                // Four values come from the first lot only, each formatted with formatPercent.
                if (i == 0) {
                    detailData.put(decode("", ""), formatPercent(percentMode, item.getString(decode("", ""))));
                    detailData.put(decode("", ""), formatPercent(percentMode, item.getString(decode("", ""))));
                    detailData.put(decode("", ""), formatPercent(percentMode, item.getString(decode("", ""))));
                    detailData.put(decode("", ""), formatPercent(percentMode, item.getString(decode("", ""))));
                }
                if (multipleLots) {
                    // The last lot gets a line with the lots label and one value, while earlier
                    // lots get a from-value, the label and a to-value. With three lots that gives
                    // two bounded lines and one open-ended final line under the header.
                    if (i == lotList.size() - 1) {
                        range += ("\n" + ResUtils.getString(R.string.property_lots) + decode("", "") + item.getString(decode("", "")));
                    } else {
                        range += ("\n" + item.getString(decode("", "")) + decode("", "") +
                                ResUtils.getString(R.string.property_lots) + decode("", "") + item.getString(decode("", "")));
                    }
                    // When lotType is 1, each margin line ends with an extra decoded string.
                    // Otherwise only the formatted number is appended.
                    if (lotType == 1){
                        rangeMarginBuy += ("\n" + formatPercent(percentMode, item.getString(decode("", "")))+decode("", ""));
                        rangeMarginSell += ("\n" + formatPercent(percentMode, item.getString(decode("", "")))+ decode("", ""));
                    }else {
                        rangeMarginBuy += ("\n" + formatPercent(percentMode, item.getString(decode("", ""))));
                        rangeMarginSell += ("\n" + formatPercent(percentMode, item.getString(decode("", ""))));
                    }
                }
                // Runs for every lot and overwrites the same key, so after the loop it holds the
                // last lot's value.
                detailData.put(decode("", ""), item.getString(decode("", "")));
            }
            // The range strings are stored only for several lots. With one lot those keys are
            // absent from the fresh detailData.
            if (multipleLots) {
                detailData.put(decode("", ""), range);
                detailData.put(decode("", ""), rangeMarginBuy);
                detailData.put(decode("", ""), rangeMarginSell);
            }
        } else {
            // With no lots and data present, three keys get decoded defaults. With data missing,
            // detailData stays empty.
            if (!dataMissing) {
                detailData.put(decode("", ""), decode("", ""));
                detailData.put(decode("", ""), decode("", ""));
                detailData.put(decode("", ""), decode("", ""));
            }

        }
    }

    /**
     * Adds three rows: the composed product name, the trading time and an identifier text taken
     * from the product record.
     */
    public void fillProductSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        layout.removeAllViews();

        // The name combines two fields of the base record through a format resource with two
        // arguments.
        String fullName = ResUtils.formatString(R.string.property_proname_title,
                productBase.getString(decode("", "")),
                productBase.getString(decode("", ""))
        );
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title1_sub1), fullName);

        String tradingTime = valueOrEmpty(product.getString(decode("", "")));
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title1_sub2), tradingTime);

        String idText = product.getString(decode("", ""));

        addTextRow(layout, ResUtils.getString(R.string.chart_info_title1_sub3),
                idText);
    }

    /**
     * Shows two percentages, each a lot value divided by a rate from detailData. Example: a buy
     * value of 0.5 and a rate of 2 give (int)(0.5 * 100 / 2) = 25, followed by a decoded suffix.
     */
    public void fillRatioSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        layout.removeAllViews();
        float yongjinRate = 0;
        float ratePercentBuy = 0;
        float ratePercentSell = 0;
        // In detail mode with no detailData yet, neither branch runs, so the section stays empty
        // until fillDetailSection has run loadLotDetails.
        if (detailMode && detailData != null) {
            String rate = detailData.getString(decode("", ""));
            String bs = detailData.getString(decode("", ""));
            String ss = detailData.getString(decode("", ""));

            float v1 = quit.NumberUtils.toFloat(rate);
            float v2 = quit.NumberUtils.toFloat(bs);
            float v3 = quit.NumberUtils.toFloat(ss);

            yongjinRate = v1;
            ratePercentBuy = v2;
            ratePercentSell = v3;

            // The cast to int cuts off the fraction, so 24.9 shows as 24.
            addTextRow(layout, ResUtils.getString(R.string.chart_info_title6_sub1),
                    ((int) (ratePercentBuy * 100 / yongjinRate)) + decode("", ""));
            if (productType != 6) {
                addTextRow(layout, ResUtils.getString(R.string.chart_info_title6_sub2),
                        (int) (ratePercentSell * 100 / yongjinRate) + decode("", ""));
            }
        } else if (!detailMode) {
            addTextRow(layout, ResUtils.getString(R.string.chart_info_title6_sub1),
                    ResUtils.getString(R.string.chart_info_title7_sub5));
            if (productType != 6) {
                addTextRow(layout, ResUtils.getString(R.string.chart_info_title6_sub2),
                        ResUtils.getString(R.string.chart_info_title7_sub5));
            }
        }
    }

    /**
     * Adds three rows: an interval text, the stop times for buy and sell, and the closing times,
     * each with a weekday label.
     */
    public void fillTimeSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        layout.removeAllViews();
        String intervalText = valueOrEmpty(product.getString(decode("", "")));
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title5_sub1), intervalText);
        // Each minute count becomes an hours/minutes string through formatMinutes, then both go
        // into one two-argument format resource.
        String stopBuy = formatMinutes(product.getString(decode("", "")));
        String stopSell = formatMinutes(product.getString(decode("", "")));
        String limitText = ResUtils.formatString(R.string.chart_info_title5_sub4, stopBuy, stopSell);
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title5_sub2), limitText);
        // The weekday field is localised and the formatted time is appended with no separator.
        String closingBuy = localizeWeekdays(product.getString(decode("", ""))) + formatMinutes(product.getString(decode("", "")));
        String closingSell = localizeWeekdays(product.getString(decode("", ""))) + formatMinutes(product.getString(decode("", "")));
        String closingText = ResUtils.formatString(R.string.chart_info_title5_sub5, closingBuy, closingSell);
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title5_sub3), closingText);
    }

    /**
     * Adds three lot rows, each putting a product value, or an empty string when it is missing,
     * into the lot format resource.
     */
    public void fillPriceSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        layout.removeAllViews();
        String lotBuyHigh = ResUtils.formatString(R.string.chart_info_lot,
                valueOrEmpty(product.getString(decode("", ""))));
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title2_sub1), lotBuyHigh);
        String lotBuyLow = ResUtils.formatString(R.string.chart_info_lot,
                valueOrEmpty(product.getString(decode("", ""))));
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title2_sub2), lotBuyLow);
        String lotSellHigh = ResUtils.formatString(R.string.chart_info_lot,
                valueOrEmpty(product.getString(decode("", ""))));
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title2_sub3), lotSellHigh);

    }

    /**
     * Treats null and empty input alike, so callers can concatenate the result without null
     * checks.
     */
    public final String valueOrEmpty(String dateTimeText) {
        return dateTimeText == null || dateTimeText.length() < 1
                ? ""
                : dateTimeText;
    }

    /**
     * Checks seven markers in a fixed order and replaces only the first one found, so text holding
     * two markers gets only the earlier one localised.
     */
    public final String localizeWeekdays(String text) {
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_monday));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_tue));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_wed));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_thursday));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_friday));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_saturdays));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_sunday));
        }
        // When no marker matched, a replace is still attempted and the text is returned otherwise
        // unchanged unless that marker occurs in it.
        return text.replace(decode("", ""), ResUtils.getString(R.string.property_sunday));
    }

    /**
     * Uses the same marker order and replacement labels as localizeWeekdays. It is called for the
     * opening row of the spread section.
     */
    public final String localizeWeekdaysCopy(String text) {
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_monday));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_tue));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_wed));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_thursday));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_friday));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_saturdays));
        }
        if (text.contains(decode("", ""))) {
            return text.replace(decode("", ""), ResUtils.getString(R.string.property_sunday));
        }
        return text.replace(decode("", ""), ResUtils.getString(R.string.property_sunday));
    }

    // Splits a minute count into hours and minutes for display.
    public final String formatMinutes(String minutesText) {
        // Missing or non-numeric text returns a decoded default right away, before
        // Integer.parseInt, so parsing only sees digit strings that pass StringUtils.isNumeric.
        if (minutesText == null || minutesText.length() < 1 || !for_.StringUtils.isNumeric(minutesText))
            return decode("", "");
        int totalMinutes = Integer.parseInt(minutesText);
        // Whole hours use a decoded minute argument. For example, "120" gives hour 2, which is
        // below 10, so the hour gets the decoded prefix.
        if (totalMinutes % 60 == 0) {
            int hour = totalMinutes / 60;
            if (hour < 10) {
                return ResUtils.formatString(R.string.chart_info_title5_sub6, decode("", "") + hour, decode("", ""));
            }
            return ResUtils.formatString(R.string.chart_info_title5_sub6, "" + hour, decode("", ""));
        }
        // Example: "90" gives hour 1 and minute 30. The minute is not below 10, so the third
        // branch prefixes only the hour and passes the minute as an int.
        int hour = totalMinutes / 60;
        int minute = totalMinutes % 60;
        if (hour < 10 && minute < 10) {
            return ResUtils.formatString(R.string.chart_info_title5_sub6, decode("", "") + hour, decode("", "") + minute);
        }
        if (hour < 10) {
            return ResUtils.formatString(R.string.chart_info_title5_sub6, decode("", "") + hour, minute);
        }
        return ResUtils.formatString(R.string.chart_info_title5_sub6, "" + hour, "" + minute);
    }

    /**
     * Adds a fixed spread/rebate row, buy and sell rows with decoded suffixes, the lot lines from
     * lotArray and, except for product type 6, an opening-time row.
     */
    public void fillSpreadSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        layout.removeAllViews();
        String spreadText = ResUtils.getString(R.string.property_spreads_rebate_value);
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title4_sub1), spreadText);
        String buyPriceText = valueOrEmpty(product.getString(decode("", "")))
                + decode("", "");
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title4_sub2), buyPriceText);
        String sellPriceText = valueOrEmpty(product.getString(decode("", "")))
                + decode("", "");
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title4_sub3), sellPriceText);
        // formatLotLines returns the placeholder text when lotArray is null or empty.
        String capByNumBuy = formatLotLines(lotArray);
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title4_sub4), capByNumBuy);

        // An empty opening field shows the placeholder text instead of going through
        // localizeWeekdaysCopy.
        if (productType != 6) {
            String opening = product.getString(decode("", "")).length() > 0
                    ? localizeWeekdaysCopy(product.getString(decode("", "")))
                    : ResUtils.getString(R.string.chart_info_title7_sub5);
            addTextRow(layout, ResUtils.getString(R.string.chart_info_title4_sub5), opening);
        }

    }

    /**
     * Builds one line per array element and joins the lines with newlines. A null or empty array
     * gives the placeholder resource.
     */
    public final String formatLotLines(JSONArray array) {
        if (array == null || array.length() < 1) {
            return ResUtils.getString(R.string.chart_info_title7_sub5);
        }
        String output = "";
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            String times;


            // The suffix is appended here with no spaces, unlike the detail rows, which insert two
            // spaces before it.
            if (!TextUtils.isEmpty(suffix)) {
                times = formatText(item.optString(decode("", "")) + suffix, R.string.property_margin_city_value);
            } else {
                times = formatText(item.optString(decode("", "")), R.string.property_margin_over_city_value);
            }


            // Each line is the formatted margin, three spaces, a value, a decoded separator and a
            // lot count formatted with the lot resource.
            String line = times + "   " + valueOrEmpty(item.optString(decode("", "")))
                    + decode("", "") + formatText(item.optString(decode("", "")), R.string.property_lot);
            if (line.length() <= 0) {
                continue;
            }
            // The first index gets no leading newline, so the result has no leading or trailing
            // newline when every line is kept.
            if (i == 0) {
                output += line;
            } else {
                output += "\n" + line;
            }
        }
        return output;
    }

    /**
     * Joins one weekday entry per element with newlines. A null or empty array gives an empty
     * string, not the placeholder.
     */
    public final String joinObjects(JSONArray array) {
        if (array == null || array.length() < 1) {
            return "";
        }
        String output = "";
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            String line = formatWeekdayEntry(item);
            if (line.length() <= 0) {
                continue;
            }
            if (i == 0) {
                output += line;
            } else {
                output += "\n" + line;
            }
        }
        return output;
    }

    /**
     * Searches the element's whole JSON text, keys and values, for a weekday marker. The first
     * match in order picks the localised day name, and Sunday is the fallback. A decoded separator
     * and one field of the element follow the name.
     */
    public final String formatWeekdayEntry(JSONObject item) {
        if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_monday)
                    + decode("", "") + item.optString(decode("", ""));
        } else if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_tue)
                    + decode("", "") + item.optString(decode("", ""));
        } else if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_wed)
                    + decode("", "") + item.optString(decode("", ""));
        } else if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_thursday)
                    + decode("", "") + item.optString(decode("", ""));
        } else if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_friday)
                    + decode("", "") + item.optString(decode("", ""));
        } else if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_saturdays)
                    + decode("", "") + item.optString(decode("", ""));
        } else if (item.toString().contains(decode("", ""))) {
            return ResUtils.getString(R.string.property_sunday)
                    + decode("", "") + item.optString(decode("", ""));
        } else {
            return ResUtils.getString(R.string.property_sunday)
                    + decode("", "") + item.optString(decode("", ""));
        }
    }

    /**
     * Adds the weekday schedule, the settlement time and a delivery date that is shown only when
     * its epoch-seconds value is positive and not too far in the future.
     */
    public void fillSettlementSection(LinearLayout layout) {
        if (productBase == null || product == null) return;
        layout.removeAllViews();
        // The schedule goes into a three-column row with an empty second value, so multi-line text
        // fits one column.
        String seg = joinObjects(recordArray);
        addRow3(layout, ResUtils.getString(R.string.chart_info_title7_sub2), seg, "");
        String settlementTimeText = formatText(product.getString(decode("", "")),
                R.string.property_settlement_time_value);
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title7_sub3), settlementTimeText);
        String callStuartText = product.getString(decode("", ""));
        String deliverableText;
        if (TextUtils.isEmpty(callStuartText)) {
            deliverableText = ResUtils.getString(R.string.chart_info_title7_sub5);
        } else {
            // The field is read as epoch seconds and compared with the current time, which is also
            // converted to seconds.
            long callStuartValue = Long.parseLong(callStuartText);
            // Example: a value one day ahead gives a difference of 86400, which is below the
            // limit, so the date is formatted. A value of 0 always shows the placeholder.
            long nowSeconds = System.currentTimeMillis() / 1000;
            // shown only when the time lies less than two years (in seconds) ahead
            if (callStuartValue > 0 && callStuartValue - nowSeconds < 63072000L) {
                deliverableText = valueOrEmpty(
                        recording.TimeFormatter.getInstance().formatDate(product.getInt(decode("", ""))));
            } else {
                deliverableText = ResUtils.getString(R.string.chart_info_title7_sub5);
            }
        }
        addTextRow(layout, ResUtils.getString(R.string.chart_info_title7_sub4), deliverableText);
    }

    /**
     * Passes background 0, so rows added through this method get no background colour and no
     * padding.
     */
    public final void addTextRow(LinearLayout layout, String title, String value) {
        addRow(layout, 0, title, value);
    }

    /**
     * Inflates a two-column row, applies the day or night colours and appends the row to the
     * group.
     */
    public final void addRow(LinearLayout viewGroup, int bgColor, String title, String value) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chart_product_info_item1, viewGroup, false);
        TextView titleView = rowView.findViewById(R.id.product_item_view1);
        TextView valueView = rowView.findViewById(R.id.product_item_view2);
        // The padding is 16 density-independent units turned into pixels, for example 32 pixels at
        // density 2.0, and is applied only together with a background colour.
        if (bgColor != 0) {
            rowView.setBackgroundColor(bgColor);
            int padding = (int) (cultural.DisplayUtils.getInstance().getDensity(context) * 16.0F);
            rowView.setPadding(padding, 0, padding, 0);
        }
        // Both text views are recoloured on each row, so mixed modes appear only if nightMode
        // changes between calls.
        if (nightMode) {
            titleView.setTextColor(context.getResources().getColor(R.color.color_night_657186));
            valueView.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.color_9198A9));
            valueView.setTextColor(context.getResources().getColor(R.color.color_b));
        }
        titleView.setText(title);
        valueView.setText(value);
        viewGroup.addView(rowView);
    }

    /**
     * Same as addRow, but with a three-column layout, no background option and a second value
     * view.
     */
    public final TextView addRow3(LinearLayout viewGroup, String title, String value1, String value2) {
        View rowView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chart_product_info_item4, viewGroup, false);
        TextView titleView = rowView.findViewById(R.id.product_item_view1);
        TextView valueView1 = rowView.findViewById(R.id.product_item_view2);
        TextView valueView2 = rowView.findViewById(R.id.product_item_view3);
        if (nightMode) {
            titleView.setTextColor(context.getResources().getColor(R.color.color_night_657186));
            valueView1.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
            valueView2.setTextColor(context.getResources().getColor(R.color.color_night_CCD4E1));
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.color_9198A9));
            valueView1.setTextColor(context.getResources().getColor(R.color.color_b));
            valueView2.setTextColor(context.getResources().getColor(R.color.color_b));
        }
        titleView.setText(title);
        valueView1.setText(value1);
        valueView2.setText(value2);
        viewGroup.addView(rowView);
        // Returns the first value view so a caller can update that column after the row has been
        // added.
        return valueView1;
    }

    /**
     * Returns an empty string for null or empty values, so a row shows nothing rather than the
     * resource with an empty argument.
     */
    public final String formatText(String value, int resId) {
        if (value == null || value.length() < 1) {
            return "";
        }
        return ResUtils.formatString(resId, value);
    }

    /**
     * Takes effect only for rows built after this call, so the fill methods must run again to
     * recolour existing rows.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }
}
