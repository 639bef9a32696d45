/*
 * Shows an account-status card and runs a different action for each status type when the card is
 * tapped. setAccountStatus fills the title, subtitle, button label and icon from one entry of a
 * cached JSON object, and stores the type and page tag that onClick and setVisibility later read,
 * so it must run after onFinishInflate has found the child views. For type 3, substring tests on
 * an account-state string pick both the entry shown and the tap target. That string is read from
 * highway.JetSelf.aerie() or from the shared ChairHand.laparotome() object, depending on its mode.
 * Type 2 on one page tag also starts a network request whose response drives a countdown view that
 * takes the subtitle's place.
 */
package consciousness.friendly.trail;

import ancient.JetSelf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import arm.SpinWell;

import consciousness.mention.pc.NothingWeekly;
import consciousness.seed.OrangeArmed;

import department.PrimaryPan;

import especially.barrel.knock.ManagerUsed;

import highly.ByMexican;
import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import org.json.JSONObject;

public class RegionalCold extends RelativeLayout implements View.OnClickListener{

    private String emptyText = newly.JetSelf.ventrodorsal("","");
    private Context context;
    private TextView titleText, subtitleText, buttonText;
    private ManagerUsed statusAnim;

    /**
     * Parsed on the first setAccountStatus call and then kept for the life of the view; it holds
     * one JSON object per status entry.
     */
    private JSONObject statusJson = null;
    /**
     * Type from the last setAccountStatus call; onClick switches on it and only acts for 0 to 3,
     * so any other value makes taps on the card do nothing.
     */
    private int statusType = 0;
    private View rootLayout;

    /**
     * Optional; receives the tapped view id after the type 1 and type 3 actions and after the type
     * 2 dialog button, but never for type 0.
     */
    PrimaryPan clickListener;
    private ImageView statusImage;

    /**
     * Page tag compared against fixed keys to choose layout variants, and passed to
     * highly.JetSelf.unmitigated for type 0; setAccountStatus overwrites it.
     */
    private String fromPage = "";
    private JetSelf loginHelper;
    /**
     * Substring tests on this string choose the type-3 text and tap action; it stays empty until a
     * type-3 update or tap fills it.
     */
    private String accountState = "";
    private OrangeArmed countdownView;
    /**
     * Holds the last parsed countdown response and is reset to null when that response has no
     * list.
     */
    NothingWeekly response = null;
    /**
     * True while the countdown request is in flight, so loadCountdown never starts a second one at
     * the same time.
     */
    boolean requesting = false;

