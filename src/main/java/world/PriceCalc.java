/*
 * Computes and formats a charge from a quantity and a price, either as a plain product or through
 * a tier table. The constructor and bind load the tier rows into items from a configuration string
 * for the given index. describe and roundedValue then read rate and precision from the data
 * center, load that index's record list into source, and choose a path. The tier path runs
 * cumulative, delta, ratio, average and weightedSum over items and source; the plain path goes
 * through formatAmount or formatPlain. Both entry methods store the price in the weight field, and
 * cumulative reads that field in mode 1, so it must be set before cumulative runs.
 */
package world;

import android.text.TextUtils;

import highly.AppPreferences;

import hyh.ph.bn.R;

import java.math.BigDecimal;

import org.json.JSONArray;

import suffer.ResUtils;

/**
 * 计费详情
 */
public class PriceCalc extends fishing.BaseModel {

    /**
     * Tier rows parsed from configuration by bind; an empty list makes describe and roundedValue
     * take the plain path.
     */
    public demonstration.RecordList items;

    public int index = 0;

    /**
     * Record list assigned only on the tier path of describe or roundedValue; weightedSum and
     * anything that calls it need it to be set first.
     */
    public demonstration.RecordList source;

    public boolean enabled = false;

    public boolean scaled = false;

    /**
     * Multiplier used when scaled is true, rounded to precision places when describe or
     * roundedValue runs.
     */
    public double rate = 0.0;

    public int precision = 0;

    public String unitSuffix = "";

    /**
     * Holds the price most recently passed to describe or roundedValue, not the weight argument
     * those methods receive.
     */
    public float weight = 0.0f;

    public int mode = 0;

    public PriceCalc(int index, father.JetSelf commodity) {
        this.index = index;
        items = new demonstration.RecordList();

        // Read once here, so later changes in the data center take effect only when a new instance
        // is built.
        scaled = highway.DataCenter.getInstance().isScaled();
        bind(index, commodity);
    }

