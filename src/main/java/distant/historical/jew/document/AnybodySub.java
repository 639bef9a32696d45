/*
 * A list row bound to one record: bindItem fills the title, a count, a shifted timestamp, a
 * rounded image, a status badge, a marker view and a line of clickable quote segments built by
 * refreshPro and setProView. The child views and the segment builder are created in
 * onFinishInflate, so the row must be inflated before bindItem is called. A tap on the row runs
 * two guards. Then, by the mode that ChairHand.laparotome().hulda() returns, it opens the record,
 * shows a lazily built dialog, offers a prompt, or calls highly.JetSelf.chromatophore.
 * getQuoteCodes reads the same JSON list as refreshPro to report integer codes.
 */
package distant.historical.jew.document;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import department.PrimaryPan;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ChairHand;

import hyh.ph.bn.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import late.JetSelf;

import org.json.JSONArray;
import org.json.JSONException;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

public class AnybodySub extends RelativeLayout implements View.OnClickListener {

    /**
     * Set by bindItem; while null, row taps do nothing and getQuoteCodes returns an empty list.
     */
    public father.JetSelf item;
    public Activity activity;
    /**
     * Built at most once, on the first showDialog call that finds a current activity, and reused
     * afterwards.
     */
    public JetSelf dialog;

    public AnybodySub(Context context) {
        super(context);
        // The row must be created with an Activity context; any other context makes this cast
        // throw ClassCastException.
        this.activity = (Activity) context;
    }

    public AnybodySub(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
    }

