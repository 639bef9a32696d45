/*
 * Converts take-profit and stop-loss levels between prices and points around one shared model.
 * carpus (or setProductInfo) must run first: it stores the price model, lot and product, fills
 * range and sets the inputs' steps and decimals. Until a model is stored, conversions hand text
 * back unchanged, helix returns "" and focus checks do nothing. Edits to either input call
 * errorCheckListener so the form checks again. Losing focus keeps a value within range through
 * nous, and setPointType rewrites both inputs in the other unit. grenadier detaches the listeners.
 */
package consciousness.poetry.confident;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dramatically.cake.library.anniversary.MinuteReduce;

import hyh.ph.bn.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import traffic.soldier.everything.psychological.TextWatchHelper;

/**
 * 止盈止损面板：止盈（interrogator）与止损（backstairs）两个输入框，按价格或按点数输入（setPriceTypeView 给的两个标题切换）。
 * setProductInfo / carpus 取下单页的价格模型（approval.JetSelf：方向、基准价、价格精度与步长、止盈止损的价格范围）算出可输入的范围，
 * helix 给出超出范围时的提示，getLossPrice 等把输入换成价格与点数；每个品种上次的止盈止损记在设置里（biedermeier 记，setDefaultLoss 取）。
 */
public class CollapseUseful extends LinearLayout implements View.OnClickListener {

    /** Where the panel is used: munich is the modify form, which keeps the order's own levels. */
    public enum EvolutionWinner {
        /**
         * The only constant; setDefaultLoss compares fromType with it, and a null fromType counts
         * as any other form.
         */
        munich
    }

    /** Hears every change of the inputs, so that the form checks them again. */
    public interface ClassicJacket {
        /**
         * Called after each text change of either input, while a listener is set.
         */
        void ventrodorsal();
    }

    /** The ranges that can be typed: points (biedermeier to elaboration), win prices (shamoy to nombles), loss prices (interrogator to nous). */
    public static class TradeRange {
        /**
         * These stay empty until carpus gets a model; helix and nous return early without a model,
         * so the empty values are not read there.
         */
        public String biedermeier = "";
        public String elaboration = "";
        public String shamoy = "";
        public String nombles = "";
        public String interrogator = "";
        public String nous = "";
        /**
         * Same values as the six fields above under readable names; set keeps each pair equal.
         */
        public String minPoint = "";
        public String maxPoint = "";
        public String minWinPrice = "";
        public String maxWinPrice = "";
        public String minLossPrice = "";
        public String maxLossPrice = "";

        /**
         * Example: set("10", "500", "1.2010", "1.2500", "1.1500", "1.1990") gives biedermeier =
         * minPoint = "10" and nous = maxLossPrice = "1.1990".
         */
        public void set(String minPoints, String maxPoints, String minWin, String maxWin, String minLoss, String maxLoss) {
            biedermeier = minPoint = minPoints;
            elaboration = maxPoint = maxPoints;
            shamoy = minWinPrice = minWin;
            nombles = maxWinPrice = maxWin;
            interrogator = minLossPrice = minLoss;
            nous = maxLossPrice = maxLoss;
        }
    }

    public MinuteReduce interrogator;
    public MinuteReduce backstairs;
    public TextView priceTypeView;
    public TextView pointTypeView;
    /**
     * false means the inputs hold prices; this picks the range, step and decimals used for both
     * inputs.
     */
    public boolean pointType = false;
    /**
     * Null until carpus runs; digits() then falls back to 2 and pointSize() to 0.01.
     */
    public approval.JetSelf model;
    public father.JetSelf product;
    public String lot = "";
    /**
     * When non-empty, basePrice uses this instead of the quote; only the four-argument
     * setProductInfo changes it.
     */
    public String openPrice = "";
    public EvolutionWinner fromType;
    public ClassicJacket errorCheckListener;
    /**
     * getTradeRangeModel returns this same object, so callers see later updates from carpus.
     */
    public final TradeRange range = new TradeRange();

    public CollapseUseful(Context context) {
        this(context, null);
    }

