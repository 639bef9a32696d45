/*
 * A compound view that shows a sell price and a buy price as two tappable panels, with a spread
 * label, all bound from one inflated layout in initView. setTickData colours both panels by the
 * configured price colour mode and fills the three texts from a JetSelf record. A tap on either
 * panel passes that panel's view id to the OnPriceClickListener registered through
 * setBtnClickListener.
 */
package encourage.seem.service;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import department.OnPriceClickListener;

import explosion.suicide.struggle.fail.PriceTextView;

import father.JetSelf;

import highly.AppConfig;

import hyh.ph.bn.R;

public class PriceButtonView extends RelativeLayout implements View.OnClickListener {

    public PriceTextView sellPrice, buyPrice;//交易区买卖价格
    public TextView spreedView;
    public TextView sellPriceTitle;
    public TextView buyPriceTitle;
    public View dividerView;
    public LinearLayout chartPriceBtnContainer;
    public View contentLayout;
    public Context context;
    /**
     * position and data keep whatever the last setTickData call passed with non-null data, and
     * stay at 0 and null until then.
     */
    public int position = 0;
    public JetSelf data;
    public RelativeLayout sellPriceLayout;
    public RelativeLayout buyPriceLayout;
    public OnPriceClickListener listener = null;

    /**
     * All three constructors end in initView, so the child views are bound whichever way the view
     * is created.
     */
    public PriceButtonView(Context context) {
        super(context);
        initView(context);
    }

    public PriceButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PriceButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }


    public boolean flag = false;

    @Override
    public void onClick(View v) {
        // Only the two price panels register this view as their click handler, so the id is
        // sell_price_layout or buy_price_layout. With no listener set, clicks are ignored.
        if (listener != null) listener.onPriceClick(v.getId());
    }

    public void setBtnClickListener(OnPriceClickListener listener) {
        this.listener = listener;
    }

    public void setTickData(final JetSelf data, final int position) {
        // Both checks test the same mode, so the panels always get opposite colours: a red sell
        // panel goes with a green buy panel, and the reverse.
        if (AppConfig.getInstance().getPriceColorMode().equals(newly.StringDecoder.decode("", ""))) {
            sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_red_act);

        } else {
            sellPriceLayout.setBackgroundResource(R.drawable.app_img_jy_green_act_otation);
        }
        if (AppConfig.getInstance().getPriceColorMode().equals(newly.StringDecoder.decode("", ""))) {
            buyPriceLayout.setBackgroundResource(R.drawable.app_green_right);
        } else {
            buyPriceLayout.setBackgroundResource(R.drawable.app_red_right);
        }
        // The backgrounds are repainted before this check, so a null record still updates the
        // colours but keeps the previous texts, position and data.
        if (data == null) {
            return;
        }
        this.position = position;
        this.data = data;

        sellPrice.setText(this.data.getString(newly.StringDecoder.decode("", "")));
        buyPrice.setText(this.data.getString(newly.StringDecoder.decode("", "")));
        // Trader status 0 removes the spread label from layout. Any other status shows it with a
        // value read from the record.
        if (AppConfig.getInstance().getTraderStatus() == 0)
            spreedView.setVisibility(View.GONE);
        else {
            spreedView.setVisibility(View.VISIBLE);
            spreedView.setText(this.data.getString(newly.StringDecoder.decode("", "")));
        }
    }

    public void initView(Context context) {
        this.context = context;

        // Because attachToRoot is true, the layout's views become children of this RelativeLayout,
        // and the returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.community_price_btn, this, true);
        contentLayout = view.findViewById(R.id.content_layout);
        chartPriceBtnContainer = (LinearLayout) view.findViewById(R.id.chart_price_btn_container);
        sellPriceLayout = (RelativeLayout) view.findViewById(R.id.sell_price_layout);
        buyPriceLayout = (RelativeLayout) view.findViewById(R.id.buy_price_layout);
        sellPriceTitle = (TextView) view.findViewById(R.id.sell_price_title);
        buyPriceTitle = (TextView) view.findViewById(R.id.buy_price_title);
        sellPrice = (PriceTextView) view.findViewById(R.id.sell_price);
        buyPrice = (PriceTextView) view.findViewById(R.id.buy_price);
        spreedView = (TextView) view.findViewById(R.id.spreed_view);
        dividerView = view.findViewById(R.id.divider_view);
        sellPriceLayout.setOnClickListener(this);
        buyPriceLayout.setOnClickListener(this);
        // The price digits take the configured typeface only when one is set. Otherwise the
        // layout's default font stays.
        if (AppConfig.getInstance().priceTypeface != null) {
            sellPrice.setTypeface(AppConfig.getInstance().priceTypeface);
            buyPrice.setTypeface(AppConfig.getInstance().priceTypeface);
        }
    }
}
