/*
 * A full-screen dialog that shows a coupon image with its price, name and validity text, plus a
 * confirm button that starts another screen through ActivityLauncher and then dismisses. The
 * constructor inflates the layout and finds all views at once, so bind can attach a listener to
 * confirmButton. bind keeps the first coupon record and waits until the dialog is shown to load
 * the image and fill the texts. Tapping the list_layout view or the cancel button only dismisses.
 */
package angry;

import static newly.StringDecoder.decode;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import encourage.tendency.gently.LoginActivity;


import highly.ActivityLauncher;
import highly.FontManager;

import hyh.ph.bn.R;

import suffer.ResUtils;

/**
 * 名称：优惠券图片弹窗
 */
public class CouponImageDialog extends Dialog {

    /**
     * Cast from the Activity given to the constructor, so any Activity that is not a
     * FragmentActivity makes the constructor throw ClassCastException.
     */
    public FragmentActivity activity;

    /**
     * 广告信息
     */
    public father.JetSelf info;
    public ImageView adImage;
    public TextView moneyView1, moneyView2, moneyView3, confirmButton;

    public CouponImageDialog(Activity activity) {
        super(activity, R.style.dialog_loading_bar_no_frame);
        this.activity = (FragmentActivity) activity;

        // Views are found here, before bind, because bind sets a listener on confirmButton.
        inflateContent();
    }

    /**
     * 绑定数据
     */
    public void bind(demonstration.RecordList coupon, but.PopupInfo pan) {

        // When the host is a LoginActivity nothing is bound, so confirm gets no click action and
        // no show listener is set.
        if(activity instanceof LoginActivity){
            return;
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.start(activity);
                dismiss();
            }
        });

        // Only the first entry of the coupon list is kept for bindData.
        this.info = coupon.get(0);
        // Image loading and text filling wait for onShow, so they run once the dialog is on
        // screen. The placeholder image is shown while loading and again if loading fails.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Glide.with(activity).load(coupon.header.getValue(decode("", ""))).placeholder(R.mipmap.a_default_adpopup2)
                        .error(R.mipmap.a_default_adpopup2).into(adImage);

                bindData();

            }
        });
    }

    public final void initViews(View view) {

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

        adImage = view.findViewById(R.id.ads_imageview);
        moneyView1 = view.findViewById(R.id.money_view1);
        moneyView2 = view.findViewById(R.id.money_view2);
        moneyView3 = view.findViewById(R.id.money_view3);
        confirmButton = view.findViewById(R.id.btn_view1);

        // Only the two price views take the custom typeface, and only when FontManager has one
        // loaded; otherwise they keep the layout font.
        if (FontManager.getInstance().typeface != null) {
            moneyView1.setTypeface(FontManager.getInstance().typeface);
            moneyView2.setTypeface(FontManager.getInstance().typeface);
        }
    }

    public final void inflateContent() {
        LayoutInflater layoutInflater = getLayoutInflater();
        if (layoutInflater != null) {
            // Inflated with no parent, then added to the dialog with MATCH_PARENT (-1) width and
            // height.
            View root = layoutInflater.inflate(R.layout.dialog_ads_trade_coupon_image, null, false);
            initViews(root);
            addContentView(root, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * 绑定数据
     */
    public final void bindData() {
        // With no info set, because bind was not called or returned early, the texts stay as the
        // layout has them.
        if (null != info) {
            String price = info.getValue(decode("", ""));
            // An empty first field switches to a second field shown after a prefix; otherwise the
            // first field is shown with a suffix appended.
            if (TextUtils.isEmpty(price)) {
                String measure = info.getValue(decode("", ""));
                SpannableStringBuilder priceBuilder = new SpannableStringBuilder(decode("", "") + measure);
                // The span covers index 0 to 1, the first character of the text, sized 24 in dp
                // units because the second argument is true.
                priceBuilder.setSpan(new AbsoluteSizeSpan(24, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                moneyView1.setText(priceBuilder);
            } else {
                moneyView1.setText(price + decode("", ""));
            }
            moneyView2.setText(info.getValue(decode("", "")));
            moneyView3.setText(suffer.ResUtils.formatString(R.string.dialog_coupon_trade_time_title, info.getValue(decode("", ""))));
        }
    }

    @Override
    public void onStart() {
        // 0x4D000000 is black with alpha 0x4D (77 of 255, about 30%), drawn behind the layout that
        // the next line stretches to full screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(-1, -1);
    }
}
