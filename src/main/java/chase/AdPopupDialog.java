/*
 * Shows a full-screen image popup over a translucent dark backdrop. The constructor inflates
 * dialog_ads_image, and bindViews makes both the outer list_layout and the cancel button dismiss
 * the dialog. Unless the host is a LoginActivity, bindAd makes a tap on the image pass the host
 * and the record to the AdClickHandler and then dismiss. It also loads the record's image URI with
 * Glide once the dialog is shown.
 */
package chase;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import but.AdClickHandler;

import com.bumptech.glide.Glide;

import encourage.tendency.gently.LoginActivity;

import father.JetSelf;

import hyh.ph.bn.R;

import newly.StringDecoder;

public class AdPopupDialog extends Dialog {

  public FragmentActivity host;
  public ImageView adImage;

  public AdPopupDialog(Activity ctx) {
    super(ctx, R.style.dialog_loading_bar_no_frame);
    // The cast throws ClassCastException unless the activity is a FragmentActivity; Glide later
    // uses it as its lifecycle owner.
    host = (FragmentActivity) ctx;
    inflateContent();
  }

  public final void inflateContent() {
    LayoutInflater inflater = getLayoutInflater();
    if (null != inflater) {
      View layout = inflater.inflate(R.layout.dialog_ads_image, null, false);
      bindViews(layout);

      addContentView(layout, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  public void bindAd(final JetSelf ad, final AdClickHandler listener) {
    // With a LoginActivity host nothing is bound here, so the image gets no tap action and no
    // image is loaded.
    if (!(host instanceof LoginActivity)) {
      adImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onAdClick(host, ad);
          dismiss();
        }
      });

      // The URI is read and fetched only when the dialog is actually shown; the default popup
      // drawable appears while the image loads and if the load fails.
      setOnShowListener(new OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
          String uri = ad.getString(StringDecoder.decode("", ""));
          Glide.with(host)
              .load(uri)
              .placeholder(R.mipmap.edf_default_adpopup)
              .error(R.mipmap.edf_default_adpopup)
              .into(adImage);
        }
      });
    }
  }

  @Override
  public void onStart() {
    // semi-transparent black backdrop
    getWindow().setBackgroundDrawable(new ColorDrawable(0x4D000000));
    // Runs on every start so the window fills the screen and the backdrop covers everything; an
    // alpha of 0x4D is 77 of 255, about 30 percent opacity.
    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public final void bindViews(View view) {
    // Tapping the surrounding list_layout closes the popup, in the same way as the cancel button.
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
  }


}
