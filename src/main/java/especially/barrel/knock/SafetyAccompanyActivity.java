/*
 * Runs the app's tabbed main screen, with a bottom bar, a side drawer, a floating banner that
 * shows a countdown, and several one-shot dialogs. mink turns a tag string into fragmentTag and
 * calls one tab method. That method reuses the fragment already registered under the tag or
 * creates one, then hands it to intersexuality(...). onHelperReady runs orphrey (event
 * subscriptions that push updates into whichever tab fragments exist), then shamoy (views,
 * listeners, first tab), then nombles (intent extras, posted to the bar). All these paths share
 * the tab fields, fragmentTag and the ChairHand.laparotome() flags, and tomogram re-decides the
 * banner after each tab change.
 */
package especially.barrel.knock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import cite.EvolutionWinner;

import consciousness.editor.collapse.HomeEntry;

import diversity.outcome.prefer.traffic.MonitorWindowService;

import highly.ByMexican;
import highly.ChairHand;
import highly.ResistPrivate;

import hyh.ph.bn.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import monitor.PrimaryPan;

import org.json.JSONException;
import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import watch.again.listen.phase.LightAppreciate;
import watch.delivery.service.worried.ModestCoffee;
import watch.stare.considerable.patient.ChallengeEthics;

public class SafetyAccompanyActivity extends point.JetSelf implements state.Callback, point.ContentAdapter {

    /**
     * Passed as the first argument of the info log calls in this class.
     */
    public String reluctate = newly.JetSelf.ventrodorsal("", "");
    public TextView laparotome;
    public ImageView sahaptan;
    /**
     * The countdown task that is currently scheduled, if any. It is cancelled by quirinus, by
     * polar before it schedules a new one, and by superfetate, which also drops it.
     */
    public TimerTask chopinesque;
    public RelativeLayout superego;
    public ImageView peenge;
    public DrawerLayout polar;
    public ChallengeEthics lappish;
    public ImageView fluvioglacial;
    /**
     * Last value from one Integer event in orphrey. It is shown as the badge at bar position 0
     * only while the matching tab is current, and it is reset to 0 when the quirkily fragment is
     * removed.
     */
    public int abattage = 0;
    /**
     * Created lazily by polar with the target time current at that moment. It is reused until
     * superfetate nulls it, so later polar calls keep that first target time.
     */
    public AlmostTwenty inarch;
    public RelativeLayout inebriate;
    /**
     * The fields of type monitor.BaseFragment and their typed siblings each hold at most one tab
     * fragment. The tab methods set them and whiny(String) or lappish(String) remove and null
     * them; null means that tab has not been built.
     */
    public monitor.BaseFragment quirkily;
    public famous.MainTradeFragment magistracy;
    public monitor.BaseFragment telecon;
    public production.JetSelf papillon;
    public monitor.BaseFragment quirinus;
    public monitor.BaseFragment tomogram;
    public HomeEntry intersexuality;
    public monitor.BaseFragment inanition;
    public monitor.BaseFragment superfetate;
    /**
     * Wallet helper bound to this activity. enthrallment uses it for both of its requests.
     */
    public ancient.JetSelf comparatively = new ancient.JetSelf(this);
    /**
     * Record filled by the drawer request callback. polar does nothing while it is null, and both
     * callback paths set it to a non-null record before calling polar.
     */
    public father.JetSelf aerie;
    /**
     * Set by onNewIntent for nav 215. It is cleared only when darby actually opens its page, so
     * one Bundle event in orphrey retries darby while it stays true.
     */
    public boolean needlestone = false;
    public View whiny;
    public int mink = 0;
    /**
     * Created by mastership and dropped in onDestroy.
     */
    public worry.JetSelf unlatch = null;
    /**
     * Made once per instance. After superfetate cancels and nulls it, polar still updates the
     * banner but no longer schedules the countdown.
     */
    public Timer teleguide = new Timer();
    /**
     * Each of these two dialog fields is non-null only while its dialog exists. daraf and fargoing
     * build a dialog only when the field is null, and the button callback clears it.
     */
    public rarely.ActionDialog polavision = null;
    public rarely.ActionDialog hematoma = null;
    public cook.CommunityChartFragment mastership;
    public orientation.JetSelf oligarchic;
    /**
     * Busy flag for deviation so that only one notice request runs at a time. It is cleared by the
     * request's failure callback or after fargoing shows its dialog.
     */
    public boolean compendium = false;
    /**
     * Exit dialog, built on the first back press and then reused.
     */
    public rarely.ActionDialog deviation;
    /**
     * This instance's number, taken from the shared counter and used as its ObjectCache key
     * suffix.
     */
    public int enthrallment;

    /**
     * Keeps at most one registered instance. It finishes the instance cached under the current
     * counter, removes that key, then stores this one under the next number. For example, with
     * mainNum 3 it finishes whatever sits at "SafetyAccompanyActivity3", sets mainNum to 4 and
     * caches this under "SafetyAccompanyActivity4".
     */
    public SafetyAccompanyActivity() {
        super();
        SafetyAccompanyActivity instance = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(this.getClass().getSimpleName() + PossibilityIdentification.mainNum);
        if (instance != null) {
            instance.finish();
        }
        deviation = null;
        approach.ObjectCache.hulda(this.getClass().getSimpleName() + PossibilityIdentification.mainNum);
        // The pre-increment makes the stored number equal to the new counter value, so the next
        // instance's lookup of mainNum finds this one.
        enthrallment = ++PossibilityIdentification.mainNum;
        approach.ObjectCache.imprudent(this.getClass().getSimpleName() + enthrallment,
                this);
        // onResume later calls lanital(this) on the same roughly.JetSelf object.
        roughly.JetSelf.hulda().helix(this);
    }

    @Override
    public void elaboration() {

    }

    @Override
    public int grenadier() {
        return R.layout.activity_main;
    }

    /**
     * The order matters. shamoy assigns intersexuality, and nombles posts to that view, so calling
     * nombles first would dereference null; orphrey subscribes first so events raised during tab
     * setup reach the handlers.
     */
    @Override
    public void onHelperReady(department.PermissionHelper.Callback listener) {
        orphrey();
        shamoy();
        nombles();
    }

