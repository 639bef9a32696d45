/*
 * Shows a full-screen dialog with the details of the first coupon in a record list, and a confirm
 * button that starts a cash flow. The constructor inflates the layout and binds every view, so the
 * fields exist before any data arrives. setData keeps the first record and registers a show
 * listener, and fillData fills the amount, titles and expiry text from that record once the dialog
 * appears. setData must be called before show() for anything to be filled, and the constructor
 * requires the context to be a FragmentActivity.
 */
package offer;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import encourage.tendency.gently.LoginActivity;

import highly.FontManager;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import suffer.ResUtils;

/**
 * 优惠券详情
 */
public class CouponDialog extends Dialog {

    /**
     * Cast from the constructor's context, then used as the LoginActivity check in setData and as
     * the context for starting the cash flow.
     */
    public FragmentActivity host;

    public TextView moneyView1;

    public TextView moneyView2;

    public ImageView adsImageView;

    public TextView timeView;

    public TextView titleView1;
    public TextView titleView2;
    public TextView titleView;
    public TextView moneyView4;
    public TextView btnView1;

    /**
     * First record from the list given to setData; it stays null until then, and fillData returns
     * early while it is null.
     */
    public father.JetSelf couponInfo;
    public CouponDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // Throws ClassCastException for any Activity that is not a FragmentActivity.
        host = (FragmentActivity) context;
        // Built in the constructor so that setData can attach a listener to btnView1 right away.
        initLayout();
    }

    public final void initViews(View view) {

        // Both the root layout and the cancel button only dismiss the dialog.
        View rootView = view.findViewById(R.id.list_layout);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adsImageView = (ImageView) view.findViewById(R.id.ads_imageview);
        // The bitmap is decoded with the ResUtils context, not the dialog's own context.
        adsImageView.setImageBitmap(ah.BitmapUtils.decodeBitmap(ResUtils.getContext(), nervous.ImageIds.couponImage));

        moneyView1 = (TextView) view.findViewById(R.id.money_view1);
        moneyView2 = (TextView) view.findViewById(R.id.money_view2);
        timeView = (TextView) view.findViewById(R.id.money_view3);
        moneyView4 = (TextView) view.findViewById(R.id.money_view4);

        titleView = (TextView) view.findViewById(R.id.title_view);
        titleView1 = (TextView) view.findViewById(R.id.title_view1);
        titleView2 = (TextView) view.findViewById(R.id.title_view2);
        btnView1 = (TextView) view.findViewById(R.id.btn_view1);

        // Only numberDigits is tested; chineseDigits is applied in the same branch without its own
        // check.
        if (FontManager.getInstance().numberDigits != null) {
            moneyView2.setTypeface(FontManager.getInstance().numberDigits);
            titleView.setTypeface(FontManager.getInstance().chineseDigits);
            btnView1.setTypeface(FontManager.getInstance().chineseDigits);
        }
    }

    public final void initLayout() {
        LayoutInflater inflate = getLayoutInflater();

        View view = null;
        // When there is no inflater, no content is added and every view field stays null.
        if (inflate != null) {
            view = inflate.inflate(R.layout.dialog_ads2_coupon_image, null, false);
            initViews(view);
            addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setData(demonstration.RecordList couponList) {
        // For a LoginActivity host, nothing is set up: the confirm button gets no action and
        // couponInfo stays null, so fillData shows nothing.
        if (host instanceof LoginActivity)
            return;

        if (couponList == null)
            return;

        btnView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                highly.JetSelf.startCashFlowWithAmount(host, 0.0);
                // The cash flow is started before the dialog closes, with a fixed amount of 0.0.
                dismiss();
            }
        });

        couponInfo = couponList.getItem(0);

        // Filling waits until the dialog is shown, and a later setData call replaces this
        // listener.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                fillData();
            }
        });
    }

    public final void fillData() {
        if (couponInfo == null)
            return;

        String type = couponInfo.getValue(newly.StringCodec.decode("", ""));
        // When the first field is empty, a second field gets a prefix, and only its first
        // character is enlarged to 24 dip through the density-scaled flag.
        if (TextUtils.isEmpty(type)) {
            type = couponInfo.getValue(newly.StringCodec.decode("", ""));
            SpannableStringBuilder builder = new SpannableStringBuilder(newly.StringCodec.decode("", "") + type);
            builder.setSpan(new AbsoluteSizeSpan(24, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            moneyView1.setText(builder);
        } else {
            // Otherwise the first field is shown with a suffix and no size span.
            moneyView1.setText(type + newly.StringCodec.decode("", ""));
        }

        moneyView2.setText(couponInfo.getValue(newly.StringCodec.decode("", "")));
        moneyView4.setText(couponInfo.getValue(newly.StringCodec.decode("", "")));
        titleView1.setText(couponInfo.getValue(newly.StringCodec.decode("", "")));

        String timeStr = couponInfo.getValue(newly.StringCodec.decode("", ""));

        SimpleDateFormat sdf = new SimpleDateFormat(newly.StringCodec.decode("", ""));
        try {

            // The date string is parsed with a pattern held in the codec table, so a string that
            // does not match leaves the time view as it was.
            long time = sdf.parse(timeStr).getTime();
            long now = System.currentTimeMillis();

            // A time now or in the past shows the formatted trade-time text with the raw date
            // string.
            if (time <= now) {
                timeView.setText(ResUtils.formatString(R.string.dialog_coupon_trade_time_title, timeStr));
            } else {
                // Integer division by 86,400,000 ms truncates the gap to whole days: 30 hours
                // ahead gives 1 and shows the formatted date, while 20 hours ahead gives 0 and
                // shows the fixed message.
                long distance = (time - now) / (1000 * 60 * 60 * 24);
                if (distance < 1) {
                    timeView.setText(ResUtils.getString(R.string.dialog_coupon2_time_title));
                } else {
                    timeView.setText(ResUtils.formatString(R.string.dialog_coupon_trade_time_title, timeStr));
                }
            }
        } catch (ParseException e) {
            // an unparseable date leaves the time view unchanged
        }
    }

    @Override
    public void onStart() {
        // Alpha 0x4D is 77 of 255, about 30% black, which dims the screen behind the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        // Setting match_parent on both axes makes the window, and the tap-to-dismiss root, cover
        // the whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }
}
