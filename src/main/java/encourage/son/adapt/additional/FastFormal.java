/*
 * A price strip for one quoted item: the sell and buy prices sit on two tappable panels, with a
 * spread label and a warning button beside them. setTickData binds the item and picks the panel
 * backgrounds. Each tap on a panel logs an event and then opens the trade screen, but only after
 * the fast-click, lock and checkTrade gates pass. The warning button sends the user to a trade
 * helper, the login screen or a tip, depending on login state and user level. priceItem is state
 * shared by these paths, so trade actions depend on setTickData having bound an item first.
 * setTheme switches the strip between two colour palettes.
 */
package encourage.son.adapt.additional;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import activity.ActivityTradeHelper;

import ally.Validator;

import bridge.Dialogs;

import consciousness.complete.shooting.enable.IncreasingKindActivity;

import explosion.suicide.struggle.fail.PriceTextView;

import father.JetSelf;

import highly.AppConfig;
import highly.AppCache;
import highly.Navigator;

import hyh.ph.bn.R;

import newly.Strings;

import recognize.Utils;


import way.TimeUtil;

public class FastFormal extends RelativeLayout implements View.OnClickListener {
    public JetSelf priceItem;
    public PriceTextView sellPrice;
    public TextView sellPriceTitle;
    public PriceTextView buyPrice;
    public TextView buyPriceTitle;
    public TextView spreadView;
    public TextView warnSet;
    public View dividerView;
    public RelativeLayout sellPriceLayout;
    public RelativeLayout buyPriceLayout;
    public View priceTipsLayout;
    public LinearLayout priceBtnContainer;
    public int position = 0;
    /**
     * When true, openBuyTrade, openSellTrade and openLogin return at once. openTradeWithCode does
     * not check this flag.
     */
    public boolean locked = false;
    /**
     * This is set in initView from the constructor argument. It is used for the
     * IncreasingKindActivity check and for the Activity casts in openLogin.
     */
    public Context context;
    public View contentLayout;

    /**
     * Shows a dialog with an empty title and the app-config text stored under key. getContext()
     * must be a FragmentActivity or the cast throws.
     */
    public final void showTip(String key) {
        Dialogs.create((FragmentActivity) getContext(), "", AppCache.getInstance().getConfig().optString(key)).show();
    }

