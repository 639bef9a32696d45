/*
 * Shows the status of four KYC steps (info, card, backinfo, email), each as a status label, a hint
 * and an icon, plus a disabled seek bar for the overall level. bindViews makes each row a click
 * target of this activity. loadData either redraws at once from the static fields of
 * KycStatusLoader or fetches first and redraws in the success callback. refreshStatusViews reads
 * those shared static statuses and the level. onClick routes each row by its status to a
 * sub-screen opened for result with code 10, or to an inline result panel; when such a screen
 * returns, onActivityResult reloads.
 */
package especially.legal.coast;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import point.BaseActivity;

import highly.UserSession;

import hyh.ph.bn.R;

import suffer.StringResources;

import ah.BitmapUtil;

import involved.KycStatusLoader;

import nervous.IconRes;

import newly.Decoder;

import highly.KycNavigator;

import recognize.ClickHelper;

import department.TitleClickListener;

import state.RequestCallback;

public class NervousPackActivity extends BaseActivity
{
    public TextView levelText;
    public SeekBar levelSeekBar;
    public TextView infoStatusView;
    public TextView cardStatusView;
    public TextView backinfoStatusView;
    public TextView infoHintView;
    public TextView cardHintView;
    public TextView backinfoHintView;
    public TextView emailStatusView;
    public TextView emailHintView;

    public View resultLayout;
    public TextView shenheTitle;
    public ImageView image1,image2,image3 ,image4 ;
    /**
     * Holds only the loader of the latest fetch; the statuses are read from static fields of
     * KycStatusLoader, not from this instance.
     */
    public KycStatusLoader statusLoader;
    public String defaultText = Decoder.decode("", "");

    @Override
    public int getLayoutResId() {
        return R.layout.activity_kyc_kycinfo;
    }

    @Override
    public void bindViews() {
        levelText = findViewById(R.id.level_view);
        levelSeekBar = findViewById(R.id.level_view_seek);
        infoStatusView = findViewById(R.id.info_status_view);
        cardStatusView = findViewById(R.id.card_status_view);
        backinfoStatusView = findViewById(R.id.backinfo_status_view);
        infoHintView = findViewById(R.id.info_status_view_hint);
        cardHintView = findViewById(R.id.card_status_hint);
        backinfoHintView = findViewById(R.id.backinfo_status_hint);
        emailStatusView = findViewById(R.id.email_status_view);
        emailHintView = findViewById(R.id.email_status_hint);

        findViewById(R.id.info_status_layout).setOnClickListener(this);
        findViewById(R.id.card_status_layout).setOnClickListener(this);
        findViewById(R.id.backinfo_status_layout).setOnClickListener(this);
        findViewById(R.id.email_status_layout).setOnClickListener(this);

        // Disabled so the bar only shows the progress set in refreshStatusViews and cannot be
        // dragged by the user.
        levelSeekBar.setEnabled(false);

        image1 = findViewById(R.id.image_view1);
        image2 = findViewById(R.id.image_view2);
        image3 = findViewById(R.id.image_view3);
        image4 = findViewById(R.id.image_view4);

        // Each icon is decoded to a bitmap with the context from StringResources; image1 to image4
        // match the info, card, backinfo and email rows in that order.
        image1.setImageBitmap(BitmapUtil.decodeResource(StringResources.getContext(), IconRes.infoIcon));
        image2.setImageBitmap(BitmapUtil.decodeResource(StringResources.getContext(), IconRes.cardIcon));
        image3.setImageBitmap(BitmapUtil.decodeResource(StringResources.getContext(), IconRes.backinfoIcon));
        image4.setImageBitmap(BitmapUtil.decodeResource(StringResources.getContext(), IconRes.emailIcon));
    }

    /**
     * Skips the network load only when needRefresh is set and the cached level is 4; in any other
     * state it builds a new loader for the current user type and redraws once the load succeeds.
     * On error nothing is redrawn, so the views keep their previous text.
     */
    public void loadData() {
        if (KycStatusLoader.needRefresh && KycStatusLoader.getLevel() == 4) {
            refreshStatusViews();
        } else {
            statusLoader = new KycStatusLoader(this, UserSession.getInstance().userType);
            statusLoader.load(new RequestCallback() {
                @Override public void onSuccess(Object data) { refreshStatusViews(); }
                @Override public void onError(int type, String message) { }
            });
        }
    }