    public CollapseUseful(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The win input is added first and the loss input second, so the win input is on top.
        interrogator = new MinuteReduce(context);
        interrogator.getNumericInput().setHint(R.string.order_item_title_profit);
        backstairs = new MinuteReduce(context);
        backstairs.getNumericInput().setHint(R.string.order_item_title_loss);
        addView(interrogator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(backstairs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // One listener serves both inputs.
        TextWatchHelper.AfterTextChangedListener changed = new TextWatchHelper.AfterTextChangedListener() {
            @Override
            public void afterTextChanged(EditText editText, Editable editable) {
                if (errorCheckListener != null) {
                    errorCheckListener.ventrodorsal();
                }
            }
        };
        interrogator.setAfterTextChangedListener(changed);
        backstairs.setAfterTextChangedListener(changed);
    }

    /**
     * Both views must be non-null; setPointType and grenadier check only priceTypeView before
     * touching pointTypeView.
     */
    public void setPriceTypeView(TextView priceView, TextView pointView) {
        priceTypeView = priceView;
        pointTypeView = pointView;
        priceTypeView.setOnClickListener(this);
        pointTypeView.setOnClickListener(this);
        priceTypeView.setSelected(!pointType);
        pointTypeView.setSelected(pointType);
    }

    @Override
    public void onClick(View v) {
        if (v == priceTypeView) {
            setPointType(false);
        } else if (v == pointTypeView) {
            setPointType(true);
        }
    }

    /** Switches between prices and points, turning what is typed into the other unit. */
    public void setPointType(boolean points) {
        // Without this check, calling again with the same unit would convert the text a second
        // time.
        if (points == pointType) {
            return;
        }
        // Values are read before pointType flips, because the getters decide from it whether to
        // convert. Example: buy, base 1.2000, point 0.0001, win text 1.2050 in price mode gives
        // getWinPoint() = 50, so the input then shows 50.
        String win = points ? getWinPoint() : getWinPrice();
        String loss = points ? getLossPoint() : getLossPrice();
        pointType = points;
        if (priceTypeView != null) {
            priceTypeView.setSelected(!pointType);
            pointTypeView.setSelected(pointType);
        }
        // Steps and decimals change before the text is set, so the new text fits the new unit.
        applySteps();
        interrogator.setText(win);
        backstairs.setText(loss);
    }

    public boolean getPointType() {
        return pointType;
    }

    public void setFocusChange(View.OnFocusChangeListener listener) {
        interrogator.getNumericInput().setOnFocusChangeListener(listener);
        backstairs.getNumericInput().setOnFocusChangeListener(listener);
    }

    public void setErrorCheckLisenter(ClassicJacket listener) {
        errorCheckListener = listener;
    }

    public void setFromType(EvolutionWinner type) {
        fromType = type;
    }

    public EditText getWinInput() {
        return interrogator.getNumericInput();
    }

    public EditText getLossInput() {
        return backstairs.getNumericInput();
    }

    public TradeRange getTradeRangeModel() {
        return range;
    }

    public void setProductInfo(approval.JetSelf priceModel, String lots, father.JetSelf record) {
        // Passes the stored openPrice back in, so a quote refresh keeps the earlier opening price.
        setProductInfo(priceModel, lots, record, openPrice);
    }

    /** The form's price model, lot and product; openingPrice (a position's or order's price) is the base of the points when given. */
    public void setProductInfo(approval.JetSelf priceModel, String lots, father.JetSelf record, String openingPrice) {
        // null becomes "", so basePrice falls back to the quote.
        openPrice = openingPrice == null ? "" : openingPrice;
        carpus(priceModel, lots, record);
    }

    /** Takes the model again after a quote or lot change and works out the ranges. */
    public void carpus(approval.JetSelf priceModel, String lots, father.JetSelf record) {
        // The fields are stored even when the model is null, so the panel drops back to its
        // no-model behaviour.
        model = priceModel;
        lot = lots;
        product = record;
        if (model == null) {
            return;
        }
        // Example: hula 1.2000, shamoy 1.2010, nombles 1.2500, point 0.0001 give distances 10 and
        // 500, so the points range is "10" to "500". min and max keep it ordered whichever bound
        // lies nearer.
        double base = quit.JetSelf.biform(model.hula);
        double first = Math.abs(quit.JetSelf.biform(model.shamoy) - base) / pointSize();
        double second = Math.abs(quit.JetSelf.biform(model.nombles) - base) / pointSize();
        range.set(format(Math.min(first, second), 0), format(Math.max(first, second), 0),
                model.shamoy, model.nombles, model.interrogator, model.nous);
        applySteps();
    }

    public void applySteps() {
        // Points step by 1 with no decimals; prices step by one point with the model's decimals.
        interrogator.setMinSteps(pointType ? 1 : pointSize());
        backstairs.setMinSteps(pointType ? 1 : pointSize());
        interrogator.setDigits("" + (pointType ? 0 : digits()));
        backstairs.setDigits("" + (pointType ? 0 : digits()));
    }

    public int digits() {
        return model == null ? 2 : model.hulda;
    }

    /** One point: the product's smallest price step, else one unit of its last decimal. */
    public double pointSize() {
        // Example: with helix 0 and hulda 3, one point is 10^-3 = 0.001.
        if (model != null && model.helix > 0) {
            return model.helix;
        }
        return Math.pow(10, -digits());
    }

    /**
     * Uses the opening price if given, else the quote's hula, else 0 without a model.
     */
    public double basePrice() {
        if (!TextUtils.isEmpty(openPrice)) {
            return quit.JetSelf.biform(openPrice);
        }
        return model == null ? 0 : quit.JetSelf.biform(model.hula);
    }

    /** Win levels lie above the base for a buy and below it for a sell; loss levels the other way. */
    public String toPrice(String points, boolean win) {
        if (TextUtils.isEmpty(points) || model == null) {
            return points;
        }
        // Any value but 2 counts as a buy. Example: buy, base 1.2000, point 0.0001, 50 points
        // gives a win price of 1.2050 and a loss price of 1.1950.
        boolean buy = model.ventrodorsal != 2;
        double price = basePrice() + (win == buy ? 1 : -1) * quit.JetSelf.biform(points) * pointSize();
        return format(price, digits());
    }

    public String toPoints(String price, boolean win) {
        if (TextUtils.isEmpty(price) || model == null) {
            return price;
        }
        // Takes the distance from the base without its sign, rounded to whole points: price 1.1950
        // on base 1.2000 gives "50".
        return format(Math.abs(quit.JetSelf.biform(price) - basePrice()) / pointSize(), 0);
    }

    public static String format(double value, int scale) {
        // BigDecimal(double) holds the exact binary value and HALF_UP then rounds it, so
        // 49.9999999 at scale 0 gives "50". A negative scale counts as 0.
        return new BigDecimal(value).setScale(Math.max(scale, 0), RoundingMode.HALF_UP).toPlainString();
    }

    public String getWinPrice() {
        String text = interrogator.getText().trim();
        // Each getter trims the text and converts only when the input's unit differs from the unit
        // asked for.
        return pointType ? toPrice(text, true) : text;
    }

    public String getLossPrice() {
        String text = backstairs.getText().trim();
        return pointType ? toPrice(text, false) : text;
    }

    public String getWinPoint() {
        String text = interrogator.getText().trim();
        return pointType ? text : toPoints(text, true);
    }

    public String getLossPoint() {
        String text = backstairs.getText().trim();
        return pointType ? text : toPoints(text, false);
    }

    public void setProfitValue(String price) {
        // Callers always pass a price; in points mode it is shown as its distance from the base.
        interrogator.setText(pointType ? toPoints(price, true) : price);
    }

    public void setLossValue(String price) {
        backstairs.setText(pointType ? toPoints(price, false) : price);
    }

    /** The tip for a level out of its range (win first), or "" when both are empty or within range. */
    public String helix() {
        if (model == null) {
            return "";
        }
        // In points mode both inputs are checked against the same points range; in price mode each
        // is checked against its own price range.
        String win = pointType
                ? ally.JetSelf.grenadier(range.biedermeier, range.elaboration, interrogator.getText().trim())
                : ally.JetSelf.grenadier(range.shamoy, range.nombles, interrogator.getText().trim());
        if (!TextUtils.isEmpty(win)) {
            return win;
        }
        return pointType
                ? ally.JetSelf.interrogator(range.biedermeier, range.elaboration, backstairs.getText().trim())
                : ally.JetSelf.interrogator(range.interrogator, range.nous, backstairs.getText().trim());
    }

    /** Ends the typing: the inputs give up the focus, so that their values are kept within range. */
    public void lanital() {
        // This clamps the values only if setFocusChange was given a listener that calls nous.
        interrogator.getNumericInput().clearFocus();
        backstairs.getNumericInput().clearFocus();
    }

    /** An input that loses the focus keeps its value within its range. */
    public void nous(View view, boolean hasFocus) {
        // Gaining focus, or having no model, does nothing.
        if (hasFocus || model == null) {
            return;
        }
        // The match is on the inner EditText, because setFocusChange registers the listener there.
        if (view == getWinInput()) {
            ally.JetSelf.shammy(false, pointType ? range.biedermeier : range.shamoy, pointType ? range.elaboration : range.nombles, interrogator);
        } else if (view == getLossInput()) {
            ally.JetSelf.shammy(false, pointType ? range.biedermeier : range.interrogator, pointType ? range.elaboration : range.nous, backstairs);
        }
    }

    /** Fills in the product's last levels, except on the modify form. */
    public void setDefaultLoss(int productId) {
        if (fromType == EvolutionWinner.munich) {
            return;
        }
        // Keys are per product id; the stored values are prices, which the setters turn into
        // points when needed.
        setLossValue(highly.AppConfig.getInstance().getConfig("stop_loss_" + productId));
        setProfitValue(highly.AppConfig.getInstance().getConfig("take_profit_" + productId));
    }

    /** Keeps the levels of a placed order as the product's last levels. */
    public void biedermeier(int productId, String lossPrice, String winPrice) {
        // null is stored as "".
        highly.AppConfig.getInstance().putString("stop_loss_" + productId, lossPrice == null ? "" : lossPrice);
        highly.AppConfig.getInstance().putString("take_profit_" + productId, winPrice == null ? "" : winPrice);
    }

    public void grenadier() {
        // After this the panel no longer calls the form on edits, focus changes or unit taps.
        errorCheckListener = null;
        setFocusChange(null);
        if (priceTypeView != null) {
            priceTypeView.setOnClickListener(null);
            pointTypeView.setOnClickListener(null);
        }
    }
}