    @Override
    public void orphrey() {
        // Each lanital(...) call below registers one subscription on boom.JetSelf.ventrodorsal():
        // hulda or imprudent picks the kind, keyed by a string and a payload class. Every handler
        // body is wrapped in try/catch, so a failure, including unboxing a null Boolean or
        // Integer, only prints a stack trace and does not stop later events.
        super.orphrey();
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            SafetyAccompanyActivity.this.comparatively(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            SafetyAccompanyActivity.this.oligarchic();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            // The flag is set before backstairs() is called on the bar.
                            intersexuality.setCommunityFlag(result);
                            intersexuality.backstairs();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) {
                        try {
                            // The shown fragment is refreshed only while this activity is resumed,
                            // so a background screen skips the reload. The monitor check and the
                            // pending darby retry run either way.
                            if (SafetyAccompanyActivity.this.currentFragment != null && SafetyAccompanyActivity.this.resumed) {
                                SafetyAccompanyActivity.this.currentFragment.elaboration();
                            }
                            SafetyAccompanyActivity.this.aerie();
                            if (needlestone) {
                                SafetyAccompanyActivity.this.darby();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) {
                        try {
                            if (SafetyAccompanyActivity.this.currentFragment != null && SafetyAccompanyActivity.this.resumed) {
                                SafetyAccompanyActivity.this.currentFragment.elaboration();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) {
                        try {
                            if (SafetyAccompanyActivity.this.currentFragment != null && SafetyAccompanyActivity.this.resumed) {
                                SafetyAccompanyActivity.this.currentFragment.elaboration();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), father.JetSelf.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<father.JetSelf>() {
                    @Override
                    public void ventrodorsal(father.JetSelf self) {
                        try {
                            // shammy(false) is called only when the drawer does not refresh by
                            // itself.
                            if (lappish != null && !lappish.autoRefresh) {
                                lappish.shammy(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
                            // Only a true result refreshes the drawer task, the bar and the chart
                            // tab. Each target is null-checked because tabs are built lazily.
                            if (result) {
                                if (lappish != null) {
                                    lappish.getLimitedTimeTask();
                                }
                                if (intersexuality != null) {
                                    intersexuality.backstairs();
                                }
                                if (mastership != null) {
                                    mastership.onRefresh();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            // A true result redraws the bar and calls the drawer's interrogator.
                            // False does nothing.
                            if (result) {
                                if (intersexuality != null) {
                                    intersexuality.backstairs();
                                }
                                if (lappish != null) {
                                    lappish.interrogator();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            if (result) {
                                if (superfetate != null) {
                                    ((none.JetSelf) superfetate).compendium();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Integer.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Integer>() {
                    @Override
                    public void ventrodorsal(Integer value) {
                        try {
                            // The Integer value itself is not read here; any value triggers the
                            // two refreshes.
                            if (superfetate != null) {
                                ((none.JetSelf) superfetate).rooted();
                            }
                            if (lappish != null) {
                                lappish.setKYCStatus();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean result) {
                        try {
                            // The Boolean is passed to the superfetate fragment, then the home tab
                            // reloads everything regardless of the value.
                            if (superfetate != null) {
                                ((none.JetSelf) superfetate).aerie(result);
                            }
                            if (quirkily != null) {
                                ((pool.HomeFragment) quirkily).refreshAll();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Integer.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Integer>() {
                    @Override
                    public void ventrodorsal(Integer value) {
                        try {
                            if (intersexuality != null) {
                                // The badge and abattage change together, and only when the bar
                                // exists. A value that arrives before shamoy has run is dropped.
                                intersexuality.setPositionIcon(0, value);
                                abattage = value;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle bundle) {
                        try {
                            // Reloads home data and tells a current community or none.JetSelf
                            // fragment that it is hidden. It then starts the ancient.JetSelf flow
                            // only when ChairHand.laparotome().hulda() is non-zero; both of that
                            // flow's callbacks only log.
                            if (quirkily != null && quirkily instanceof pool.HomeFragment) {
                                ((pool.HomeFragment) quirkily).reloadData();
                            }
                            monitor.BaseFragment current = SafetyAccompanyActivity.this.currentFragment;
                            if (current != null && current instanceof become.CommunityIndexFragment) {
                                current.onHiddenChanged(true);
                            }
                            monitor.BaseFragment current1 = SafetyAccompanyActivity.this.currentFragment;
                            if (current1 != null && current1 instanceof none.JetSelf) {
                                current1.onHiddenChanged(true);
                            }
                            if (ChairHand.laparotome().hulda() != 0) {
                                ancient.JetSelf.fluvioglacial();
                                new ancient.JetSelf(SafetyAccompanyActivity.this.activeActivity).tutee(new science.JetSelf() {
                                    @Override
                                    public void hula(int code) {
                                        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", ""));
                                    }

                                    @Override
                                    public void ventrodorsal(int code, String message) {
                                        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", ""));
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Integer.class)
                .biform(administrator.JetSelf.ventrodorsal()).procuratorship(new fund.SpinWell<Integer>() {
                    @Override
                    public void ventrodorsal(Integer value) {
                        try {
                            // counterboy is true only when supercontract() is false and the value
                            // is 2. For example, value 2 with supercontract() true gives false,
                            // and value 1 gives false either way.
                            if (!ResistPrivate.procuratorship().supercontract() && value.intValue() == 2) {
                                ChairHand.laparotome().counterboy = true;
                            } else {
                                ChairHand.laparotome().counterboy = false;
                            }
                            // Value 2 also runs deviation(), which itself returns unless hulda()
                            // is 1.
                            if (value.intValue() == 2) {
                                SafetyAccompanyActivity.telecon(SafetyAccompanyActivity.this);
                            }
                            if (intersexuality != null) {
                                intersexuality.backstairs();
                            }
                            if (lappish != null) {
                                lappish.backstairs(value);
                            }
                            if (quirkily instanceof pool.HomeFragment) {
                                ((pool.HomeFragment) quirkily).updateAccountStatus(value);
                            }
                            if (superfetate instanceof none.JetSelf) {
                                ((none.JetSelf) superfetate).chopinesque(value);
                            }
                            // After every view has the new value, enthrallment() runs through the
                            // static helper. It has its own guards, including a return when
                            // hulda() is 2.
                            SafetyAccompanyActivity.magistracy(SafetyAccompanyActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void nombles() {
        // post() defers the work to a later pass of the UI thread's message queue, after shamoy
        // has finished and the bar is attached.
        intersexuality.post(new Runnable() {
            @Override
            public void run() {
                // getIntExtra returns 0 when the key is missing, so an intent that has extras but
                // no nav key takes the 0 branch below.
                if (getIntent() != null && getIntent().getExtras() != null) {
                    // carpus is false during this handling and is set true only for the nav values
                    // 0, 19, 15 and 20.
                    ChairHand.laparotome().carpus = false;
                    int nav;
                    nav = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0);
                    if (nav == 16) {
                        highly.JetSelf.tut(SafetyAccompanyActivity.this, newly.JetSelf.ventrodorsal("", ""), suffer.MainApplication.getStringRes(R.string.main_menu_item_my), suffer.MainApplication.getStringRes(R.string.system_set_up));
                    } else if (nav == 0 || nav == 19 || nav == 15 || nav == 20) {
                        oligarchic = new orientation.JetSelf(SafetyAccompanyActivity.this);
                        oligarchic.imprudent(SafetyAccompanyActivity.this);
                        if (!composition.JetSelf.munich()) {
                            sustain.JetSelf.reluctate().inanition(0, false);
                        }
                        // The helper is created, given this activity as callback, and then
                        // started. onResult, onData, finish and onDestroy later detach it with
                        // imprudent(null) and munich().
                        oligarchic.grenadier(SafetyAccompanyActivity.this);
                        ChairHand.laparotome().carpus = true;
                        if (nav == 15) {
                            // For nav 15 the string extra selects between opening NuclearGreatest
                            // and opening a detail page built from a JSON topic.
                            if (getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                                ChairHand.laparotome().enthrallment(newly.JetSelf.ventrodorsal("", ""), 0);
                                new money.NuclearGreatest().grenadier(SafetyAccompanyActivity.this);
                            } else {
                                father.JetSelf yang = new father.JetSelf();
                                String topic = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
                                try {
                                    // Text that does not parse as JSON throws JSONException and
                                    // the detail page is not opened.
                                    episode.JetSelf.imprudent(yang, new JSONObject(topic));
                                    String isNormal = yang.backstairs(newly.JetSelf.ventrodorsal("", ""));
                                    yang.elaboration(newly.JetSelf.ventrodorsal("", ""), isNormal);
                                    yang.elaboration(newly.JetSelf.ventrodorsal("", ""), suffer.MainApplication.getStringRes(R.string.system_message_details));
                                    highly.JetSelf.electrothermics(SafetyAccompanyActivity.this, yang);
                                } catch (JSONException e) {
                                }
                            }
                        } else if (nav == 20) {
                            mink(fragmentTag, newly.JetSelf.ventrodorsal("", ""));
                        }
                        // oligarchic() runs for all four nav values after any page above was
                        // opened.
                        oligarchic();

                    }
                }
                // The steps from here run on every posted pass, whether or not the intent had
                // extras.
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
                SafetyAccompanyActivity.laparotome(SafetyAccompanyActivity.this);
                if (!wonder.AppUtils.isEnabled()) {
                    suffer.MainApplication.getInstance().showPanFor(activeActivity, true, null);
                }
            }
        });
    }

    /**
     * Static bridges such as this one take the activity and call one instance method. papillon
     * leads to tomogram(), the banner decision.
     */
    public static void papillon(SafetyAccompanyActivity container) {
        container.tomogram();
    }

    @Override
    public void nous() {
    }

    @Override
    public void shamoy() {
        // A tag saved by onSaveInstanceState wins over the intent extra. With neither, fragmentTag
        // is empty, and mink maps empty to its default tag.
        if (savedState != null) {
            fragmentTag = savedState.getString(newly.JetSelf.ventrodorsal("", ""));
            is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", "") + fragmentTag);
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            fragmentTag = getIntent().getStringExtra(newly.JetSelf.ventrodorsal("", ""));
        } else {
            fragmentTag = "";
        }
        intersexuality = findViewById(R.id.bottom_tab);
        inebriate = (RelativeLayout) findViewById(R.id.rlEnvelope);
        // The envelope background comes from the ah.JetSelf helper applied to the app instance.
        inebriate.setBackground(ah.JetSelf.hulda(suffer.MainApplication.getInstance(), nervous.JetSelf.interrogee));
        fluvioglacial = (ImageView) findViewById(R.id.ivCancel);
        superego = findViewById(R.id.activity_float_layout);
        peenge = findViewById(R.id.activity_float_cancel);
        laparotome = findViewById(R.id.task_time);
        sahaptan = findViewById(R.id.activity_float_view);
        superego.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both banner clicks are ignored while recognize.JetSelf.munich() is true.
                if (recognize.JetSelf.munich()) {
                    return;
                }
                // When hulda() is 2 the banner starts the trade helper; otherwise it opens a page
                // through highly.JetSelf.
                if (ChairHand.laparotome().hulda() == 2) {
                    new activity.ActivityTradeHelper(SafetyAccompanyActivity.this).start(1, newly.JetSelf.ventrodorsal("", ""));
                } else {
                    highly.JetSelf.tomogram(SafetyAccompanyActivity.this);
                }
            }
        });
        peenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recognize.JetSelf.munich()) {
                    return;
                }
                // ChairHand.gudrun is static, so tomogram keeps the banner hidden after this close
                // for as long as that flag stays true.
                superego.setVisibility(View.GONE);
                ChairHand.gudrun = true;
                quirinus();
            }
        });
        whiny = findViewById(R.id.statu_view_height);
        ChairHand.laparotome().armomancy = true;
        // The drawer and bar listeners are set up before mink, because the first tab switch reads
        // the drawer (polar) and redraws the bar.
        inanition();
        quirkily();
        // The NuclearGreatest prompt appears only when supercontract() is false, the stored flag
        // is unset, and toluate() is true.
        if (!ResistPrivate.procuratorship().supercontract()) {
            if (!ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false)) {
                if (ResistPrivate.procuratorship().toluate()) {
                    highly.NuclearGreatest.lanital().interrogator(this, newly.JetSelf.ventrodorsal("", ""));
                }
            }
        }
        int uNav = getIntent().getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0);
        // Each branch here ends in mink(fragmentTag, ""), so the nav value does not change which
        // tab opens at startup.
        if (uNav == 19) {
            if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
                mink(fragmentTag, "");
            } else {
                mink(fragmentTag, "");
            }
        } else {
            mink(fragmentTag, "");
        }
        // Stored once at the end of setup.
        mink = refugee.JetSelf.ventrodorsal();
        needlestone();
        ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), true);
    }

    /**
     * Bar click handler. A click on another tab shows that tab and then re-decides the banner; a
     * click on the current tab never reaches papillon.
     */
    public final void quirkily() {
        intersexuality.setRecyclerClickListener(new typical.JetSelf() {
            @Override
            public void ventrodorsal(int pos, father.JetSelf father) {
                // The clicked tab's key comes from the record's backstairs value and is compared
                // with fragmentTag.
                if (!fragmentTag.equals(father.backstairs(newly.JetSelf.ventrodorsal("", "")))) {
                    // Leaving the badge tab clears the badge to 0, and entering it restores
                    // abattage.
                    if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        if (intersexuality != null) {
                            intersexuality.setPositionIcon(0, 0);
                        }
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        if (intersexuality != null) {
                            intersexuality.setPositionIcon(0, abattage);
                        }
                    }
                    composition.JetSelf.hula();
                    if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        inauthentic("");
                        if (composition.JetSelf.hula()) {
                            container.JetSelf.shammy().helix();
                        }
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        // This tab requires hulda() non-zero. Otherwise it opens a page with
                        // request code 201; a 200 result there is handled in onActivityResult,
                        // which opens this tab and selects position 2.
                        if (ChairHand.laparotome().hulda() == 0) {
                            highly.JetSelf.chromatophore(activeActivity, 201, 1);
                        } else {
                            intersexuality.setSelectPositon(pos);
                            fog("");
                            if (composition.JetSelf.hula()) {
                                container.JetSelf.shammy().helix();
                            }
                        }
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        if (composition.JetSelf.hula()) {
                            container.JetSelf.shammy().helix();
                        }
                        polavision("");
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        // A bar click passes type 1 and tradeSys 0, so an existing trade fragment
                        // is kept unchanged (see tergiversate).
                        tergiversate(0, 1, 0);
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        orans();
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        compendium();
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        teleguide();
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        intersexuality.setSelectPositon(pos);
                        unlatch();
                    } else if (father.backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                        // inarch's two keys open the community index, and quirkily = false is
                        // cleared before the bar is redrawn.
                        intersexuality.setSelectPositon(pos);
                        inarch(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                        ChairHand.laparotome().quirkily = false;
                        intersexuality.backstairs();
                    }
                } else {
                    // A repeated click on the home tab scrolls to the top only when abattage is
                    // exactly 1 and the fragment is a pool.HomeFragment.
                    if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        if (quirkily != null) {
                            if (abattage == 1) {
                                if (quirkily instanceof pool.HomeFragment) {
                                    ((pool.HomeFragment) quirkily).scrollToTop();
                                }
                            }
                        }
                    }
                    return;
                }
                SafetyAccompanyActivity.papillon(SafetyAccompanyActivity.this);
            }
        });
    }

    /**
     * Wires the side drawer. Opening and closing it toggle the menu's state, and its request
     * callback feeds aerie into the floating banner.
     */
    public final void inanition() {
        polar = (DrawerLayout) findViewById(R.id.main_tab_container);
        lappish = ((ChallengeEthics) findViewById(R.id.left_menu2));
        // The empty listener makes the menu clickable, so taps on it stop there instead of
        // reaching the views behind it.
        lappish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        lappish.setBtnClick(new department.PrimaryPan() {
            @Override
            public void ventrodorsal(int id) {
                if (polar != null) {
                    if (lappish != null) {
                        polar.closeDrawer(lappish);
                    }
                }
            }
        });
        polar.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // On open, the menu refreshes its KYC state and gets lanital(false) and
                // shammy(true); on close, it gets lanital(true).
                if (lappish != null) {
                    lappish.setKYCStatus();
                    lappish.lanital(false);
                    lappish.shammy(true);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (lappish != null) {
                    lappish.lanital(true);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
        });
        lappish.setReqCallBack(new ByMexican() {
            @Override
            public void hula(String ask, String price) {
                // On failure aerie becomes an empty record rather than null, so polar still runs
                // and shows the banner without the record's data.
                aerie = new father.JetSelf();
                polar();
            }

            @Override
            public void ventrodorsal(Object serverResp) {
                if (serverResp instanceof demonstration.RecordList) {
                    demonstration.RecordList favourites = (demonstration.RecordList) serverResp;
                    // Only the first record of a non-empty list is used; an empty list gives an
                    // empty record.
                    if (favourites.lanital() > 0) {
                        aerie = favourites.shammy(0);
                    } else {
                        aerie = new father.JetSelf();
                    }
                    polar();
                }
            }
        });
    }

    /**
     * Decides between the envelope and the floating banner. It returns unless reluctate() is true,
     * and on one tag the banner is always hidden.
     */
    public final void tomogram() {
        if (!ResistPrivate.procuratorship().reluctate()) {
            return;
        }
        if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            superego.setVisibility(View.GONE);
            return;
        }
        // Once the stored flag or ChairHand.mishmash is set, the envelope stays hidden and the
        // banner shows through polar, unless the user closed it (gudrun).
        if (ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false) || ChairHand.mishmash) {
            inebriate.setVisibility(View.GONE);
            if (!ChairHand.gudrun) {
                polar();
            }
        } else {
            // Otherwise the envelope shows and the banner is hidden with its countdown stopped.
            // Closing the envelope sets mishmash, so the next call takes the branch above.
            inebriate.setVisibility(View.VISIBLE);
            quirinus();
            superego.setVisibility(View.GONE);
            inebriate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    highly.JetSelf.unmitigated(activeActivity, "");
                }
            });

            fluvioglacial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inebriate.setVisibility(View.GONE);
                    polar();
                    ChairHand.mishmash = true;
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks run in order and only the first match acts. For example, request 100 with
        // result 205 only refreshes the chart, because the result-code checks come later.
        if (requestCode == 101) {
            bite.JetSelf.shamoy().lanital();
            bite.JetSelf.shamoy().helix();
            bite.JetSelf.shamoy().imprudent();
            sustain.JetSelf.reluctate().backstairs();
        } else if (requestCode == 107 && resultCode == 106) {
            if (superfetate != null) {
                if (superfetate instanceof none.JetSelf) {
                    ((none.JetSelf) superfetate).telecon();
                }
            }
        } else if (requestCode == 201 && resultCode == 200) {
            fog("");
            if (composition.JetSelf.hula()) {
                container.JetSelf.shammy().helix();
            }
            intersexuality.setSelectPositon(2);
        } else if (requestCode == 100) {
            if (mastership != null) {
                mastership.onRefresh();
            }
        } else if (resultCode == 205) {
            if (quirkily != null) {
                ((pool.HomeFragment) quirkily).refreshAll();
            }
        } else if (resultCode == 207) {
            intersexuality.setSelectPositon(1);
        } else if (requestCode == 317 || requestCode == 313 || requestCode == 310 || requestCode == 312) {
            if (tomogram != null) {
                tomogram.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // shamoy reads a tag back from savedState when the activity is recreated.
        if (outState != null) {
            outState.putString(newly.JetSelf.ventrodorsal("", ""), fragmentTag);
            is.Logger.record(newly.JetSelf.ventrodorsal("", "") + fragmentTag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", ""));
    }

    /**
     * Stops the countdown for good. The Timer is cancelled and dropped, so polar no longer
     * schedules on it, and the handler is dropped, so polar would build a new one.
     */
    public void superfetate() {
        if (this.teleguide != null) {
            this.teleguide.cancel();
            this.teleguide = null;
        }

        if (this.chopinesque != null) {
            this.chopinesque.cancel();
            this.chopinesque = null;
        }

        if (this.inarch != null) {
            this.inarch.removeCallbacksAndMessages(1);
            this.inarch = null;
        }
    }

    @Override
    public void onDestroy() {
        // finishIfNeeded runs before super.onDestroy(); the cleanup below runs after it.
        suffer.MainApplication.getInstance().finishIfNeeded(this);
        super.onDestroy();
        if (musical.JetSelf.hulda() != null) {
            musical.JetSelf.hulda().dismiss();
        }
        // The helper is told to stop and is detached from this callback before its munich() call.
        if (oligarchic != null) {
            oligarchic.procuratorship();
            oligarchic.imprudent(null);
            oligarchic.munich();
        }

        if (unlatch != null) {
            unlatch = null;
        }
        superfetate();
        // The drawer menu gets its hula() call last, after the timers are stopped.
        if (lappish != null) {
            lappish.hula();
        }
    }

    /**
     * Detaches the helper as the activity finishes, before onDestroy runs.
     */
    @Override
    public void finish() {
        super.finish();
        if (oligarchic != null) {
            oligarchic.imprudent(null);
            oligarchic.munich();
        }
    }

    /**
     * Both helper callbacks stop and detach it. onResult also stores false under a flag key first.
     */
    @Override
    public void onResult(int errorCode, String addition) {
        ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), false);
        if (oligarchic != null) {
            oligarchic.procuratorship();
            oligarchic.imprudent(null);
            oligarchic.munich();
        }
    }

    @Override
    public void onData(Object result) {
        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
        if (oligarchic != null) {
            oligarchic.procuratorship();
            oligarchic.imprudent(null);
            oligarchic.munich();
        }
    }

    /**
     * Passes the Boolean to both trade tabs that exist; a tab that has not been built misses the
     * update.
     */
    @Override
    public void carpus(Boolean result) {
        is.Logger.debug(newly.JetSelf.ventrodorsal("", "") + result);
        if (telecon != null) {
            telecon.toluate(result);
        }
        if (magistracy != null) {
            magistracy.toluate(result);
        }
    }

    /**
     * The same fan-out as carpus, but through biedermeier. One Boolean event in orphrey calls
     * this.
     */
    public void comparatively(Boolean result) {
        if (telecon != null) {
            telecon.biedermeier(result);
        }
        if (magistracy != null) {
            magistracy.biedermeier(result);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // law.PrimaryPan is given the application and this activity on every resume.
        law.PrimaryPan.ventrodorsal(getApplication(), this);
        ChairHand.laparotome().armomancy = true;
        // bridge.JetSelf runs with the shared content only while ChairHand's biform flag is set.
        if (ChairHand.laparotome().biform) {
            bridge.JetSelf.shamoy(SafetyAccompanyActivity.this, PossibilityIdentification.instance().mContent);
        }
        if (currentFragment != null && resumed) {
            currentFragment.elaboration();
        }
        // Any exception from the banner decision is dropped here, so resume still continues.
        try {
            tomogram();
        } catch (Exception e) {
        }
        roughly.JetSelf.hulda().lanital(this);
        // Requests a permission only when supercontract() is false, the first stored flag is true,
        // and the second is false. Both callbacks are empty, and a flag is stored right after the
        // request.
        if (!ResistPrivate.procuratorship().supercontract()
                && ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false)
                && !ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false)) {
            permissionHelper = new department.PermissionHelper();
            permissionHelper.request(SafetyAccompanyActivity.this, newly.JetSelf.ventrodorsal("", ""),
                    1, new department.PermissionHelper.Callback() {
                        @Override
                        public void onGranted() {

                        }

                        @Override
                        public void onDenied() {

                        }
                    });
            ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), true);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The nav value acts only when the tag extra is present. The tab switches first, then the
        // nav-specific action runs; nav values not listed only switch the tab.
        int nav = intent.getIntExtra(newly.JetSelf.ventrodorsal("", ""), 0);
        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", "") + nav);
        if (intent.hasExtra(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTag = intent.getStringExtra(newly.JetSelf.ventrodorsal("", ""));
            mink(fragmentTag, "");
            switch (nav) {
                case 208:
                    // For nav 208, when supercontract() is true the superfetate fragment handles
                    // it; otherwise a flag is set and darby runs.
                    if (ResistPrivate.procuratorship().supercontract()) {
                        if (superfetate != null) {
                            if (superfetate instanceof none.JetSelf) {
                                ((none.JetSelf) superfetate).fog();
                            }
                        }
                    } else {
                        ChairHand.laparotome().hulda = true;
                        darby();
                    }
                    break;
                case 209:
                    highly.JetSelf.tomogram(activeActivity);
                    break;
                case 210:
                    highly.JetSelf.orans(activeActivity, 0d);
                    break;
                case 215:
                    // Nav 215 marks darby as pending before calling it, so if darby returns early,
                    // the Bundle event in orphrey retries it later.
                    needlestone = true;
                    darby();
                    break;
                case 212:
                    highly.JetSelf.telecon(activeActivity, 1, 10);
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the activity cancels the countdown task, leaving the Timer itself alive.
        quirinus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never goes to super. On one tab the trade fragment may consume it (sahaptan()
        // true); otherwise the exit dialog opens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (newly.JetSelf.ventrodorsal("", "").equals(fragmentTag)) {
                if (papillon != null) {
                    if (papillon.sahaptan()) {
                        return true;
                    }
                }
            }
            chopinesque();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void telecon(SafetyAccompanyActivity container) {
        container.deviation();
    }

    public static void laparotome(SafetyAccompanyActivity container) {
        container.mastership();
    }

    public static void magistracy(SafetyAccompanyActivity container) {
        container.enthrallment();
    }

    /**
     * Removes the tab fragments whose own key equals a in one transaction, then nulls their
     * fields. A key that matches no field still commits an empty transaction and refreshes the
     * drawer task.
     */
    public void whiny(String a) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        if (quirkily != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(quirkily);
            quirkily = null;
            // Dropping the home fragment also resets the badge count, so a rebuilt home tab starts
            // from 0.
            abattage = 0;
        }
        if (telecon != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            // The trade fragments get supercontract() before they are removed.
            telecon.supercontract();
            fragmentTransaction.remove(telecon);
            telecon = null;
        }
        if (papillon != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(papillon);
            papillon = null;
        }
        if (magistracy != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            magistracy.supercontract();
            fragmentTransaction.remove(magistracy);
            magistracy = null;
        }
        if (inanition != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(inanition);
            inanition = null;
        }
        if (quirinus != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(quirinus);
            quirinus = null;
        }
        if (tomogram != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(tomogram);
            tomogram = null;
        }
        if (superfetate != null && a.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(superfetate);
            superfetate = null;
        }
        fragmentTransaction.commit();
        if (lappish != null) {
            lappish.getLimitedTimeTask();
        }
    }

    /**
     * Shows a notice dialog at most through fargoing, and only when each check passes: hulda() is
     * 1, no recent mark exists, the count is above 10, and no request is in flight.
     */
    public final void deviation() {
        if (ChairHand.laparotome().hulda() != 1) {
            return;
        }
        // fargoing marks the same key, built from ChairHand.laparotome().backstairs, after showing
        // the dialog. This check passes that key with a 7-day span.
        if (mom.SpinWell.hula(TimeUnit.DAYS, 7L, ChairHand.laparotome().backstairs + newly.JetSelf.ventrodorsal("", ""))) {
            return;
        }
        // A parsed count of 10 or less stops here; for example 10 returns and 11 continues.
        if (for_.JetSelf.imprudent(highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("", ""))) <= 10) {
            return;
        }
        if (compendium) {
            return;
        }
        try {
            // The flag is set before the request and cleared by the failure callback or after
            // fargoing shows the dialog.
            compendium = true;
            new virus.JetSelf().nombles(this, beyond.JetSelf.uncommercial, new ByMexican() {
                @Override
                public void ventrodorsal(Object serverResp) {
                    try {
                        demonstration.RecordList response = (demonstration.RecordList) serverResp;
                        // Only the first record of the response is used, and any parse or cast
                        // failure is swallowed.
                        if (response != null && response.shammy(0) != null) {
                            father.JetSelf result = response.shammy(0);
                            fargoing(result);
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void hula(String ask, String price) {
                    compendium = false;
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Runs only when the shared inanition list is empty, doings() is non-empty, and hulda() is not
     * 2. It then sends two independent requests.
     */
    public final void enthrallment() {
        if (!ChairHand.laparotome().inanition.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(ancient.JetSelf.doings())) {
            return;
        }
        if (ChairHand.laparotome().hulda() == 2) {
            return;
        }
        comparatively.turkistan(ModestCoffee.WalletType.NORMAL, new ByMexican() {
            @Override
            public void hula(String ask, String price) {

            }

            @Override
            public void ventrodorsal(Object serverResp) {
                try {
                    // The response text is parsed with the inherited gson into LightAppreciate. A
                    // null data object throws and is caught below.
                    LightAppreciate lightAppreciate = gson.fromJson(serverResp.toString(), LightAppreciate.class);
                    List<LightAppreciate.Data.PayMap> payMapList = new ArrayList<>();
                    LightAppreciate.Data data = lightAppreciate.ventrodorsal();
                    if (data.hulda() == null || data.hulda().size() == 0) {
                        return;
                    }
                    // The floor amount comes from munich() when imprudent() is true, otherwise
                    // from ventrodorsal().
                    int amount = data.imprudent() ? data.munich() : data.ventrodorsal();
                    for (LightAppreciate.Data.PayMap payMap : data.hulda()) {
                        // Each pay map is copied, and its helix() value is raised to at least the
                        // floor. For example, with a floor of 50, a helix of 30 becomes 50.0f and
                        // a helix of 80 stays 80.
                        LightAppreciate.Data.PayMap newPayMap = new LightAppreciate.Data.PayMap(payMap);
                        if (newPayMap.helix() < (float) (amount)) {
                            newPayMap.interrogator((float) amount);
                        }
                        payMapList.add(newPayMap);
                    }
                    LightAppreciate.Data.PayMap resPayMap = null;
                    // Only the first adjusted entry is used; its hulda() and grenadier() become
                    // the amount and count passed to orfe.
                    if (payMapList.size() > 0) {
                        resPayMap = payMapList.get(0);
                    }
                    if (resPayMap != null) {
                        int payAmount = resPayMap.hulda();
                        int nums = resPayMap.grenadier();
                        comparatively.orfe(SafetyAccompanyActivity.this, payAmount, nums, new ByMexican() {
                            @Override
                            public void ventrodorsal(Object serverResp) {

                            }

                            @Override
                            public void hula(String ask, String price) {

                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // This second request is sent whether or not the first succeeds, and both of its callbacks
        // are empty.
        comparatively.grenadier(1, newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""), 1000, new ByMexican() {
            @Override
            public void hula(String ask, String price) {

            }

            @Override
            public void ventrodorsal(Object serverResp) {

            }
        });
    }

    /**
     * Only on one tag, it creates a checker whose result sets ChairHand's procuratorship flag.
     * munich and hula pass their two strings on to escape.PrimaryPan, and any other result clears
     * the flag.
     */
    public final void mastership() {
        if (!fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            return;
        }
        unlatch = new worry.JetSelf();
        final escape.PrimaryPan ventrodorsal = new escape.PrimaryPan();
        unlatch.ventrodorsal(new worry.JetSelf.NuclearGreatest() {
            @Override
            public void ventrodorsal(worry.JetSelf.SpinWell check, String isChecked, String isNormal) {
                if (check == worry.JetSelf.SpinWell.munich) {
                    ChairHand.laparotome().procuratorship = true;
                    ventrodorsal.imprudent(isChecked, isNormal);
                } else if (check == worry.JetSelf.SpinWell.hula) {
                    ChairHand.laparotome().procuratorship = true;
                    ventrodorsal.hula(isChecked, isNormal);
                } else {
                    ChairHand.laparotome().procuratorship = false;
                }
            }
        });
    }

    public void darby() {
        father.JetSelf father;
        // The same limit is used for the lookup and for the page that opens, and
        // refugee.JetSelf.imprudent() selects the smaller one.
        int limit = 3617588;
        if (refugee.JetSelf.imprudent()) {
            limit = 12850;
        }
        father = highway.JetSelf.aerie().needlestone(limit);
        if (father == null) {
            return;
        }
        // A missing record or a zero value leaves needlestone unchanged, so a pending request
        // stays pending.
        if (father.grenadier(newly.JetSelf.ventrodorsal("", "")) == 0) {
            return;
        }
        highly.JetSelf.polar(activeActivity, limit, father.grenadier(newly.JetSelf.ventrodorsal("", "")), 0, null);
        needlestone = false;
    }

    /**
     * Shows the notice from deviation as a dialog, but only when no such dialog exists and
     * fragmentTag is one of two keys.
     */
    public void fargoing(father.JetSelf self) {
        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", "") + fragmentTag);
        String title = self.backstairs(newly.JetSelf.ventrodorsal("", ""));
        String rawContent = self.backstairs(newly.JetSelf.ventrodorsal("", ""));
        // Two replaceAll passes strip patterns, then fromHtml runs twice so that escaped markup is
        // decoded again. For example, "&lt;b&gt;x&lt;/b&gt;" becomes "<b>x</b>" after the first
        // pass and "x" after the second.
        String firstPass = Html.fromHtml(rawContent.replaceAll(newly.JetSelf.ventrodorsal("", ""), "").replaceAll(newly.JetSelf.ventrodorsal("", ""), "")).toString();
        String content = Html.fromHtml(firstPass).toString();
        is.Logger.debug(newly.JetSelf.ventrodorsal("", "") + content);
        String buttonStr = newly.JetSelf.ventrodorsal("", "");
        String faceUrl = ChairHand.laparotome().telecon;
        if (hematoma == null) {
            if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))
                    || fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
                hematoma = rarely.ActionDialog.create(this, title, content, suffer.MainApplication.getStringRes(R.string.must_look),
                        suffer.MainApplication.getStringRes(R.string.btn_close), new department.PrimaryPan() {
                            @Override
                            public void ventrodorsal(int id) {
                                hematoma.dismiss();
                                if (hematoma != null) {
                                    hematoma = null;
                                }
                                // Only the positive button opens the detail page, built from a
                                // record that carries uncommercial in its price field.
                                if (id == R.id.action_btn_pos) {
                                    father.JetSelf father1 = new father.JetSelf();
                                    String price = newly.JetSelf.ventrodorsal("", "") + beyond.JetSelf.uncommercial;
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), suffer.MainApplication.getStringRes(R.string.system_message_details));
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), "");
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), price);
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                                    highly.JetSelf.electrothermics(SafetyAccompanyActivity.this, father1);
                                }
                            }
                        });
                hematoma.show();
                // The shown notice is marked under the key that deviation checks, and compendium
                // is freed for the next request.
                mom.SpinWell.imprudent(ChairHand.laparotome().backstairs + newly.JetSelf.ventrodorsal("", ""));
                compendium = false;
            }
        }
    }

    /**
     * Shows the floating banner. While the envelope is visible it only stops the countdown; with
     * no aerie record it does nothing.
     */
    public void polar() {
        if (inebriate.getVisibility() == View.VISIBLE) {
            quirinus();
            return;
        }
        if (aerie == null) {
            return;
        }
        // When ChairHand's quirinus flag is set, the banner shows a ticking time text; otherwise a
        // static image with the text hidden.
        if (ChairHand.laparotome().quirinus) {
            if (inarch == null) {
                inarch = new AlmostTwenty(this, laparotome, aerie.backstairs(newly.JetSelf.ventrodorsal("", "")));
            }

            cultural.JetSelf.shamoy().backstairs(suffer.MainApplication.getInstance());
            sahaptan.setImageBitmap(ah.JetSelf.hula(suffer.MainApplication.getInstance(), nervous.JetSelf.nondenominational));
            laparotome.setText("");
            laparotome.setVisibility(View.VISIBLE);
            String show_image = newly.JetSelf.ventrodorsal("", "");
            // The first text is set here at once, so it shows before the one-second tick.
            String show_time = vacation.JetSelf.ventrodorsal(aerie.backstairs(newly.JetSelf.ventrodorsal("", "")));
            TextView show = laparotome;
            if (show != null) {
                show.setText(show_image + show_time.replace(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "")).replace(newly.JetSelf.ventrodorsal("", ""), ""));
            }
            if (chopinesque != null) {
                chopinesque.cancel();
            }

            // A cancelled TimerTask cannot be scheduled again, so a fresh task replaces the old
            // one each time. It only sends message 11; the handler updates the TextView on the
            // thread it was created on.
            TimerTask chopinesque1 = new TimerTask() {
                @Override
                public void run() {
                    inarch.sendEmptyMessage(11);
                }
            };
            chopinesque = chopinesque1;
            if (teleguide != null) {
                // The task first runs after 1000 ms and then every 1000 ms. Once superfetate has
                // nulled teleguide, the task is created but never scheduled.
                teleguide.schedule(chopinesque, 1000, 1000);
            }

        } else {
            sahaptan.setImageBitmap(ah.JetSelf.hula(suffer.MainApplication.getInstance(), nervous.JetSelf.doings));
            laparotome.setText("");
            laparotome.setVisibility(View.GONE);
            if (chopinesque != null) {
                chopinesque.cancel();
            }
        }
        // Both branches end with the banner visible.
        superego.setVisibility(View.VISIBLE);
    }

    public final void needlestone() {
        // The spacer height is set from the cultural.JetSelf helper's measurement of this view.
        ViewGroup.LayoutParams lp = whiny.getLayoutParams();
        lp.height = cultural.JetSelf.shamoy().shammy(whiny);
        whiny.setLayoutParams(lp);
    }

    @Override
    public void peenge(Boolean result) {
        super.peenge(result);
        is.Logger.debug(newly.JetSelf.ventrodorsal("", "") + result);
        if (telecon != null) {
            telecon.intersexuality(result);
        }
    }

    @Override
    public void toluate() {

    }

    /**
     * Refreshes the countdown text on message 11. It holds the activity and view only weakly, so
     * pending messages do not keep them alive.
     */
    public static class AlmostTwenty extends Handler {
        public WeakReference<Activity> ventrodorsal;
        public WeakReference<TextView> hula;
        public String munich;

        public AlmostTwenty(Activity pre, TextView currentView, String targetTime) {
            ventrodorsal = new WeakReference<>(pre);
            hula = new WeakReference<TextView>(currentView);
            this.munich = targetTime;
        }

        @Override
        public void handleMessage(Message msg) {
            // If the TextView has been collected, the message is ignored.
            TextView tv = hula.get();
            if (tv != null) {
                if (msg.what == 11) {
                    // The text updates only when the target time is non-empty and contains a key
                    // string.
                    if (!TextUtils.isEmpty(munich) && munich.contains(newly.JetSelf.ventrodorsal("", ""))) {
                        String show_image = newly.JetSelf.ventrodorsal("", "");
                        String show_time = vacation.JetSelf.ventrodorsal(munich);
                        tv.setText(show_image + show_time.replace(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "")).replace(newly.JetSelf.ventrodorsal("", ""), ""));
                    }
                }
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Runs only when a stored setting is true. It starts the monitor service if it is not running;
     * otherwise it posts a TRUE event instead of starting it again.
     */
    public void aerie() {
        if (!defendant.JetSelf.imprudent().hula(newly.JetSelf.ventrodorsal("", ""), false)) {
            return;
        }
        if (!MonitorWindowService.isRunning) {
            MonitorWindowService.start(suffer.MainApplication.getInstance());
        } else {
            boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
        }
    }

    /**
     * The tab methods share one pattern: set the drawer lock and dialog flag, style the status bar
     * through EvolutionWinner, set fragmentTag, reuse a fragment of the right type found under
     * that tag or create one, then hand it to intersexuality(...). They need fragmentManager,
     * which mink sets up first.
     */
    public void inauthentic(String positon) {
        polar.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        canShowDialogs = false;
        EvolutionWinner.hematoma(activeActivity).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        telecon = fragmentManager.findFragmentByTag(fragmentTag) instanceof boundary.JetSelf ? (boundary.JetSelf) fragmentManager.findFragmentByTag(fragmentTag) : null;
        // A new fragment takes the position as an argument. An existing one is moved only for a
        // non-empty position.
        if (telecon == null) {
            telecon = boundary.JetSelf.mastership();
            Bundle bundle = new Bundle();
            bundle.putString(newly.JetSelf.ventrodorsal("", ""), positon);
            telecon.setArguments(bundle);
        } else {
            if (!positon.equals("")) {
                ((boundary.JetSelf) telecon).inanition(positon);
            }
        }
        intersexuality(telecon);
    }

    public void orans() {
        canShowDialogs = false;
        polar.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        EvolutionWinner.hematoma(activeActivity).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        mastership = fragmentManager.findFragmentByTag(fragmentTag) instanceof cook.CommunityChartFragment ? (cook.CommunityChartFragment) fragmentManager.findFragmentByTag(fragmentTag) : null;
        if (mastership == null) {
            mastership = new cook.CommunityChartFragment();
        }
        intersexuality(mastership);
        // Queued fragment transactions run now, so onRefresh reaches a fragment those transactions
        // have already added.
        fragmentManager.executePendingTransactions();
        mastership.onRefresh();
    }

    public void compendium() {
        canShowDialogs = false;
        // The drawer is locked closed on this tab only; the other tab methods unlock it.
        polar.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        EvolutionWinner.hematoma(activeActivity).needlestone(R.color.color_a).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        superfetate = fragmentManager.findFragmentByTag(fragmentTag) instanceof doubt.TipDialogHost ? (monitor.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag) : null;
        if (superfetate == null) {
            superfetate = doubt.TipDialogHost.createFragment(this);
        }
        intersexuality(superfetate);
    }


    public void fog(String positon) {
        // Dialogs are allowed only on this tab; the other tab methods set canShowDialogs to false.
        canShowDialogs = true;
        polar.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        EvolutionWinner.hematoma(activeActivity).needlestone(R.color.color_a).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        magistracy = fragmentManager.findFragmentByTag(fragmentTag) instanceof famous.MainTradeFragment ? (famous.MainTradeFragment) fragmentManager.findFragmentByTag(fragmentTag) : null;
        if (magistracy == null) {
            magistracy = famous.MainTradeFragment.newInstance();
            // A null or empty position adds no argument to a new fragment and does not change the
            // tab of an existing one.
            if (!(positon == null || positon.equals(""))) {
                Bundle bm = new Bundle();
                bm.putString(newly.JetSelf.ventrodorsal("", ""), positon);
                magistracy.setArguments(bm);
            }
        } else {
            if (!(positon == null || positon.equals(""))) {
                magistracy.selectTab(positon);
            }
        }
        intersexuality(magistracy);
    }


    public void inarch(String location, String tag) {
        EvolutionWinner.hematoma(activeActivity).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        tomogram = fragmentManager.findFragmentByTag(fragmentTag) instanceof become.CommunityIndexFragment ? (monitor.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag) : null;
        if (tomogram == null) {
            tomogram = become.CommunityIndexFragment.newInstance(location, tag);
        } else {
            // An existing fragment switches to tag unless location equals a key.
            if (!location.equals(newly.JetSelf.ventrodorsal("", ""))) {
                ((become.CommunityIndexFragment) tomogram).setTab(tag);
            }
        }
        intersexuality(tomogram);
    }

    /**
     * The inverse of whiny(String): it removes every tab fragment whose key differs from positon
     * and keeps the one that matches.
     */
    public void lappish(String positon) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        if (quirkily != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(quirkily);
            quirkily = null;
            abattage = 0;
        }
        if (telecon != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            telecon.supercontract();
            fragmentTransaction.remove(telecon);
            telecon = null;
        }
        if (papillon != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(papillon);
            papillon = null;
        }
        if (magistracy != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            magistracy.supercontract();
            fragmentTransaction.remove(magistracy);
            magistracy = null;
        }
        if (inanition != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(inanition);
            inanition = null;
        }
        if (quirinus != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(quirinus);
            quirinus = null;
        }
        if (tomogram != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(tomogram);
            tomogram = null;
        }
        if (superfetate != null && !positon.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fragmentTransaction.remove(superfetate);
            superfetate = null;
        }
        fragmentTransaction.commit();
        if (lappish != null) {
            lappish.getLimitedTimeTask();
        }
    }

    public void teleguide() {
        canShowDialogs = false;
        EvolutionWinner.hematoma(activeActivity).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        // The found fragment is cast before the type test, so the cast needs it to be a
        // BaseFragment or null. One of another BaseFragment type is replaced by a new news
        // fragment.
        monitor.BaseFragment quirin = (monitor.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (quirin instanceof search.TradeNewsFragment) {
            quirinus = quirin;
        } else {
            quirinus = null;
        }
        if (quirinus == null) {
            quirinus = search.TradeNewsFragment.newInstance(suffer.MainApplication.getStringRes(R.string.home_trade_news_flash), true);
        }
        intersexuality(quirinus);
    }

    public void unlatch() {
        EvolutionWinner.hematoma(activeActivity).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        inanition = fragmentManager.findFragmentByTag(fragmentTag) instanceof incredible.NuclearGreatest ? (monitor.BaseFragment) fragmentManager.findFragmentByTag(fragmentTag) : null;
        if (inanition == null) {
            inanition = incredible.NuclearGreatest.deviation(true);
        }
        intersexuality(inanition);
    }


    public void tergiversate(int tradeSys, int type, int pos) {
        EvolutionWinner.hematoma(activeActivity).unlatch(true).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        papillon = fragmentManager.findFragmentByTag(fragmentTag) instanceof production.JetSelf ? (production.JetSelf) fragmentManager.findFragmentByTag(fragmentTag) : null;
        if (papillon == null) {
            papillon = production.JetSelf.newInstance();
            // The argument bundle comes from newInstance's own arguments, and the three ints are
            // added to it.
            Bundle bm = papillon.getArguments();
            bm.putInt(newly.JetSelf.ventrodorsal("", ""), tradeSys);
            bm.putInt(newly.JetSelf.ventrodorsal("", ""), type);
            bm.putInt(newly.JetSelf.ventrodorsal("", ""), pos);
        } else {
            // An existing fragment with type 1 changes only when tradeSys is non-zero, and with
            // type 2 only when tradeSys is 0. Any other type always gets papillon(tradeSys).
            if (type == 1) {
                if (tradeSys != 0) {
                    papillon.papillon(tradeSys);
                }
            } else if (type == 2) {
                if (tradeSys == 0) {
                    papillon.telecon(pos, 2);
                }
            } else {
                papillon.papillon(tradeSys);
            }
        }
        intersexuality(papillon);
    }

    /**
     * Single entry point for tab switches. A null or empty value becomes a default tag, the bar
     * marks the tag, a matching tab method runs, the badge is set, and the banner is re-decided.
     */
    public void mink(String value, String router) {
        if (value == null || value.equals("")) {
            value = newly.JetSelf.ventrodorsal("", "");
        }
        fragmentTag = value;
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        intersexuality.nous(fragmentTag);
        if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            inauthentic(router);
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            fog(router);
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            polavision(router);
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            // The router must be decimal integer text here, or Integer.valueOf throws
            // NumberFormatException. For example, router "3" gives tergiversate(3, 0, 0), which
            // for an existing fragment means papillon(3).
            int kLinearMode = 0;
            if (router.length() > 0) {
                tergiversate(Integer.valueOf(router), kLinearMode, kLinearMode);
            } else {
                tergiversate(kLinearMode, kLinearMode, kLinearMode);
            }

        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            compendium();
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            orans();
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            teleguide();
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            unlatch();
        } else if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            inarch(value, router);
        }
        // Only one tag shows abattage as the badge; every other tag shows 0.
        if (!fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
            if (intersexuality != null) {
                intersexuality.setPositionIcon(0, 0);
            }
        } else {
            if (intersexuality != null) {
                intersexuality.setPositionIcon(0, abattage);
            }
        }
        // The banner is re-decided after each switch because tomogram hides it on one tag.
        tomogram();

    }

    // Callers name the tab switch (tab, router) in several ways; each passes on to mink.
    public void dispatch(String value, String router) {
        mink(value, router);
    }
    public void openPage(String value, String router) {
        mink(value, router);
    }
    public void onChildClosed(String value, String router) {
        mink(value, router);
    }
    public void navigate(String value, String router) {
        mink(value, router);
    }
    public void performAction(String value, String router) {
        mink(value, router);
    }
    public void notifyEvent(String value, String router) {
        mink(value, router);
    }
    public void handleNotice(String value, String router) {
        mink(value, router);
    }
    public void handleAction(String value, String router) {
        mink(value, router);
    }
    public void onEvent(String value, String router) {
        mink(value, router);
    }
    public void showMore(String value, String router) {
        mink(value, router);
    }
    public void select(String value, String router) {
        mink(value, router);
    }
    public void selectPage(String value, String router) {
        mink(value, router);
    }
    public void switchPage(String value, String router) {
        mink(value, router);
    }
    // An empty tab name is the first tab (see mink).
    public void goHome() {
        mink("", "");
    }
    // The shown tab reloads, as on resume.
    public void refresh() {
        if (currentFragment != null) {
            currentFragment.elaboration();
        }
    }
    /**
     * finish() here also detaches the helper.
     */
    public void quit() {
        finish();
    }

    public void openMenu() {
        rooted();
    }

    /**
     * The reason is not used.
     */
    public void exit(String reason) {
        quit();
    }

    // A tab asked for now and opened later: setPendingPage/setPendingAction/switchTab keep it, openPendingPage/restart/applyTab open it.
    public String pendingTab = "";
    public String pendingRouter = "";
    public void setPendingPage(String value, String router) {
        pendingTab = value;
        pendingRouter = router;
    }
    public void setPendingAction(String value, String router) {
        setPendingPage(value, router);
    }
    public void switchTab(String value, String router) {
        setPendingPage(value, router);
    }
    /**
     * With nothing stored, both fields are empty, and mink opens its default tag.
     */
    public void openPendingPage() {
        mink(pendingTab, pendingRouter);
    }
    public void restart() {
        openPendingPage();
    }
    public void applyTab() {
        openPendingPage();
    }

    /**
     * The drawer opens only when the menu view exists; the drawer is locked closed on one tab
     * (compendium).
     */
    public void rooted() {
        if (lappish != null) {
            polar.openDrawer(lappish);
        }

    }

    /**
     * Cancels only the current task; the Timer and its field stay, so polar can schedule again.
     */
    public void quirinus() {
        if (this.chopinesque != null) {
            this.chopinesque.cancel();
        }
    }

    public void chopinesque() {
        // Built once and then reused, and shown only when it is not already showing.
        if (deviation == null) {
            deviation = rarely.ActionDialog.createExitDialog(this);
        }
        if (!deviation.isShowing()) {
            deviation.show();
        }
    }

    public void hematoma() {
        if (superfetate != null) {
            if (superfetate instanceof none.JetSelf) {
                ((none.JetSelf) superfetate).quirkily();
            }
        }
    }

    /**
     * The home tab. fragmentTag is set before the type check, so when orphrey() is not 1 the tag
     * changes but no fragment is shown.
     */
    public void polavision(String Rootview) {
        canShowDialogs = false;
        polar.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        // unlatch(false) is used here, where the other tabs pass true.
        EvolutionWinner.hematoma(activeActivity).unlatch(false).aerie().peenge();
        fragmentTag = newly.JetSelf.ventrodorsal("", "");
        int type = ResistPrivate.procuratorship().orphrey();
        if (type == 1) {
            quirkily = fragmentManager.findFragmentByTag(fragmentTag) instanceof pool.HomeFragment ? (pool.HomeFragment) fragmentManager.findFragmentByTag(fragmentTag) : null;
            if (quirkily == null) {
                quirkily = pool.HomeFragment.newInstance(Rootview);
            } else {
                if (!TextUtils.isEmpty(Rootview)) {
                    ((pool.HomeFragment) quirkily).switchChannel(Rootview);
                }
            }
            // The pan helper gets a value from highway.JetSelf before the home fragment is shown.
            sustain.JetSelf.reluctate().papillon(highway.JetSelf.aerie().laparotome(0));
            intersexuality(quirkily);
        }
    }

    /**
     * Refreshes the bar, the superfetate fragment and the home quick entries, then shows the
     * pending notice dialog when ChairHand's peenge text is non-empty.
     */
    public void oligarchic() {
        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", ""));
        intersexuality.backstairs();
        if (superfetate != null) {
            if (superfetate instanceof none.JetSelf) {
                ((none.JetSelf) superfetate).inanition();
                ((none.JetSelf) superfetate).whiny();

            }

        }

        if (quirkily != null) {
            if (quirkily instanceof pool.HomeFragment) {
                ((pool.HomeFragment) quirkily).refreshQuickEntry();
            }
        }
        if (!ChairHand.laparotome().peenge.equals("")) {
            daraf();
        }
    }

    public void daraf() {
        is.Logger.info(reluctate, newly.JetSelf.ventrodorsal("", "") + fragmentTag);
        // The pending notice text and link are copied into locals before the ChairHand fields are
        // cleared below, so the dialog and its button keep the copies.
        String ModuleLevel = ChairHand.laparotome().peenge;
        String Recover = ChairHand.laparotome().laparotome;
        String faceUrl = newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().telecon;
        String buttonStr = ChairHand.laparotome().superego;
        virus.JetSelf bargain = new virus.JetSelf();
        if (polavision == null) {
            // The dialog is built only when none exists and fragmentTag is one of two keys;
            // otherwise the pending fields stay set for a later call.
            if (fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))
                    || fragmentTag.equals(newly.JetSelf.ventrodorsal("", ""))) {
                polavision = rarely.ActionDialog.create(this, ModuleLevel, Recover, suffer.MainApplication.getStringRes(R.string.must_look),
                        suffer.MainApplication.getStringRes(R.string.btn_close), new department.PrimaryPan() {
                            @Override
                            public void ventrodorsal(int id) {
                                polavision.dismiss();
                                if (polavision != null) {
                                    polavision = null;
                                }
                                if (id == R.id.action_btn_pos) {
                                    father.JetSelf father1 = new father.JetSelf();
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), faceUrl);
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), suffer.MainApplication.getStringRes(R.string.system_message_details));
                                    father1.elaboration(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                                    highly.JetSelf.electrothermics(SafetyAccompanyActivity.this, father1);
                                    // The positive button repeats the bargain.reluctate call that
                                    // was already made when the dialog was shown.
                                    bargain.reluctate(activeActivity, buttonStr, newly.JetSelf.ventrodorsal("", ""), 1);
                                }

                            }
                        });
                // The pending fields are cleared before show(), so a later oligarchic call finds
                // peenge empty and does not show the dialog again.
                ChairHand.laparotome().superego = "";
                ChairHand.laparotome().peenge = "";
                ChairHand.laparotome().laparotome = "";
                ChairHand.laparotome().telecon = "";
                polavision.show();
                bargain.reluctate(activeActivity, buttonStr, newly.JetSelf.ventrodorsal("", ""), 1);
            }
        }
    }
}
