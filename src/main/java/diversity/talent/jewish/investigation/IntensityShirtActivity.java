/*
 * Runs a points exchange screen: the user types a point amount, sees its converted value, and
 * submits it through the presenter, after which the form is replaced by a success or an audit
 * result view. Limits (maxPoint, minUnit) first come from intent extras in shamoy and are then
 * refreshed by loadExchangeInfo when nombles runs, which can also lock submission through enabled.
 * Submission passes through onClick, submit and requestExchange, which validate, toggle the
 * loading state and pick the result view from the response. The loading, enabled and
 * resultReturned fields are shared between these callbacks and the back handling in goBack.
 */
package diversity.talent.jewish.investigation;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import highly.ByMexican;

import hyh.ph.bn.R;

import org.json.JSONException;
import org.json.JSONObject;

import suffer.PrimaryPan;

import veteran.journalist.sign.politics.HundredMouse;

public class IntensityShirtActivity extends point.JetSelf {

    /**
     * Created at the end of shamoy; until then it is null and both loadExchangeInfo and
     * requestExchange do nothing.
     */
    public ancient.JetSelf presenter;

    public View exchangeAllButton;

    public TextView tipsText;

    public ProgressBar progressBar;

    public HundredMouse pointInput;

    public View scrollLayout;

    public TextView submitButton;

    public TextView valueText;

    public TextView unitLabel;

    public View pointLayout;
    /**
     * Kept in a field so the button callback built in showVerifyDialog can dismiss the same dialog
     * it belongs to.
     */
    public highly.WishMoral dialog;

    /**
     * True between showLoading and hideLoading; onClick drops submit taps while it is set, so a
     * second request cannot start before the first answers.
     */
    public boolean loading = false;

    public String pointHint = newly.JetSelf.ventrodorsal("", "");

    public String unit = newly.JetSelf.ventrodorsal("", "");

    /**
     * Both limits are written only by parseLimits and stay 0.0 until it accepts the hint and unit
     * strings.
     */
    public float maxPoint = 0.0f;

    public float minUnit = 0.0f;

    /**
     * When false, updateInputState forces the submit button into its disabled look and alternate
     * label, whatever the input holds.
     */
    public boolean enabled = true;

    /**
     * Set as soon as an exchange request returns a usable response; goBack then reports result
     * code 311 to the caller instead of closing silently.
     */
    public boolean resultReturned = false;