    @Override
    public void setupTitle() {
        titleBar.setDividerView(false);
        titleBar.setAppTitle(R.string.kyc_userinfo2_title);
        titleBar.setBtnClickListener(new TitleClickListener() {
            @Override public void onTitleClick(int id) {
                // Only the left title button closes the screen; clicks with other ids are ignored.
                if (id == R.id.title_left_btn) finish();
            }
        });
    }

    @Override
    public void onRetry() {
        // A retry repeats loadData with the same choice between the cached shortcut and a fresh
        // fetch.
        loadData();
    }

    /**
     * Redraws all rows from the static status fields; views are null-checked before use, so a call
     * before bindViews skips them instead of throwing.
     */
    public final void refreshStatusViews() {
        if (infoStatusView != null) applyStatus(KycStatusLoader.infoStatus, infoStatusView);
        if (cardStatusView != null) applyStatus(KycStatusLoader.cardStatus, cardStatusView);
        if (backinfoStatusView != null) applyStatus(KycStatusLoader.backinfoStatus, backinfoStatusView);
        if (cardStatusView != null) applyStatus(KycStatusLoader.emailStatus, emailStatusView);

        // Status 2 selects the success hint; every other value, including unknown ones, gets the
        // other hint. The three blocks below follow the same rule for card, email and backinfo.
        if (KycStatusLoader.infoStatus == 2) {
            if (infoHintView != null) infoHintView.setText(StringResources.getString(R.string.kyc_hint_1_success));
        } else {
            if (infoHintView != null) infoHintView.setText(StringResources.getString(R.string.kyc_hint_1_fail));
        }
        if (KycStatusLoader.cardStatus == 2) {
            if (cardHintView != null) cardHintView.setText(StringResources.getString(R.string.kyc_hint_2_success));
        } else {
            if (cardHintView != null) cardHintView.setText(StringResources.getString(R.string.kyc_hint_2_fail));
        }
        if (KycStatusLoader.emailStatus == 2) {
            if (emailHintView != null) emailHintView.setText(StringResources.getString(R.string.kyc_userinfo2_email_hint2));
        } else {
            if (emailHintView != null) emailHintView.setText(StringResources.getString(R.string.kyc_userinfo2_email_hint1));
        }
        if (KycStatusLoader.backinfoStatus == 2) {
            if (backinfoHintView != null) backinfoHintView.setText(StringResources.getString(R.string.kyc_hint_3_success));
        } else {
            if (backinfoHintView != null) backinfoHintView.setText(StringResources.getString(R.string.kyc_hint_3));
        }

        // Both level views must exist; otherwise the method stops after updating the rows.
        if (levelText == null || levelSeekBar == null) return;
        // Levels 0 to 4 fill the seek bar in quarters.
        int level = KycStatusLoader.getLevel();
        // For example, level 3 gives progress 75; a level outside 0 to 4 matches no case and
        // leaves the text and progress as they were.
        switch (level) {
            case 0: {
                levelText.setText(Decoder.decode("", ""));
                levelSeekBar.setProgress(0);
                break;
            }
            case 1: {
                levelText.setText(Decoder.decode("", ""));
                levelSeekBar.setProgress(25);
                break;
            }
            case 2: {
                levelText.setText(Decoder.decode("", ""));
                levelSeekBar.setProgress(50);
                break;
            }
            case 3: {
                levelText.setText(Decoder.decode("", ""));
                levelSeekBar.setProgress(75);
                break;
            }
            case 4: {
                levelText.setText(Decoder.decode("", ""));
                levelSeekBar.setProgress(100);
                break;
            }
        }
    }

