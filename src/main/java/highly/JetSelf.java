/*
 * Static navigation helpers that build an Intent for one of the app's screens, attach extras whose
 * keys come from newly.JetSelf.ventrodorsal, and start it, mostly with startActivityForResult and
 * fixed request codes that the calling activity's onActivityResult has to match. The deposit,
 * withdraw, transfer and KYC entry points share one pattern. They read the static state on
 * involved.JetSelf (backstairs, shammy(), interrogator, nous, shamoy, nombles), load that state
 * through an involved.JetSelf loader behind a progress indicator when it isn't ready, and then
 * branch to a KYC input screen, a confirm dialog or the money screen. Two delayed login launchers
 * share the one-shot armomancy flag on ChairHand.laparotome() and a 200 ms Timer. Web pages
 * receive a father.JetSelf holder that is filled through elaboration and shamoy calls before it is
 * put into the intent. The tail of the class holds thin forwarding methods that reach the same
 * screens under other names.
 */
package highly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import consciousness.abuse.discovery.all.CouponManagementActivity;
import consciousness.abuse.discovery.galaxy.PendingOrderDetailActivity;
import consciousness.abuse.doctor.clear.TransferActivity;
import consciousness.abuse.respondent.could.ChartPropertyActivity;
import consciousness.complete.peak.conservative.QuiteProteinActivity;
import consciousness.complete.shooting.enable.IncreasingKindActivity;
import consciousness.complete.trick.twenty.OrderDetailsActivity;
import consciousness.editor.recommend.FloatSettingActivity;
import consciousness.friendly.afraid.NewsListActivity;
import consciousness.poetry.confident.summer.ForgetPasswordActivity;
import consciousness.poetry.confident.thinking.CouponDetailsActivity;
import consciousness.poetry.gun.shelf.CareMasterActivity;
import consciousness.seed.border.AboutUsActivity;

import distant.historical.explanation.discussion.FeedbackDetailActivity;
import distant.historical.explanation.musician.OrderPlanningActivity;
import distant.historical.running.combination.ChartSetActivity;
import distant.historical.world.honey.ReactAssessmentActivity;
import distant.lay.coal.central.CookiePayActivity;
import distant.lay.coverage.wooden.StartSuddenActivity;
import distant.lay.minor.educator.FoundationPersonalActivity;
import distant.plate.basically.core.BringBedroomActivity;
import distant.plate.basically.sand.DepositWithdrawRecordActivity;
import distant.plate.everyday.dependent.OneKeyModifyResultActivity;
import app.main.ui.kyc.KycEmailActivity;

import diversity.cheap.library.occur.CelebrityReflectionActivity;
import diversity.highway.assume.SeriesScriptActivity;
import diversity.outcome.battery.fortune.AddressAddActivity;
import diversity.outcome.god.before.FundingDetailActivity;
import distant.running.rarely.WebActivity;
import diversity.outcome.totally.service.CommunityDetailActivity;
import diversity.outcome.trip.vegetable.KycUserInfoActivity;
import diversity.soldier.construct.unlike.CloseMarketActivity;
import diversity.soldier.meat.russian.MiddleAutoActivity;
import diversity.talent.appeal.assume.IndependenceFamilyActivity;
import diversity.talent.jewish.arrangement.OnlineFormalActivity;
import diversity.talent.jewish.investigation.IntensityShirtActivity;
import diversity.therefore.provision.delivery.DepositErrorActivity;
import diversity.will.dimension.visit.AccountGradeRewardActivity;
import diversity.will.main.court.BombAsleepActivity;
import diversity.will.main.veteran.TheseCatchActivity;

import dramatically.cake.trouble.organize.HistoryActivity;
import dramatically.dependent.RiskAssessmentActivity;
import dramatically.dependent.bed.leadership.AddressListActivity;
import dramatically.except.BulletinListActivity;
import dramatically.old.anything.HistoryLossActivity;
import dramatically.publication.car.increase.ProfitCalendarActivity;
import dramatically.publication.worried.white.KycBackInfoActivity;
import dramatically.quality.although.summit.PerhapsIronActivity;
import dramatically.quality.gently.fine.WebPageActivity;
import dramatically.vacation.concert.blind.DepositResultActivity;
import dramatically.wisdom.discussion.figure.WalletTransferActivity;

import encourage.biological.odd.TransferDetailActivity;
import encourage.narrow.great.indication.BossEndActivity;
import encourage.seem.pie.village.TomorrowFriendshipActivity;
import encourage.seem.regional.VeteranTogetherActivity;
import encourage.seem.tax.DepositCryptoActivity;
import encourage.son.concerned.literature.ContainerHighlyActivity;
import encourage.son.concerned.relax.WithdrawIndexActivity;
import encourage.son.demand.segment.WarningListActivity;
import encourage.son.describe.joke.InstallDistrictActivity;
import encourage.son.describe.word.AppSettingActivity;
import encourage.son.vs.demand.MedicalAnticipateActivity;
import encourage.tendency.gently.LoginActivity;

import especially.barrel.KycUserInfoInputActivity;
import especially.barrel.knock.SafetyAccompanyActivity;
import especially.complain.conservative.RoleTradeActivity;
import especially.complain.tired.YeahSpecialistActivity;
import especially.complain.wild.ChangePasswordActivity;
import especially.legal.coast.NervousPackActivity;
import especially.legal.complete.CollectiveScenarioActivity;
import especially.legal.president.TransferSettingActivity;
import especially.profession.all.dozen.ByWhisperActivity;
import especially.profession.anticipate.citizen.AboutActivity;
import especially.profession.anticipate.economics.SearchActivity;
import especially.profession.deputy.rapidly.GradeCouponActivity;
import especially.profession.deputy.shortly.LiveDetectorActivity;
import especially.profession.discovery.inquiry.DrawListActivity;

import hyh.ph.bn.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import reflect.citizen.map.PaymentResult;
import reflect.combination.DepoListActivity;
import reflect.combination.decrease.absolutely.EndProfitActivity;
import reflect.combination.decrease.seat.MyDeviceActivity;
import reflect.combination.decrease.small.TwoRememberActivity;
import reflect.combination.derive.relevant.AccountCancelActivity;
import reflect.combination.derive.satisfy.DepositActivity;
import reflect.pop.DealRecordResponse;
import reflect.pop.supposed.WithdrawActivity;

import watch.again.tendency.corporate.SetPureActivity;
import watch.delivery.middle.constitute.LanguageInActivity;
import watch.delivery.service.worried.ModestCoffee;
import watch.french.calculate.fortune.ShallButterActivity;
import watch.french.hypothesis.honest.PowerfulLoseActivity;
import watch.french.that.workshop.NewsDetailActivity;
import watch.french.wife.holy.UseLinkActivity;
import watch.french.wild.nurse.EditOptionalActivity;
import watch.portrait.legal.ModifyOrderActivity;
import watch.portrait.legal.earnings.CloseOrderActivity;
import watch.portrait.traffic.head.NetworkCheckActivity;
import watch.stare.considerable.PhotographerLakeActivity;