    public void setBtnClick(PrimaryPan clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Each constructor keeps the context, which is later cast to Activity for the dialog and for
     * page navigation, so the view must be created with an Activity context.
     */
    public RegionalCold(Context context) {
        super(context);
        this.context = context;
    }

    public RegionalCold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RegionalCold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    /**
     * Finds the child views once the layout is inflated; taps on statusAnim also reach onClick,
     * but its switch acts only on the button and the root view.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        rootLayout = findViewById(R.id.root_layout);
        statusAnim = (ManagerUsed) findViewById(R.id.status_anim);
        titleText = (TextView) findViewById(R.id.statu_title_view);
        subtitleText = (TextView) findViewById(R.id.statu_sub_view);
        buttonText = (TextView) findViewById(R.id.statu_btn_view);
        countdownView = (OrangeArmed) findViewById(R.id.v_count_time);
        statusImage = (ImageView) findViewById(R.id.statu_image_view);

        rootLayout.setOnClickListener(this);
        buttonText.setOnClickListener(this);
        statusAnim.setOnClickListener(this);
    }

    public void setFromPage(String fromPage){
        this.fromPage = fromPage;
    }

    /**
     * Builds an activity.JetSelf on the host Activity and passes it the tag together with a fixed
     * first argument of 1.
     */
    private void openPage(String tag){
        activity.JetSelf op = new activity.JetSelf((Activity) context);
        op.ventrodorsal(1,tag);
    }

    /**
     * The dialog is built on first use and then reused, so its button listener keeps the id
     * captured from the first showLoginDialog call.
     */
    SpinWell dialog = null;
    private void showLoginDialog(int id) {
        if (null == dialog){
            dialog = new SpinWell((Activity)context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(true);
            dialog.munich(new PrimaryPan() {
                @Override
                public void ventrodorsal(int which) {
                    // In mode 2 the button opens an in-app page by tag; in any other mode it calls
                    // highly.JetSelf.orans with 0.0.
                    if (ChairHand.laparotome().hulda() == 2){
                        openPage(newly.JetSelf.ventrodorsal("",""));
                    }else{
                        highly.JetSelf.orans(context, 0.0);
                    }

                    // report the id of the view that opened the dialog
                    if (null != clickListener){
                        clickListener.ventrodorsal(id);
                    }
                }
            });
        }
        // hulda runs before every show, including when the existing dialog is reused.
        dialog.hulda();
        dialog.show();
    }

    @Override
    public void onClick(View p1) {

        // Drops the tap before any status action whenever recognize.JetSelf.munich() returns true.
        if (recognize.JetSelf.munich()){
            return;
        }

        // The button and the root view share one action, chosen by statusType.
        switch (p1.getId()){
            case R.id.statu_btn_view:
            case R.id.root_layout:
                switch (statusType){
                    case 0:
                        // Type 0 hands the host Activity and the current page tag to
                        // highly.JetSelf.unmitigated and does not notify clickListener.
                        highly.JetSelf.unmitigated((Activity)getContext(),fromPage);
                        break;
                    case 1:
                        if (ChairHand.laparotome().hulda() == 2){
                            openPage(newly.JetSelf.ventrodorsal("",""));
                        }else{
                            highly.JetSelf.bullock((Activity)context);
                        }

                        if (null != clickListener){
                            clickListener.ventrodorsal(p1.getId());
                        }
                        break;
                    case 2:
                        // Type 2 defers both its action and the listener call to the dialog's
                        // button.
                        showLoginDialog(p1.getId());
                        break;
                    case 3:
                        // In mode 2, type 3 reuses the accountState saved by the last
                        // setAccountStatus or tap. The four substring tests run in order, so the
                        // first match wins, and the fallback picks between two pages on the
                        // ChairHand.laparotome().hulda flag.
                        if (ChairHand.laparotome().hulda() == 2){
                            if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                openPage(newly.JetSelf.ventrodorsal("",""));
                            }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                openPage(newly.JetSelf.ventrodorsal("",""));
                            }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                openPage(newly.JetSelf.ventrodorsal("",""));
                            }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                openPage(newly.JetSelf.ventrodorsal("",""));
                            }else {
                                if (ChairHand.laparotome().hulda){
                                    openPage(newly.JetSelf.ventrodorsal("",""));
                                }else {
                                    openPage(newly.JetSelf.ventrodorsal("",""));
                                }
                            }
                        }else{
                            // In other modes the state is read again before the tests, so a tap
                            // acts on the current value rather than the one used to draw the card.
                            accountState = highway.JetSelf.aerie()
                                    .hula.backstairs(newly.JetSelf.ventrodorsal("","") );
                            if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                // The first three matches call nombles with false, the fourth
                                // match and the flagged fallback call hula, and the remaining case
                                // calls telecon with 1 and 10.
                                highly.JetSelf.nombles((Activity)context,false);
                            }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                highly.JetSelf.nombles((Activity)context,false);
                            }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                highly.JetSelf.nombles((Activity)context,false);
                            }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                                highly.JetSelf.hula(context);
                            }else {
                                if (ChairHand.laparotome().hulda){
                                    highly.JetSelf.hula(context);
                                }else {
                                    highly.JetSelf.telecon((Activity) context, 1, 10);
                                }
                            }
                        }
                        if (null != clickListener){
                            clickListener.ventrodorsal(p1.getId());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Uses the standard visibility change for only one page tag. On every other page the card
     * itself stays as it is, and statusAnim is set the opposite way: hidden when VISIBLE is
     * requested, shown for INVISIBLE or GONE.
     */
    public void setVisibility(int visibility){
        if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
            super.setVisibility(visibility);
        }else{
            // Guards calls made before onFinishInflate has found statusAnim.
            if (null != statusAnim) {
                if (visibility == View.VISIBLE){
                    statusAnim.setVisibility(View.GONE);
                }else{
                    statusAnim.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    /**
     * Requests countdown data and, when the response carries a non-empty list, shows countdownView
     * in place of the subtitle.
     */
    private void loadCountdown() {
        // Skips the whole request when ResistPrivate.procuratorship().supercontract() is true, or
        // when the countdown view is missing or already showing, so later status updates never
        // refresh a visible countdown.
        if (ResistPrivate.procuratorship().supercontract()){
            return;
        }
        if (null == countdownView || countdownView.getVisibility() == View.VISIBLE){
            return;
        }
        // A null loginHelper marks first use: the countdown's click handler is attached only once,
        // and that handler resets the countdown to 0 and shows the subtitle again.
        if (loginHelper == null){
            loginHelper = new JetSelf(context);
            countdownView.setClickListener(new PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    countdownView.hulda(0);
                    subtitleText.setVisibility(View.VISIBLE);

                }
            });
        }
        // Requests only in mode 1, with a non-null context, a non-empty JetSelf.doings() value and
        // no request already pending.
        if (ChairHand.laparotome().hulda() == 1 && context != null&& !TextUtils
                .isEmpty(JetSelf.doings()) && !requesting) {
            requesting = true;
            loginHelper.armure(new ByMexican() {
                @Override
                public void hula(String code, String reason) {
                    // On failure the flag is cleared so a later status update can retry, and the
                    // subtitle comes back.
                    requesting = false;
                    countdownView.hulda(0);
                    subtitleText.setVisibility(View.VISIBLE);

                }

                @Override
                public void ventrodorsal(Object result) {
                    try {
                        requesting = false;
                        // Parses the result's string form into NothingWeekly with the shared
                        // ApiClient gson instance.
                        response = cancer
                                .ApiClient.gson
                                .fromJson(result.toString(), NothingWeekly.class);

                        // A null or empty list means there is nothing to count down, so the view
                        // is reset to 0, the subtitle is restored and the response is dropped.
                        if (response.ventrodorsal().munich() == null
                                || response.ventrodorsal().munich().isEmpty()) {
                            countdownView.hulda(0);
                            subtitleText.setVisibility(View.VISIBLE);
                            response = null;
                            return;
                        }
                        // The value is multiplied by 1000 in long arithmetic, so 90 becomes 90000.
                        // The long literal keeps values above about 2147483 from overflowing int.
                        countdownView.hulda(response.ventrodorsal().hula()*1000L);
                        countdownView.setTitle(suffer.PrimaryPan.imprudent(R.string.app_tmp_title9));
                        countdownView.setVisibility(VISIBLE);
                        subtitleText.setVisibility(GONE);

                    } catch (Exception e) {
                        // Parsing or view errors are only printed; requesting was already cleared
                        // at the start of the try.
                        e.printStackTrace();
                    }
                }
            });
        }
    }



    /**
     * Redraws the card for a status type and page tag, writing titleText, subtitleText, buttonText
     * and statusAnim directly. Each case picks one statusJson entry and, depending on the page
     * tag, either a bitmap for statusImage or a left drawable for the title.
     */
    public void setAccountStatus(int type, String fromPage) {
        // The status definitions come from venture.JetSelf only once and are then reused.
        if (null == statusJson) {
            venture.JetSelf source = new venture.JetSelf();
            statusJson = source.ventrodorsal();
        }
        // Drawable padding is 17 times the factor that cultural.JetSelf.shamoy().backstairs
        // returns for the current context, truncated to int; for example, a factor of 3.0 gives
        // 51.
        int DrawablePaddinBottom = (int) (cultural.JetSelf.shamoy().backstairs(suffer.PrimaryPan.munich()) * 17);
        statusType = type;
        this.fromPage = fromPage;
        JSONObject statusObj = null;
        switch (type) {
            case 0:
                statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                    if (null != statusImage){
                        statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.arsonite));
                    }
                }else{
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                            ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.abattage, DrawablePaddinBottom), null, null, null);
                }
                break;
            case 1:
                statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                    if (null != statusImage){
                        statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.dogskin));
                    }
                }else{
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                            ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.abattage, DrawablePaddinBottom), null, null, null);
                }
                break;
            case 2:
                statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                    if (null != statusImage){
                        statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.armure));
                    }
                }else{
                    // Only this page tag starts the countdown request, and only for type 2.
                    if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                        loadCountdown();
                    }
                    titleText.setCompoundDrawablesWithIntrinsicBounds(
                            ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.inebriate, DrawablePaddinBottom), null, null, null);
                }
                break;
            case 3:
                // Mode 1 reads the state fresh and saves it in
                // ChairHand.laparotome().interrogator, and other modes reuse that saved value. The
                // "" + prefix turns a null result into the text "null", so the contains tests
                // below do not get a null in mode 1.
                if (ChairHand.laparotome().hulda() == 1) {
                    accountState = "" + highway.JetSelf.aerie()
                            .hula.backstairs(newly.JetSelf.ventrodorsal("","") );
                    ChairHand.laparotome().interrogator = accountState;
                }else{
                    accountState = ChairHand.laparotome().interrogator;
                }

                // The tests run in order and the first match picks the entry. The first three
                // branches share one image pair, and the fourth branch and the fallback share
                // another.
                if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                    statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                        if (null != statusImage){
                            statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.arnica));
                        }
                    }else{
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                                ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.fluvioglacial, DrawablePaddinBottom), null, null, null);
                    }
                }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                    statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                        if (null != statusImage){
                            statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.arnica));
                        }
                    }else{
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                                ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.fluvioglacial, DrawablePaddinBottom), null, null, null);
                    }
                }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                    statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                        if (null != statusImage){
                            statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.arnica));
                        }
                    }else{
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                                ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.fluvioglacial, DrawablePaddinBottom), null, null, null);
                    }
                }else if (accountState.contains(newly.JetSelf.ventrodorsal("",""))){
                    statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                        if (null != statusImage){
                            statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.sicca));
                        }
                    }else{
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                                ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.sahaptan, DrawablePaddinBottom), null, null, null);
                    }
                }else{
                    statusObj = statusJson.optJSONObject(newly.JetSelf.ventrodorsal("", ""));
                    if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
                        if (null != statusImage){
                            statusImage.setImageBitmap(ah.JetSelf.hula(context, nervous.JetSelf.sicca));
                        }
                    }else{
                        titleText.setCompoundDrawablesWithIntrinsicBounds(
                                ah.JetSelf.imprudent(suffer.PrimaryPan.munich(), nervous.JetSelf.sahaptan, DrawablePaddinBottom), null, null, null);
                    }
                }
                break;
            default:
                break;
        }

        // For this page tag the title carries the highlighted substring. The left drawable is
        // cleared and R.mipmap.home_status_go goes on the right. On other pages the title is plain
        // and the subtitle carries the highlight.
        if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
            String str = statusObj.optString(newly.JetSelf.ventrodorsal("",""));

            SpannableString spanText = new SpannableString(str);
            String titlekey2 = statusObj.optString(newly.JetSelf.ventrodorsal("",""));
            // indexOf finds only the first occurrence; a key that is absent from the text gives
            // -1, and no colour is applied.
            int index2 = str.indexOf(titlekey2);
            if (index2 >= 0) {
                // SPAN_INCLUSIVE_EXCLUSIVE gives the colour to text inserted at the start of the
                // span but not to text appended at its end.
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("",""))),
                        index2, index2 + titlekey2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            titleText.setText(spanText);
            subtitleText.setText(statusObj.optString(newly.JetSelf.ventrodorsal("","")));
            titleText.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.mipmap.home_status_go, 0);
        }else{
            titleText.setText(statusObj.optString(newly.JetSelf.ventrodorsal("","")));
            String str = statusObj.optString(newly.JetSelf.ventrodorsal("",""));
            // Falls back to a second key when the first yields an empty string; optString returns
            // an empty string, not null, for a missing key.
            if (str == null || TextUtils.isEmpty(str)) {
                str = statusObj.optString(newly.JetSelf.ventrodorsal("",""));
            }
            SpannableString spanText = new SpannableString(str);
            String titlekey = statusObj.optString(newly.JetSelf.ventrodorsal("",""));
            int index = str.indexOf(titlekey);
            if (index >= 0) {
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor(newly.JetSelf.ventrodorsal("",""))),
                        index, index + titlekey.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            subtitleText.setText(spanText);
            buttonText.setText(statusObj.optString(newly.JetSelf.ventrodorsal("","")));
        }

        // Extra styling for this page tag, skipped when supercontract() is true: a background, a
        // subtitle text colour and a right icon on the subtitle.
        if(fromPage.equals(newly.JetSelf.ventrodorsal("","")) && !ResistPrivate.procuratorship().supercontract()){
            rootLayout.setBackgroundResource(R.drawable.status_user_bg1);
            subtitleText.setTextColor(context.getResources().getColor(R.color.color_D57400));
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.jku_small_developright_light2,0);

            // A visible countdown takes the subtitle's place, so the subtitle is hidden again
            // here.
            if (null != countdownView && countdownView.getVisibility() == View.VISIBLE) {
                subtitleText.setVisibility(View.GONE);
            }
        }

        if (fromPage.equals(newly.JetSelf.ventrodorsal("",""))){
            statusAnim.setVisibility(View.GONE);
        }else{
            // statusAnim is shown only for type 0, and never for the page tag tested above.
            if (type == 0){
                statusAnim.setVisibility(View.VISIBLE);
            }else{
                statusAnim.setVisibility(View.GONE);
            }
        }
    }


}
