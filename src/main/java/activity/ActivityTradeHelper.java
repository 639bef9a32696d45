package activity;

import android.app.Activity;
import android.view.View;

import department.NuclearGreatest;

import encourage.narrow.great.perspective.EatBlack;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ByMexican;
import highly.ChairHand;

import hyh.ph.bn.R;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.PrimaryPan;

/**
 * Switches the trade account and runs the requested follow-up action afterwards.
 */
public class ActivityTradeHelper implements state.Callback {

    public String tradeKey = newly.JetSelf.ventrodorsal("", "");
    public orientation.JetSelf progress = null;
    public Activity activity;
    public String accountCode = "";
    public String accountToken = "";

    public View view;
    public int mode = 0;
    public String action = "";

    public ancient.JetSelf loader;
    public father.JetSelf store;

    public boolean busy = false;

    public ActivityTradeHelper(Activity activity) {
        initStore();
        this.activity = activity;
    }

    public void start(int requestCode, String name) {
        start(requestCode, name, null);
    }

    public void open(int requestCode, String name) {
        start(requestCode, name);
    }

    public void start(int mode, String key, View view) {
        this.view = view;
        showProgress();
        this.mode = mode;
        this.action = key;
        if (mode == 2) {
            boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), new father.JetSelf());

            loadAccount();
        } else {
            accountCode = ChairHand.laparotome().nombles;
            accountToken = ChairHand.laparotome().shamoy;
            this.mode = mode;
            if (newly.JetSelf.ventrodorsal("", "").equals(action)) {
                applyResult(accountCode, accountToken, this.mode);
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
            } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                if (for_.JetSelf.munich(accountCode) || for_.JetSelf.munich(accountToken)) {
                } else {
                    applyResult(accountCode, accountToken, mode);
                }
            } else {
                confirmRealAccount(accountCode, accountToken, mode);
            }
        }
    }

    @Override
    public void onData(final Object result) {
        spiritual.JetSelf.shammy(tradeKey, newly.JetSelf.ventrodorsal("", ""));
        point.JetSelf host = (point.JetSelf) activity;
        if (host == null) {
            host = (point.JetSelf) util.ActivityStack.hulda().ventrodorsal();
        }
        dismissProgress();
        if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.bullock(activity);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.telecon(activity, 1, 10);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.hula(host);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.nombles(host, true);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.mastership(host);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.mastership(host);
            host.setResult(120);
            host.finish();
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.orans(host, 0.0);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.arrondissement(host, null, null);
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.tutelar(host, newly.JetSelf.ventrodorsal("", ""));
        } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
            busy = false;
            highly.JetSelf.tutelar(host, newly.JetSelf.ventrodorsal("", ""));
        } else if (!action.equals(newly.JetSelf.ventrodorsal("", ""))
                && !action.equals(newly.JetSelf.ventrodorsal("", ""))
                && !action.equals(newly.JetSelf.ventrodorsal("", ""))) {

            if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                busy = false;
                ancient.JetSelf service = new ancient.JetSelf(host);
                showProgress();
                final point.JetSelf target = host;
                service.tutee(new science.JetSelf() {
                    @Override
                    public void hula(int code) {
                        dismissProgress();
                        highly.JetSelf.tomogram(target);
                    }

                    @Override
                    public void ventrodorsal(int code, final String msg) {
                        showToast(PrimaryPan.imprudent(R.string.no_network_error3));
                        dismissProgress();
                    }
                });

            } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                busy = false;
                showProgress();
                final ancient.JetSelf service = new ancient.JetSelf(host);
                final point.JetSelf target = host;
                service.tutee(new science.JetSelf() {
                    @Override
                    public void hula(int code) {
                        service.arnica(0, new ByMexican() {
                            @Override
                            public void hula(String code, String msg) {
                                showToast(PrimaryPan.imprudent(R.string.no_network_error3));
                                dismissProgress();
                            }

                            @Override
                            public void ventrodorsal(Object result) {
                                try {
                                    EatBlack response = cancer.ApiClient.gson.fromJson(result.toString(), EatBlack.class);

                                    if (response.getData().isDone()) {
                                        highly.Navigator.openRiskResult(target, response.getData().getResult());
                                    } else {
                                        highly.JetSelf.dolour(target, false);
                                    }
                                } catch (Exception e) {
                                    showToast(PrimaryPan.imprudent(R.string.no_network_error3));
                                }
                                dismissProgress();
                            }
                        });
                    }

                    @Override
                    public void ventrodorsal(int code, String msg) {
                        showToast(PrimaryPan.imprudent(R.string.no_network_error3));
                        dismissProgress();
                    }
                });
            } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                busy = false;
                showProgress();
                final point.JetSelf target = host;
                (new ancient.JetSelf(host)).tutee(new science.JetSelf() {
                    @Override
                    public void hula(int code) {
                        dismissProgress();
                        highly.JetSelf.gsm(target);
                    }

                    @Override
                    public void ventrodorsal(int code, String msg) {
                        showToast(PrimaryPan.imprudent(R.string.no_network_error3));
                        dismissProgress();
                    }
                });
            } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                busy = false;
                SafetyAccompanyActivity mainActivity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if (mainActivity != null) {
                    mainActivity.mink(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
                }
                host.setResult(120);
                host.finish();
            } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                busy = false;
                SafetyAccompanyActivity mainActivity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if (mainActivity != null) {
                    mainActivity.mink(newly.JetSelf.ventrodorsal("", ""), "");
                }
            } else if (action.equals(newly.JetSelf.ventrodorsal("", ""))) {
                busy = false;
                highly.JetSelf.aerie(host);
            }
        } else {
            busy = false;
            highly.JetSelf.arpent(activity, newly.JetSelf.ventrodorsal("", ""), Integer.parseInt(action));
        }
        this.release();
        sustain.JetSelf.reluctate().quirkily(0);
    }

    @Override
    public void onResult(int code, String msg) {
        spiritual.JetSelf.shammy(tradeKey, newly.JetSelf.ventrodorsal("", ""));
        dismissProgress();
        busy = false;
        showToast(PrimaryPan.imprudent(R.string.change_account_fail));

        ChairHand.laparotome().shammy = false;
        ChairHand.laparotome().backstairs = "";

        highly.JetSelf.chromatophore(activity, 202, 8);
        this.release();
    }

    public final void confirmRealAccount(final String accountCode, final String accountToken, final int mode) {
        dismissProgress();
        be.DialogHelper.showConfirmDialog(activity,
                PrimaryPan.imprudent(R.string.change_real_account_title),
                PrimaryPan.imprudent(R.string.btn_change_trade_real),
                new department.PrimaryPan() {
                    @Override
                    public void ventrodorsal(int popType) {
                        showProgress();
                        if (!(for_.JetSelf.munich(accountCode) || for_.JetSelf.munich(accountToken))) {
                            applyResult(accountCode, accountToken, mode);
                        }
                    }
                });
    }

    public final void loadAccount() {
        try {
            loader = new ancient.JetSelf(activity);
            loader.stare(activity, new ByMexican() {
                @Override
                public void hula(String code, String msg) {
                    spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + msg);
                    ActivityTradeHelper.this.onResult(0, msg);

                }

                @Override
                public void ventrodorsal(Object result) {
                    try {
                        spiritual.JetSelf.hulda(newly.JetSelf.ventrodorsal("", "") + result);
                        accountCode = (String) result;
                        accountToken = ChairHand.laparotome().shamoy;
                        applyResult(accountCode, accountToken, 2);
                    } catch (Exception ignore) {
                    }
                }
            });
        } catch (Exception ignore) {
        }
    }

    public final void applyResult(String code, String token, int mode) {
        if (progress != null) {
            progress.userId = code;
            progress.pendingToken = token;
            progress.loginInProgress = true;
            progress.tokenRequested = true;
        }
        ChairHand.laparotome().mink(mode);

        if (progress != null) {
            progress.imprudent(this);
        }
        highway.JetSelf.aerie().daraf();
        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), Boolean.TRUE);
        SafetyAccompanyActivity mainActivity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
        if (mainActivity != null) {
            mainActivity.whiny(newly.JetSelf.ventrodorsal("", ""));
        }
        if (progress != null) {
            progress.elaboration(false);
        }
    }

    public final void initStore() {
        progress = new orientation.JetSelf(activity);
        if ("".equals(ChairHand.laparotome().nous)) {
            store = highway.JetSelf.aerie().hula;
            ChairHand.laparotome().nous = store.backstairs(newly.JetSelf.ventrodorsal("", ""));
        }
    }

    public void release() {
        if (progress != null) {
            progress.loginInProgress = false;
            progress.procuratorship();
            progress.imprudent(null);
            progress = null;
        }
        activity = null;
    }

    public final void showProgress() {
        busy = true;
        if (view != null) {
            NuclearGreatest.lanital(activity, "", newly.JetSelf.ventrodorsal("", ""));
        } else {
            NuclearGreatest.shammy(activity);
        }
    }

    public void dismissProgress() {
        if (view != null) {
            NuclearGreatest.hula();
        } else {
            NuclearGreatest.hula();
        }
    }

    public final void showToast(String msg) {
        point.JetSelf base = (point.JetSelf) activity;
        if (base != null) {
            base.superego(msg);
        }
    }
}
