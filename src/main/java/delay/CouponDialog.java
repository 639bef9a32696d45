/*
 * Full-screen dialog that shows a coupon ad: an image loaded with Glide above either a single
 * coupon card or a list of coupons. The constructor inflates the layout and binds the views
 * through ctp. setData wires the two buttons and, when an ad is given, registers a show listener
 * that loads the image and calls refreshContent, so content is filled only once the dialog is
 * shown. refreshContent shows layout1 for exactly one coupon and otherwise layout2 with a
 * CouponAdapter list. onStart makes the window full screen over a dimmed background.
 */
package delay;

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

import department.ClickCallback;

import com.bumptech.glide.Glide;

import encourage.tendency.gently.LoginActivity;

import highly.FontManager;

import hyh.ph.bn.R;

import newly.StringCipher;

import suffer.StringResources;

public class CouponDialog extends Dialog {

    public TextView titleView;
    public TextView titleView2;
    public FragmentActivity activity;
    public ImageView adImage;
    public TextView moneyView1;
    public TextView moneyView2;
    public TextView moneyView3;
    public demonstration.CouponAd ad;
    public String couponType;
    public View layout2,layout1;
    public RecyclerView recyclerView;
    public TextView button1;
    public TextView button2;
    public result.CouponAdapter adapter;

    public CouponDialog(Activity activity) {
        // The activity must be a FragmentActivity, or the cast on the next line throws
        // ClassCastException.
        super(activity, R.style.dialog_loading_bar_no_frame);
        this.activity = (FragmentActivity) activity;
        // Views are bound here, before setData can reach the buttons.
        initView();
    }

    public void setData(demonstration.CouponAd ads, String couponType, ClickCallback click){

        // On a LoginActivity the method does nothing, so the buttons keep no listeners and no
        // content is loaded on show.
        if (activity instanceof LoginActivity) {
            return;
        }

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons pass the activity to ClickHandler and then close the dialog.
                highly.ClickHandler.handle(activity);
                dismiss();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highly.ClickHandler.handle(activity);
                dismiss();
            }
        });

        this.ad = ads;
        this.couponType = couponType;
        // With a null ad no show listener is set, so the views keep their layout defaults.
        if(ad != null){
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    // The same default image serves as the placeholder while loading and as the
                    // fallback on error.
                    Glide.with(activity).load(ad.attrs.getString(StringCipher.decode("",""))).placeholder(R.mipmap.a_default_adpopup2).error(R.mipmap.a_default_adpopup2).into(adImage);
                    // Runs after ad and couponType are stored above, and only when ad is non-null.
                    refreshContent();
                }
            });
        }

    }

    /**
     * Binds every view field and makes list_layout and btn_cancel close the dialog, so it must run
     * before setData or refreshContent use those fields.
     */
    public final void ctp(View view) {
        view.findViewById(R.id.list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        adImage = (ImageView) view.findViewById(R.id.ads_imageview);
        moneyView1 = (TextView) view.findViewById(R.id.money_view1);
        moneyView2 = (TextView) view.findViewById(R.id.money_view2);
        moneyView3 = (TextView) view.findViewById(R.id.money_view3);
        titleView = (TextView) view.findViewById(R.id.title_view);
        titleView2 = (TextView) view.findViewById(R.id.title_view2);
        button1 = (TextView) view.findViewById(R.id.btn_view1);
        button2 = (TextView) view.findViewById(R.id.btn_view2);
        layout1 = view.findViewById(R.id.layout_view1);
        layout2 = view.findViewById(R.id.layout_view2);
        recyclerView = (RecyclerView) view.findViewById(R.id.coupon_recycle_view);
        // The shared typeface is applied only to the two amount views, and only when FontManager
        // holds one.
        if(FontManager.getInstance().typeface != null){
            moneyView1.setTypeface(FontManager.getInstance().typeface);
            moneyView2.setTypeface(FontManager.getInstance().typeface);
        }
    }

    public final void initView(){
        LayoutInflater inflater = getLayoutInflater();
        if(inflater != null){
            // Inflated without a parent, so addContentView supplies MATCH_PARENT params. When no
            // inflater is available, no view is bound.
            View dialogView = inflater.inflate(R.layout.dialog_ads_me_coupon_image,null,false);
            ctp(dialogView);
            addContentView(dialogView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Each call makes a new layout manager and adapter, replacing the ones from an earlier call.
     */
    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new result.CouponAdapter(activity, ad,couponType);
        recyclerView.setAdapter(adapter);
    }

    public final void refreshContent() {
        // Both titles get either the plain title or the count-formatted one, e.g. 3 coupons
        // formats the count as "3".
        if(couponType.equals(StringCipher.decode("",""))){
            titleView.setText(StringResources.getString(R.string.dialog_coupon_me_title2));
            titleView2.setText(StringResources.getString(R.string.dialog_coupon_me_title2));
        }else {
            titleView.setText(StringResources.getFormatted(R.string.dialog_coupon_me_title,""+ad.getCouponCount()));
            titleView2.setText(StringResources.getFormatted(R.string.dialog_coupon_me_title,""+ad.getCouponCount()));
        }
        if(ad.getCouponCount() == 1){
            layout1.setVisibility(View.VISIBLE);
            layout2.setVisibility(View.GONE);
            father.JetSelf coupon = ad.getCoupon(0);
            String amount = coupon.optString(StringCipher.decode("",""));
            // With no value in the first field, the text is built from a second field with a
            // prefix, and its first character is set to 25 dip (dip=true).
            if(TextUtils.isEmpty(amount)){
                String v = coupon.optString(StringCipher.decode("",""));
                String value = StringCipher.decode("","") + v;
                SpannableStringBuilder span = new SpannableStringBuilder(value);
                AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(25,true);
                span.setSpan(span3,0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(span);

            }else{
                moneyView1.setText(amount+StringCipher.decode("",""));
            }
            moneyView2.setText(coupon.optString(StringCipher.decode("","")));
            // The coupon type picks which of two time-label templates is filled with the coupon's
            // field.
            if(couponType.equals(StringCipher.decode("",""))){
                moneyView3.setText(StringResources.getFormatted(R.string.dialog_coupon_trade_time_title2,coupon.optString(StringCipher.decode("",""))));
            }else{
                moneyView3.setText(StringResources.getFormatted(R.string.dialog_coupon_trade_time_title,coupon.optString(StringCipher.decode("",""))));
            }
        }else if(ad.getCouponCount() == 2){
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            setupRecycler();
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            lp.height = (int)(cultural.ScreenUtils.getInstance().getDensity(activity) * 160);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)button2.getLayoutParams();
            lp2.topMargin = (int)(cultural.ScreenUtils.getInstance().getDensity(activity) * 18);
            lp2.bottomMargin = (int)(cultural.ScreenUtils.getInstance().getDensity(activity) * 22);
        }else{
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.VISIBLE);
            setupRecycler();
        }
    }

    @Override
    public void onStart() {
        // 0x4d000000 is black at alpha 77 of 255, about 30 percent, which dims the screen behind
        // the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4d000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

    }
}
