/*
 * Full-screen overlay that shows one advertising image with a view button and a cancel button. The
 * constructor inflates the layout at once and binds the click handlers. onStart makes the window
 * fill the screen over a translucent dark background. loadAd only registers a show listener, which
 * loads the image URL from AppConfig into the image view each time the dialog is shown.
 */
package arm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import department.ClickCallback;

import highly.AppConfig;

import hyh.ph.bn.R;

public class DepositAdDialog extends Dialog {

    public FragmentActivity activity;
    public ImageView adImage;
    public TextView viewButton1;
    public ClickCallback callback;

    public DepositAdDialog(Activity context) {
        super(context, R.style.dialog_loading_bar_no_frame);
        // The activity must be a FragmentActivity; Glide later uses it to tie image loading to its
        // lifecycle.
        this.activity = (FragmentActivity) context;
        inflateLayout();
    }

    public final void inflateLayout() {

        LayoutInflater inflater = getLayoutInflater();
        // If no inflater is returned, the dialog has no content and the view fields stay null.
        if (inflater != null) {
            View layout = inflater.inflate(R.layout.dialog_depo_first_image, null, false);
            bindViews(layout);
            addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onStart() {
        // 0x4D000000 is black at alpha 0x4D, which is 77 of 255, about 30 percent opaque.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void bindViews(View view) {
        // Any tap on the root layout closes the dialog, so the backdrop acts as a cancel area.
        View rootLayout = view.findViewById(R.id.list_layout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View cancel = view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adImage = view.findViewById(R.id.ads_imageview);

        viewButton1 = view.findViewById(R.id.btn_view1);
        viewButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the clicked view's id to the callback when one is set, then closes the
                // dialog whether or not a callback exists.
                if (callback != null) {
                    callback.onClick(v.getId());
                }
                dismiss();
            }
        });
    }

    public void loadAd() {
        // Must be called before show() for the first display to load the image. The URL is read
        // from configJson again on each show, and the default popup image is used as both
        // placeholder and error image.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                String url = AppConfig.getInstance().configJson.optString(newly.StringDecoder.decode("", ""));
                Glide.with(activity)
                        .load(url)
                        .placeholder(R.mipmap.edf_default_adpopup)
                        .error(R.mipmap.edf_default_adpopup)
                        .into(adImage);
            }
        });

    }

    public void setCallback(ClickCallback viewCallback) {
        this.callback = viewCallback;
    }
}