    /**
     * Inflates the success stub, wires its back and next buttons, and fills the id, points, amount
     * and time fields from order when order is non-null. A ViewStub can be inflated only once, so
     * a second call on the same screen would throw IllegalStateException.
     */
    public final void showSuccessResult(father.JetSelf order) {
        hulda.setAppTitle(R.string.activity_exchange_result);
        View inflate = ((ViewStub) findViewById(R.id.exchange_result_suc)).inflate();
        TextView textView = (TextView) inflate.findViewById(R.id.back_button);
        TextView textView2 = (TextView) inflate.findViewById(R.id.next_button);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                IntensityShirtActivity.this.goBack();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                highly.JetSelf.loudmouthed(IntensityShirtActivity.this, 5);
            }
        });
        TextView orderIdText = (TextView) inflate.findViewById(R.id.result_order_id);
        TextView orderPointText = (TextView) inflate.findViewById(R.id.result_order_point);
        TextView orderUsdText = (TextView) inflate.findViewById(R.id.result_order_usd);
        TextView orderTimeText = (TextView) inflate.findViewById(R.id.result_order_time);
        if (order != null) {
            orderIdText.setText(order.backstairs(newly.JetSelf.ventrodorsal("", "")));
            orderPointText.setText(order.backstairs(newly.JetSelf.ventrodorsal("", ""))
                    + PrimaryPan.imprudent(R.string.activity_exchange_suc_unit));
            orderUsdText.setText(newly.JetSelf.ventrodorsal("", "")
                    + order.backstairs(newly.JetSelf.ventrodorsal("", ""))
                    + PrimaryPan.imprudent(R.string.activity_exchange_title3));
            // The order time is first converted to local time and then has one substring swapped
            // for another before display.
            orderTimeText.setText(tie.TimeConverter.convertToLocalTime(order.backstairs(newly.JetSelf.ventrodorsal("", "")))
                    .replace(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "")));
        }
        // Hiding the form leaves only the inflated result view visible.
        this.scrollLayout.setVisibility(View.GONE);
    }

    public final void showAuditResult() {
        hulda.setAppTitle(R.string.activity_exchange_result);
        View inflate = ((ViewStub) findViewById(R.id.exchange_result_audit)).inflate();
        TextView textView = (TextView) inflate.findViewById(R.id.back_button);
        TextView textView2 = (TextView) inflate.findViewById(R.id.custom_click);
        // Flag value 8 is Paint.UNDERLINE_TEXT_FLAG, which draws this text as an underlined link.
        textView2.getPaint().setFlags(8);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                IntensityShirtActivity.this.goBack();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new money.SettingsActionHandler().requestPermissionsAndOpen(IntensityShirtActivity.this);
            }
        });
        this.scrollLayout.setVisibility(View.GONE);
    }

    /**
     * Recomputes the button and helper state from the trimmed input: empty input disables submit,
     * shows the exchange-all button and resets the value to 0.00; otherwise it enables submit,
     * hides exchange-all and recalculates the value.
     */
    public final void updateInputState() {
        String trim = this.pointInput.getText().toString().trim();
        this.submitButton.setText(PrimaryPan.imprudent(R.string.activity_exchange_btntitle));
        if (TextUtils.isEmpty(trim)) {
            this.submitButton.setClickable(false);
            this.submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
            this.exchangeAllButton.setVisibility(View.VISIBLE);
            this.valueText.setText(quit.JetSelf.reluctate(0.0f, 2));
        } else {
            this.submitButton.setClickable(true);
            this.submitButton.setBackgroundResource(R.drawable.common_big_btn_bg);
            this.exchangeAllButton.setVisibility(View.GONE);
            updateValue(trim);
        }
        // Checked after the branches so a server-side lock overrides the enabled look set above.
        if (!this.enabled) {
            this.submitButton.setText(PrimaryPan.imprudent(R.string.activity_exchange_btntitle2));
            this.submitButton.setClickable(false);
            this.submitButton.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * Shows the input divided by minUnit with two decimals; with minUnit 100 and input "250" it
     * shows 2.50. A result of zero or less shows 0.00, and input that fails both format checks
     * leaves the old value on screen.
     */
    public final void updateValue(String str) {
        if (!TextUtils.isEmpty(str) && (for_.JetSelf.ventrodorsal(str) || for_.JetSelf.hula(str))) {
            float imprudent = for_.JetSelf.imprudent(str) / this.minUnit;
            if (imprudent > 0.0f) {
                this.valueText.setText(quit.JetSelf.reluctate(imprudent, 2));
            } else {
                this.valueText.setText(quit.JetSelf.reluctate(0.0f, 2));
            }
        }
    }

    /**
     * Asks the presenter for the current exchange settings; on success it overwrites pointHint and
     * unit, re-runs parseLimits and, when the nested status object is present, sets enabled and
     * refreshes the button.
     */
    public final void loadExchangeInfo() {
        ancient.JetSelf presenter = this.presenter;
        if (presenter != null) {
            presenter.schvartza(new ByMexican() {
                public void ventrodorsal(Object obj) {
                    String str = (String) obj;
                    if (episode.JetSelf.ventrodorsal(str)) {
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            if (!jSONObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                JSONObject jSONObject2 = jSONObject.getJSONObject(newly.JetSelf.ventrodorsal("", ""));
                                IntensityShirtActivity.this.pointHint = jSONObject2.optString(newly.JetSelf.ventrodorsal("", ""));
                                // The unit is read as a number and reformatted with zero decimals
                                // before parseLimits parses it back into minUnit.
                                IntensityShirtActivity.this.unit = quit.JetSelf.supercontract(jSONObject2.getDouble(newly.JetSelf.ventrodorsal("", "")), 0);
                                IntensityShirtActivity.this.parseLimits();
                                if (!jSONObject2.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                    JSONObject jSONObject3 = jSONObject2.getJSONObject(newly.JetSelf.ventrodorsal("", ""));
                                    boolean z = true;
                                    // Only a status value of exactly 1 keeps submission enabled;
                                    // any other value, or a missing key read as 0 by optInt, locks
                                    // it.
                                    if (jSONObject3.optInt(newly.JetSelf.ventrodorsal("", "")) != 1) {
                                        z = false;
                                    }
                                    IntensityShirtActivity.this.enabled = z;
                                    IntensityShirtActivity.this.updateInputState();
                                }
                            }
                        } catch (JSONException unused) {
                        }
                    }
                }

                // Failure is ignored here; the screen keeps the values from the intent extras.
                public void hula(String str, String str2) {
                }
            });
        }
    }

    /**
     * Shown instead of submitting when involved.JetSelf.nombles is not 2; its one handled button
     * dismisses the dialog and then opens another screen with request code 10.
     */
    public final void showVerifyDialog() {
        highly.WishMoral.PrimaryPan pan = new highly.WishMoral.PrimaryPan();
        pan.lanital(R.mipmap.theme_dialog_comfirm);
        pan.backstairs(PrimaryPan.imprudent(R.string.dialog_title_tips1));
        pan.imprudent(PrimaryPan.imprudent(R.string.kyc_userinfo_email_tips2));
        pan.ventrodorsal(PrimaryPan.imprudent(R.string.kyc_userinfo_btn3));
        highly.WishMoral created = pan.hulda(this);
        this.dialog = created;
        created.imprudent(new department.PrimaryPan() {
            public void ventrodorsal(int i) {
                if (i == R.id.tv_dialog_btn1) {
                    IntensityShirtActivity.this.dialog.dismiss();
                    highly.JetSelf.peenge(IntensityShirtActivity.this, "", 10);
                }
            }
        });
        this.dialog.show();
    }

    /**
     * Result code 10 from a screen started here is passed on to this screen's caller and this
     * screen closes, so the whole flow unwinds together.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == 10) {
            setResult(10);
            finish();
        }
    }

    /**
     * Handles the submit and exchange-all buttons, which shamoy registers with this activity as
     * their listener.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.sign_in_button) {
            if (this.loading) {
                return;
            }
            if (involved.JetSelf.nombles != 2) {
                showVerifyDialog();
            } else {
                submit();
            }
        } else if (view.getId() == R.id.exchange_all) {
            // Exchange-all fills the input with the largest whole multiple of minUnit not above
            // maxPoint, or shows the unit error when maxPoint is below one unit.
            float f = this.maxPoint;
            float f2 = this.minUnit;
            if (f < f2) {
                superego(PrimaryPan.helix(R.string.activity_exchange_error_tips1, this.unit));
                return;
            }
            // largest multiple of the unit that does not exceed the maximum
            String valueOf = String.valueOf(((int) (f2 * ((float) ((int) (f / f2))))));
            // For maxPoint 1050 and minUnit 100: 1050 / 100 = 10.5, cut to 10, times 100 gives
            // "1000".
            this.pointInput.setText(valueOf);
            // Puts the cursor after the inserted digits so further typing appends.
            this.pointInput.setSelection(valueOf.length());
            updateInputState();
        }
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK; it is routed through goBack so the result code rule
     * applies to the hardware back key too.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i != 4) {
            return super.onKeyDown(i, keyEvent);
        }
        goBack();
        return true;
    }

    /**
     * Both the title bar and result-view back buttons end here; 311 tells the caller an exchange
     * response was received.
     */
    public final void goBack() {
        if (this.resultReturned) {
            setResult(311);
            finish();
            return;
        }
        finish();
    }

    /**
     * Layout resource for this screen, supplied to the base class.
     */
    public int grenadier() {
        return R.layout.activity_activity_exchange;
    }

    /**
     * Base-class hook used here only to fetch fresh exchange settings from the presenter.
     */
    public void nombles() {
        loadExchangeInfo();
    }

    /**
     * Base-class setup hook: reads the hint and unit extras, parses limits before any view uses
     * them, binds views and listeners, then builds the presenter and sets the initial button
     * state.
     */
    public void shamoy() {
        this.pointHint = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
        this.unit = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
        parseLimits();
        this.scrollLayout = findViewById(R.id.scroll_layout);
        this.submitButton = (TextView) findViewById(R.id.sign_in_button);
        this.progressBar = (ProgressBar) findViewById(R.id.sign_in_progress);
        this.pointInput = (HundredMouse) findViewById(R.id.exchange_point);
        this.pointLayout = findViewById(R.id.exchange_point_layout);
        this.exchangeAllButton = findViewById(R.id.exchange_all);
        this.unitLabel = (TextView) findViewById(R.id.exchange_unit);
        this.tipsText = (TextView) findViewById(R.id.exchange_tips);
        this.valueText = (TextView) findViewById(R.id.exchange_value);
        this.submitButton.setOnClickListener(this);
        this.exchangeAllButton.setOnClickListener(this);
        hulda.setAppTitle(R.string.activity_exchange_title);
        hulda.setBtnClickListener(new department.PrimaryPan() {
            public void ventrodorsal(int i) {
                if (i == R.id.title_left_btn) {
                    IntensityShirtActivity.this.goBack();
                }
            }
        });
        // events of the point input: text changed, focus gained, focus lost
        valley.JetSelf.hula(this.pointInput, R.id.exchange_point_clean, new Handler() {
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    // 100302 follows a text change, while 100303 and 100304 mark the input frame
                    // selected on focus gain and unselected on focus loss.
                    case 100302:
                        IntensityShirtActivity.this.updateInputState();
                        return;
                    case 100303:
                        IntensityShirtActivity.this.pointLayout.setSelected(true);
                        return;
                    case 100304:
                        IntensityShirtActivity.this.pointLayout.setSelected(false);
                        return;
                    default:
                        return;
                }
            }
        });
        this.pointInput.setHint(PrimaryPan.helix(R.string.activity_exchange_hint, this.pointHint));
        this.unitLabel.setText(PrimaryPan.helix(R.string.activity_exchange_hint2, this.unit));
        this.tipsText.setText(this.unit);
        // Created after all views are bound, since its callbacks touch them.
        this.presenter = new ancient.JetSelf(this);
        updateInputState();
    }

    public void hideLoading() {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; the spinner keeps its space so the button
        // does not resize, and the label is restored when loading ends.
        this.progressBar.setVisibility(4);
        this.submitButton.setText(PrimaryPan.imprudent(R.string.activity_exchange_btntitle));
        this.loading = false;
    }

    public void showLoading() {
        this.progressBar.setVisibility(0);
        // The label is cleared so the spinner shows alone inside the button while loading.
        this.submitButton.setText("");
        this.loading = true;
    }

    /**
     * Updates both limits together only when at least one string is non-empty and at least one
     * passes its number check; otherwise the previous maxPoint and minUnit are kept.
     */
    public final void parseLimits() {
        if ((!TextUtils.isEmpty(this.pointHint) || !TextUtils.isEmpty(this.unit)) && (for_.JetSelf.ventrodorsal(this.pointHint) || for_.JetSelf.hula(this.unit))) {
            this.maxPoint = for_.JetSelf.imprudent(this.pointHint);
            this.minUnit = for_.JetSelf.imprudent(this.unit);
        }
    }

    /**
     * Validates in order below one unit, above maxPoint, then not a multiple of minUnit, and shows
     * the first error found. With unit 100 and max 1000: 50 fails the first, 1200 the second, 250
     * leaves 50 and fails the third, and 300 is sent.
     */
    public void submit() {
        String obj = this.pointInput.getText().toString();
        String str = "";
        if (!TextUtils.isEmpty(obj) && for_.JetSelf.ventrodorsal(obj)) {
            float imprudent = for_.JetSelf.imprudent(obj);
            float f = this.minUnit;
            if (imprudent < f) {
                str = PrimaryPan.helix(R.string.activity_exchange_error_tips1, this.unit);
            } else if (imprudent > this.maxPoint) {
                str = PrimaryPan.imprudent(R.string.activity_exchange_error_tips2);
            } else if (imprudent % f != 0.0f) {
                str = PrimaryPan.helix(R.string.activity_exchange_error_tips3, this.unit);
            }
        }
        if (!TextUtils.isEmpty(str)) {
            superego(str);
        } else if (for_.JetSelf.ventrodorsal(obj)) {
            requestExchange(Integer.parseInt(obj));
        }
    }

    /**
     * Shows the spinner, sends the point amount, and on reply copies the response data into a
     * fresh order object to choose the success or audit view.
     */
    public final void requestExchange(int i) {
        final father.JetSelf result = new father.JetSelf();
        showLoading();
        ancient.JetSelf presenter = this.presenter;
        if (presenter != null) {
            presenter.polar(i, new ByMexican() {
                public void ventrodorsal(Object obj) {
                    String str = (String) obj;
                    IntensityShirtActivity.this.hideLoading();
                    if (episode.JetSelf.ventrodorsal(str)) {
                        // Marked before parsing, so even a response that fails to parse later
                        // makes goBack report 311.
                        IntensityShirtActivity.this.resultReturned = true;
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            if (!jSONObject.isNull(newly.JetSelf.ventrodorsal("", ""))) {
                                episode.JetSelf.imprudent(result, jSONObject.getJSONObject(newly.JetSelf.ventrodorsal("", "")));
                                // One order field matching a fixed value means the exchange
                                // completed; any other value is treated as pending review and
                                // shows the audit view.
                                if (result.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                                    IntensityShirtActivity.this.showSuccessResult(result);
                                } else {
                                    IntensityShirtActivity.this.showAuditResult();
                                }
                            }
                        } catch (JSONException unused) {
                        }
                    }
                }

                // On failure the spinner is removed and the second argument is shown to the user
                // as the error message.
                public void hula(String str, String str2) {
                    IntensityShirtActivity.this.hideLoading();
                    IntensityShirtActivity.this.superego(str2);
                }
            });
        }
    }
}