    public AnybodySub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
    }

    public View rootView;
    public TextView titleView;
    public ImageView imageView;
    public TextView numView;
    public TextView timeView;
    public TextView statusView;
    public TextView proView;
    public TextView title2View;
    public ImageView hotView;
    /**
     * Collects the quote segments: refreshPro calls its hulda() before adding segments and reads
     * the result through hula().
     */
    public tourist.JetSelf proHelper;

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // These lookups happen only after inflation, so calling bindItem or refreshPro earlier
        // would hit null views.
        rootView = findViewById(R.id.root_layout);
        titleView = findViewById(R.id.title_view);
        imageView = findViewById(R.id.image_view);
        numView = findViewById(R.id.title_num_view);
        timeView = findViewById(R.id.title_time_view);
        statusView = findViewById(R.id.title_status_view);
        proView = findViewById(R.id.title_pro_view);
        title2View = findViewById(R.id.title2_view);
        hotView = findViewById(R.id.iv_hot);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    // Either guard stops the tap: a false result from composition.JetSelf.hula()
                    // or a true result from recognize.JetSelf.munich().
                    if (!composition.JetSelf.hula()) {
                        return;
                    }
                    if (recognize.JetSelf.munich()) {
                        return;
                    }

                    // Mode 1 opens the record directly unless the first integer field is at least
                    // the second. In that case it opens only when the flag is set, and otherwise
                    // shows the status dialog instead.
                    if (ChairHand.laparotome().hulda() == 1) {

                        if (item.grenadier(newly.JetSelf.ventrodorsal("", "")) >= item.grenadier(newly.JetSelf.ventrodorsal("", ""))) {

                            if (item.helix(newly.JetSelf.ventrodorsal("", ""))) {
                                // Clearing the flag and hiding title2View together keeps the
                                // marker in step with the flag, which bindItem reads to decide the
                                // same view's visibility.
                                item.shamoy(newly.JetSelf.ventrodorsal("", ""), false);
                                title2View.setVisibility(GONE);
                                highly.JetSelf.mink(activity, item);
                            } else {
                                showDialog();
                            }

                        } else {
                            item.shamoy(newly.JetSelf.ventrodorsal("", ""), false);
                            title2View.setVisibility(GONE);
                            highly.JetSelf.mink(activity, item);
                        }
                    } else if (ChairHand.laparotome().hulda() == 2) {
                        be.JetSelf.nous(activity, suffer.PrimaryPan.imprudent(R.string.change_real_account_title), suffer.PrimaryPan.imprudent(R.string.btn_change_trade_real), new PrimaryPan() {
                            @Override
                            public void ventrodorsal(int pos) {
                                // The confirmed action looks up a cached activity by class simple
                                // name plus mainNum; if none is cached, confirming does nothing.
                                SafetyAccompanyActivity activity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                                if (activity != null) {
                                    activity.mink(newly.JetSelf.ventrodorsal("", ""), "");
                                    activity.hematoma();
                                }
                            }
                        });
                    } else {

                        // Any mode other than 1 or 2 ends here.
                        highly.JetSelf.chromatophore(activity, 317, 2);

                    }

                }
            }
        });


        proHelper = new tourist.JetSelf();
    }

    /**
     * Adds one quote segment made of three spaces, two fields of the quote with a space between
     * them, and a suffix. The segment is passed with a trend colour to proHelper.helix, then with
     * a tap handler to proHelper.imprudent. A tap passes two integer fields of the quote to
     * highly.JetSelf.polar.
     */
    private void setProView(final father.JetSelf info) {

        String baseStr = "   " + info.backstairs(newly.JetSelf.ventrodorsal("", "")) + " " + info.backstairs(newly.JetSelf.ventrodorsal("", ""))
                + newly.JetSelf.ventrodorsal("", "");

        // type stays 0 when neither prefix matches; the -1 test runs first, so it wins if both
        // prefixes match.
        int type = 0;
        if (info.backstairs(newly.JetSelf.ventrodorsal("", "")).startsWith(newly.JetSelf.ventrodorsal("", ""))) {
            type = -1;
        } else if (info.backstairs(newly.JetSelf.ventrodorsal("", "")).startsWith(newly.JetSelf.ventrodorsal("", ""))) {
            type = 1;
        }

        proHelper.helix(baseStr, theme.ThemeManager.getInstance().getTrendColor(type));

        proHelper.imprudent(baseStr, new PrimaryPan() {
            @Override
            public void ventrodorsal(int pos) {
                highly.JetSelf.polar(activity, info.grenadier(newly.JetSelf.ventrodorsal("", "")), info.grenadier(newly.JetSelf.ventrodorsal("", "")), 0, null);
            }
        });
    }

    /**
     * Returns one code per array element that highway.JetSelf.aerie().mink resolves and skips the
     * rest, so ["a", "b"] with only "a" known yields one code. A field that is empty, fails the
     * episode check or is not a valid JSON array yields an empty list.
     */
    public ArrayList<Integer> getQuoteCodes() {
        ArrayList<Integer> codes = new ArrayList<>();
        if (item != null) {
            String protalent = item.backstairs(newly.JetSelf.ventrodorsal("", ""));
            if (!TextUtils.isEmpty(protalent) && episode.JetSelf.ventrodorsal(protalent)) {
                try {
                    JSONArray jsonArray = new JSONArray(protalent);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        father.JetSelf mdlQuoteInfo = highway.JetSelf.aerie().mink(jsonArray.optString(i));
                        if (null != mdlQuoteInfo) {
                            codes.add(mdlQuoteInfo.grenadier(newly.JetSelf.ventrodorsal("", "")));
                        }
                    }
                } catch (JSONException e) {
                }
            }

        }
        return codes;
    }

    public void bindItem(final father.JetSelf item) {
        this.item = item;

        titleView.setText(item.backstairs(newly.JetSelf.ventrodorsal("", "")));
        // The count is appended to an empty string so it reaches the string resource as text.
        numView.setText(suffer.PrimaryPan.helix(R.string.chat_num_title, this.item.grenadier(newly.JetSelf.ventrodorsal("", "")) + ""));

        String time = this.item.backstairs(newly.JetSelf.ventrodorsal("", ""));
        // On a parse failure the time view keeps its previous text, which for a reused row is the
        // earlier record's time.
        SimpleDateFormat formatter = new SimpleDateFormat(newly.JetSelf.ventrodorsal("", ""));
        try {
            // 8 * 60 * 60 * 1000L is 28,800,000 ms, and the L suffix keeps the sum in long
            // arithmetic.
            long timeMills = formatter.parse(time).getTime();
            // shift the parsed time by eight hours
            timeView.setText(recording.JetSelf.munich().imprudent(timeMills + 8 * 60 * 60 * 1000L));
        } catch (ParseException e) {
        }

        // The same no-picture image fills the view while loading and when loading fails.
        Glide.with(activity).load(this.item.backstairs(newly.JetSelf.ventrodorsal("", "")))
                .transform(new typically.JetSelf(activity, 6))
                .placeholder(R.mipmap.a_news_nopic).error(R.mipmap.a_news_nopic).into(imageView);

        // A value of 3 gives the grey status0 badge and 1 gives status4 with hotView shown. Any
        // other value compares two integer fields, giving status2 when the first is at least the
        // second and status1 otherwise. hotView is hidden in every case but 1.
        int isRed = this.item.grenadier(newly.JetSelf.ventrodorsal("", ""));

        if (isRed == 3) {
            hotView.setVisibility(View.GONE);
            statusView.setText(suffer.PrimaryPan.imprudent(R.string.chat_status0_title));
            statusView.setTextColor(activity.getResources().getColor(R.color.color_999999));
            statusView.setBackgroundResource(R.drawable.chat_status0_bg);
        } else {
            if (isRed == 1) {
                hotView.setVisibility(View.VISIBLE);
                statusView.setText(suffer.PrimaryPan.imprudent(R.string.chat_status4_title));
                statusView.setTextColor(activity.getResources().getColor(R.color.color_e));
                statusView.setBackgroundResource(R.drawable.chat_status4_bg);
            } else {
                hotView.setVisibility(View.GONE);
                if (this.item.grenadier(newly.JetSelf.ventrodorsal("", "")) >= this.item.grenadier(newly.JetSelf.ventrodorsal("", ""))) {
                    statusView.setText(suffer.PrimaryPan.imprudent(R.string.chat_status2_title));
                    statusView.setTextColor(activity.getResources().getColor(R.color.color_e));
                    statusView.setBackgroundResource(R.drawable.chat_status2_bg);
                } else {
                    statusView.setText(suffer.PrimaryPan.imprudent(R.string.chat_status1_title));
                    statusView.setTextColor(activity.getResources().getColor(R.color.color_e));
                    statusView.setBackgroundResource(R.drawable.chat_status1_bg);
                }
            }
        }


        if (this.item.helix(newly.JetSelf.ventrodorsal("", ""))) {
            title2View.setVisibility(VISIBLE);
        } else {
            title2View.setVisibility(GONE);
        }

        // Each bind rebuilds the quote line with code 0.
        refreshPro(0);
    }

    /**
     * The dialog is built on the activity at the top of ActivityStack, which must be a
     * point.JetSelf. If there is none, nothing is shown and the next call tries again.
     */
    public final void showDialog() {
        if (dialog == null) {
            String statusTips = suffer.PrimaryPan.imprudent(R.string.chat_status2_tips);
            JetSelf.Builder builder = new JetSelf.Builder();
            builder.hulda(suffer.PrimaryPan.imprudent(R.string.dialog_title1));
            builder.munich(statusTips);
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.btn_ok));
            point.JetSelf activity = (point.JetSelf) util.ActivityStack.hulda().ventrodorsal();
            if (activity != null) {
                dialog = builder.hula(activity);
            }
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Rebuilds the quote line when either no quote is known for type or the item's list field
     * contains type as text. The contains test matches substrings, so type 5 also passes for a
     * field holding 15. When the field is empty or fails the episode check, proView is left
     * untouched.
     */
    public void refreshPro(final int type) {

        father.JetSelf flash = highway.JetSelf.aerie().needlestone(type);

        if (item != null) {

            String protalent = item.backstairs(newly.JetSelf.ventrodorsal("", ""));

            // skip when a quote exists for this code but the item does not list it
            if (flash == null || protalent.contains("" + type)) {

                if (!TextUtils.isEmpty(protalent) && episode.JetSelf.ventrodorsal(protalent)) {
                    try {
                        JSONArray jsonArray = new JSONArray(protalent);
                        proHelper.hulda();
                        // Both branches call setProView for each element that resolves; an array
                        // of one element, or of none, takes the single-element path.
                        if (jsonArray.length() > 1) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                father.JetSelf mdlQuoteInfo = highway.JetSelf.aerie().mink(jsonArray.optString(i));
                                if (null != mdlQuoteInfo) {
                                    setProView(mdlQuoteInfo);
                                }
                            }
                        } else {
                            father.JetSelf mdlQuoteInfo = highway.JetSelf.aerie().mink(jsonArray.optString(0));
                            if (null != mdlQuoteInfo) {
                                setProView(mdlQuoteInfo);
                            }
                        }
                    } catch (JSONException e) {

                    }

                    // Runs even after a JSON error, showing whatever segments proHelper holds.
                    // LinkMovementMethod lets taps reach any clickable spans in the text.
                    proView.setText(proHelper.hula());
                    proView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        if (recognize.JetSelf.munich()) {
            return;
        }
    }


}
