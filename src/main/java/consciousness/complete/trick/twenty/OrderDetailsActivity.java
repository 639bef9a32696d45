/*
 * Shows one executed trade record passed in through the launching Intent. initView looks up the
 * detail rows and the forced-close rows from the layout, and applies the user's typeface to the
 * numeric fields. initData then reads the record and fills the common rows through setTradeData.
 * For deal types 64 and 160 it also fills the forced-close reason and loads a supplementary page
 * into the embedded web view through loadWebUrl. The views initData writes are the ones initView
 * looks up, so initView has to run first.
 */
package consciousness.complete.trick.twenty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import highly.ServerConfig;
import highly.UserSettings;

import hyh.ph.bn.R;

import luck.military.essential.CustomWebView;

import newly.StringDecoder;

import reflect.pop.DealRecordResponse;

import suffer.ResUtils;

public class OrderDetailsActivity extends point.BaseActivity {

    public TextView directionView;//买卖
    public TextView productView;//产品
    public TextView tradeTypeView;//成交类型
    public TextView timeView;//成交时间
    public TextView priceView;//成交价格
    public TextView lotView;//成交手数
    public TextView handlingFeeView;//手续费
    public TextView openPositionIdView;//开仓订单号
    public TextView tradeIdView;//成交单号
    public TextView forcedReasonView;//强平原因（平仓亏损）
    public RelativeLayout forcedAccountLayout;
    public TextView forcedAccountView;//平仓亏损（账户）
    public RelativeLayout forcedTotalLayout;
    public TextView forcedTotalView;//平仓亏损（总计）
    /**
     * Looked up in initView, but configured and loaded only when loadWebUrl runs for a
     * forced-close record.
     */
    public CustomWebView webView;
    public ancient.ActivityHelper helper = new ancient.ActivityHelper(this);


