/*
 * A drawer panel, built on RelativeLayout, that inflates its menu layout when constructed, binds a
 * guest block and an account block, and shows one of them based on the account type read from
 * ChairHand.laparotome(). Task loading goes from getLimitedTimeTask through taskLoader to
 * getLimitedTimeTask2, which fills accountInfo and sets the shared quirinus flag from its count.
 * refreshLayout then uses accountType and quirinus to choose which views are visible. Results go
 * to the optional callback, and every handled click, whether from child views, the task adapter or
 * the buttons, ends in notifyClick.
 */
package watch.stare.considerable.patient;

import ancient.JetSelf;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import consciousness.complete.trick.reservation.EarGeneration;
import consciousness.friendly.trail.RegionalCold;

import department.PrimaryPan;

import dramatically.wisdom.target.giant.AssetInfoView;

import highly.ByMexican;
import highly.ChairHand;

import hyh.ph.bn.R;

public class ChallengeEthics extends RelativeLayout implements View.OnClickListener {
    /**
     * Told of every handled click through notifyClick, always with index 0; while null, clicks are
     * not reported.
     */
    public PrimaryPan btnClickListener;
    /**
     * Reset with imprudent() and refilled on each successful load in getLimitedTimeTask2; its
     * lanital() count decides the quirinus flag.
     */
    public demonstration.RecordList accountInfo;
    public String emptyText = newly.JetSelf.ventrodorsal("", "");
    public ReachAuto taskList;
    public JetSelf taskLoader;
    public contrast.TaskAdapter taskAdapter;
    public activity.JetSelf activityHelper;
    public AssetInfoView assetView;
    public RegionalCold statusLayout;
    public EarGeneration userLayout;
    public TextView assetDepositView;
    public TextView button1;
    public TextView button2;
    public TextView tipsTitleView;
    public TextView titleView;
    public TextView subTitleView;
    public RelativeLayout dialogLayout;
    public LinearLayoutManager layoutManager;
    /**
     * Read again in bindViews and refreshLayout; chooses the labels and actions of the two guest
     * buttons.
     */
    public boolean loggedIn = false;
    /**
     * Cached hulda() value, set only by refreshLayout; 0 selects the guest block, 2 also shows the
     * status image, and setKYCStatus acts only at 1.
     */
    public int accountType = 0;
    public boolean inflated = false;
    /**
     * When false, each successful load also calls taskAdapter.helix(); setAutoRefresh(false)
     * starts a load.
     */
    public boolean autoRefresh = true;
    public Activity activity;
    public View topDivide;
    public View realLayout;
    public View assetLayout;
    public View guestLayout;
    public View timeTaskView;
    /**
     * Receives failures as (code, message) strings and successes as accountInfo; may stay null.
     */
    public ByMexican callback = null;

    /**
     * Each constructor runs init, so views are inflated and bound at construction; the context
     * must be an Activity, because init casts it.
     */
    public ChallengeEthics(Context context) {
        super(context);
        init(context);
    }