    /**
     * Maps a status code to a label and a text color on the given view. For 1 and 2,
     * emailStatusView, compared by identity, gets its own strings. Values outside 0 to 3 leave the
     * view untouched. The view must be non-null.
     */
    public final void applyStatus(int status, TextView view) {
        switch (status) {
            case 0: {
                view.setText(StringResources.getString(R.string.not_submitted));
                view.setTextColor(StringResources.getContext().getResources().getColor(R.color.color_h));
                break;
            }
            case 1: {
                if (view == emailStatusView) {
                    view.setText(StringResources.getString(R.string.kyc_userinfo2_level_status5));
                } else {
                    view.setText(StringResources.getString(R.string.kyc_userinfo2_level_status2));
                }
                view.setTextColor(StringResources.getContext().getResources().getColor(R.color.color_b));
                break;
            }
            case 2: {
                if (view == emailStatusView) {
                    view.setText(StringResources.getString(R.string.kyc_userinfo2_level_status6));
                } else {
                    view.setText(StringResources.getString(R.string.kyc_userinfo2_level_status4));
                }
                view.setTextColor(StringResources.getContext().getResources().getColor(R.color.color_k));
                break;
            }
            case 3: {
                if (view == emailStatusView) {
                    view.setText(StringResources.getString(R.string.kyc_userinfo2_level_status7));
                } else {
                    view.setText(StringResources.getString(R.string.kyc_userinfo2_level_status7));
                }
                view.setTextColor(StringResources.getContext().getResources().getColor(R.color.color_f85959));
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code used for every KYC sub-screen.
        if (requestCode != 10) return;
        // needRefresh is cleared before loadData so the cached shortcut is not taken and a fresh
        // load follows.
        KycStatusLoader.needRefresh = false;
        loadData();
    }

    @Override
    public void onClick(View view) {
        // A tap that ClickHelper reports as a fast click is ignored, so a quick double tap does
        // not open a sub-screen twice.
        if (ClickHelper.isFastClick()) return;
        int id = view.getId();
        // Info row: status 2 opens the info screen without a result code, so returning from it
        // does not reload. Status 1 opens it for result with 0, and any other status with 1.
        if (id == R.id.info_status_layout) {
            if (KycStatusLoader.infoStatus == 2) {
                KycNavigator.openInfo(this, 0);
            } else if (KycStatusLoader.infoStatus == 1) {
                KycNavigator.openInfoForResult(this, 0, 10);
            } else {
                KycNavigator.openInfoForResult(activity, 1, 10);
            }
        } else if (id == R.id.card_status_layout) {
            // Card row: status 2 shows the inline result panel instead of a new screen. Status 0
            // or 3 opens the card screen, status 1 opens the info screen, and any other value does
            // nothing.
            if (KycStatusLoader.cardStatus == 2) {
                showResultPanel(0);
            } else if (KycStatusLoader.cardStatus == 0 || KycStatusLoader.cardStatus == 3) {
                KycNavigator.openCardForResult(this, 10);
            } else if (KycStatusLoader.cardStatus == 1) {
                KycNavigator.openInfoForResult(this, 0, 10);
            }
        } else if (id == R.id.backinfo_status_layout) {
            // The backinfo row opens its screen whatever its status.
            KycNavigator.openBackinfoForResult(this, 10);
        } else if (id == R.id.email_status_layout) {
            // Email row: status 2 shows the panel with the email title. Status 0 passes an empty
            // address, and any other status passes the stored KycStatusLoader.email.
            if (KycStatusLoader.emailStatus == 2) {
                showResultPanel(1);
            } else if (KycStatusLoader.emailStatus == 0) {
                KycNavigator.openEmailForResult(this, "", 10);
            } else {
                KycNavigator.openEmailForResult(this, KycStatusLoader.email, 10);
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it, sets up the back button
     * and caches the title view, and later calls only make the cached layout visible again. A type
     * of 0 selects one title string and any other value the other.
     */
    public final void showResultPanel(int type) {
        try {
            if (resultLayout == null) {
                ViewStub stub = findViewById(R.id.user_info_result_layout);
                resultLayout = stub.inflate();
                resultLayout.findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
                    // Back only hides the panel, which lets the next showResultPanel call reuse it
                    // instead of inflating again.
                    @Override public void onClick(View v) { resultLayout.setVisibility(View.GONE); }
                });
                // Swallows clicks so they do not reach the views underneath.
                resultLayout.findViewById(R.id.llClick).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) { }
                });
                shenheTitle = resultLayout.findViewById(R.id.shenhe_title);
            } else {
                resultLayout.setVisibility(View.VISIBLE);
            }
            if (type == 0) {
                shenheTitle.setText(StringResources.getString(R.string.login_title_register2_success));
            } else {
                shenheTitle.setText(StringResources.getString(R.string.kyc_userinfo2_level_status6));
            }
        } catch (Exception e) {
        }
    }
}