    /**
     * Sets up the embedded web view with JavaScript, DOM storage, app cache and geolocation turned
     * on, then starts loading the given URL. When a page finishes, the installed client resizes
     * the view to fit the page.
     */
    public final void loadWebUrl(String newsContentUrl) {
        CustomWebView.setSmallWebViewEnabled(true);
        webView.setup(webView);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        // 是否允许缓存
        settings.setAppCacheEnabled(true);
        // 开启DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // 是否开启JS 支持
        settings.setJavaScriptEnabled(true);
        // 是否开启定位访问功能
        settings.setGeolocationEnabled(true);
        // 图片是否自动加载
        settings.setBlockNetworkImage(false);
        // 是否保存密码
        settings.setSavePassword(false);
        // Long.MAX_VALUE leaves the app cache with no practical size cap.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Compatibility mode lets an HTTPS page load some HTTP sub-resources instead of blocking
        // all of them.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合模式
        webView.loadUrl(newsContentUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Width fills the parent and height wraps the loaded content, so the view
                        // takes the page's height once loading is done.
                        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        // titleBar is inherited from the base activity.
        titleBar.setAppTitle(ResUtils.getCString(R.string.order_details));
        directionView = findViewById(R.id.tvItemDirection);//方向
        productView = findViewById(R.id.tvItemProduct);//产品
        tradeTypeView = findViewById(R.id.tvItemTradeType);//类型
        timeView = findViewById(R.id.tvItemTradeTime);//时间
        priceView = findViewById(R.id.tvItemTradePrice);//价格
        lotView = findViewById(R.id.tvItemTradeLot);//手数
        handlingFeeView = findViewById(R.id.tvItemHandlingFee);//手续费
        openPositionIdView = findViewById(R.id.tvItemOpenPositionId);//开仓订单号
        tradeIdView = findViewById(R.id.tvItemTradeId);//成交订单号
        //forced
        findViewById(R.id.trade_forced).setVisibility(View.VISIBLE);
        // The typeface is optional. When it is set, only the price, lot, trade id, fee and
        // open-position id rows use it; direction, product, type and time keep the default.
        if (UserSettings.getInstance().typeface != null) {
            priceView.setTypeface(UserSettings.getInstance().typeface);
            lotView.setTypeface(UserSettings.getInstance().typeface);
            tradeIdView.setTypeface(UserSettings.getInstance().typeface);
            handlingFeeView.setTypeface(UserSettings.getInstance().typeface);
            openPositionIdView.setTypeface(UserSettings.getInstance().typeface);
        }
        forcedReasonView = findViewById(R.id.tv_trade_forced_reason);//强平原因（平仓亏损）
        forcedAccountLayout = findViewById(R.id.rl_trade_forced_account);
        forcedAccountView = findViewById(R.id.tv_trade_forced_account);//平仓亏损（账户）
        forcedTotalLayout = findViewById(R.id.rl_trade_forced_total);
        forcedTotalView = findViewById(R.id.tv_trade_forced_total);//平仓亏损（总计）
        webView = findViewById(R.id.wv_trade_forced_supplement);

    }

    @Override
    public void initData() {
        try {
            // The record is read as a Parcelable extra under a decoded key. If the extra is
            // missing, setTradeData returns on null, but the getDealType call below throws and the
            // catch takes over.
            DealRecordResponse.DataBeanX.DataBean dataBean = (DealRecordResponse.DataBeanX.DataBean) getIntent().getParcelableExtra(StringDecoder.decode("", ""));
            setTradeData(dataBean);
            // Deal type 64 shows the loss reason and both loss rows (net worth and occupied
            // margin), then loads the page. Deal type 160 shows the end-time reason and loads the
            // page, leaving the loss rows as the layout sets them. Any other type sets no reason
            // text and loads nothing.
            if (dataBean.getDealType() == 64) {
                forcedReasonView.setText(ResUtils.getCString(R.string.force_close_loss));
                //平仓亏损（账户）
                forcedAccountLayout.setVisibility(View.VISIBLE);
                forcedAccountView.setText(dataBean.getNetworthForStrongFlat());
                //平仓亏损（总计）
                forcedTotalLayout.setVisibility(View.VISIBLE);
                forcedTotalView.setText(dataBean.getOccupyMarginForStrongFlat());
                // The page URL is the configured base URL followed by a decoded path suffix.
                loadWebUrl(ServerConfig.getInstance().getBaseUrl() + StringDecoder.decode("", ""));
            } else if (dataBean.getDealType() == 160) {
                forcedReasonView.setText(ResUtils.getCString(R.string.force_close_end_time));
                loadWebUrl(ServerConfig.getInstance().getBaseUrl() + StringDecoder.decode("", ""));
            }

        } catch (Exception e) {
        }
    }

    /**
     * Fills direction, product, trade type, time, price, lot, fee and both id rows from the
     * record. A null record returns without touching any view. Price, lot and fee are turned into
     * text by string concatenation.
     */
    public final void setTradeData(DealRecordResponse.DataBeanX.DataBean dataBean) {
        if (dataBean == null) {
            return;
        }
        // A direction matching the decoded code is labelled buy; any other value is labelled sell.
        // The colour mode check swaps green and red: a buy is green when the mode matches its
        // decoded code and red in any other mode, and a sell is the reverse. The direction and
        // trade type text always share one colour.
        if (dataBean.getDirection().equals(StringDecoder.decode("", ""))) {
            if (UserSettings.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
            } else {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
            }
            directionView.setText(ResUtils.getCString(R.string.quote_title_buy_new));
        } else {
            if (UserSettings.getInstance().getColorMode().equals(StringDecoder.decode("", ""))) {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
                directionView.setTextColor(context.getResources().getColor(R.color.color_FB2E3B));
            } else {
                tradeTypeView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
                directionView.setTextColor(context.getResources().getColor(R.color.color_3EB87D));
            }
            directionView.setText(ResUtils.getCString(R.string.quote_title_sell_new));
        }
        productView.setText(dataBean.getDisplayName());
        // A report type matching the decoded code is shown as an opening order; every other value
        // is shown as a market close.
        if (dataBean.getReportType().equals(StringDecoder.decode("", ""))) {
            tradeTypeView.setText(ResUtils.getCString(R.string.order_type_create));
        } else {
            tradeTypeView.setText(ResUtils.getCString(R.string.order_type_close_market));
        }
        timeView.setText(private_.JetSelf.hulda(dataBean.getExectime() + "", null));
        priceView.setText(dataBean.getExecprice() + "");
        lotView.setText(dataBean.getExecvolume() + "");
        handlingFeeView.setText(dataBean.getCommission() + "");
        // Both ids are shown after a decoded prefix string.
        openPositionIdView.setText(StringDecoder.decode("", "") + dataBean.getPositionId());
        tradeIdView.setText(StringDecoder.decode("", "") + dataBean.getDealId());
    }

}
