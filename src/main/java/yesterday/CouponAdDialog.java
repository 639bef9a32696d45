/*
 * Shows a full-screen coupon advertisement dialog over a FragmentActivity host. The constructor
 * inflates the layout and caches its views. bindData wires the two action buttons and, when coupon
 * data is given, waits until the dialog is shown to load the ad image and fill in the coupon
 * content. refreshContent picks a single-coupon panel or a list panel from the coupon type. Both
 * action buttons go through handleClick, which routes the user by login state, and then close the
 * dialog; bindData has to run before show for the show listener to take effect.
 */
package yesterday;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import encourage.tendency.gently.LoginActivity;

import highly.UserManager;

import hyh.ph.bn.R;

/**
 * 优惠券广告弹窗
 */
public class CouponAdDialog extends Dialog {
    /**
     * 宿主
     */
    public FragmentActivity host;

    /**
     * Filled by bindViews; moneyView1 to moneyView3 belong to the single-coupon panel layoutView1,
     * and couponRecyclerView belongs to the multi-coupon panel layoutView2.
     */
    public ImageView adsImageView;
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;
    public TextView btnView1;
    public TextView btnView2;
    public View layoutView1;
    public View layoutView2;
    /**
     * Set by bindData and read by onShow, refreshContent and setupRecycler; the show listener that
     * reaches those readers is only installed when this value is non-null.
     */
    public demonstration.CouponAd couponData;
    public RecyclerView couponRecyclerView;
    public result.CouponAdapter adapter;

    /**
     * The cast makes a FragmentActivity host a hard requirement, since any other Activity throws
     * ClassCastException here; views are inflated now so the fields are ready before bindData.
     */
    public CouponAdDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        host = (FragmentActivity) activity;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater != null) {
            // Inflated without a parent, so the MATCH_PARENT size comes from the LayoutParams
            // passed to addContentView.
            View view = inflater.inflate(R.layout.dialog_ads_coupon_image, null, false);
            bindViews(view);
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * When the host is a LoginActivity this returns at once, so neither button gets a listener and
     * no show listener is set.
     */
    public void bindData(demonstration.CouponAd data, department.ClickCallback handler) {
        if (host instanceof LoginActivity) {
            return;
        }
        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
                dismiss();
            }
        });
        btnView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClick();
                dismiss();
            }
        });
        couponData = data;
        if (data != null) {
            // Image loading and content filling are deferred to show time; calling bindData again
            // replaces this single show listener.
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The request is tied to the host's lifecycle, and the same default image
                    // serves as both placeholder and error image.
                    Glide.with(host).load(couponData.adInfo.getString(newly.StringDecoder.decode("", ""))).placeholder(R.mipmap.a_default_adpopup2).error(R.mipmap.a_default_adpopup2).into(adsImageView);
                    refreshContent();
                }
            });
        }
    }

    public final void bindViews(View view) {
        // Tapping the outer list_layout or the cancel button only closes the dialog, with no
        // routing.
        view.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adsImageView = view.findViewById(R.id.ads_imageview);
        moneyView1 = view.findViewById(R.id.money_view1);
        moneyView2 = view.findViewById(R.id.money_view2);
        moneyView3 = view.findViewById(R.id.money_view3);
        btnView1 = view.findViewById(R.id.btn_view1);
        btnView2 = view.findViewById(R.id.btn_view2);
        layoutView1 = view.findViewById(R.id.layout_view1);
        layoutView2 = view.findViewById(R.id.layout_view2);
        couponRecyclerView = view.findViewById(R.id.coupon_recycle_view);
        //改变字体样式
        if (UserManager.getInstance().numberTypeface != null) {
            moneyView1.setTypeface(UserManager.getInstance().numberTypeface);
            moneyView2.setTypeface(UserManager.getInstance().numberTypeface);
        }
    }

    @Override
    public void onStart() {
        // 0x4D000000 is black at an alpha of 77/255, about 30%, which dims the screen behind the
        // full-size window.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Login state 0 opens the login page, state 2 starts the trade-password check through
     * ActivityTradeHelper, and any other state opens the trade page with an amount of 0.0.
     */
    public final void handleClick() {
        if (UserManager.getInstance().getLoginState() == 0) {
            highly.PageRouter.openLogin(host, 200, 1);
        } else if (UserManager.getInstance().getLoginState() == 2) {
            activity.ActivityTradeHelper rlCheckTradePwd = new activity.ActivityTradeHelper(host);
            rlCheckTradePwd.start(1, newly.StringDecoder.decode("", ""));
        } else {
            highly.PageRouter.openTrade(host, 0.0);
        }
    }

    public final void refreshContent() {
        // Type 1 shows the single-coupon panel built from coupon 0. Type 2 shows the list with a
        // fixed 160dp height and 18dp/22dp button margins; for example, at density 3.0 that gives
        // 480px, 54px and 66px. Any other type shows the list with its layout defaults.
        if (couponData.getCouponType() == 1) {//一种优惠券
            layoutView1.setVisibility(View.VISIBLE);
            layoutView2.setVisibility(View.GONE);
            father.JetSelf item = couponData.getCoupon(0);
            String moneyStr = item.getString(newly.StringDecoder.decode("", ""));
            // When the primary amount field is empty, a second field is used with a decoded
            // prefix, and the 35dp size span covers only the first character of the combined text.
            if (TextUtils.isEmpty(moneyStr)) {
                moneyStr = item.getString(newly.StringDecoder.decode("", ""));
                SpannableStringBuilder builder = new SpannableStringBuilder(newly.StringDecoder.decode("", "") + moneyStr);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(35, true);
                builder.setSpan(sizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(builder);
            } else {
                moneyView1.setText(moneyStr + newly.StringDecoder.decode("", ""));
            }
            moneyView2.setText(item.getString(newly.StringDecoder.decode("", "")));
            moneyView3.setText(suffer.StringRes.format(R.string.dialog_coupon_trade_time_title, item.getString(newly.StringDecoder.decode("", ""))));
        } else if (couponData.getCouponType() == 2) {//多种优惠券
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);
            setupRecycler();
            // The casts require the list and btnView2 to sit directly in a RelativeLayout; the
            // params are changed in place.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) couponRecyclerView.getLayoutParams();
            layoutParams.height = (int) (cultural.ScreenUtils.getInstance().getDensity(host) * 160);
            layoutParams = (RelativeLayout.LayoutParams) btnView2.getLayoutParams();
            layoutParams.topMargin = (int) (cultural.ScreenUtils.getInstance().getDensity(host) * 18);
            layoutParams.bottomMargin = (int) (cultural.ScreenUtils.getInstance().getDensity(host) * 22);
        }else {//多种优惠券
            layoutView1.setVisibility(View.GONE);
            layoutView2.setVisibility(View.VISIBLE);
            setupRecycler();
        }
    }

    /**
     * A fresh layout manager and adapter are built on each call, so each show replaces the
     * previous list binding.
     */
    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(host);
        couponRecyclerView.setLayoutManager(layoutManager);
        adapter = new result.CouponAdapter(host, couponData, newly.StringDecoder.decode("", ""));
        couponRecyclerView.setAdapter(adapter);
    }
}