    /**
     * true selects the night colours and the a_icon_waring top drawable; false selects the day
     * palette and a_icon_waring1. Only the spread, background, divider and warning button are
     * recoloured here; the price panel backgrounds are set in setTickData.
     */
    public void setTheme(boolean isTrueTheme) {
        if (isTrueTheme) {
            spreadView.setTextColor(getResources().getColor(R.color.color_night_btn_text));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_night_btn_bg_dark));
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_night_line));
            warnSet.setTextColor(getResources().getColor(R.color.color_night_btn_text));
            warnSet.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.a_icon_waring, 0, 0);
        } else {
            spreadView.setTextColor(getResources().getColor(R.color.color_b));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_e));
            dividerView.setBackgroundColor(getResources().getColor(R.color.color_a));
            warnSet.setTextColor(getResources().getColor(R.color.color_b));
            warnSet.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.a_icon_waring1, 0, 0);
        }
    }

    /**
     * The gates run in this order: fast-click, lock, then checkTrade. needRefresh is set only
     * after all of them pass and before navigating. The third argument is 1 here and 2 in
     * openSellTrade, which tells the two directions apart.
     */
    public void openBuyTrade() {
        if (Utils.isFastClick()) {
            return;
        }
        if (locked) {
            return;
        }
        if (checkTrade() == false) {
            return;
        }
        AppConfig.getInstance().needRefresh = true;
        Navigator.openTrade((FragmentActivity) getContext(), priceItem, 1, 1);

        if (context instanceof IncreasingKindActivity) {
            ((IncreasingKindActivity) context).setRefresh(true);
        }
    }

    /**
     * All three constructors call initView, so the layout is inflated whichever constructor
     * creates the view.
     */
    public FastFormal(Context context) {
        super(context);
        initView(context);
    }

    public FastFormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FastFormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Unlike the buy and sell paths, this skips the fast-click and lock checks and does not set
     * AppConfig.needRefresh. It still requires checkTrade and still flags an
     * IncreasingKindActivity host for refresh.
     */
    public void openTradeWithCode(String code, int carryType) {
        if (checkTrade() == false) {
            return;
        }
        Navigator.openTradeWithCode((FragmentActivity) getContext(), priceItem, code, carryType, 1);

        if (context instanceof IncreasingKindActivity) {
            ((IncreasingKindActivity) context).setRefresh(true);
        }
    }

    public void initView(Context context) {
        this.context = context;
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // its newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.chart_price_btn, this, true);
        contentLayout = view.findViewById(R.id.content_layout);
        priceBtnContainer = (LinearLayout) view.findViewById(R.id.chart_price_btn_container);
        sellPriceLayout = (RelativeLayout) view.findViewById(R.id.sell_price_layout);
        buyPriceLayout = (RelativeLayout) view.findViewById(R.id.buy_price_layout);
        sellPriceTitle = (TextView) view.findViewById(R.id.sell_price_title);
        buyPriceTitle = (TextView) view.findViewById(R.id.buy_price_title);
        sellPrice = (PriceTextView) view.findViewById(R.id.sell_price);
        buyPrice = (PriceTextView) view.findViewById(R.id.buy_price);
        spreadView = (TextView) view.findViewById(R.id.spreed_view);
        warnSet = (TextView) view.findViewById(R.id.warn_set);
        dividerView = view.findViewById(R.id.divider_view);
        priceTipsLayout = view.findViewById(R.id.price_tips_layout);

        sellPriceLayout.setOnClickListener(this);
        buyPriceLayout.setOnClickListener(this);
        warnSet.setOnClickListener(this);

        // The configured typeface is applied only to the two price views, and only when one is
        // set.
        if (AppConfig.getInstance().typeface != null) {
            sellPrice.setTypeface(AppConfig.getInstance().typeface);
            buyPrice.setTypeface(AppConfig.getInstance().typeface);
        }
    }

    /**
     * For a logged-in user, level 2 starts the trade helper and any other level opens the login
     * screen with a value read from priceItem. A user who is not logged in gets tip 203/3.
     */
    public void openLogin() {
        if (Utils.isFastClick()) {
            return;
        }
        if (locked) {
            return;
        }
        if (TimeUtil.isLoggedIn()) {
            if (AppConfig.getInstance().getUserLevel() == 2) {
                new ActivityTradeHelper((Activity) context).start(1, Strings.decode("",""));
            } else {
                Navigator.openLogin((Activity) context, false, 0, priceItem.getString(Strings.decode("","")), null);
            }
        } else {
            Navigator.showTip((FragmentActivity) getContext(), 203, 3);
        }

    }

    public void openSellTrade() {
        if (Utils.isFastClick()) {
            return;
        }
        if (locked) {
            return;
        }
        if (checkTrade() == false) {
            return;
        }
        AppConfig.getInstance().needRefresh = true;
        Navigator.openTrade((FragmentActivity) getContext(), priceItem, 2, 1);
        if (context instanceof IncreasingKindActivity) {
            ((IncreasingKindActivity) context).setRefresh(true);
        }
    }

    /**
     * The event is logged before openSellTrade or openBuyTrade runs, so it is recorded even when a
     * later gate stops the trade.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sell_price_layout) {
            storm.JetSelf.ventrodorsal().munich(Strings.decode("",""), true, false);
            openSellTrade();
            return;
        }

        if (v.getId() == R.id.buy_price_layout) {
            storm.JetSelf.ventrodorsal().munich(Strings.decode("",""), true, false);
            openBuyTrade();
            return;
        }
        if (v.getId() == R.id.warn_set) {
            openLogin();
        }
    }

    /**
     * A null item is ignored and the previously bound item stays. Each panel background is chosen
     * by comparing the colour mode with a decoded string, which picks the red and green pairing.
     * At user level 0 the spread label is hidden instead of filled.
     */
    public void setTickData(JetSelf item, int pos) {
        if (item == null) {
            return;
        }
        position = pos;
        priceItem = item;
        sellPrice.setText(item.getPrice(Strings.decode("","")));
        if (AppConfig.getInstance().getColorMode().equals(Strings.decode("",""))) {
            sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act);
        }else{
            sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
        }
        buyPrice.setText(priceItem.getPrice(Strings.decode("","")));
        if (AppConfig.getInstance().getColorMode().equals(Strings.decode("",""))) {
            buyPriceLayout.setBackgroundResource(R.drawable.app_green_right);
        }else{
            buyPriceLayout.setBackgroundResource(R.drawable.app_red_right);
        }
        if (AppConfig.getInstance().getUserLevel() == 0) {
            spreadView.setVisibility(View.GONE);
        } else {
            spreadView.setVisibility(View.VISIBLE);
            spreadView.setText(priceItem.getPrice(Strings.decode("","")));//点差
        }

    }

    /**
     * Three gates run in order, and each shows feedback before returning false: no bound item
     * shows a config tip, user level 0 shows tip 203/3, and otherwise Validator decides using two
     * integers read from the item. For example, a level-0 user with an item bound stops at the
     * second gate.
     */
    public final boolean checkTrade() {
        if (priceItem == null) {
            showTip(Strings.decode("",""));
            return false;
        }
        if (AppConfig.getInstance().getUserLevel() == 0) {
            Navigator.showTip((FragmentActivity) getContext(), 203, 3);
            return false;
        }
        boolean ret = Validator.validate((FragmentActivity) getContext(), priceItem.getInt(Strings.decode("","")), priceItem.getInt(Strings.decode("","")), true);
        if (ret == false) {
            return false;
        }
        return true;
    }
}