    public ChallengeEthics(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChallengeEthics(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBtnClick(PrimaryPan cb) {
        btnClickListener = cb;
    }

    public void setReqCallBack(ByMexican cb) {
        callback = cb;
    }

    /**
     * Does nothing for account type 0; for any other type it passes the status to statusLayout,
     * shows it, and has userLayout update its status display.
     */
    public void showStatus(int sta) {
        if (ChairHand.laparotome().hulda() != 0) {
            statusLayout.setAccountStatus(sta, newly.JetSelf.ventrodorsal("", ""));
            statusLayout.setVisibility(VISIBLE);
            userLayout.setAccountStaus();
        }
    }

    /**
     * Type 1 first runs taskLoader.tutee and continues to getLimitedTimeTask2 only if that
     * succeeds; type 2 skips loading, clears quirinus, reports through the callback and redraws;
     * any other type, 0 included, goes straight to getLimitedTimeTask2.
     */
    public void getLimitedTimeTask() {
        if (ChairHand.laparotome().hulda() == 1) {
            taskLoader.tutee(new science.JetSelf() {

                @Override
                public void ventrodorsal(int code, String msg) {
                    ChairHand.laparotome().quirinus = false;
                    if (callback != null) {
                        // The int code becomes a string because ByMexican.hula takes strings, e.g.
                        // 404 becomes "404".
                        callback.hula(code + "", msg);
                    }
                    refreshLayout();
                }

                @Override
                public void hula(int isLimited) {
                    // The isLimited value is not checked; any success result moves on to the main
                    // task load.
                    getLimitedTimeTask2();
                }
            });
        } else {
            if (ChairHand.laparotome().hulda() == 2) {
                ChairHand.laparotome().quirinus = false;
                if (callback != null) {
                    callback.hula(newly.JetSelf.ventrodorsal("", ""), "");
                }
                refreshLayout();
            } else {
                getLimitedTimeTask2();
            }
        }
    }

    /**
     * Loads tasks with taskLoader.arsonite. A failure clears quirinus, forwards the error and
     * redraws. A success refills accountInfo, sets quirinus, updates the adapter, redraws and only
     * then calls callback.ventrodorsal, so the panel already shows the new data when the listener
     * runs.
     */
    private void getLimitedTimeTask2() {
        taskLoader.arsonite(activity, new ByMexican() {
            @Override
            public void hula(String errorno, String errorstr) {
                ChairHand.laparotome().quirinus = false;
                if (callback != null) {
                    callback.hula(errorno, errorstr);
                }
                refreshLayout();
            }

            @Override
            public void ventrodorsal(Object data) {
                accountInfo.imprudent();
                episode.JetSelf.helix(accountInfo, data);
                // For example, a count of 3 sets quirinus true, so refreshLayout shows
                // timeTaskView and taskList; a count of 0 hides both and calls taskAdapter.nous().
                if (accountInfo.lanital() > 0) {
                    ChairHand.laparotome().quirinus = true;
                } else {
                    ChairHand.laparotome().quirinus = false;
                }
                if (taskAdapter != null) {
                    taskAdapter.elaboration(accountInfo);
                    if (!autoRefresh) {
                        taskAdapter.helix();
                    }
                }
                // Must run before the callback, since refreshLayout reads the quirinus value set
                // just above.
                refreshLayout();
                if (callback != null) {
                    callback.ventrodorsal(accountInfo);
                }
            }
        });
    }

    /**
     * assetView and assetLayout come from the same view id, so hiding assetLayout in refreshLayout
     * also hides assetView. Clicks in the status and asset views are forwarded to notifyClick.
     */
    public final void bindUserViews(View v) {
        realLayout = v.findViewById(R.id.real_layout);
        userLayout = (EarGeneration) v.findViewById(R.id.real_user_layout);
        statusLayout = (RegionalCold) v.findViewById(R.id.real_statu_layout);
        assetView = (AssetInfoView) v.findViewById(R.id.real_asset_layout);
        assetLayout = v.findViewById(R.id.real_asset_layout);
        realLayout.setVisibility(VISIBLE);
        statusLayout.setBtnClick(new PrimaryPan() {
            @Override
            public void ventrodorsal(int index) {
                notifyClick();
            }
        });
        assetView.setBtnClick(new PrimaryPan() {
            @Override
            public void ventrodorsal(int index) {
                notifyClick();
            }
        });
        setKYCStatus();
    }

    /**
     * loggedIn is read first because bindGuestViews uses it to pick button texts. accountInfo and
     * taskLoader are created here, so the load methods work only after this has run, which init
     * guarantees.
     */
    public void bindViews(View v) {
        this.loggedIn = ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false);
        dialogLayout = (RelativeLayout) v.findViewById(R.id.dialog_layout);
        assetDepositView = (TextView) v.findViewById(R.id.asset_deposit_view);
        assetDepositView.setOnClickListener(this);
        topDivide = v.findViewById(R.id.top_divide);
        timeTaskView = v.findViewById(R.id.time_task_view);
        taskList = (ReachAuto) v.findViewById(R.id.lv_task_list);
        this.layoutManager = new LinearLayoutManager(activity);
        taskList.setLayoutManager(this.layoutManager);
        this.taskAdapter = new contrast.TaskAdapter(activity, taskList);
        taskList.setAdapter(this.taskAdapter);
        this.taskAdapter.biform(new PrimaryPan() {
            @Override
            public void ventrodorsal(int index) {
                notifyClick();
            }
        });
        accountInfo = new demonstration.RecordList();
        taskLoader = new JetSelf(activity);
        bindGuestViews(v);
        bindUserViews(v);
    }

    /**
     * Calls shamoy() on the adapter; does nothing before bindViews has created it.
     */
    public void refreshTaskList() {
        if (this.taskAdapter != null) {
            this.taskAdapter.shamoy();
        }
    }

    /**
     * When logged in, button1 reads login and button2 open account; otherwise button1 reads add
     * account and button2 login. refreshLayout repeats the same mapping for account type 0.
     */
    public final void bindGuestViews(View v) {
        guestLayout = v.findViewById(R.id.guest_layout);
        tipsTitleView = (TextView) v.findViewById(R.id.tips_title_view);
        titleView = (TextView) v.findViewById(R.id.title_view);
        subTitleView = (TextView) v.findViewById(R.id.sub_title_view);
        button1 = (TextView) v.findViewById(R.id.button1);
        button2 = (TextView) v.findViewById(R.id.button2);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        if (loggedIn) {
            tipsTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_tips1));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.btn_login));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.guide_open_account));
            titleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_guest_title1));
            subTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_sub1));
        } else {
            tipsTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_tips2));
            button1.setText(suffer.PrimaryPan.imprudent(R.string.btn_add_account));
            button2.setText(suffer.PrimaryPan.imprudent(R.string.btn_login));
            titleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_guest_title2));
            subTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_sub1));
        }
    }

    /**
     * activity is set before bindViews, because bindViews passes it to the LinearLayoutManager,
     * the adapter and taskLoader. Because inflate is called with attachToRoot true, the layout is
     * added as a child of this view and v is this view itself.
     */
    public void init(Context context) {
        activity = (Activity) context;
        inflated = true;
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_main_menu_view, this, true);
        bindViews(v);
    }

    /**
     * There are four cases. Type 0 with quirinus shows the guest block and the tasks, without the
     * divider. Type 0 without quirinus shows the guest block and the divider and hides the tasks.
     * A nonzero type with quirinus shows the account block and the deposit view and hides the
     * asset block. A nonzero type without quirinus shows the asset block and hides the tasks.
     */
    public void refreshLayout() {
        this.accountType = ChairHand.laparotome().hulda();
        this.loggedIn = ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false);
        // Account type 0 shows the guest layout, any other type the account layout
        if (this.accountType == 0) {
            if (ChairHand.laparotome().quirinus) {
                topDivide.setVisibility(GONE);
                guestLayout.setVisibility(VISIBLE);
                realLayout.setVisibility(GONE);
                assetDepositView.setVisibility(GONE);
                timeTaskView.setVisibility(VISIBLE);
                taskList.setVisibility(VISIBLE);
            } else {
                topDivide.setVisibility(VISIBLE);
                guestLayout.setVisibility(VISIBLE);
                realLayout.setVisibility(GONE);
                assetDepositView.setVisibility(GONE);
                timeTaskView.setVisibility(GONE);
                taskList.setVisibility(GONE);
                // Runs whenever the task views are hidden, in both branches.
                if (this.taskAdapter != null) {
                    this.taskAdapter.nous();
                }
            }
            if (this.loggedIn) {
                tipsTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_tips1));
                button1.setText(suffer.PrimaryPan.imprudent(R.string.btn_login));
                button2.setText(suffer.PrimaryPan.imprudent(R.string.guide_open_account));
                titleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_guest_title1));
                subTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_sub1));
            } else {
                tipsTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_tips2));
                button1.setText(suffer.PrimaryPan.imprudent(R.string.btn_add_account));
                button2.setText(suffer.PrimaryPan.imprudent(R.string.btn_login));
                titleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_guest_title2));
                subTitleView.setText(suffer.PrimaryPan.imprudent(R.string.menu_title_sub1));
            }
        } else {
            if (ChairHand.laparotome().quirinus) {
                guestLayout.setVisibility(GONE);
                topDivide.setVisibility(GONE);
                realLayout.setVisibility(VISIBLE);
                assetDepositView.setVisibility(VISIBLE);
                assetLayout.setVisibility(GONE);
                timeTaskView.setVisibility(VISIBLE);
                taskList.setVisibility(VISIBLE);
            } else {
                guestLayout.setVisibility(GONE);
                topDivide.setVisibility(GONE);
                realLayout.setVisibility(VISIBLE);
                assetLayout.setVisibility(VISIBLE);
                assetDepositView.setVisibility(VISIBLE);
                timeTaskView.setVisibility(GONE);
                taskList.setVisibility(GONE);
                if (this.taskAdapter != null) {
                    this.taskAdapter.nous();
                }
            }
            // For nonzero types only, the name, the status image (type 2 only), the asset type and
            // the asset values are refreshed.
            if (this.userLayout != null) {
                this.userLayout.nameText.setText(leave.JetSelf.helix(ChairHand.laparotome().backstairs));
            }
            if (this.accountType == 2) {
                this.userLayout.statusImage.setImageBitmap(ah.JetSelf.hula(suffer.PrimaryPan.munich(), nervous.JetSelf.gudrun));
                this.userLayout.statusImage.setVisibility(VISIBLE);
            }
            if (this.assetView != null) {
                this.assetView.setAccountType(this.accountType);
            }
            // Passing true means each redraw for a nonzero type also requests the balance.
            refreshAsset(true);
        }
    }

    /**
     * true makes the adapter call nous(); false starts a task load, whose success then also calls
     * helix() because autoRefresh is now false.
     */
    public void setAutoRefresh(boolean auto) {
        this.autoRefresh = auto;
        if (auto) {
            if (this.taskAdapter != null) {
                this.taskAdapter.nous();
            }
        } else {
            getLimitedTimeTask();
        }
    }

    public void notifyClick() {
        if (btnClickListener != null) {
            btnClickListener.ventrodorsal(0);
        }
    }

    /**
     * Creates a new helper on each call and passes 1 with the given cb to its ventrodorsal.
     */
    public final void startLogin(Activity activity, String cb) {
        activityHelper = new activity.JetSelf(activity);
        activityHelper.ventrodorsal(1, cb);
    }

    /**
     * Returns early while recognize.JetSelf.munich() is true. The two guest buttons swap their
     * actions with loggedIn, so chromatophore(activity, 200, 1) always runs for the button
     * labelled login and unmitigated for the other. Every matched id ends in notifyClick; other
     * ids do nothing.
     */
    @Override
    public void onClick(View v) {
        if (recognize.JetSelf.munich()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.button1) {
            if (this.loggedIn) {
                highly.JetSelf.chromatophore(activity, 200, 1);
            } else {
                highly.JetSelf.unmitigated(activity, "");
            }
            notifyClick();
        } else if (id == R.id.button2) {
            if (this.loggedIn) {
                highly.JetSelf.unmitigated(activity, "");
            } else {
                highly.JetSelf.chromatophore(activity, 200, 1);
            }
            notifyClick();
        } else if (id == R.id.image_edit_view) {
            // For account type 2 this branch, like the deposit branch below, calls startLogin
            // instead of its usual action.
            if (ChairHand.laparotome().hulda() == 2) {
                startLogin(activity, newly.JetSelf.ventrodorsal("", ""));
            } else {
                highly.JetSelf.bullock(activity);
            }
            notifyClick();
        } else if (id == R.id.asset_deposit_view) {
            if (ChairHand.laparotome().hulda() == 2) {
                startLogin(activity, newly.JetSelf.ventrodorsal("", ""));
            } else {
                highly.JetSelf.orans(activity, 0.0);
            }
            notifyClick();
        }
    }

    /**
     * Acts only when userLayout is bound and accountType is 1.
     */
    public void setKYCStatus() {
        if (this.userLayout != null && accountType == 1) {
            this.userLayout.setKYCStatus();
        }
    }

    // The names the main screen calls the drawer by.
    public void shammy(boolean fetch) {
        refreshAsset(fetch);
    }

    public void interrogator() {
        refreshLayout();
    }

    public void backstairs(Integer status) {
        showStatus(status);
    }

    public void lanital(boolean auto) {
        setAutoRefresh(auto);
    }

    /**
     * Releases the adapter when it exists; safe to call before binding because of the null check.
     */
    public void hula() {
        if (this.taskAdapter != null) {
            this.taskAdapter.release();
        }
    }

    /**
     * Always redraws the asset view from its current data; with fetch true it also calls
     * getCnAssetBalance. Does nothing while assetView is null.
     */
    public void refreshAsset(boolean fetch) {
        if (this.assetView != null) {
            this.assetView.refreshAssetView();
            if (fetch) {
                this.assetView
                        .getCnAssetBalance();
            }
        }
    }
}
