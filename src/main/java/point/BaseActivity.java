/*
 * Base for the app's screens: onCreate sets the theme, layout and status bar, pushes the screen on
 * the shared activity stack and runs a fixed chain of hooks that subclasses override, while finish
 * and onDestroy take the screen off the stack and drop its dialogs and subscriptions. In between
 * it builds order-result and prompt dialogs from order data, plays an alert sound with vibration,
 * and shows toasts, tips and a loading dialog. It also swaps fragments in one container. Events
 * subscribed in subscribeEvents reach onFlagChanged and onReadyChanged, and the resumed flag
 * decides whether a flag change triggers a refresh.
 */
package point;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cite.StatusBarStyle;

import com.base.act.ComWelcomeActivity;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import encourage.son.demand.segment.WarningListActivity;

import especially.barrel.knock.SafetyAccompanyActivity;
import especially.profession.gun.CommonTitleBar;

import highly.AppSettings;
import highly.PopupBuilder;
import highly.RemoteConfig;
import highly.RequestCallback;

import hyh.ph.bn.R;

import org.json.JSONObject;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import reflect.combination.decrease.small.TwoRememberActivity;

import suffer.MainApplication;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Tag passed to the lifecycle log calls below.
     */
    public String logTag = newly.StringCodec.decode("","");
    /**
     * Tag under which showFragment adds fragments; a screen that wants to find its fragment again
     * through Fragments.findByTag sets it before showing one.
     */
    public String fragmentTag = "";
    /**
     * Looked up in onCreate only after setContentView; null when the layout has no view with that
     * id.
     */
    public CommonTitleBar titleBar = null;
    /**
     * True from onResume until onStop; onFlagChanged refreshes only while it is set.
     */
    public boolean resumed = false;
    /**
     * Built on the first alert in playAlertSound and reused after that; released in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * When set, receives the permission results forwarded by onRequestPermissionsResult.
     */
    public department.PermissionHelper permissionHelper;
    /**
     * Last toast built by showToast; it is reused for the next message unless it is still showing.
     */
    public layer.ToastMessage notice = null;
    /**
     * Gate for showMainDialog and showResultDialog: while false, both return without showing
     * anything.
     */
    public boolean canShowDialogs = false;
    /**
     * The Bundle given to onCreate, kept for subclasses; null on a fresh start.
     */
    public Bundle savedState;
    public Gson gson = new Gson();
    /**
     * Created by the first addSubscription; cleared in both finish and onDestroy.
     */
    public goal.TaskQueue taskQueue;
    /**
     * Set to this screen in onCreate and handed to Navigator.closeTo by the prompt dialog.
     */
    public FragmentActivity activeActivity;
    /**
     * Both point at this same activity, under the names screens use.
     */
    public Activity context = this;
    public Activity activity = this;
    public infection.AccountApi userApi = new infection.AccountApi();
    /**
     * The same AccountApi instance as userApi, not a second one.
     */
    public infection.AccountApi api = userApi;
    public Fragments fragmentHelper = new Fragments();
    /**
     * The same Fragments object as fragmentHelper.
     */
    public Fragments fragmentHolder = fragmentHelper;

    /** The screen's fragments as screens look them up: by tag and by container id. */
    public class Fragments {
        /**
         * Searches this activity's support fragment manager only, so fragments of other screens
         * are not found.
         */
        public androidx.fragment.app.Fragment findByTag(String tag) {
            return getSupportFragmentManager().findFragmentByTag(tag);
        }

        public androidx.fragment.app.Fragment findFragment(String tag) {
            return findByTag(tag);
        }

        /**
         * Returns the fragment currently held by the container with this view id.
         */
        public androidx.fragment.app.Fragment findFragment(int id) {
            return getSupportFragmentManager().findFragmentById(id);
        }
    }

    /**
     * Set in onCreate, fetched again by showFragment if it is null, and dropped in onDestroy.
     */
    public FragmentManager fragmentManager = null;
    /**
     * Holds only the last transaction started by showFragment; each call commits its own.
     */
    public FragmentTransaction fragmentTransaction = null;

    /**
     * The fragment showFragment last showed; it is hidden when the next one is shown, so one
     * fragment at a time is visible in the container.
     */
    public monitor.BaseFragment currentFragment = null;

    /**
     * Non-null while a result dialog exists; its dismiss listener clears it, and showResultDialog
     * ignores new results while it is showing.
     */
    public PopupBuilder orderDialog;
    public such.TradeResultDialog promptDialog;
    public util.LoadingDialog loadingDialog;
    public boolean hideKeyboardOnTouch = true;
    public boolean autoLoad = true;
    /** Set by a screen once its views are set up (elaboration is the name other screens give it). */
    public boolean initialized = false;
    public boolean elaboration = false;
    /** The page's title text, as a screen sets it while it loads. */
    public String titleText = "";
    /**
     * Created by the first call to the three-argument showTip and reused until dismissTip drops
     * it.
     */
    public maintain.NotificationPopup tipPopup;

    /**
     * Dismissed and cleared in onDestroy.
     */
    public PopupBuilder confirmDialog = null;
    /**
     * Built once by presentOrder on whichever screen was on top at that moment, then refilled on
     * later calls.
     */
    public offer.CouponDialog errorDialog = null;
    /**
     * Built once by showFallbackDialog on the topmost screen.
     */
    public late.ConfirmDialog fallbackDialog;
    /** Screens that load through a presenter: set once the views are built (under the names those screens use),
     *  the presenter's tag, the presenter kept for the screen's life, and whether the screen is in front. */
    public boolean initFlag = false, pageFlag = false, isInited = false;
    /**
     * Set and cleared together with resumed.
     */
    public boolean visible = false;
    public String tag = "", pageTag = "";
    public Object boundPresenter;

    /** Keeps the screen's list presenter (a fragment) and shows it. */
    public void bindPresenter(Object presenter) {
        boundPresenter = presenter;
        // Only fragments are shown; any other presenter is just kept in boundPresenter.
        if (presenter instanceof monitor.BaseFragment) {
            showFragment((monitor.BaseFragment) presenter);
        }
    }

    /**
     * Same as bindPresenter, under the name order-list screens call.
     */
    public void bindOrderList(Object list) {
        bindPresenter(list);
    }

    /**
     * Clears the pending-order flag, builds the dialog once on the top screen, and marks the
     * session when it shows; checkOrderState reads that mark before calling here again.
     */
    private void showFallbackDialog() {
        AppSettings.instance().orderPending = false;
        if (fallbackDialog == null) {
            String content = MainApplication.getStringRes(R.string.dialog_coupon2_title1);
            late.ConfirmDialog.Builder builder = new late.ConfirmDialog.Builder();
            builder.title(MainApplication.getStringRes(R.string.event_view_title3));
            builder.content(content);
            builder.button2(MainApplication.getStringRes(R.string.dialog_coupon2_btn4));
            // The dialog goes on the topmost screen, which need not be this one; the cast requires
            // the top to be a BaseActivity, and with an empty stack nothing is built or shown.
            BaseActivity top = (BaseActivity) util.ActivityStack.instance().top();
            if (top != null) {
                fallbackDialog = builder.build(top);
            }
        }
        // The session is marked only after a real show, so a failed build leaves it unmarked and a
        // later check tries again.
        if (fallbackDialog != null) {
            fallbackDialog.show();
            vacation.SessionHelper.markDone(newly.StringCodec.decode("",""));
        }
    }

    /**
     * onCreate passes this value to setContentView; subclasses override either this or
     * getLayoutResId to supply their layout.
     */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /**
     * This and the following empty hooks, up to registerReceivers, do nothing here; onHelperReady
     * calls all of them in a fixed order, and subclasses override whichever names they use.
     */
    public void handleIntent() {
    }

    public void bindViews() {
    }

    public void setupTitle() {
    }

    public void loadData() {
    }

    public void onRetry() {
    }

    public void initData() {
    }

    public void initViews() {
    }

    public void initPresenter() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void registerEvents() {
    }

    /** The hooks under the other names its screens fill: events, the intent's data, the title bar. */
    public void initEvents() {
    }

    public void initEvent() {
    }

    public void initIntentData() {
    }

    public void initTitle() {
    }

    public void bindEvents() {
    }

    public void registerReceivers() {
    }

    /** The quotes the screen in front asks for (order screens fill it). */
    public void refreshMenuLabels() {
    }

    /**
     * Same as addSubscription.
     */
    public void registerSubscription(disposal.Disposable task) {
        addSubscription(task);
    }

    /**
     * Goes through showMessage to showToast, so the same filter applies.
     */
    public void showTips(String message) {
        showMessage(message);
    }

    public void readIntent() {
    }

    /**
     * Runs every setup hook in a fixed order: event subscriptions and receivers first, then the
     * presenter, intent reading, views, title, listeners and data, and last loadData. onCreate
     * calls it with null after pushing the screen on the stack, so the flag events are subscribed
     * before any view hook runs.
     */
    public void onHelperReady(department.PermissionHelper.Callback callback) {
        subscribeEvents();
        registerEvents();
        bindEvents();
        registerReceivers();
        initEvents();
        initEvent();
        initPresenter();
        handleIntent();
        readIntent();
        initIntentData();
        initView();
        initTitle();
        bindViews();
        setupTitle();
        initListener();
        initViews();
        initData();
        // A hook earlier in this chain, or a field initializer, can set autoLoad to false to skip
        // this first load.
        if (autoLoad) {
            loadData();
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * Fills dialogBuilder with a title, content and buttons chosen by the order's type code. It
     * returns true for types 2 and 4 and for any code not matched below, and false for types 16,
     * 32, 64 and 160. For example, type 32 gets the close-success title, the stop-earnings hint
     * and the profit and to-close buttons, and returns false; the caller then routes the buttons
     * as for a closed order.
     */
    public final boolean buildOrderDialog(father.JetSelf order, PopupBuilder.Builder dialogBuilder) {
        StringBuilder builder = new StringBuilder();
        boolean opened = true;
        String orderText = highway.OrderManager.instance().describe(order);

        // The type code is read again for each comparison; type 2 appends the limit-trade hint and
        // type 4 the stop-trade hint, and both get a single positive button.
        if (order.grenadier(newly.StringCodec.decode("","")) == 2 || order.grenadier(newly.StringCodec.decode("","")) == 4) {
            dialogBuilder.setTitle(MainApplication.getStringRes(R.string.order_type_create_suc));
            builder.append(orderText);
            if (order.grenadier(newly.StringCodec.decode("","")) == 2) {
                builder.append(MainApplication.getStringRes(R.string.order_hint_limit_trade));
            } else if (order.grenadier(newly.StringCodec.decode("","")) == 4) {
                builder.append(MainApplication.getStringRes(R.string.order_hint_stop_trade));
            }
            dialogBuilder.setPositiveText(MainApplication.getStringRes(R.string.order_result_to_order));
        } else if (order.grenadier(newly.StringCodec.decode("","")) == 16) {
            dialogBuilder.setTitle(MainApplication.getStringRes(R.string.order_type_close_suc));
            builder.append(orderText);
            builder.append(MainApplication.getStringRes(R.string.order_hint_losses_closing));
            dialogBuilder.setPositiveText(MainApplication.getStringRes(R.string.order_result_profit));
            dialogBuilder.setNegativeText(MainApplication.getStringRes(R.string.order_result_to_close));
            opened = false;
        } else if (order.grenadier(newly.StringCodec.decode("","")) == 32) {
            dialogBuilder.setTitle(MainApplication.getStringRes(R.string.order_type_close_suc));
            builder.append(orderText);
            builder.append(MainApplication.getStringRes(R.string.order_hint_stop_earnings_closing));
            dialogBuilder.setPositiveText(MainApplication.getStringRes(R.string.order_result_profit));
            dialogBuilder.setNegativeText(MainApplication.getStringRes(R.string.order_result_to_close));
            opened = false;
        } else if (order.grenadier(newly.StringCodec.decode("","")) == 64 || order.grenadier(newly.StringCodec.decode("","")) == 160) {
            dialogBuilder.setTitle(MainApplication.getStringRes(R.string.order_type_close_suc2));
            builder.append(orderText);
            builder.append(MainApplication.getStringRes(R.string.order_hint_position_closing));
            dialogBuilder.setPositiveText(MainApplication.getStringRes(R.string.order_result_profit));
            dialogBuilder.setNegativeText(MainApplication.getStringRes(R.string.order_result_to_close));
            opened = false;
        }
        // Every type, matched or not, then gets the lot line and one more field appended after its
        // type-specific text.
        builder.append(MainApplication.formatString(R.string.order_hint_lot, order.backstairs(newly.StringCodec.decode("",""))));
        builder.append(newly.StringCodec.decode("","") + order.backstairs(newly.StringCodec.decode("","")));
        order.hula();
        dialogBuilder.setContent(builder);
        // For closed orders only: both price strings must be non-empty, and Double.valueOf parses
        // them, so non-numeric text throws NumberFormatException out of this method. The
        // difference, rounded by roundToDouble with 2 as its first argument, and its signum go to
        // prefixIfFlagged to form the profit text.
        if (!opened) {
            String firstPrice = order.backstairs(newly.StringCodec.decode("",""));
            String secondPrice = order.backstairs(newly.StringCodec.decode("",""));
            if (!TextUtils.isEmpty(firstPrice) && !TextUtils.isEmpty(secondPrice)) {
                double profit = quit.NumberUtils.subtractDouble(Double.valueOf(firstPrice), Double.valueOf(secondPrice));
                int precision = quit.NumberUtils.signum(profit);
                dialogBuilder.setProfit(leave.StringUtils.prefixIfFlagged(String.valueOf(quit.NumberUtils.roundToDouble(2, profit)), precision));
            }
            boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("",""), false);
        }
        return opened;
    }

    /**
     * Two separate settings, each true by default, gate the sound and the vibration. The volume is
     * the music stream's current level over its maximum; for example, 6 of 15 gives 0.4, used for
     * both channels.
     */
    public final void playAlertSound(Context context) {
        if (AppSettings.instance().getBoolean(newly.StringCodec.decode("",""), true)) {
            // The pool is built on first use with at most two streams on the music stream type.
            if (soundPool == null) {
                SoundPool.Builder poolBuilder = new SoundPool.Builder();
                poolBuilder.setMaxStreams(2);
                AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                attributesBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
                poolBuilder.setAudioAttributes(attributesBuilder.build());
                soundPool = poolBuilder.build();
            }
            // The returned service is cast to AudioManager, and the volume ratio is taken once per
            // call.
            AudioManager audioManager = (AudioManager) context.getSystemService(newly.StringCodec.decode("",""));
            float volume = ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) / ((float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            // Loading is asynchronous, and the sample is loaded again on every call. The listener
            // set next replaces any earlier one and carries this call's id and volume, and
            // SoundLoadListener plays the sample when loading completes.
            int soundId = soundPool.load(context, R.raw.dingdong1, 1);
            soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, soundId, volume));
        }
        if (AppSettings.instance().getBoolean(newly.StringCodec.decode("",""), true)) {
            Vibrator vibrator = (Vibrator) context.getSystemService(newly.StringCodec.decode("",""));
            if (vibrator.hasVibrator()) {
                // The pattern waits 100 ms, vibrates 400 ms, waits 100 ms and vibrates 400 ms; -1
                // means it does not repeat.
                vibrator.vibrate(new long[]{100, 400, 100, 400}, -1);
            }
        }
    }

    public void onReadyChanged(Boolean ready) {
        AppSettings.instance().getLoginState();
    }

    /**
     * Acts only with a non-zero login state. It logs every change, and refreshes only when the
     * flag is true, this screen is resumed and OrderManager reports a key enabled. Events that
     * arrive after onStop are logged but not kept for later.
     */
    public void onFlagChanged(Boolean flag) {
        if (AppSettings.instance().getLoginState() != 0) {
            is.Logger.record(getClass().getSimpleName() + newly.StringCodec.decode("","") + flag);
            if (flag && resumed) {
                if (highway.OrderManager.instance().isEnabled(newly.StringCodec.decode("",""))) {
                    is.Logger.record(getClass().getSimpleName() + newly.StringCodec.decode("","") + flag);
                    refreshSustain();
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only on ACTION_DOWN: when the focused view is an EditText and the touch lands outside
        // it, the keyboard is hidden. The event always continues to super.
        if (hideKeyboardOnTouch && event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, event)) {
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Besides finishing, takes this screen off the shared stack at once instead of waiting for
     * onDestroy, and clears queued subscriptions; onDestroy does both again.
     */
    @Override
    public void finish() {
        super.finish();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
        util.ActivityStack.instance().remove(this);
        if (taskQueue != null) {
            taskQueue.clear();
        }
    }

    /**
     * Shows one prompt dialog whose mode comes from account state: 0 when the login state is 0, 1
     * when not logged in, 2 when not verified, and 3 otherwise. It returns early while a prompt is
     * already showing or while canShowDialogs is false.
     */
    public void showMainDialog() {
        if (promptDialog != null && promptDialog.isShowing()) {
            return;
        } else if (!canShowDialogs) {
            return;
        }
        final father.JetSelf orderInfo = new father.JetSelf();
        final int mode;
        if (AppSettings.instance().getLoginState() == 0) {
            mode = 0;
        } else if (!AppSettings.instance().loggedIn) {
            mode = 1;
        } else if (!AppSettings.instance().verified) {
            mode = 2;
        } else {
            mode = 3;
        }
        orderInfo.elaboration(newly.StringCodec.decode("",""), newly.StringCodec.decode("",""));
        orderInfo.nombles(newly.StringCodec.decode("",""), mode);
        // Type 39 is stored on the order object, and the second-button handler checks it before
        // acting.
        orderInfo.nombles(newly.StringCodec.decode("",""), 39);
        // The dialog and its handler are created only when none exists, so the handler keeps the
        // mode from that moment; the dismiss listener clears the field so the next call reads the
        // state afresh.
        if (promptDialog == null) {
            promptDialog = new such.TradeResultDialog(BaseActivity.this, orderInfo, new department.OnButtonClickListener() {
                @Override
                public void onButtonClick(int buttonId) {
                    // The close icon and the first button have no action here.
                    if (buttonId == R.id.icon_view_close) {

                    } else if (buttonId == R.id.tv_dialog_btn1) {

                    } else if (buttonId == R.id.tv_dialog_btn2) {
                        if (orderInfo.grenadier(newly.StringCodec.decode("","")) == 39) {
                            // Modes 1 and 2 close through Navigator and finish this screen unless
                            // it is SafetyAccompanyActivity itself. Modes 0 and 3 call mink on the
                            // cached SafetyAccompanyActivity and finish other screens with result
                            // code 120.
                            if (mode == 1 || mode == 2) {
                                highly.Navigator.closeTo(activeActivity);
                                if (!(BaseActivity.this instanceof SafetyAccompanyActivity)) {
                                    BaseActivity.this.finish();
                                }
                            } else {
                                // The SafetyAccompanyActivity instance is looked up in ObjectCache
                                // under its class name plus PossibilityIdentification.mainNum, and
                                // it may be absent.
                                SafetyAccompanyActivity target = (SafetyAccompanyActivity) approach.ObjectCache
                                        .find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                                if (target != null) {
                                    target.mink(newly.StringCodec.decode("",""), newly.StringCodec.decode("",""));
                                }
                                if (!(BaseActivity.this instanceof SafetyAccompanyActivity)) {
                                    BaseActivity.this.setResult(120);
                                    BaseActivity.this.finish();
                                }
                            }
                        }
                    }
                }
            });
        }
        promptDialog.show();
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (promptDialog != null) {
                    promptDialog = null;
                }
            }
        });
    }

    /**
     * On every call, forces the font scale back to 1 and updates the shared Resources in place, so
     * sp text sizes ignore the system font-size setting on these screens.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1; //设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    /**
     * Runs only while the pending-order flag is set. If the quoted price is below 10 (parsed by
     * parseFloatOrZero) and the user is verified, it requests, then fetches, and shows any
     * returned records through presentOrder; with an unverified user it does nothing. If the price
     * is 10 or more, it shows the fallback dialog unless the session is already marked; for
     * example "9.5" takes the request path and "12" the dialog path.
     */
    public void checkOrderState() {
        if (AppSettings.instance().orderPending) {
            if (for_.StringUtils.parseFloatOrZero(highway.OrderManager.instance().quote.getPrice(newly.StringCodec.decode("",""))) < 10f) {
                if (AppSettings.instance().verified) {
                    final ancient.Requester requester = new ancient.Requester(this);
                    requester.request(new science.ActionCallback() {

                        @Override
                        public void onSuccess(int eventId) {
                            // The fetch starts only after the first request succeeds; an error at
                            // either step leaves the screen unchanged.
                            requester.fetch(new RequestCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    String result = (String) data;
                                    // Only wrapped JSON is parsed. The records are shown when a
                                    // named field equals an expected value and a named array is
                                    // present and not empty, and a parse exception leaves the
                                    // screen unchanged.
                                    if (episode.JsonHelper.isWrapped(result)) {
                                        try {
                                            demonstration.RecordList orders = new demonstration.RecordList();
                                            JSONObject json = new JSONObject(result);
                                            String value = json.optString(newly.StringCodec.decode("",""));

                                            if (value.equals(newly.StringCodec.decode("","")) && json.optJSONArray(newly.StringCodec.decode("","")) != null) {
                                                episode.JsonHelper.addItems(orders, json.optJSONArray(newly.StringCodec.decode("","")));
                                                if (orders.size() > 0) {
                                                    presentOrderFrom(BaseActivity.this, orders);
                                                }
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                }

                                @Override
                                public void onError(String code, String message) {
                                }
                            });
                        }

                        @Override
                        public void onError(int eventId, String message) {

                        }
                    });
                }
            } else if (!vacation.SessionHelper.isMarked(newly.StringCodec.decode("",""))) {
                showFallbackDialog();
            }
        }
    }

    /**
     * A null token, as when nothing has focus, is ignored.
     */
    public void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(newly.StringCodec.decode("",""));
            inputManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The field is cleared after dismissing, so the next showLoading builds a new dialog.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /** 一句提示（短消息）。 */
    public void showTip(String message) {
        showToast(message);
    }

    /** 是否允许右滑返回（本页自己决定）。 */
    public boolean swipeBackEnabled = true;

    public void setSwipeBackEnabled(boolean enabled) {
        swipeBackEnabled = enabled;
    }

    /**
     * Creates the notification popup on first use; later calls only replace its three pieces of
     * content until dismissTip drops it.
     */
    public void showTip(String first, String second, String third) {
        if (tipPopup == null) {
            tipPopup = new maintain.NotificationPopup();
            tipPopup.createPopup(this, null);
        }
        tipPopup.setContent(this, first, second, third);
    }

    public void dismissTip() {
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
    }

    /**
     * Adds the fragment to R.id.contentFragment under fragmentTag if it is not yet added, hides
     * the previous current fragment, shows the new one and commits. An IllegalStateException from
     * add is ignored, and the hide, show and commit still go ahead.
     */
    public void showFragment(monitor.BaseFragment fragment) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        // isAdded = true 表示fragment已提交
        if (!fragment.isAdded()) {
            try {
                fragmentTransaction.add(R.id.contentFragment, fragment, fragmentTag);
            } catch (IllegalStateException e) {
            }
        }
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
        currentFragment = fragment;
    }

    /**
     * 判断用户是否是点击编辑框外部，隐藏软键盘
     */
    public final boolean isShouldHideKeyboard(View view, MotionEvent event) {
        // Returns true for an EditText when the touch falls outside its bounds in the window; the
        // test is strict, so a touch exactly on an edge counts as outside. For example, with left
        // 100 and width 200, x = 150 inside the height keeps the keyboard, while x = 100 or x =
        // 300 hides it.
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Creates the queue on first use; finish and onDestroy clear whatever it holds.
     */
    public void addSubscription(disposal.Disposable task) {
        if (taskQueue == null) {
            taskQueue = new goal.TaskQueue();
        }
        taskQueue.add(task);
    }

    /**
     * Both aliases go to addSubscription, under the names other screens call.
     */
    public void addDisposable(disposal.Disposable task) { addSubscription(task); }
    public void subscribe(disposal.Disposable task) { addSubscription(task); }

    /**
     * Same as initStatusBar; onCreate calls it right after the title bar lookup.
     */
    public void applyStatusBar() {
        initStatusBar();
    }

    public void initStatusBar() {
        // The welcome screen keeps its own status bar; every other screen gets color_e,
        // fitsSystemWindows and dark status-bar text.
        if (!(this instanceof ComWelcomeActivity)) {
            StatusBarStyle.with(this).statusBarColor(R.color.color_e).fitsSystemWindows(true).darkFont(true).apply();
        }
    }


    /**
     * Takes one of three paths. A welcome screen brought to the front of an existing task logs its
     * deep-link data, may act on it, and finishes at once. Any other screen created while the
     * application has a restart pending relaunches the launch activity in a new task and kills the
     * process. Otherwise normal setup runs: theme and intent parsing first, then the window hooks,
     * setContentView, the title-bar lookup, the push onto the stack, and last the hooks in
     * onHelperReady.
     */
    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        is.Logger.note(logTag, newly.StringCodec.decode("",""));
        // 0x400000: the welcome activity was brought to the front of an existing task
        if ((this instanceof ComWelcomeActivity) && (getIntent().getFlags() & 0x400000) != 0) {
            is.Logger.record(newly.StringCodec.decode("",""));
            Intent intent = getIntent();
            String action = intent.getAction();
            Uri data = intent.getData();
            if (data != null) {
                is.Logger.note(logTag, newly.StringCodec.decode("","") + action + newly.StringCodec.decode("","") + data.getScheme());
            }
            if (data != null) {
                String firstParameter = data.getQueryParameter(newly.StringCodec.decode("",""));
                String secondParameter = data.getQueryParameter(newly.StringCodec.decode("",""));
                is.Logger.note(logTag, newly.StringCodec.decode("","") + firstParameter + newly.StringCodec.decode("","") + secondParameter);

                // When the first query parameter equals a fixed value, remote config is enabled
                // and the top screen is not TwoRememberActivity, the cached
                // SafetyAccompanyActivity gets a mink call and is then finished by name.
                if (firstParameter != null && firstParameter.equals(newly.StringCodec.decode("",""))) {
                    Activity top = util.ActivityStack.instance().top();

                    if (RemoteConfig.instance().isEnabled() && !(top instanceof TwoRememberActivity)) {
                        SafetyAccompanyActivity target = (SafetyAccompanyActivity) approach.ObjectCache
                                .find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                        if (target != null) {
                            target.mink(newly.StringCodec.decode("",""), newly.StringCodec.decode("",""));
                        }
                        util.ActivityStack.instance().finishByName(SafetyAccompanyActivity.class.getSimpleName());
                    }
                }

            }
            // Returning here means this welcome instance never sets content or joins the stack.
            finish();
            return;
        } else if (MainApplication.getInstance().restartPending && !(this instanceof ComWelcomeActivity)) {
            is.Logger.note(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
            // makeRestartActivityTask clears the task and starts the launch activity at its root;
            // the process is then killed, so the app restarts in a fresh process.
            startActivity(Intent.makeRestartActivityTask(getPackageManager().getLaunchIntentForPackage(getPackageName()).
                    getComponent()));
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            return;
        }
        this.activeActivity = this;
        // Cleared once a screen gets past the checks above, so later screens in this process skip
        // the restart branch.
        MainApplication.getInstance().restartPending = false;
        savedState = arguments;
        MainApplication.getInstance().applyTheme(this);
        parseIntent();
        AppSettings.instance().init(this);
        // The window hooks run before setContentView, where window features still take effect.
        beforeContentView();
        law.Initializer.init(getApplication(), this);
        setContentView(getLayoutId());
        titleBar = findViewById(R.id.common_title_bar);
        this.applyStatusBar();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
        fragmentManager = getSupportFragmentManager();
        util.ActivityStack.instance().push(this);
        onHelperReady(null);
    }

    /**
     * Releases what this screen holds: its dialogs, sound pool, tip, toast and loading dialog. It
     * also dismisses the shared loading, base-dialog and popup instances when their owner activity
     * is still live. All steps sit in one try block, so an exception in any step skips the steps
     * after it.
     */
    @Override
    public void onDestroy() {
        try {
            cite.StatusBarStyle.with(this).destroy();
            super.onDestroy();
            is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());

            if (taskQueue != null) {
                taskQueue.clear();
            }
            if (fragmentManager != null) {
                fragmentManager = null;
            }
            if (fragmentTransaction != null) {
                fragmentTransaction = null;
            }
            if (orderDialog != null) {
                orderDialog.dismiss();
                orderDialog = null;
            }

            if (confirmDialog != null) {
                confirmDialog.dismiss();
                confirmDialog = null;
            }

            if (promptDialog != null) {
                promptDialog.dismiss();
                promptDialog = null;
            }
            if (soundPool != null) {
                soundPool.release();
            }
            // These shared instances are dismissed only when their owner exists and is not
            // finishing, and that owner may be a different screen from this one.
            if (util.LoadingDialog.getInstance() != null && util.LoadingDialog.getInstance().getOwnerActivity() != null
                    && !util.LoadingDialog.getInstance().getOwnerActivity().isFinishing()) {
                util.LoadingDialog.getInstance().dismiss();
            }
            if (musical.BaseDialog.instance != null && musical.BaseDialog.instance.getOwnerActivity() != null
                    && !musical.BaseDialog.instance.getOwnerActivity().isFinishing()) {
                musical.BaseDialog.instance.dismiss();
            }
            if (sell.PopupHelper.getCurrentInstance() != null && sell.PopupHelper.getCurrentInstance().activity != null &&
                    !sell.PopupHelper.getCurrentInstance().activity.isFinishing()) {
                sell.PopupHelper.getCurrentInstance().dismiss();
            }
            util.ActivityStack.instance().remove(this);
            dismissTip();
            if (notice != null) {
                notice.dismiss();
                notice = null;
            }
            hideLoading();
        } catch (Exception e) {

        }
    }

    /**
     * Ends the analytics page and session for this class name, pairing with the start calls in
     * onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
        roughly.Tracker.instance().onPause(this);
    }

    /**
     * After the framework handles the result, it is passed on to permissionHelper if one is set.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
    }

    @Override
    public void onRestoreInstanceState(Bundle arguments) {
        super.onRestoreInstanceState(arguments);
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
        // Keeps the screen on when a boolean setting (false by default) is true and clears the
        // flag otherwise, so a change to the setting takes effect at the next resume.
        if (AppSettings.instance().getBoolean(newly.StringCodec.decode("",""), false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resumed = true;
        visible = true;
        // Runs on every resume, after resumed and visible are set.
        refreshMenuLabels();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
        roughly.Tracker.instance().onResume(this);
    }

    @Override
    public void onSaveInstanceState(Bundle arguments) {
        super.onSaveInstanceState(arguments);
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        is.Logger.track(logTag, newly.StringCodec.decode("","") + getClass().getSimpleName());
        // resumed stays true through onPause and drops only here, so a paused but still visible
        // screen still refreshes in onFlagChanged.
        resumed = false;
        visible = false;
    }

    /**
     * Subscribes to two Boolean events through boom.JetSelf.ventrodorsal(), each passed through
     * biform with administrator.JetSelf.ventrodorsal(); the first goes to onFlagChanged and the
     * second to onReadyChanged. Handler exceptions are caught and printed. Both subscriptions go
     * into taskQueue, so finish and onDestroy clear them.
     */
    public void subscribeEvents() {
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean value) {
                        try {
                            BaseActivity.this.onFlagChanged(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("",""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean value) {
                        try {
                            BaseActivity.this.onReadyChanged(value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Static entry point used from checkOrderState's callback; it goes straight to presentOrder on
     * the given screen.
     */
    public static void presentOrderFrom(BaseActivity activity, demonstration.RecordList orders) {
        activity.presentOrder(orders);
    }

    /**
     * Blanks the cached account fields, sets two integer settings to 0, and then calls hula with
     * true on one key and false on another.
     */
    public void clearSession() {

        AppSettings.instance().accountId = "";
        AppSettings.instance().userName = "";
        AppSettings.instance().phone = "";
        AppSettings.instance().email = "";
        AppSettings.instance().putInt(newly.StringCodec.decode("",""), 0);


        AppSettings.instance().putInt(newly.StringCodec.decode("",""), 0);

        boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("",""), true);

        boom.JetSelf.ventrodorsal().hula(newly.StringCodec.decode("",""), false);

    }

    /**
     * Clears the pending flag first, so checkOrderState stops offering it even when no screen can
     * show the dialog. The records go into a coupon dialog on the topmost screen; it is created
     * once, refilled with setData on each call, and shown only if it is not already showing.
     */
    public final void presentOrder(demonstration.RecordList order) {
        AppSettings.instance().orderPending = false;
        BaseActivity top = (BaseActivity) util.ActivityStack.instance().top();

        // With no live screen on top, nothing is shown and the flag stays cleared.
        if (top == null || top.isFinishing()) {
            return;
        }
        if (errorDialog == null) {
            errorDialog = new offer.CouponDialog(top);
            errorDialog.setCancelable(false);
            errorDialog.setCanceledOnTouchOutside(true);
        }
        errorDialog.setData(order);

        if (!errorDialog.isShowing()) {
            errorDialog.show();
        }
    }

    /**
     * Builds and shows the order-result dialog unless one is already showing or dialogs are
     * disabled, then plays the alert using the given activity. Both buttons dismiss the dialog,
     * finish SafetyAccompanyActivity by name and may call mink on its cached instance. The first
     * button calls mink for any order, with arguments that depend on opened, while the second
     * calls it only for closed orders.
     */
    public void showResultDialog(BaseActivity activity, final father.JetSelf order) {
        if (orderDialog != null && orderDialog.isShowing()) {
            return;
        } else if (!canShowDialogs) {
            return;
        }
        PopupBuilder.Builder dialogBuilder = new PopupBuilder.Builder();
        dialogBuilder.setIcon(R.mipmap.theme_dialog_success);
        dialogBuilder.setGravity(Gravity.CENTER);
        final boolean opened = buildOrderDialog(order, dialogBuilder);
        // The dialog is built on this screen, while the sound in playAlertSound uses the activity
        // argument.
        orderDialog = dialogBuilder.build(this);
        orderDialog.setOnDismissListener(new psychologist.DismissListener() {
            @Override
            public void onDismiss(musical.PopupDialog dialog) {
                if (orderDialog != null) {
                    orderDialog = null;
                }
            }
        });
        orderDialog.setOnButtonClick(new department.OnButtonClickListener() {
            @Override
            public void onButtonClick(int buttonId) {
                if (buttonId == R.id.tv_dialog_btn1) {
                    orderDialog.dismiss();
                    SafetyAccompanyActivity target = (SafetyAccompanyActivity) approach.ObjectCache
                            .find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (opened) {
                        if (target != null) {
                            target.mink(newly.StringCodec.decode("",""), newly.StringCodec.decode("",""));
                        }
                    } else {
                        if (target != null) {
                            target.mink(newly.StringCodec.decode("",""), newly.StringCodec.decode("",""));
                        }
                    }
                    util.ActivityStack.instance().finishByName(SafetyAccompanyActivity.class.getSimpleName());
                } else if (buttonId == R.id.tv_dialog_btn2) {
                    orderDialog.dismiss();

                    SafetyAccompanyActivity target = (SafetyAccompanyActivity) approach.ObjectCache
                            .find(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                    if (!opened) {


                        if (target != null) {
                            target.mink(newly.StringCodec.decode("",""), newly.StringCodec.decode("",""));
                        }
                    }
                    util.ActivityStack.instance().finishByName(SafetyAccompanyActivity.class.getSimpleName());
                }
            }
        });
        orderDialog.show();
        playAlertSound(activity);
    }

    /**
     * Logs the code and a string from the bundle, so bundle must not be null. One second later it
     * releases the presenter if the given activity is a WarningListActivity. new Handler() binds
     * to the calling thread's looper, so this must run on a thread that has one.
     */
    public void delayedRefresh(final BaseActivity activity, Bundle bundle, int code) {
        is.Logger.note(logTag, code + newly.StringCodec.decode("","") + bundle.getString(newly.StringCodec.decode("","")));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof WarningListActivity) {
                    ((WarningListActivity) activity).releasePresenter();
                }
            }
        }, 1000);
    }

    /**
     * Its signature matches an XML android:onClick handler, so a layout can bind a back button to
     * it.
     */
    public void FinishActivity(View v) {
        this.finish();
    }

    /**
     * Builds a new non-cancelable loading dialog only when there is none or the current one is not
     * showing; a call while one is showing does nothing.
     */
    public void showLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = util.LoadingDialog.create(this,"","");
            loadingDialog.setCancelable(false);
        }
    }

    /**
     * True only when called on the main thread.
     */
    public boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    public void setHideKeyboardOnTouch(boolean touch) {
        this.hideKeyboardOnTouch = touch;
    }

    /** showLoading/hideLoading under the name the K-line page calls. */
    public void showLoading(boolean loading) {
        setLoadingState(loading);
    }

    /**
     * True goes to showLoading and false to hideLoading.
     */
    public void setLoadingState(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public void showError(String message) {
        showToast(message);
    }

    /** showToast under the name its screens and views also call. */
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Only messages that recognize.ClickHelper.isExcluded accepts are shown. A new toast on the
     * application context is built when there is none or the last one is still showing; otherwise
     * the old toast only gets the new text before it is shown again.
     */
    public void showToast(String message) {
        if (recognize.ClickHelper.isExcluded(message)) {
            if (notice == null || notice.showing) {
                notice = new layer.ToastMessage(MainApplication.getInstance(), message);
            } else {
                notice.setText(message);
            }
            notice.show();
        }
    }

    /**
     * Passes OrderManager's getValue(0) to the shared Refresher; onFlagChanged calls it.
     */
    public void refreshSustain() {
        sustain.Refresher.instance().refresh(highway.OrderManager.instance().getValue(0));
    }

    /**
     * onCreate calls it before setContentView; it runs initWindow and then setupWindow.
     */
    public void beforeContentView() {
        initWindow();
        setupWindow();
    }

    /** The window hook under the names its screens use. */
    public void initWindow() {
    }

    public void setupWindow() {
    }

    /**
     * Empty hook that onCreate calls before the layout is set.
     */
    public void parseIntent() {

    }


}