public class JetSelf{
    /**
     * Tag passed to spiritual.JetSelf.shammy when checkPermissionAndOpen catches an exception. Its
     * text is taken from newly.JetSelf.ventrodorsal once, at class initialisation, and never
     * changes afterwards.
     */
    public static String logTag = newly.JetSelf.ventrodorsal("", "");
    /**
     * Opens PendingOrderDetailActivity with leadership as its one extra, under request code 102.
     * The host must be a point.JetSelf, and only its onActivityResult receives the reply. Many
     * openers here share 102, so a receiver has to tell these replies apart by the returned data
     * rather than by the code.
     */
    public static void openThanDramaticForResult(point.JetSelf activity, int leadership) {
        Intent intent = new Intent(activity, PendingOrderDetailActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
        activity.startActivityForResult(intent, 102);
    }
    public static void openAudienceIndependence(Activity activity) {
        Intent intent = new Intent(activity, CouponManagementActivity.class);
        activity.startActivity(intent);
    }
    public static void openChickenBoard(Activity activity) {
        Intent intent = new Intent(activity, MyDeviceActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The string is forwarded exactly as given. A null value is stored as a null extra, and the
     * target reads it back as absent.
     */
    public static void openGatherPartner(Activity activity, String empty) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), empty);
        activity.startActivity(intent);
    }
    /**
     * Two ints are copied out of the father.JetSelf holder with grenadier, each looked up by its
     * own key. They go into a Bundle that travels as a single extra, so the target has to unpack
     * that Bundle instead of reading top-level extras. FLAG_ACTIVITY_REORDER_TO_FRONT brings an
     * existing OnlineFormalActivity instance in the task forward instead of stacking a second one.
     * The reply comes back under 102.
     */
    public static void openOnlineFormalWithBundle(Activity activity, father.JetSelf reset) {
        Intent intent = new Intent(activity, OnlineFormalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(intent, 102);
    }
    public static void openNervousPack(Activity activity) {
        Intent intent = new Intent(activity, NervousPackActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Builds a payment address and opens it in the curriculum WebPageActivity through
     * openAtUnknown. The format string takes four arguments in order: submitURL, merchantId, and
     * then encryptedText and signedText, each URL-encoded with the charset named by a key. If that
     * charset name is unsupported, URLEncoder throws UnsupportedEncodingException, which leaves
     * this method before anything is stored or opened. The context is cast to Activity at the end,
     * so callers must pass an Activity.
     */
    public static void shareUrl(Context context, PaymentResult.Data bean, String shareContent, String dummyTitle) throws UnsupportedEncodingException {
        father.JetSelf reset = new father.JetSelf();
        // URL-encoding turns reserved characters into escapes so the two signed values survive as
        // query values. For example, a "+" in the encrypted text becomes "%2B", "/" becomes "%2F",
        // "=" becomes "%3D" and a space becomes "+".
        String url = String.format(newly.JetSelf.ventrodorsal("", ""), bean.submitURL, bean.merchantId, URLEncoder.encode(bean.encryptedText, newly.JetSelf.ventrodorsal("", "")), URLEncoder.encode(bean.signedText, newly.JetSelf.ventrodorsal("", "")));
        // The finished address is stored in the holder first and then logged through storm.JetSelf
        // with the flags false and true. After that come the share flag, the title and the
        // content.
        reset.elaboration(newly.JetSelf.ventrodorsal("", ""), url);
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + url, false, true);
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), true);
        reset.elaboration(newly.JetSelf.ventrodorsal("", ""), dummyTitle);
        reset.elaboration(newly.JetSelf.ventrodorsal("", ""), shareContent);
        // shareable is fixed to true and newold to false. openAtUnknown writes both into the same
        // holder with shamoy before the holder is put into the intent.
        openAtUnknown((Activity) context, bean, reset, true, false);
    }
    public static void openContainerHighly(Context context) {
        Intent intent = new Intent(context, ContainerHighlyActivity.class);
        context.startActivity(intent);
    }
    /**
     * Uses Context.startActivity with billType as the only extra and asks for no result.
     */
    public static void openTomorrowFriendship(Context context, int billType) {
        Intent intent = new Intent(context, TomorrowFriendshipActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), billType);
        context.startActivity(intent);
    }
    /**
     * Does nothing when the activity is null or already finishing. CLEAR_TOP together with
     * SINGLE_TOP makes an existing SafetyAccompanyActivity in the task receive the intent through
     * onNewIntent and removes the activities above it. guided must not be null, because equals is
     * called on it.
     */
    public static void openSafetyAccompanyTask(Activity activity, String guided, int leadership) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, SafetyAccompanyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
            // When guided equals the key, it is replaced by one of two fixed values, chosen by
            // whether ResistPrivate.procuratorship().orphrey() is nonzero. Any other guided string
            // is forwarded unchanged. All four SafetyAccompany openers repeat this substitution.
            if(guided.equals(newly.JetSelf.ventrodorsal("", "")))
            {
                if (ResistPrivate.procuratorship().orphrey() != 0)
                {
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
                else
                {
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
            }
            else
            {
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), guided);
            }
            activity.startActivity(intent);
        }
    }
    /**
     * Targets the WebPageActivity in dramatically.publication.worried.curriculum, not the imported
     * dramatically.quality.gently.fine class that the openRejectCycle methods use. Both booleans
     * are written into the holder with shamoy before it goes into the intent. The payment bean
     * travels as a second extra, and the reply comes back under request 107.
     */
    public static void openAtUnknown(Activity activity, PaymentResult.Data bean, father.JetSelf reset, boolean shareable, boolean newold) {
        Intent intent = new Intent(activity, dramatically.publication.worried.curriculum.WebPageActivity.class);
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), shareable);
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), newold);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bean);
        activity.startActivityForResult(intent, 107);
    }
    /**
     * Delayed login launch guarded by the armomancy flag on ChairHand.laparotome(). If the flag is
     * false, the call returns at once. Otherwise the flag is cleared before anything else, so a
     * second call that arrives during the delay returns early instead of opening a second login
     * screen. Nothing in this class sets the flag back to true.
     */
    public static void openCultureSimilarlyDelayed(Activity activity, boolean recordOpen, int extraValue) {
        // The log call comes before the guard, so it appears even for calls that return early.
        spiritual.JetSelf.hula("", newly.JetSelf.ventrodorsal("", ""));
        if (!ChairHand.laparotome().armomancy) {
            return;
        }

        ChairHand.laparotome().armomancy = false;
        // The loading dialog stays up for the whole 200 ms delay and is dismissed on the UI thread
        // just before LoginActivity starts.
        util.LoadingDialog.showForActivity(activity);
        // When elaboration on ChairHand.laparotome() is nonzero,
        // sustain.JetSelf.reluctate().inebriate(1) runs synchronously, before the timer is
        // scheduled.
        if (ChairHand.laparotome().elaboration != 0) {
            sustain.JetSelf.reluctate().inebriate(1);
        }

        // java.util.Timer runs the task on its own background thread after 200 ms. The dialog and
        // startActivity work is therefore posted back with runOnUiThread, because view changes
        // belong on the main thread. The anonymous task keeps activity and extraValue until it
        // fires.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (activity != null) {
                            util.LoadingDialog.dismissInstance();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), extraValue);
                            // CLEAR_TOP removes every activity above an existing LoginActivity in
                            // the task, so Back leads out of login rather than into the screens
                            // that were above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            // With recordOpen true, LoginActivity's simple class name is passed to
                            // util.ActivityStack.hulda().lanital after the start call.
                            // openCultureSimilarly forwards this flag unchanged.
                            if (recordOpen) {
                                util.ActivityStack.hulda().lanital(LoginActivity.class.getSimpleName());
                            }
                        }
                    }
                });
            }
        }, 200L);
    }
    public static void openPotSophisticated(Activity activity) {
        Intent intent = new Intent(activity, BulletinListActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Sends no extras. leadership itself becomes the request code; checkKycStatus passes 10.
     */
    public static void openYeahSpecialistForResult(Activity activity, int leadership) {
        Intent intent = new Intent(activity, YeahSpecialistActivity.class);
        activity.startActivityForResult(intent, leadership);
    }
    /**
     * KYC entry. It first logs backstairs, interrogator, nous and shamoy from involved.JetSelf in
     * one line. If backstairs is true and shammy() is at least 1, the state counts as ready and
     * NervousPackActivity opens at once. Otherwise a new involved.JetSelf loader, built with
     * ChairHand.laparotome().nombles, fetches the state behind the loading dialog, and the routing
     * runs in its callback.
     */
    public static void startKycFlow(Activity activity) {
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.backstairs + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.nous + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.shamoy, false, true);
        if (involved.JetSelf.backstairs && involved.JetSelf.shammy() >= 1) {
            openNervousPack(activity);
        } else {
            fishing.JetSelf loader = new involved.JetSelf(activity, ChairHand.laparotome().nombles);
            util.LoadingDialog.showForActivity(activity);
            // Both callback methods dismiss the loading dialog first, so it does not stay open
            // whichever way the load ends. onResult only logs and shows its message, prefixed by
            // nothing; onData decides which screen opens.
            loader.imprudent(new state.Callback() {
                @Override
                public void onResult(int code, String message) {
                    storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + message, false, true);
                    util.LoadingDialog.dismissInstance();
                    showMessage(activity, message);
                }

                @Override
                public void onData(Object result) {
                    util.LoadingDialog.dismissInstance();
                    // interrogator is read inside the callback, so it reflects whatever the loader
                    // left in the static field. A value of 1 opens KYC input with certifyType 0, 0
                    // or 3 open it with certifyType 1, and any other value opens
                    // NervousPackActivity. Every KYC open uses request 10. For example,
                    // interrogator 2 leads to NervousPackActivity and interrogator 3 to
                    // openBeltHeightWithResult(activity, 1, 10).
                    int interrogator = involved.JetSelf.interrogator;
                    if (interrogator == 1) {
                        openBeltHeightWithResult(activity, 0, 10);
                    } else if (interrogator != 3 && interrogator != 0) {
                        openNervousPack(activity);
                    } else {
                        openBeltHeightWithResult(activity, 1, 10);
                    }
                }
            });
        }
    }
    /**
     * Request code 120, the same code openVitalBread uses.
     */
    public static void openCollectiveScenarioForResult(Activity activity) {
        Intent intent = new Intent(activity, CollectiveScenarioActivity.class);
        activity.startActivityForResult(intent, 120);
    }
    /**
     * QuiteProteinActivity receives leadership and title under request 312, a code no other method
     * in this class uses.
     */
    public static void openQuiteProteinForResult(Activity activity, int leadership, String title) {
        Intent intent = new Intent(activity, QuiteProteinActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title);
        activity.startActivityForResult(intent, 312);
    }
    public static void openCareMaster(Context context, int leadership) {
        Intent intent = new Intent(context, CareMasterActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
        context.startActivity(intent);
    }
    /**
     * Uses the same armomancy guard, loading dialog, elaboration check and 200 ms delay as
     * openCultureSimilarlyDelayed. The delayed step here is the ClassicJacket task, which also
     * passes contributionBeneficiariesType and never records the opening in util.ActivityStack.
     */
    public static void delayedOpenClassicJacket(Activity activity, int contributionBeneficiariesType, int extraValue) {
        spiritual.JetSelf.hula("", newly.JetSelf.ventrodorsal("", ""));
        if (!ChairHand.laparotome().armomancy) {
            return;
        }

        ChairHand.laparotome().armomancy = false;
        util.LoadingDialog.showForActivity(activity);
        if (ChairHand.laparotome().elaboration != 0) {
            sustain.JetSelf.reluctate().inebriate(1);
        }

        // The constructor takes extraValue before contributionBeneficiariesType, the reverse of
        // this method's parameter order. Both are ints, so swapping them here would still compile
        // while sending each value under the other's key.
        new Timer().schedule(new JetSelf.ClassicJacket(activity, extraValue, contributionBeneficiariesType), 200L);
    }
    /** The delayed step of delayedOpenClassicJacket: closes the loading dialog and opens the login screen with both values. */
    public static class ClassicJacket extends TimerTask {
        /**
         * The three fields are final and set once in the constructor. The timer thread reads them
         * when run fires, which is after delayedOpenClassicJacket has already returned.
         */
        public final Activity activity;
        public final int extraValue;
        public final int contributionBeneficiariesType;

        public ClassicJacket(Activity activity, int extraValue, int contributionBeneficiariesType) {
            this.activity = activity;
            this.extraValue = extraValue;
            this.contributionBeneficiariesType = contributionBeneficiariesType;
        }

        /**
         * Runs on the Timer's background thread, so the dialog dismissal and the start call are
         * posted to the UI thread. CLEAR_TOP has the same effect on the back stack as in
         * openCultureSimilarlyDelayed.
         */
        @Override
        public void run() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    util.LoadingDialog.dismissInstance();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), extraValue);
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }
            });
        }
    }
    /**
     * Changes nothing unless both views are non-null. The text becomes INVISIBLE rather than GONE,
     * so it keeps its space and the layout doesn't shift while the progress bar shows. hideLoading
     * reverses exactly these two settings.
     */
    public static void showLoading(TextView txt, ProgressBar progres) {
        if (txt != null && progres != null) {
            txt.setVisibility(View.INVISIBLE);
            progres.setVisibility(View.VISIBLE);
        }
    }
    /**
     * DepoListActivity receives the title. Both compendium and tutelar forward here.
     */
    public static void openDozenTemperature(Activity activity, String title) {
        Intent intent = new Intent(activity, DepoListActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title);
        activity.startActivity(intent);
    }
    /**
     * The caller finishes immediately after starting CloseOrderActivity, which receives position
     * and source under request 102. openEndProfitAndFinish follows the same order for
     * EndProfitActivity.
     */
    public static void openHelpTaskAndFinish(Activity activity, int position, int source) {
        Intent intent = new Intent(activity, CloseOrderActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), position);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), source);
        activity.startActivityForResult(intent, 102);
        activity.finish();
    }
    /**
     * Uses the imported WebPageActivity and writes only the shareable flag into the holder before
     * putting it into the intent, under request 107. openRejectCycle always calls this with
     * shareable true.
     */
    public static void openRejectCycleWithSelf(Activity activity, father.JetSelf reset, boolean shareable) {
        Intent intent = new Intent();
        intent.setClass(activity, WebPageActivity.class);
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), shareable);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        activity.startActivityForResult(intent, 107);
    }
    /**
     * DepositCryptoActivity receives the from string under request 212. Eight openers in this
     * class share that request code.
     */
    public static void openAddressImagination(Activity activity, String from) {
        Intent intent = new Intent(activity, DepositCryptoActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), from);
        activity.startActivityForResult(intent, 212);
    }
    /**
     * Same as openSafetyAccompanyTask except that only CLEAR_TOP is set. Without SINGLE_TOP, an
     * existing instance that uses the standard launch mode is finished and created again rather
     * than reused through onNewIntent.
     */
    public static void openSafetyAccompanyWithFlag(Activity activity, String guided, int leadership) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, SafetyAccompanyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
            if(guided.equals(newly.JetSelf.ventrodorsal("", "")))
            {
                if (ResistPrivate.procuratorship().orphrey() != 0)
                {
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
                else
                {
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
            }
            else
            {
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), guided);
            }
            activity.startActivity(intent);
        }
    }
    /**
     * Builds the deposit web address from R.string.deposit_url plus two key fragments. When amount
     * isn't exactly 0.0, the amount is appended through double-to-string conversion. For example,
     * 50 appends "50.0", and 12500000 appends "1.25E7", because Double.toString switches to
     * exponent form from 10^7 up. The holder then receives a fixed value, a true flag and the
     * summary. It opens in the imported WebPageActivity with shareable and newold both true.
     * context must be an Activity, because it is cast.
     */
    public static void openDepositUrl(Context context, double amount, String summary) {
        father.JetSelf reset = new father.JetSelf();
        // The test is an exact comparison: 0.0 and -0.0 skip the amount, but a tiny value such as
        // 1e-9 still appends "1.0E-9".
        if (amount == 0.0) {
            String linkTmp = suffer.PrimaryPan.imprudent(R.string.deposit_url) + newly.JetSelf.ventrodorsal("", "") + newly.JetSelf.ventrodorsal("", "");
            reset.elaboration(newly.JetSelf.ventrodorsal("", ""), linkTmp);
        } else {
            String linkTmp = suffer.PrimaryPan.imprudent(R.string.deposit_url) + newly.JetSelf.ventrodorsal("", "") + newly.JetSelf.ventrodorsal("", "") + amount;
            reset.elaboration(newly.JetSelf.ventrodorsal("", ""), linkTmp);
        }
        reset.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), true);
        reset.elaboration(newly.JetSelf.ventrodorsal("", ""), summary);
        openRejectCycleWithFlags((Activity) context, reset, true, true);
    }
    /**
     * Request code 101, which the four IncreasingKind openers, openMetalLeather, openLanguageIn
     * and openVariousHoliday also use.
     */
    public static void openBringBedroom(Activity activity, int billType) {
        Intent intent = new Intent(activity, BringBedroomActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), billType);
        activity.startActivityForResult(intent, 101);
    }
    public static void openDisputeSpecial(Context context) {
        Intent intent = new Intent(context, RiskAssessmentActivity.class);
        context.startActivity(intent);
    }
    /**
     * AddressAddActivity receives the holder, the url and the title as three separate extras. The
     * reply comes back under request 212.
     */
    public static void openKillChickenForResult(Activity activity, String url, father.JetSelf reset, String title) {
        Intent intent = new Intent(activity, AddressAddActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), url);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title);
        activity.startActivityForResult(intent, 212);
    }
    public static void openCookiePay(Context context) {
        Intent intent = new Intent(context, CookiePayActivity.class);
        context.startActivity(intent);
    }
    /**
     * FundingDetailActivity receives billType through Context.startActivity and returns no result.
     */
    public static void openIgnoreCentury(Context context, int billType) {
        Intent intent = new Intent(context, FundingDetailActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), billType);
        context.startActivity(intent);
    }
    public static void openShallButter(Activity activity, final boolean fromBank) {
        Intent intent = new Intent(activity, ShallButterActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), fromBank);
        activity.startActivity(intent);
    }
    /**
     * Gate: highway.JetSelf.aerie().armomancy is asked about one key. When it answers false, a
     * bridge.JetSelf dialog shows text read with optString from
     * ResistPrivate.procuratorship().lanital(); optString gives an empty string for a missing
     * field. In that case StartSuddenActivity never opens. openByWhisper uses the same gate.
     */
    public static void openStartSudden(Activity activity, father.JetSelf reset) {
        if (!highway.JetSelf.aerie().armomancy(newly.JetSelf.ventrodorsal("", ""))) {
            bridge.JetSelf.elaboration(activity, "", ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""))).show();
            return;
        }
        Intent intent = new Intent(activity, StartSuddenActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        activity.startActivity(intent);
    }
    public static void openPowerfulLose(Activity activity, int position) {
        Intent it = new Intent(activity, PowerfulLoseActivity.class);
        it.putExtra(newly.JetSelf.ventrodorsal("", ""), position);
        activity.startActivity(it);
    }
    /**
     * Sets ventrodorsal on child.JetSelf.grenadier() to 1 before the intent is built. All four
     * IncreasingKind openers make this assignment before their start call. This variant sends four
     * int extras, adds CLEAR_TOP and uses request 101.
     */
    public static void openIncreasingKind(Activity activity, int contributionBeneficiariesType, int contributionBeneficiariesOrder, int size, int forceRefresh) {
        child.JetSelf.grenadier().ventrodorsal = 1;
        Intent intent = new Intent(activity, IncreasingKindActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), size);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), forceRefresh);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 101);
    }
    /**
     * Request code 214, shared only with openShrugSuffer, which opens TransferActivity.
     */
    public static void openMotorVoteForResult(Activity activity, int leadership) {
        Intent intent = new Intent(activity, TransferSettingActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
        activity.startActivityForResult(intent, 214);
    }
    /**
     * The host must be a point.JetSelf. ordindary is the only extra, and the reply comes back
     * under request 102.
     */
    public static void openCelebrityReflection(point.JetSelf activity, int ordindary) {
        Intent intent = new Intent(activity, CelebrityReflectionActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), ordindary);
        activity.startActivityForResult(intent, 102);
    }
    /**
     * Opens DepositActivity with the wallet type under request 212. startTransferFlow picks this
     * screen on its interrogator-2 path when kycStatus doesn't match the key.
     */
    public static void openTvObservationForResult(Activity activity, ModestCoffee.WalletType walletType) {
        Intent intent = new Intent(activity, DepositActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), walletType);
        activity.startActivityForResult(intent, 212);
    }
    public static void openNodTalk(Activity activity) {
        Intent intent = new Intent(activity, TransferDetailActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Request code 0 still makes this a result launch, so onActivityResult fires. openFilePotato
     * also uses 0.
     */
    public static void openFoundationPersonal(Activity activity) {
        Intent intent = new Intent(activity, FoundationPersonalActivity.class);
        activity.startActivityForResult(intent, 0);
    }
    /**
     * Sends two ints and two strings to ChartPropertyActivity under request 101. cdkey and
     * contributionBeneficiariesNumber are forwarded unchanged, including null.
     */
    public static void openMetalLeather(Activity activity, int contributionBeneficiariesType, int contributionBeneficiariesOrder, String cdkey, String contributionBeneficiariesNumber) {
        Intent intent = new Intent(activity, ChartPropertyActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), cdkey);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesNumber);
        activity.startActivityForResult(intent, 101);
    }
    public static void openLearnAdult(Activity activity) {
        Intent intent = new Intent(activity, ProfitCalendarActivity.class);
        activity.startActivity(intent);
    }
    /**
     * mobilePhoneNumber is the only extra. checkKycStatus calls this with an empty string once
     * helix is set.
     */
    public static void openJewishWooden(Activity activity, String mobilePhoneNumber) {
        Intent intent = new Intent(activity, WithdrawIndexActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), mobilePhoneNumber);
        activity.startActivity(intent);
    }
    /**
     * Opens SeriesScriptActivity unless the activity returned by
     * util.ActivityStack.hulda().ventrodorsal() is already one. A null result also opens it,
     * because null instanceof anything is false.
     */
    public static void openSeriesScriptIfNeeded(Context context) {
        Activity activity1 = util.ActivityStack.hulda().ventrodorsal();
        if (!(activity1 instanceof SeriesScriptActivity)) {
            Intent intent = new Intent(context, SeriesScriptActivity.class);
            context.startActivity(intent);
        }
    }
    /**
     * AccountGradeRewardActivity receives billType through Context.startActivity; loudmouthed
     * forwards here.
     */
    public static void openJointThose(Context context, int billType) {
        Intent intent = new Intent(context, AccountGradeRewardActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), billType);
        context.startActivity(intent);
    }
    /**
     * Sends two strings under request 310, the code openInstallDistrictForResult also uses.
     */
    public static void openIntensityShirt(Activity activity, String contributionBeneficiariesType, String order) {
        Intent intent = new Intent(activity, IntensityShirtActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), order);
        activity.startActivityForResult(intent, 310);
    }
    /**
     * setid is the only extra. Request 313 is shared with openTwoRemember.
     */
    public static void openFloatPc(Activity activity, String setid) {
        Intent it = new Intent(activity, CommunityDetailActivity.class);
        it.putExtra(newly.JetSelf.ventrodorsal("", ""), setid);
        activity.startActivityForResult(it, 313);
    }
    /**
     * Deposit entry. It uses the same readiness test as startKycFlow: when the state is ready, it
     * goes straight to startTransferFlow. Otherwise an involved.JetSelf loader runs behind the
     * loading dialog, and its success path calls startTransfer, which forwards to the same method.
     * strBankCardId lands in startTransferFlow's kycStatus parameter, so it is the string compared
     * there. On the loading path, activity is cast to Activity.
     */
    public static void startCashFlow(Context activity, double amount, boolean checkOnly, boolean shareOnline, String strBankCardId, ModestCoffee.WalletType walletType) {
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.backstairs + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.nous + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.shamoy, false, true);
        if (involved.JetSelf.backstairs && involved.JetSelf.shammy() >= 1) {
            startTransferFlow(activity, amount, shareOnline, strBankCardId, walletType);
        } else {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
            Activity host = (Activity) activity;
            fishing.JetSelf guid = new involved.JetSelf(host, ChairHand.laparotome().nombles);
            util.LoadingDialog.showForActivity(host);
            guid.imprudent(new state.Callback() {
                @Override
                public void onData(Object result) {
                    util.LoadingDialog.dismissInstance();
                    storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
                    startTransfer(activity, amount, shareOnline, strBankCardId, walletType);
                }

                @Override
                public void onResult(int code, String message) {
                    util.LoadingDialog.dismissInstance();
                    storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + message, false, true);
                    showMessage(host, suffer.PrimaryPan.imprudent(R.string.me_top_deposit) + message);
                }
            });

        }
    }
    /** openVariousHoliday (an indicator's settings) and openLanguageIn (the indicator panel) under the K-line page's names. */
    public static void needlestone(Activity activity, String indicatorName) {
        openVariousHoliday(activity, indicatorName);
    }
    public static void incontestable(Activity activity) {
        openLanguageIn(activity);
    }
    /**
     * LanguageInActivity opens under request 101; incontestable forwards here.
     */
    public static void openLanguageIn(Activity activity) {
        Intent intent = new Intent(activity, LanguageInActivity.class);
        activity.startActivityForResult(intent, 101);
    }
    /**
     * Sends cachedChannel and isCache under request 102. inebriate casts its Activity to
     * point.JetSelf before calling this.
     */
    public static void openMedicalAnticipate(point.JetSelf activity, int cachedChannel, boolean isCache) {
        Intent intent = new Intent(activity, MedicalAnticipateActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), isCache);
        activity.startActivityForResult(intent, 102);
    }
    /**
     * Decides where a deposit leads. First it records an event through
     * ancient.JetSelf.enthrallment: 1 for NORMAL or NONE wallets, otherwise 22 or 27 when
     * kycStatus equals one of two keys, and nothing when it equals neither. Then interrogator
     * picks the route. In the interrogator-1 and interrogator-2 routes, and after the dialog's
     * first button, the calling activity is finished when shareable is true.
     */
    public static void startTransferFlow(Context activity, double amount, boolean shareable, String kycStatus, ModestCoffee.WalletType walletType) {
        ancient.JetSelf eventTracker = new ancient.JetSelf(activity);
        if (walletType == ModestCoffee.WalletType.NORMAL || walletType == ModestCoffee.WalletType.NONE) {
            eventTracker.enthrallment(1);
        } else if (kycStatus.equals(newly.JetSelf.ventrodorsal("", ""))) {
            eventTracker.enthrallment(22);
        } else if (kycStatus.equals(newly.JetSelf.ventrodorsal("", ""))) {
            eventTracker.enthrallment(27);
        }

        int interrogator = involved.JetSelf.interrogator;
        // interrogator 1 sends the user to KYC input with certifyType 0 under request 10.
        if (interrogator == 1) {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
            Activity host = (Activity) activity;
            openBeltHeightWithResult(host, 0, 10);
            if (shareable && activity != null) {
                host.finish();
            }
        } else if (interrogator == 2) {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
            if (kycStatus.equals(newly.JetSelf.ventrodorsal("", ""))) {
                openDepositUrl(activity, amount, kycStatus);
            }
            else
            {
                openTvObservationForResult((Activity) activity, walletType);
            }
            if (shareable && activity != null) {
                ((Activity) activity).finish();
            }
        } else {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator, false, true);
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
            builder.lanital(R.mipmap.theme_dialog_comfirm);
            builder.backstairs(suffer.PrimaryPan.imprudent(R.string.dialog_title_tips1));
            if (walletType == ModestCoffee.WalletType.NORMAL) {
                builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips1));
            } else {
                builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips2));
            }
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_title_btn1));
            builder.hula(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_title_btn2));
            WishMoral dialog = builder.hulda(activity);
            dialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    // Clicks are matched by view id. Any id other than the two buttons leaves the
                    // dialog open and does nothing.
                    if (viewId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        openBeltHeightWithResult((Activity) activity, 1, 10);
                        if (shareable && activity != null) {
                            ((Activity) activity).finish();
                        }
                    } else if (viewId == R.id.tv_dialog_btn2) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
    }
    /**
     * OrderPlanningActivity receives the holder as one extra; mink forwards here.
     */
    public static void openOrderPlanning(Activity activity, father.JetSelf reset) {
        Intent intent = new Intent(activity, OrderPlanningActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        activity.startActivity(intent);
    }
    /**
     * The host must be a point.JetSelf. It sends type and two ints under request 102.
     */
    public static void openSetPure(point.JetSelf activity, int type, int contributionBeneficiariesType, int contributionBeneficiariesOrder) {
        Intent intent = new Intent(activity, SetPureActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), type);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        activity.startActivityForResult(intent, 102);
    }
    public static void openAppointResource(Context context) {
        Intent intent = new Intent(context, DepositWithdrawRecordActivity.class);
        context.startActivity(intent);
    }
    public static void openNewsConfident(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }
    /**
     * Writes shareable and newold into the holder and opens the imported WebPageActivity under
     * request 107. openDepositUrl passes true for both.
     */
    public static void openRejectCycleWithFlags(Activity activity, father.JetSelf reset, boolean shareable, boolean newold) {
        Intent intent = new Intent();
        intent.setClass(activity, WebPageActivity.class);
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), shareable);
        reset.shamoy(newly.JetSelf.ventrodorsal("", ""), newold);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        activity.startActivityForResult(intent, 107);
    }
    /**
     * Sends no extras; personalInfoRequest becomes the request code.
     */
    public static void openHelpfulChild(Activity activity, int personalInfoRequest) {
        Intent intent = new Intent(activity, KycUserInfoActivity.class);
        activity.startActivityForResult(intent, personalInfoRequest);
    }
    /**
     * Same as openIncreasingKind, but carries title, titleType and needBinding instead of
     * forceRefresh. It also sets the shared value to 1 first and adds CLEAR_TOP.
     */
    public static void openIncreasingKindWithExtras(Activity activity, int contributionBeneficiariesType, int contributionBeneficiariesOrder, int size, String title, int titleType, boolean needBinding) {
        child.JetSelf.grenadier().ventrodorsal = 1;
        Intent intent = new Intent(activity, IncreasingKindActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), size);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), titleType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), needBinding);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, 101);
    }
    /**
     * Sends three extras and asks for no result; lithotomist forwards here.
     */
    public static void openIndependenceFamily(Activity activity, String type, String contributionBeneficiariesUrl, int viewId) {
        Intent intent = new Intent(activity, IndependenceFamilyActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), type);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesUrl);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), viewId);
        activity.startActivity(intent);
    }
    public static void openHoleReligious(Activity activity, int cname) {
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), cname);
        activity.startActivity(intent);
    }
    /**
     * Opens the same KYC input screen as openBeltHeightWithResult, with certifyType and a second
     * boolean extra that is always true. The request code comes from the caller.
     */
    public static void openBeltHeightForResult(Activity activity, int certifyType, int requestCode, boolean outRecodeList) {
        Intent intent = new Intent(activity, KycUserInfoInputActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), certifyType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), true);
        activity.startActivityForResult(intent, requestCode);
    }
    public static void openWhereasRemote(Activity activity) {
        Intent intent = new Intent(activity, WarningListActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Opens WalletTransferActivity under request 212. startWithdrawFlow picks it when kycStatus
     * doesn't match its key.
     */
    public static void openTownSell(Activity activity, ModestCoffee.WalletType walletType) {
        Intent intent = new Intent(activity, WalletTransferActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), walletType);
        activity.startActivityForResult(intent, 212);
    }
    /**
     * The holder is the only extra; the reply comes back under request 313.
     */
    public static void openTwoRemember(Activity activity, father.JetSelf reset) {
        Intent intent = new Intent(activity, TwoRememberActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        activity.startActivityForResult(intent, 313);
    }
    public static void openChurchCrack(Context context, DealRecordResponse.DataBeanX.DataBean bll) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bll);
        context.startActivity(intent);
    }
    /**
     * Bundle of four ints and one boolean, sent as a single extra. Two of the ints are read from
     * the holder by key, and correctRate and cachedChannel go in as given.
     * openVeteranTogetherWithBundle builds the same shape with the boolean set to true instead of
     * false.
     */
    public static void openMiddleAutoWithBundle(Activity activity, father.JetSelf reset, int cachedChannel, int correctRate) {
        Intent intent = new Intent(activity, MiddleAutoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), correctRate);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        bundle.putBoolean(newly.JetSelf.ventrodorsal("", ""), false);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(intent, 102);
    }
    /**
     * GradeCouponActivity receives country and contributionBeneficiariesOrder through
     * Context.startActivity.
     */
    public static void openGirlfriendProblem(Context context, int country, int contributionBeneficiariesOrder) {
        Intent intent = new Intent(context, GradeCouponActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), country);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        context.startActivity(intent);
    }
    /**
     * ChartSetActivity receives the ope string under request 101. needlestone forwards an
     * indicator name here.
     */
    public static void openVariousHoliday(Activity activity, String ope) {
        Intent intent = new Intent(activity, ChartSetActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), ope);
        activity.startActivityForResult(intent, 101);
    }
    /**
     * Opens the invite page in the imported WebPageActivity. With fetchFirst, it first waits on an
     * ancient.JetSelf tutee request. Both callbacks dismiss the loading dialog, but only hula(int)
     * goes on to open the page; ventrodorsal(int, String) just closes the dialog. Without
     * fetchFirst, the same page opens at once from whatever ResistPrivate already holds.
     */
    public static void shareInvite(Activity activity, boolean fetchFirst) {
        if (fetchFirst) {
            util.LoadingDialog.showForActivity(activity);
            new ancient.JetSelf(activity).tutee(new science.JetSelf() {
                @Override
                public void ventrodorsal(int i, String s) {
                    util.LoadingDialog.dismissInstance();
                }

                @Override
                public void hula(int code) {
                    util.LoadingDialog.dismissInstance();
                    father.JetSelf reset = new father.JetSelf();
                    // The address is read from ResistPrivate.procuratorship().hulda by key.
                    // optString gives an empty string when the field is missing, and
                    // TextUtils.isEmpty then falls back to R.string.invite_url.
                    String url = ResistPrivate.procuratorship().hulda.optString(newly.JetSelf.ventrodorsal("", ""));
                    if (TextUtils.isEmpty(url)) {
                        url = suffer.PrimaryPan.imprudent(R.string.invite_url);
                    }
                    reset.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    reset.elaboration(newly.JetSelf.ventrodorsal("", ""), url);
                    reset.shamoy(newly.JetSelf.ventrodorsal("", ""), true);
                    openRejectCycle(activity, reset);
                }
            });
        } else {
            father.JetSelf reset = new father.JetSelf();
            // Same lookup and fallback as the fetched path, without waiting for a request.
            String url = ResistPrivate.procuratorship().hulda.optString(newly.JetSelf.ventrodorsal("", ""));
            if (TextUtils.isEmpty(url)) {
                url = suffer.PrimaryPan.imprudent(R.string.invite_url);
            }
            reset.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            reset.elaboration(newly.JetSelf.ventrodorsal("", ""), url);
            reset.shamoy(newly.JetSelf.ventrodorsal("", ""), true);
            openRejectCycle(activity, reset);
        }
    }
    /**
     * When logStatus is true, the caller finishes right after PerhapsIronActivity starts, so Back
     * doesn't return to it.
     */
    public static void openPerhapsIron(Activity activity, boolean logStatus, String title1, String title2) {
        Intent intent = new Intent();
        intent.setClass(activity, PerhapsIronActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), logStatus);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title1);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title2);
        activity.startActivity(intent);
        if (logStatus) {
            activity.finish();
        }
    }
    /**
     * KYC gate before withdrawing. It logs interrogator, nous, shamoy and helix. It records event
     * 5 for NORMAL or NONE wallets, 23 or 26 when kycStatus matches either key, and nothing
     * otherwise. Then it picks a branch from involved.JetSelf's static fields. txt and progres are
     * touched only through hideLoading, which checks for null, so callers may pass null views.
     */
    public static void checkKycStatus(Activity activity, TextView txt, ProgressBar progres, ModestCoffee.WalletType walletType, String kycStatus) {
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.nous + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.shamoy + newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().helix, false, true);
        ancient.JetSelf eventTracker = new ancient.JetSelf(activity);
        if (walletType == ModestCoffee.WalletType.NORMAL || walletType == ModestCoffee.WalletType.NONE) {
            eventTracker.enthrallment(5);
        } else if (kycStatus.equals(newly.JetSelf.ventrodorsal("", ""))) {
            eventTracker.enthrallment(23);
        } else if (kycStatus.equals(newly.JetSelf.ventrodorsal("", ""))) {
            eventTracker.enthrallment(26);
        }
        int interrogator = involved.JetSelf.interrogator;
        // interrogator other than 2: a value of 1 opens KYC input with certifyType 0. Every other
        // value shows a dialog whose message is the NORMAL text or the text for all other wallets;
        // button 1 opens KYC input with certifyType 1.
        if (interrogator != 2) {
            if (interrogator == 1) {
                openBeltHeightWithResult(activity, 0, 10);
            } else {
                WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
                builder.lanital(R.mipmap.theme_dialog_comfirm);
                builder.backstairs(suffer.PrimaryPan.imprudent(R.string.dialog_title_tips1));
                if (walletType == ModestCoffee.WalletType.NORMAL) {
                    builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips1_draw));
                } else {
                    builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips1_draw2));
                }
                builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_title_btn1));
                builder.hula(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_title_btn2));
                WishMoral dl = builder.hulda(activity);
                dl.imprudent(new department.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int viewId) {
                        // hideLoading runs for every click, before the id check, so the button's
                        // text comes back even when the click matches neither button.
                        hideLoading(txt, progres);
                        if (viewId == R.id.tv_dialog_btn1) {
                            dl.dismiss();
                            openBeltHeightWithResult(activity, 1, 10);
                        } else if (viewId == R.id.tv_dialog_btn2) {
                            dl.dismiss();
                        }
                    }
                });
                dl.show();
            }
        } else if (involved.JetSelf.nombles != 2) {
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
            builder.lanital(R.mipmap.theme_dialog_comfirm);
            builder.backstairs(suffer.PrimaryPan.imprudent(R.string.dialog_title_tips1));
            builder.imprudent(suffer.PrimaryPan.imprudent(R.string.kyc_userinfo_email_tips2));
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.kyc_userinfo_btn3));
            WishMoral dialog = builder.hulda(activity);
            dialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    hideLoading(txt, progres);
                    if (viewId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        openSpokesmanStandardForResult(activity, "", 10);
                    }
                }
            });
            dialog.show();
        } else if (involved.JetSelf.nous == 2 && involved.JetSelf.shamoy == 2) {
            if (!ChairHand.laparotome().helix) {
                if (!ChairHand.laparotome().hula) {
                    rarely.JetSelf.elaboration((point.JetSelf) activity, suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips_loading) + newly.JetSelf.ventrodorsal("", ""));
                } else {
                    WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
                    builder.lanital(R.mipmap.theme_dialog_comfirm);
                    builder.backstairs(suffer.PrimaryPan.imprudent(R.string.dialog_title_tips1));
                    builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc2_tips1));
                    builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.dialog_kyc2_title_btn1));
                    WishMoral dialog = builder.hulda(activity);
                    dialog.imprudent(new department.PrimaryPan() {
                        @Override
                        public void ventrodorsal(int viewId) {
                            hideLoading(txt, progres);
                            if (viewId == R.id.tv_dialog_btn1) {
                                dialog.dismiss();
                                startCashFlowWithAmount(activity, 0.0);
                            }
                        }
                    });
                    dialog.show();
                }
            } else {
                openJewishWooden(activity, "");
                hideLoading(txt, progres);
            }
        } else {
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
            builder.lanital(R.mipmap.theme_dialog_comfirm);
            builder.backstairs(suffer.PrimaryPan.imprudent(R.string.dialog_title_tips1));
            builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc2_tips2));
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.dialog_kyc2_title_btn2));
            WishMoral dialog = builder.hulda(activity);
            dialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    hideLoading(txt, progres);
                    if (viewId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        int nous = involved.JetSelf.nous;
                        if (nous != 0 && nous != 3) {
                            if (nous == 1) {
                                openBeltHeightWithResult(activity, 0, 10);
                            } else if (involved.JetSelf.shamoy != 2) {
                                openStrongRegionForResult(activity, 0);
                            }
                        } else {
                            openYeahSpecialistForResult(activity, 10);
                        }
                    }
                }
            });
            dialog.show();
        }

    }
    public static void openPhotographerLake(Context context) {
        Intent intent = new Intent(context, PhotographerLakeActivity.class);
        context.startActivity(intent);
    }
    /**
     * Request code 100, shared with openCoffeePartly, checkPermissionAndOpen and
     * openCompeteRecovery.
     */
    public static void openRoleTrade(Activity activity) {
        Intent intent = new Intent(activity, RoleTradeActivity.class);
        activity.startActivityForResult(intent, 100);
    }
    public static void openRequireRepeat(Context context) {
        Intent intent = new Intent(context, FloatSettingActivity.class);
        context.startActivity(intent);
    }
    /**
     * Same gate as openStartSudden. extraData is cast to Parcelable, so an object of any other
     * type throws ClassCastException before the start call. The reply comes back under request 11.
     */
    public static void openByWhisper(Activity activity, boolean isActivityResult, int type, int contributionBeneficiariesType, Object extraData) {
        if (!highway.JetSelf.aerie().armomancy(newly.JetSelf.ventrodorsal("", ""))) {
            bridge.JetSelf.elaboration(activity, "", ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""))).show();
            return;
        }
        Intent intent = new Intent(activity, ByWhisperActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), isActivityResult);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), type);
        // setExtrasClassLoader sets the ClassLoader used when Parcelable values in this intent's
        // extras are unmarshalled, so the app's own Parcelable class can be found there.
        intent.setExtrasClassLoader(activity.getClassLoader());
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), (Parcelable) extraData);
        activity.startActivityForResult(intent, 11);
    }
    /**
     * DepositResultActivity receives the payment bean, poolId and userId under request 212.
     */
    public static void openHearRelation(Activity activity, PaymentResult.Data bll, String poolId, String userId) {
        Intent intent = new Intent(activity, DepositResultActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bll);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), poolId);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), userId);
        activity.startActivityForResult(intent, 212);
    }
    /**
     * from is the only extra, and leadership becomes the request code; checkKycStatus passes an
     * empty from and 10.
     */
    public static void openSpokesmanStandardForResult(Activity activity, String from, int leadership) {
        Intent intent = new Intent(activity, KycEmailActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), from);
        activity.startActivityForResult(intent, leadership);
    }
    /**
     * Carries a RecordList in place of openIncreasingKind's forceRefresh and sets no launch flags.
     * openIncreasingKindWithFlags is the variant that adds CLEAR_TOP and SINGLE_TOP; polar
     * forwards here.
     */
    public static void openIncreasingKindWithSelf(Activity activity, int contributionBeneficiariesType, int contributionBeneficiariesOrder, int size, demonstration.RecordList self) {
        child.JetSelf.grenadier().ventrodorsal = 1;
        Intent intent = new Intent(activity, IncreasingKindActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), size);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), self);
        activity.startActivityForResult(intent, 101);
    }
    public static void openThusThroat(Activity activity, String name) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), name);
        activity.startActivityForResult(intent, 212);
    }
    /**
     * OneKeyModifyResultActivity receives two ints and three strings under request 102. The ints
     * are put first, regardless of parameter order.
     */
    public static void openTelevisionCite(Activity activity, String level, String nation, String province, int ordindary, int refreshOrdindary) {
        Intent intent = new Intent(activity, OneKeyModifyResultActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), ordindary);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), refreshOrdindary);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), level);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), nation);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), province);
        activity.startActivityForResult(intent, 102);
    }
    /**
     * name is put before province, the reverse of the parameter order; this makes no difference to
     * how the target reads them by key.
     */
    public static void openCouldTerrorism(Activity activity, String province, String name) {
        Intent intent = new Intent(activity, DepositErrorActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), name);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), province);
        activity.startActivity(intent);
    }
    /**
     * Counterpart of showLoading. The text becomes visible again and the progress bar invisible,
     * and nothing changes if either view is null.
     */
    public static void hideLoading(TextView txt, ProgressBar progres) {
        if (txt != null && progres != null) {
            txt.setVisibility(View.VISIBLE);
            progres.setVisibility(View.INVISIBLE);
        }
    }
    public static void openConcentrationConcept(Activity activity) {
        Intent intent = new Intent(activity, AccountCancelActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Same Bundle shape as openMiddleAutoWithBundle, but with the boolean true.
     * openVeteranTogetherWithString adds a token string to this shape.
     */
    public static void openVeteranTogetherWithBundle(Activity activity, father.JetSelf reset, int cachedChannel, int correctRate) {
        Intent intent = new Intent(activity, VeteranTogetherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), correctRate);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        bundle.putBoolean(newly.JetSelf.ventrodorsal("", ""), true);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(intent, 102);
    }
    /**
     * overridePendingTransition has to come right after the start call to apply to it. The new
     * screen slides in from the bottom, and the leaving one uses no_animation. The reply comes
     * back under request 0.
     */
    public static void openFilePotato(Activity activity, String quantityReference) {
        Intent I = new Intent(activity, LiveDetectorActivity.class);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), quantityReference);
        activity.startActivityForResult(I, 0);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_animation);
    }
    /**
     * The host must be a point.JetSelf. cachedChannel and score travel in a Bundle under request
     * 102.
     */
    public static void openBossEnd(point.JetSelf activity, int cachedChannel, int score) {
        Intent I = new Intent(activity, BossEndActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), score);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(I, 102);
    }
    public static void openJewDrawing(Activity activity, boolean placeItem) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), placeItem);
        activity.startActivity(intent);
    }
    public static void openStuffCultural(Activity activity, String id, String contributionBeneficiariesType, String contributionBeneficiariesOrder, String customerId) {
        Intent intent = new Intent(activity, HistoryLossActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), id);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), customerId);
        activity.startActivity(intent);
    }
    public static void openBombAsleep(Activity activity, String amount) {
        Intent intent = new Intent(activity, BombAsleepActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), amount);
        activity.startActivityForResult(intent, 212);
    }
    /**
     * TransferActivity receives the wallet type under request 214. startWithdrawFlow picks it when
     * kycStatus matches its key.
     */
    public static void openShrugSuffer(Activity activity, ModestCoffee.WalletType kind) {
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), kind);
        activity.startActivityForResult(intent, 214);
    }
    public static void openTheseCatch(Activity activity) {
        Intent intent = new Intent(activity, TheseCatchActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Third SafetyAccompany variant. It has the same null and finishing guard and the same guided
     * substitution, but sets only FLAG_ACTIVITY_BROUGHT_TO_FRONT.
     */
    public static void openSafetyAccompanyNewTask(Activity activity, String guided, int leadership) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, SafetyAccompanyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), leadership);
            if(guided.equals(newly.JetSelf.ventrodorsal("", "")))
            {
                if (ResistPrivate.procuratorship().orphrey() != 0)
                {
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
                else
                {
                    intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
            }
            else
            {
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), guided);
            }
            activity.startActivity(intent);
        }
    }
    /**
     * Builds the same holder-to-Bundle shape as openFeelFinger: two holder ints and cachedChannel,
     * with REORDER_TO_FRONT and request 102. Only the target class differs.
     */
    public static void openCooperationTechnique(Activity activity, father.JetSelf reset, int cachedChannel) {
        Intent intent = new Intent(activity, ModifyOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(intent, 102);
    }
    /**
     * Withdraw routing that never runs a loader and always records event 21 first. interrogator 1
     * opens KYC input with certifyType 0. interrogator 2 opens TransferActivity (request 214) when
     * kycStatus equals the key, and WalletTransferActivity (request 212) otherwise. Any other
     * value shows a confirm dialog with the transfer message, whose first button opens KYC input
     * with certifyType 1. Unlike startTransferFlow, it never finishes the caller.
     */
    public static void startWithdrawFlow(Activity activity, ModestCoffee.WalletType walletType, String kycStatus) {
        ancient.JetSelf eventTracker = new ancient.JetSelf(activity);
        eventTracker.enthrallment(21);
        int interrogator = involved.JetSelf.interrogator;
        if (interrogator == 1) {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
            openBeltHeightWithResult(activity, 0, 10);
        } else if (interrogator == 2) {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
            if (kycStatus.equals(newly.JetSelf.ventrodorsal("", ""))) {
                openShrugSuffer(activity, walletType);
            }
            else
            {
                openTownSell(activity, walletType);

            }

        } else {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator, false, true);
            WishMoral.PrimaryPan builder = new WishMoral.PrimaryPan();
            builder.lanital(R.mipmap.theme_dialog_comfirm);
            builder.backstairs(suffer.PrimaryPan.imprudent(R.string.dialog_title_tips1));
            builder.imprudent(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips1_transfer));
            builder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_title_btn1));
            builder.hula(suffer.PrimaryPan.imprudent(R.string.dialog_kyc_title_btn2));
            WishMoral dialog = builder.hulda(activity);
            dialog.imprudent(new department.PrimaryPan() {
                @Override
                public void ventrodorsal(int viewId) {
                    if (viewId == R.id.tv_dialog_btn1) {
                        dialog.dismiss();
                        openBeltHeightWithResult(activity, 1, 10);
                    } else if (viewId == R.id.tv_dialog_btn2) {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }

    }
    /**
     * Shows the message through rarely.JetSelf.elaboration only when the host is a point.JetSelf.
     * For any other Activity the message is dropped.
     */
    public static void showMessageIfPointActivity(Activity activity, String message) {
        if (activity instanceof point.JetSelf) {
            rarely.JetSelf.elaboration((point.JetSelf) activity, message);
        }
    }
    /**
     * FeedbackDetailActivity receives cachedChannel through Context.startActivity.
     */
    public static void openSeekDeputy(Context context, int cachedChannel) {
        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        context.startActivity(intent);
    }
    public static void openSauceCompetition(Activity activity, String id) {
        Intent intent = new Intent(activity, EditOptionalActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), id);
        activity.startActivity(intent);
    }
    /**
     * Unlike the other three SafetyAccompany openers, this one has no null or finishing guard and
     * sets no flags. putExtras copies the caller's bundle first, so the guided extra written
     * afterwards replaces any bundle entry with the same key.
     */
    public static void openSafetyAccompanyWithBundle(Activity activity, String guided, Bundle bundle) {
        Intent intent = new Intent(activity, SafetyAccompanyActivity.class);
        intent.putExtras(bundle);
        if(guided.equals(newly.JetSelf.ventrodorsal("", "")))
        {
            if (ResistPrivate.procuratorship().orphrey() != 0)
            {
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
            else
            {
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            }
        }
        else
        {
            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), guided);
        }
        activity.startActivity(intent);
    }
    public static void openCompletelyCompose(Activity activity) {
        Intent intent = new Intent(activity, NetworkCheckActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The caller finishes right after EndProfitActivity starts with position and source under
     * request 102.
     */
    public static void openEndProfitAndFinish(Activity activity, int position, int source) {
        Intent intent = new Intent(activity, EndProfitActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), position);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), source);
        activity.startActivityForResult(intent, 102);
        activity.finish();
    }
    /**
     * Sends no extras; leadership becomes the request code. checkKycStatus passes 0.
     */
    public static void openStrongRegionForResult(Activity activity, int leadership) {
        Intent intent = new Intent(activity, KycBackInfoActivity.class);
        activity.startActivityForResult(intent, leadership);
    }
    /**
     * Chooses a page from the redirect string at
     * suffer.PrimaryPan.munich().backstairs.ventrodorsal(). A redirect containing the first key
     * has every occurrence of that key removed by String.replace, and the rest opens in the web
     * page. Otherwise a redirect containing the second key opens AboutActivity. A null redirect,
     * or one with neither key, opens AboutUsActivity. When both keys occur, the first test wins.
     */
    public static void handleUrlRedirect(Activity activity) {
        String redirect = suffer.PrimaryPan.munich().backstairs.ventrodorsal();
        if (redirect!=null && redirect.contains(newly.JetSelf.ventrodorsal("", ""))) {
            father.JetSelf reset = new father.JetSelf();
            String url = redirect.replace(newly.JetSelf.ventrodorsal("", ""), "");
            reset.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
            reset.elaboration(newly.JetSelf.ventrodorsal("", ""), url);
            reset.shamoy(newly.JetSelf.ventrodorsal("", ""), true);
            openRejectCycle(activity, reset);
        } else if (redirect!=null && redirect.contains(newly.JetSelf.ventrodorsal("", ""))) {
            Intent intent = new Intent(activity, AboutActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, AboutUsActivity.class);
            activity.startActivity(intent);
        }
    }
    /**
     * The KYC input screen that startKycFlow, startTransferFlow, checkKycStatus and
     * startWithdrawFlow all open with certifyType 0 or 1 and request 10. telecon forwards any
     * values.
     */
    public static void openBeltHeightWithResult(Activity activity, int certifyType, int requestCode) {
        Intent intent = new Intent(activity, KycUserInfoInputActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), certifyType);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * CouponDetailsActivity receives esid and outLoaderType under request 120.
     */
    public static void openVitalBread(Activity activity, int esid, int outLoaderType) {
        Intent I = new Intent(activity, CouponDetailsActivity.class);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), esid);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), outLoaderType);
        activity.startActivityForResult(I, 120);
    }
    /**
     * The host is the last parameter here, unlike every other opener. It must be a point.JetSelf,
     * and the reply comes back under request 100.
     */
    public static void openCoffeePartly(String transID, String rewardName, point.JetSelf activity) {
        Intent I = new Intent(activity, NewsListActivity.class);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), transID);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), rewardName);
        activity.startActivityForResult(I, 100);
    }
    public static void openInstallDistrictForResult(Activity activity) {
        Intent intent = new Intent(activity, InstallDistrictActivity.class);
        activity.startActivityForResult(intent, 310);
    }
    /**
     * Same Bundle as openVeteranTogetherWithBundle, plus the token string; the boolean is true.
     */
    public static void openVeteranTogetherWithString(Activity activity, father.JetSelf reset, String token, int cachedChannel, int correctRate) {
        Intent intent = new Intent(activity, VeteranTogetherActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), correctRate);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        bundle.putString(newly.JetSelf.ventrodorsal("", ""), token);
        bundle.putBoolean(newly.JetSelf.ventrodorsal("", ""), true);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(intent, 102);
    }
    public static void openUiSouthern(Activity activity, String description) {
        Intent intent = new Intent(activity, DrawListActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), description);
        activity.startActivity(intent);
    }
    /**
     * A Bundle with one string and two ints travels as a single extra under request 103, a code no
     * other method here uses.
     */
    public static void openUseLink(Activity activity, String set_skin, int type, int correct) {
        Intent I = new Intent(activity, UseLinkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(newly.JetSelf.ventrodorsal("", ""), set_skin);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), type);
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), correct);
        I.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(I, 103);
    }
    /**
     * Opens AppSettingActivity with nickname, header and gender under request 100 when
     * department.SpinWell.lanital(activity, key) returns true. Otherwise a remote.JetSelf prompt
     * appears. Its tv_agree button opens a system screen addressed to this package, and any other
     * button opens AppSettingActivity anyway. Any exception is logged with logTag, and nothing
     * opens.
     */
    public static void checkPermissionAndOpen(Activity activity, String nickname, String header, String gender) {
        try {
            department.SpinWell checker = new department.SpinWell();
            if (checker.lanital(activity, newly.JetSelf.ventrodorsal("", ""))) {
                Intent intent = new Intent(activity, AppSettingActivity.class);
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), nickname);
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), header);
                intent.putExtra(newly.JetSelf.ventrodorsal("", ""), gender);
                activity.startActivityForResult(intent, 100);
            } else {
                new remote.JetSelf(activity, newly.JetSelf.ventrodorsal("", ""), suffer.PrimaryPan.imprudent(R.string.userhelp_start_tip1), newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""), new department.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int viewId) {
                        if (viewId == R.id.tv_agree) {
                            // The action comes from a key. The data is Uri.fromParts with a key as
                            // scheme, the package name as the specific part and no fragment.
                            Intent intent = new Intent(newly.JetSelf.ventrodorsal("", ""));
                            intent.setData(Uri.fromParts(newly.JetSelf.ventrodorsal("", ""), activity.getPackageName(), null));
                            activity.startActivity(intent);

                        } else {
                            Intent intent = new Intent(activity, AppSettingActivity.class);
                            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), nickname);
                            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), header);
                            intent.putExtra(newly.JetSelf.ventrodorsal("", ""), gender);
                            activity.startActivityForResult(intent, 100);
                        }
                    }
                }).show();

            }
        } catch (Exception e) {
            spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + e.getMessage());

        }

    }
    /**
     * Withdraw entry that also drives the button's views. Its ready test is stricter than the
     * other entries': backstairs must be true and shammy() exactly 4, not merely at least 1. When
     * ready, it records event 5 and calls checkKycStatus at once. Otherwise the button shows its
     * progress bar while an involved.JetSelf loader runs. On success the button is restored, event
     * 5 is recorded, and checkKycStatusWithViews forwards to the same checkKycStatus.
     */
    public static void checkBalanceAndOpen(Activity activity, TextView txt, ProgressBar progres, ModestCoffee.WalletType walletType, String kycStatus) {
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.backstairs + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.nous + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.shamoy, false, true);
        try {
            ancient.JetSelf eventTracker = new ancient.JetSelf(activity);
            if (involved.JetSelf.backstairs && involved.JetSelf.shammy() == 4) {
                eventTracker.enthrallment(5);
                checkKycStatus(activity, txt, progres, walletType, kycStatus);
            } else {
                storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
                showLoading(txt, progres);
                new involved.JetSelf(activity, ChairHand.laparotome().nombles).imprudent(new state.Callback() {
                    @Override
                    public void onData(Object result) {
                        hideLoading(txt, progres);
                        eventTracker.enthrallment(5);
                        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
                        checkKycStatusWithViews(activity, txt, progres, walletType, kycStatus);
                    }

                    @Override
                    public void onResult(int code, String message) {
                        hideLoading(txt, progres);
                        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + message, false, true);
                        showMessage(activity, suffer.PrimaryPan.imprudent(R.string.me_top_withdraw) + message);
                    }
                });
            }
        } catch (Exception e) {
            hideLoading(txt, progres);
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + e.getMessage(), false, true);
            rarely.JetSelf.elaboration((point.JetSelf) activity, suffer.PrimaryPan.imprudent(R.string.dialog_kyc_tips_loading) + newly.JetSelf.ventrodorsal("", ""));
        }

    }
    /**
     * CloseMarketActivity receives two holder ints and cachedChannel in a Bundle, with
     * REORDER_TO_FRONT and request 102.
     */
    public static void openFeelFinger(Activity activity, father.JetSelf reset, int cachedChannel) {
        Intent intent = new Intent(activity, CloseMarketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        Bundle bundle = new Bundle();
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), reset.grenadier(newly.JetSelf.ventrodorsal("", "")));
        bundle.putInt(newly.JetSelf.ventrodorsal("", ""), cachedChannel);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bundle);
        activity.startActivityForResult(intent, 102);
    }
    public static void openReactAssessment(Activity activity, String contributionBeneficiariesType, String cardFullName) {
        Intent intent = new Intent(activity, ReactAssessmentActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), cardFullName);
        activity.startActivity(intent);
    }
    /**
     * Sends bankCardId, the holder and bankCardName under request 100. unmemorable passes its
     * title as bankCardId and its id as bankCardName.
     */
    public static void openCompeteRecovery(Activity activity, String bankCardId, father.JetSelf reset, String bankCardName) {
        Intent intent = new Intent(activity, NewsDetailActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bankCardId);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), reset);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), bankCardName);
        activity.startActivityForResult(intent, 100);
    }
    /**
     * WebActivity receives retUrl as its only extra; pugwash opens the same screen with a data
     * address instead.
     */
    public static void openProposedFeed(Activity activity, String retUrl) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), retUrl);
        activity.startActivity(intent);
    }
    /**
     * Handles a tapped push message. It first sets the carpus flag on ChairHand.laparotome() to
     * true, on every call. If util.ActivityStack.hulda().ventrodorsal() returns an activity,
     * episode.JetSelf.imprudent copies dataObj into a new holder, and one field decides between
     * two screens. With no activity, the app's launch intent starts with the message attached. An
     * exception on either path ends in a log line.
     */
    public static void handlePushMessage(Context cnt, String msgId, JSONObject dataObj) {
        try {
            ChairHand.laparotome().carpus = true;
            Activity currentOtherActivity = util.ActivityStack.hulda().ventrodorsal();
            if (currentOtherActivity != null) {
                spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                father.JetSelf reset = new father.JetSelf();
                episode.JetSelf.imprudent(reset, dataObj);
                // One field is compared with a key. A match calls
                // ChairHand.laparotome().enthrallment with a key and 0, then
                // money.NuclearGreatest().grenadier on the current activity, the same call aerie
                // makes. Any other value opens that field's address in the web page with the
                // system_message_details title.
                if (reset.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                    ChairHand.laparotome().enthrallment(newly.JetSelf.ventrodorsal("", ""), 0);
                    new money.NuclearGreatest().grenadier(currentOtherActivity);
                } else {
                    // 跳转RejectCycleActivity
                    String url = reset.backstairs(newly.JetSelf.ventrodorsal("", ""));
                    reset.elaboration(newly.JetSelf.ventrodorsal("", ""), url);
                    reset.elaboration(newly.JetSelf.ventrodorsal("", ""), suffer.PrimaryPan.imprudent(R.string.system_message_details));
                    openRejectCycle(currentOtherActivity, reset);
                    // When the current screen is itself the imported WebPageActivity, it is
                    // finished after the new one starts, so the stack keeps one message page
                    // instead of two.
                    if (currentOtherActivity instanceof WebPageActivity) {
                        currentOtherActivity.finish();
                    }
                }
            } else {
                // 启动app
                try {
                    spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity. setFlags then throws, and the inner catch shows
                    // R.string.not_installed only if cnt is a point.JetSelf. NEW_TASK is needed
                    // because cnt may not be an Activity. RESET_TASK_IF_NEEDED lets the system
                    // reset an existing task when it brings that task forward.
                    Intent launchIntent = cnt.getPackageManager().getLaunchIntentForPackage(suffer.PrimaryPan.munich().getPackageName());
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Along with the int 15 and the orphrey-dependent value, msgId is added and
                    // dataObj is sent as its toString text, because a JSONObject is neither
                    // Parcelable nor Serializable.
                    launchIntent.putExtra(newly.JetSelf.ventrodorsal("", ""), 15);
                    if (ResistPrivate.procuratorship().orphrey() != 0) {
                        launchIntent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                    }
                    else
                    {
                        launchIntent.putExtra(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));

                    }
                    launchIntent.putExtra(newly.JetSelf.ventrodorsal("", ""), msgId);
                    launchIntent.putExtra(newly.JetSelf.ventrodorsal("", ""), dataObj.toString());
                    cnt.startActivity(launchIntent);
                } catch (Exception e) {
                    if (cnt instanceof point.JetSelf) {
                        ((point.JetSelf) cnt).superego(suffer.PrimaryPan.imprudent(R.string.not_installed));
                    }
                }
            }
        } catch (Exception e) {
            spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }
    /**
     * AddressListActivity receives id and lang under request 212; arrondissement forwards here.
     */
    public static void openPlanTobacco(Activity activity, String id, String lang) {
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), id);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), lang);
        activity.startActivityForResult(intent, 212);
    }
    /**
     * Withdraw entry through the loader. It uses the same readiness test as startKycFlow
     * (backstairs true and shammy() at least 1), and when ready it goes to startWithdrawFlow.
     * Otherwise the loader's success calls startWithdraw, which forwards to the same method. A
     * failure shows the message with me_top_deposit in front, the same text the deposit path uses.
     */
    public static void startPaymentFlow(Activity activity, ModestCoffee.WalletType walletType, String kycStatus) {
        storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.backstairs + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.interrogator + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.nous + newly.JetSelf.ventrodorsal("", "") + involved.JetSelf.shamoy, false, true);
        new ancient.JetSelf(activity);
        if (involved.JetSelf.backstairs && involved.JetSelf.shammy() >= 1) {
            startWithdrawFlow(activity, walletType, kycStatus);
        } else {
            storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
            fishing.JetSelf guid = new involved.JetSelf(activity, ChairHand.laparotome().nombles);
            util.LoadingDialog.showForActivity(activity);
            guid.imprudent(new state.Callback() {
                @Override
                public void onData(Object result) {
                    util.LoadingDialog.dismissInstance();
                    storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), false, true);
                    startWithdraw(activity, walletType, kycStatus);
                }

                @Override
                public void onResult(int code, String message) {
                    util.LoadingDialog.dismissInstance();
                    storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "") + message, false, true);
                    showMessage(activity, suffer.PrimaryPan.imprudent(R.string.me_top_deposit) + message);
                }
            });


        }
    }
    /**
     * CLEAR_TOP with SINGLE_TOP makes an existing IncreasingKindActivity at the top of the cleared
     * stack receive this intent through onNewIntent. After the start call,
     * contributionBeneficiariesType is logged.
     */
    public static void openIncreasingKindWithFlags(Activity activity, int contributionBeneficiariesType, int contributionBeneficiariesOrder, int size, demonstration.RecordList self) {
        child.JetSelf.grenadier().ventrodorsal = 1;
        Intent intent = new Intent(activity, IncreasingKindActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesType);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), contributionBeneficiariesOrder);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), size);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), self);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 101);
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + contributionBeneficiariesType);

    }
    /**
     * Calls checkBalanceAndOpen with wallet NONE and an empty kycStatus. On the ready path, event
     * 5 is therefore recorded twice: once in checkBalanceAndOpen and once in checkKycStatus's
     * NORMAL-or-NONE branch.
     */
    public static void checkBalanceDefault(Activity activity, TextView txt, ProgressBar progres) {
        checkBalanceAndOpen(activity, txt, progres, ModestCoffee.WalletType.NONE, "");
    }
    /**
     * Passes amount 0.0, checkOnly true and shareOnline false. strBankCardId becomes
     * startTransferFlow's kycStatus.
     */
    public static void startCashFlowWithDesc(Context activity, ModestCoffee.WalletType walletType, String strBankCardId) {
        startCashFlow(activity, 0.0, true, false, strBankCardId, walletType);
    }
    /**
     * Always opens with shareable true; electrothermics, shareInvite, handleUrlRedirect and
     * handlePushMessage all come through here.
     */
    public static void openRejectCycle(Activity activity, father.JetSelf reset) {
        openRejectCycleWithSelf(activity, reset, true);
    }
    /**
     * Passes checkOnly false, an empty card id and wallet NONE, so startTransferFlow records event
     * 1.
     */
    public static void startCashFlowFlagged(Context activity, double amount, boolean shareOnline) {
        startCashFlow(activity, amount, false, shareOnline, "", ModestCoffee.WalletType.NONE);
    }
    /**
     * Same call as startWithdrawFlow; it is the name the loader callback in startPaymentFlow uses.
     */
    public static void startWithdraw(Activity activity, ModestCoffee.WalletType walletType, String kycStatus) {
        startWithdrawFlow(activity, walletType, kycStatus);
    }
    /**
     * Same call as startTransferFlow; the loader callback in startCashFlow reaches it by this
     * name.
     */
    public static void startTransfer(Context activity, double amount, boolean shareable, String kycStatus, ModestCoffee.WalletType walletType) {
        startTransferFlow(activity, amount, shareable, kycStatus, walletType);
    }
    public static void showMessage(Activity activity, String message) {
        showMessageIfPointActivity(activity, message);
    }
    public static void checkKycStatusWithViews(Activity activity, TextView txt, ProgressBar progres, ModestCoffee.WalletType walletType, String kycStatus) {
        checkKycStatus(activity, txt, progres, walletType, kycStatus);
    }
    /**
     * Passes checkOnly true, an empty card id and wallet NONE. Used by checkKycStatus's dialog
     * with 0.0, and by orans and bullock.
     */
    public static void startCashFlowWithAmount(Context activity, double amount) {
        startCashFlow(activity, amount, true, false, "", ModestCoffee.WalletType.NONE);
    }
    /**
     * extraValue is fixed to 0, so LoginActivity always receives 0 from this path.
     */
    public static void openCultureSimilarly(Activity activity, boolean recordOpen) {
        openCultureSimilarlyDelayed(activity, recordOpen, 0);
    }
    public static void startCashFlowWithAmountDesc(Context activity, double amount, String strBankCardId) {
        startCashFlow(activity, amount, true, false, strBankCardId, ModestCoffee.WalletType.NONE);
    }
    /**
     * bankCardId is passed where startPaymentFlow expects kycStatus, so it becomes the string
     * startWithdrawFlow compares with its key. The wallet is NORMAL.
     */
    public static void startPaymentNormal(Activity activity, String bankCardId) {
        startPaymentFlow(activity, ModestCoffee.WalletType.NORMAL, bankCardId);
    }

    // The same screens under the names the obfuscated callers use (see highly.Navigator for the plain ones).
    public static void chromatophore(Activity activity, int code, int mode) {
        Navigator.openLogin(activity, code, mode);
    }
    /**
     * nombles and shammy both forward to openCultureSimilarly, so they share its armomancy guard
     * and 200 ms delay.
     */
    public static void nombles(Activity activity, boolean recordOpen) {
        openCultureSimilarly(activity, recordOpen);
    }
    public static void shammy(Activity activity, boolean recordOpen) {
        openCultureSimilarly(activity, recordOpen);
    }
    /**
     * arpent, darner and peenge are interchangeable, because all three forward to
     * openSafetyAccompanyTask with the same arguments.
     */
    public static void arpent(Activity activity, String guided, int leadership) {
        openSafetyAccompanyTask(activity, guided, leadership);
    }
    public static void darner(Activity activity, String guided, int leadership) {
        openSafetyAccompanyTask(activity, guided, leadership);
    }
    public static void peenge(Activity activity, String guided, int leadership) {
        openSafetyAccompanyTask(activity, guided, leadership);
    }
    public static void spiciform(Activity activity, String guided, Bundle bundle) {
        openSafetyAccompanyWithBundle(activity, guided, bundle);
    }
    public static void schoolmistress(Activity activity, String guided, int leadership) {
        openSafetyAccompanyWithFlag(activity, guided, leadership);
    }
    /**
     * The int 0 widens to 0.0, so if the deposit web page is reached, its address carries no
     * amount.
     */
    public static void bullock(Activity activity) {
        startCashFlowWithAmount(activity, 0);
    }
    public static void orans(Context context, double amount) {
        startCashFlowWithAmount(context, amount);
    }
    /**
     * Widening the float keeps its binary value: 0.1f becomes 0.10000000149011612, and that longer
     * text is what openDepositUrl would append.
     */
    public static void fargoing(Context context, float amount, boolean shareOnline) {
        startCashFlowFlagged(context, amount, shareOnline);
    }
    public static void unmitigated(Activity activity, String from) {
        openAddressImagination(activity, from);
    }
    public static void telecon(Activity activity, int certifyType, int requestCode) {
        openBeltHeightWithResult(activity, certifyType, requestCode);
    }
    public static void dhurra(Activity activity) {
        openDisputeSpecial(activity);
    }
    public static void christie(Activity activity, int result) {
        openCareMaster(activity, result);
    }
    public static void dolour(Activity activity, boolean fromBank) {
        openShallButter(activity, fromBank);
    }
    public static void polar(Activity activity, int type, int order, int size, demonstration.RecordList self) {
        openIncreasingKindWithSelf(activity, type, order, size, self);
    }
    public static void electrothermics(Activity activity, father.JetSelf reset) {
        openRejectCycle(activity, reset);
    }
    public static void papillon(Activity activity, boolean isActivityResult, int type, int contributionBeneficiariesType, Object extraData) {
        openByWhisper(activity, isActivityResult, type, contributionBeneficiariesType, extraData);
    }
    public static void turves(Activity activity, String setSkin, int type, int correct) {
        openUseLink(activity, setSkin, type, correct);
    }
    public static void open(Activity activity) {
        openCompletelyCompose(activity);
    }
    public static void intrenchingtool(Context context) {
        openNewsConfident(context);
    }
    /**
     * Parameter names shift here: title is sent as bankCardId and id as bankCardName.
     */
    public static void unmemorable(Activity activity, String title, father.JetSelf item, String id) {
        openCompeteRecovery(activity, title, item, id);
    }
    public static void compendium(Activity activity, String title) {
        openDozenTemperature(activity, title);
    }
    public static void mink(Activity activity, father.JetSelf reset) {
        openOrderPlanning(activity, reset);
    }
    /**
     * context is cast to Activity, so callers must pass an Activity.
     */
    public static void hula(Context context) {
        openNervousPack((Activity) context);
    }
    public static void tomogram(Activity activity) {
        openInstallDistrictForResult(activity);
    }
    public static void tut(Activity activity, String nickname, String header, String gender) {
        checkPermissionAndOpen(activity, nickname, header, gender);
    }
    /** The account grade page. */
    public static void mastership(Activity activity) {
        // Plain start with no extras and no request code.
        activity.startActivity(new Intent(activity, dramatically.publication.region.dramatically.AthleticStorageActivity.class));
    }
    public static void tutelar(Activity activity, String title) {
        openDozenTemperature(activity, title);
    }
    public static void gsm(Activity activity) {
        startKycFlow(activity);
    }
    /** Customer service. */
    public static void aerie(Context context) {
        // context must be an Activity, because it is cast. handlePushMessage makes the same
        // grenadier call when its key field matches.
        new money.NuclearGreatest().grenadier((Activity) context);
    }
    public static void arrondissement(Activity activity, String id, String lang) {
        openPlanTobacco(activity, id, lang);
    }
    public static void orfe(Activity activity) {
        openCollectiveScenarioForResult(activity);
    }
    public static void snowcap(Activity activity, String id) {
        openSauceCompetition(activity, id);
    }
    public static void schvartza(Activity activity, father.JetSelf reset, int cachedChannel) {
        openCooperationTechnique(activity, reset, cachedChannel);
    }
    public static void unlatch(Activity activity, father.JetSelf reset, int cachedChannel) {
        openFeelFinger(activity, reset, cachedChannel);
    }
    /**
     * activity is cast to point.JetSelf, so a host of any other type throws ClassCastException.
     */
    public static void inebriate(Activity activity, int cachedChannel, boolean isCache) {
        openMedicalAnticipate((point.JetSelf) activity, cachedChannel, isCache);
    }
    public static void inanition(Activity activity, String contributionBeneficiariesType, String order) {
        openIntensityShirt(activity, contributionBeneficiariesType, order);
    }
    /**
     * Same entry as handlePushMessage, including the carpus flag being set first.
     */
    public static void ventrodorsal(Context cnt, String msgId, JSONObject dataObj) {
        handlePushMessage(cnt, msgId, dataObj);
    }
    public static void loudmouthed(Context context, int billType) {
        openJointThose(context, billType);
    }
    public static void lithotomist(Activity activity, String type, String contributionBeneficiariesUrl, int viewId) {
        openIndependenceFamily(activity, type, contributionBeneficiariesUrl, viewId);
    }
    public static void elaboration(Activity activity, father.JetSelf reset) {
        openStartSudden(activity, reset);
    }
    /** The funding records list, at the tab the caller names. */
    public static void turkistan(Activity activity, String description) {
        openUiSouthern(activity, description);
    }
    /** The transfer page of this wallet. */
    public static void rota(Activity activity, ModestCoffee.WalletType kind) {
        openShrugSuffer(activity, kind);
    }
    /** The home screen's "more" page (its modules, to edit). */
    public static void oligarchic(Activity activity) {
        openFoundationPersonal(activity);
    }
    /** The HTML a web page hands over (its source, e.g. a payment form) shown in the web page as a data address. */
    public static void pugwash(Activity activity, String title, String html) {
        // The title goes in as given. The HTML is encoded as UTF-8 bytes and then Base64 with
        // NO_WRAP, because DEFAULT would insert a line break every 76 characters inside the
        // address. For example, the three bytes of "<p>" encode to "PHA+", so the extra reads
        // data:text/html;charset=utf-8;base64,PHA+. html must not be null, because getBytes is
        // called on it.
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), title);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), "data:text/html;charset=utf-8;base64,"
                + android.util.Base64.encodeToString(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP));
        activity.startActivity(intent);
    }
}