    /**
     * Adds up the product of two fields for every source record whose type field equals the wanted
     * side: 2 when direction is 2, otherwise 1. Null records are skipped, and an empty source
     * gives 0.
     */
    public final double weightedSum(int direction) {
        int size = source.size();
        double total = 0.0;
        if (size > 0) {
            father.JetSelf item;
            for (int i = 0; i < source.size(); i++) {
                item = source.get(i);
                if (direction == 2) {
                    if (item != null && item.getInt(newly.StringDecoder.decode("", "")) == 2) {
                        total += quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", ""))) * quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", "")));
                    }
                } else {
                    if (item != null && item.getInt(newly.StringDecoder.decode("", "")) == 1) {
                        total += quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", ""))) * quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", "")));
                    }
                }
            }
        }
        return total;
    }

    /**
     * 读取品类的单位与计费模式，并加载阶梯计费条目
     * 
     * @param commodity 品类，可为 null
     */
    public void bind(int index, father.JetSelf commodity) {
        this.index = index;

        // A null commodity leaves unitSuffix and mode as they were, which on the first call are ""
        // and 0.
        if (commodity != null) {
            unitSuffix = commodity.getString(newly.StringDecoder.decode("", ""));
            mode = commodity.getInt(newly.StringDecoder.decode("", ""));
        }

        enabled = highway.DataCenter.getInstance().isTierEnabled();
        // Tiers load only when the feature is on and the preference state is non-zero; otherwise
        // items is cleared, so the tier path cannot run.
        if (enabled && AppPreferences.getInstance().getState() != 0) {
            String value = sustain.ConfigStore.getInstance().getConfig(this.index);

            try {
                if (episode.JsonUtil.isValid(value)) {
                    JSONArray items = new JSONArray(value);

                    this.items.clear();
                    episode.JsonUtil.fillList(this.items, items);
                } else {
                    this.items.clear();
                }

            } catch (Exception e) {
            }
        } else {
            this.items.clear();
        }
    }

    /**
     * Multiplies units by weight. When scaled, the product is also multiplied by rate and uses one
     * format; otherwise unitSuffix is appended if it is not empty, and a different format is used
     * if it is.
     */
    public final String formatAmount(double units, float weight) {
        double sum = units * weight;
        if (scaled) {
            return ResUtils.formatString(R.string.order_title_unit2, (sum * rate));
        } else {
            if (!TextUtils.isEmpty(unitSuffix)) {
                return ResUtils.formatString(R.string.order_title_cy, sum) + unitSuffix;
            } else {
                return ResUtils.formatString(R.string.order_title_unit1, sum);
            }
        }
    }

    /**
     * 计算价格
     */
    public String describe(double units, float weight, int direction, String price) {
        // The price overwrites the field, not the weight parameter; cumulative reads this field
        // when mode is 1.
        this.weight = quit.NumberUtil.parseFloat(price);

        father.JetSelf mounts = highway.DataCenter.getInstance().getItem(3224113);
        if (mounts != null) {
            precision = mounts.getInt(newly.StringDecoder.decode("", ""));
            rate = quit.NumberUtil.round(precision, quit.NumberUtil.parseDouble(mounts
                    .getString(newly.StringDecoder.decode("", ""))));
        }

        if (enabled && items.size() >= 1) {
            source = highway.DataCenter.getInstance().getItemList(index);
            double base = 0.0;
            // The base amount comes from a header field that depends on the direction; it is the
            // starting point that the new units are added to.
            if (direction == 2) {
                base = quit.NumberUtil.parseFloat(source.header
                        .getString(newly.StringDecoder.decode("", "")));
            } else {
                base = quit.NumberUtil.parseFloat(source.header
                        .getString(newly.StringDecoder.decode("", "")));
            }
            // Both amounts go through format and back to double, so they are rounded the way
            // NumberUtil formats them before any tier math.
            double value = quit.NumberUtil.parseDouble(quit.NumberUtil.format(units));
            double baseAmount = quit.NumberUtil.parseDouble(quit.NumberUtil.format(base));
            if (scaled) {
                double sum = adjustedTotal(baseAmount, value, direction, rate);
                // The small 0.0001 is added before fixing two decimals, so that floating error
                // just below a half-cent step does not round the result down.
                return quit.NumberUtil.toFixed((sum + 0.0001), 2) + ResUtils.getString(R.string.unit2);
            } else {
                double sum = delta(baseAmount, value);
                if (!TextUtils.isEmpty(unitSuffix)) {
                    return quit.NumberUtil.toFixed((sum + 0.0001), 2) + unitSuffix;
                } else {
                    return quit.NumberUtil.toFixed((sum + 0.0001), 2) + ResUtils.getString(R.string.unit1);
                }
            }
        } else {
            // In mode 1 the price is a percentage of the weight: for weight 5 and price "20",
            // counter is 5 * 20 / 100 = 1.0, and the amount is units * 1.0.
            if (mode == 1) {

                float counter = weight;
                counter = counter * this.weight;

                float multi = 100.0f;
                counter = counter / multi;

                spiritual.Logger.debug(newly.StringDecoder.decode("", "")
                        + this.weight + newly.StringDecoder.decode("", "")
                        + counter);

                return formatAmount(units, counter);
            }
            return formatAmount(units, weight);
        }
    }

    /**
     * Follows the same steps as describe but takes the price as a float and returns only the
     * number with two decimals, without a unit string.
     */
    public String roundedValue(double units, float weight, int direction, float price) {
        this.weight = price;

        father.JetSelf mounts = highway.DataCenter.getInstance().getItem(3224113);
        if (mounts != null) {
            precision = mounts.getInt(newly.StringDecoder.decode("", ""));

            rate = quit.NumberUtil.round(precision, quit.NumberUtil.parseDouble(mounts
                    .getString(newly.StringDecoder.decode("", ""))));
        }

        if (enabled && items.size() >= 1) {
            source = highway.DataCenter.getInstance().getItemList(index);

            double base = 0.0;
            if (direction == 2) {
                base = quit.NumberUtil.parseFloat(source.header
                        .getString(newly.StringDecoder.decode("", "")));
            } else {
                base = quit.NumberUtil.parseFloat(source.header
                        .getString(newly.StringDecoder.decode("", "")));
            }
            double value = quit.NumberUtil.parseDouble(quit.NumberUtil.format(units));
            double baseAmount = quit.NumberUtil.parseDouble(quit.NumberUtil.format(base));
            if (scaled) {
                double sum = adjustedTotal(baseAmount, value, direction, rate);
                return quit.NumberUtil.toFixed((sum + 0.0001), 2);
            } else {
                double sum = delta(baseAmount, value);
                return quit.NumberUtil.toFixed((sum + 0.0001), 2);
            }
        } else {
            if (mode == 1) {

                float counter = weight;
                counter = counter * this.weight;

                float multi = 100.0f;
                counter = counter / multi;

                return formatPlain(units, counter);
            }
            return formatPlain(units, weight);
        }
    }

    /**
     * Charges amount across the tiers in items, each row giving a boundary and a unit price. For
     * boundaries 100, 200, 300 with prices 1, 2, 3 and amount 250, two boundaries lie below 250,
     * so batch is 3 and the total is 100*1 + 100*2 + 50*3 = 450.
     */
    public double cumulative(double amount) {
        int size = items.size();
        int batch = 1;
        for (int j = 0; j < size; j++) {
            double value = quit.NumberUtil.parseDouble(items.get(j).getString(newly.StringDecoder.decode("", "")));
            // The comparison is strict, so an amount equal to a boundary stays in the lower tier.
            if (amount > value) {
                batch++;
            }
        }
        // If the amount is above every boundary, batch is capped so the last row prices the whole
        // remainder. Empty items caps batch to 0 and the total is 0.
        if (batch > items.size()) {
            batch = items.size();
        }

        double total = 0.0;
        father.JetSelf item;
        for (int k = 0; k < batch; k++) {
            item = items.get(k);
            double value = quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", "")));

            // In mode 1 each tier price becomes a percentage of the weight field.
            if (mode == 1) {
                value = (value * weight / 100.0);
            }

            double counter = 0.0;
            if (k == 0) {
                // With only one tier in use, the whole amount is charged at the first price.
                if (batch == 1) {
                    counter = amount;
                    total += value * counter;
                    continue;
                } else {
                    counter = quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", "")));
                }
            } else if (k < batch - 1) {
                counter = quit.NumberUtil.parseDouble(item.getString(newly.StringDecoder.decode("", "")))
                        - quit.NumberUtil.parseDouble(items.get(k - 1).getString(newly.StringDecoder.decode("", "")));
            } else {
                // The last tier used charges only what lies past the previous boundary; abs makes
                // the width non-negative even when amount is below that boundary.
                counter = Math.abs(amount - quit.NumberUtil.parseDouble(items.get(k - 1)
                        .getString(newly.StringDecoder.decode("", ""))));
            }
            total += counter * value;
        }
        return total;
    }

    /**
     * Divides weightedSum by base, and returns 0 instead of dividing by zero.
     */
    public final double average(double base, int direction) {
        if (base != 0.0) {
            return weightedSum(direction) / base;
        } else {
            return 0;
        }
    }

    /**
     * Blends pivot, weighted by offset, with weightedSum over base + offset, and gives 0 when that
     * total is 0. When base is 0 to two decimals, the rate is rounded to precision places.
     */
    public final double ratio(double base, double offset, int direction, double pivot) {
        double counter = (base + offset);
        double rate = 0.0;
        if (counter != 0) {
            rate = ((pivot) * offset + weightedSum(direction)) / counter;
        }
        if (quit.NumberUtil.isEqual(base, 0.0, 2)) {
            return quit.NumberUtil.round(precision, rate);
        }
        return rate;

    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so HALF_UP to two places acts on that
     * value; 1.005, for example, is stored just below itself and gives 1.00.
     */
    public final String formatPlain(double units, float weight) {
        double sum = units * weight;
        BigDecimal value;
        if (scaled) {
            value = new BigDecimal(sum * rate);
        } else {
            value = new BigDecimal(sum);
        }
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * The extra charge for adding offset on top of base: with the tiers from cumulative, base 150
     * and offset 100 give 450 - 200 = 250.
     */
    public final double delta(double base, double offset) {
        double counter = base + offset;
        return cumulative(counter) - cumulative(base);
    }

    /**
     * Like delta, but the cumulative charge after the addition is weighted by ratio, and the
     * charge before it by average.
     */
    public final double adjustedTotal(double base, double offset, int direction, double pivot) {
        double counter = base + offset;
        return cumulative(counter) * ratio(base, offset, direction, pivot)
                - cumulative(base) * average(base, direction);
    }

}
