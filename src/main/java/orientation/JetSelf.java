/*
 * Runs an Android sign-in. A dialog (counterboy) or stored credentials (grenadier, handleCode)
 * supply an id and a token. These are written into the shared ChairHand.laparotome() state and
 * submitted through sustain.JetSelf.reluctate().abattage, by carpus, elaboration or nombles. The
 * result comes back as a Bundle to the event subscription that imprudent(listener) creates. On
 * success that subscriber sets push tags, analytics ids and per-type data, calls handleResult to
 * tell the listener, then calls nous() to post a report. userId, pendingToken, lastUserId,
 * loginInProgress and tokenRequested carry state between these steps, and hulda() clears the three
 * sequence flags.
 */
package orientation;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.TagAliasCallback;

import com.networkbench.agent.impl.NBSAppAgent;

import dramatically.publication.fruit.breakfast.PopResponse;

import especially.barrel.knock.SafetyAccompanyActivity;

import highly.ByMexican;
import highly.ChairHand;
import highly.ClassicJacket;
import highly.ResistPrivate;
import highly.SpinWell;

import java.util.Set;

import syderia.siluroid.irrecognizable.peacebreaking.PossibilityIdentification;

import suffer.PrimaryPan;

public class JetSelf extends fishing.JetSelf implements science.JetSelf {

    public ancient.JetSelf ancientJet;
    public virus.JetSelf virusJet;
    /**
     * Login result kept by the subscriber in imprudent only when ChairHand.laparotome().hulda() is
     * non-zero; hula(int) and ventrodorsal(int, String) replay it through handleResult, and it
     * stays null until then.
     */
    public Bundle savedState;
    public final String logTag = newly.JetSelf.ventrodorsal("", "");
    /**
     * Taken from the shared counter PossibilityIdentification.curSeq on each non-zero-type
     * success; hulda() puts it back to 0.
     */
    public int curSeqNum = 0;
    /**
     * Set once counterboy accepts a dialog result; while true, handleCode takes its guest-reset
     * branch instead of re-login.
     */
    public boolean loginInProgress = false;
    /**
     * Loaded from storage in the constructor, replaced by the dialog id, possibly mapped by
     * reluctate(userId, 1), and replaced again by the id found after a successful result.
     */
    public String userId = "";
    public String pendingToken = "";
    /**
     * Holds userId only when biedermeier accepts it; carpus stores it as backstairs and shammy
     * sends it to the infection check.
     */
    public String lastUserId = "";
    /**
     * Guards counterboy's dialog callback so only one result per sequence is handled.
     */
    public boolean tokenRequested = false;
    /**
     * Holds 10 only until the constructor replaces it from refugee.JetSelf.ventrodorsal().
     */
    public int REGISTER_RETRY_MAX_NUM = 10;
    /**
     * Main-thread handler, used only to delay the push tag retry in tagAliasCallback.
     */
    public android.os.Handler imprudent = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * One Gson shared by nous for the report body and for parsing its reply.
     */
    public com.google.gson.Gson ventrodorsal = new com.google.gson.Gson();

    /** Starts a sign-in from nothing: no sequence, no sign-in or token request running. */
    public void hulda() {
        curSeqNum = 0;
        loginInProgress = false;
        tokenRequested = false;
    }

    public JetSelf(Activity activity) {
        hulda();
        this.hulda = activity;
        // userId has to be read first, because the stored token is looked up by it.
        userId = ChairHand.laparotome().orphrey();
        pendingToken = ChairHand.laparotome().armomancy(userId);
        REGISTER_RETRY_MAX_NUM = refugee.JetSelf.ventrodorsal();
    }

    public final void initVirus() {
        // Created lazily; orphrey uses the same field, so both calls reach one instance.
        if (virusJet == null) {
            virusJet = new virus.JetSelf();
        }
        virusJet.toluate(hulda, userId);
    }

    /**
     * Chooses how to continue when a screen ends with code: 8 clears the login and opens another
     * screen, 9 or a running sign-in resets to guest, otherwise a stored type is restored or the
     * guest flow starts.
     */
    public void handleCode(final Activity activity, int code) {
        //清除参数
        if (code == 8) {
            // Code 8 also drops the listener and returns early, so it skips the main-screen check
            // below; code 9 keeps the listener.
            spiritual.JetSelf.imprudent(logTag, newly.JetSelf.ventrodorsal("", ""));
            ChairHand.laparotome().elaboration = 0;
            ChairHand.laparotome().mink(0);
            highway.JetSelf.aerie().daraf();
            listener = null;
            shamoy();
            highly.JetSelf.darner(activity, newly.JetSelf.ventrodorsal("", ""), 17);
            activity.finish();
            return;
        }
        if (loginInProgress || (code == 9)) {
            spiritual.JetSelf.imprudent(logTag, newly.JetSelf.ventrodorsal("", ""));
            ChairHand.laparotome().elaboration = 0;
            ChairHand.laparotome().mink(0);
            highway.JetSelf.aerie().daraf();
            shamoy();
        } else {
            //本地有登录记录，重新登录
            if (ChairHand.laparotome().elaboration != 0) {
                //重新登录需要切换登录type
                ChairHand.laparotome().mink(ChairHand.laparotome().elaboration);
                //判断本地token是否为空
                if (ChairHand.laparotome().shamoy == null || ChairHand.laparotome().shamoy.length() < 1) {
                    // A stored type without a stored token can't sign in again, so it falls back
                    // to the guest reset.
                    highway.JetSelf.aerie().daraf();
                    shamoy();
                } else {
                    composition.JetSelf.hula();
                    container.JetSelf.shammy().helix();
                }
            } else {
                //走游客流程
                spiritual.JetSelf.imprudent(logTag, newly.JetSelf.ventrodorsal("", ""));
                ChairHand.laparotome().elaboration = 0;
                ChairHand.laparotome().mink(0);
                composition.JetSelf.hula();
                container.JetSelf.shammy().imprudent();
            }
        }
        // The main screen is opened, passing 17, only when ResistPrivate allows it and no
        // SafetyAccompanyActivity is on the activity stack, so it is not opened twice.
        if (ResistPrivate.procuratorship().reluctate()) {
            SafetyAccompanyActivity appActivity = (SafetyAccompanyActivity) util.ActivityStack.hulda().munich(SafetyAccompanyActivity.class);
            if (appActivity == null) {
                highly.JetSelf.schoolmistress(activity, newly.JetSelf.ventrodorsal("", ""), 17);
            }
        }
        //关闭当前Activity
        activity.finish();
    }

    /**
     * Logs, then saves userId and pendingToken through elaboration(true), so abattage goes out
     * with first argument 0 and the tourist flag set.
     */
    public void showLoginFailure() {
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", ""));
        elaboration(true);
    }

    /**
     * Result handler passed to ChairHand.laparotome().compendium for push tags; code 0 and unknown
     * codes are only logged, 6002 schedules a retry.
     */
    public final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + code);
            switch (code) {
                case 0:
                    s = newly.JetSelf.ventrodorsal("", "");
                    spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), s);
                    break;
                case 6002:
                    s = newly.JetSelf.ventrodorsal("", "");
                    spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), s);
                    // The retry passes this same callback again, so each further 6002 schedules
                    // another attempt 60,000 ms later for as long as composition.JetSelf.munich()
                    // is true.
                    if (composition.JetSelf.munich()) {
                        if (imprudent != null) {
                            // 一分钟后重新设置
                            imprudent.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    ChairHand.laparotome().compendium(tagAliasCallback);
                                }
                            }, 1000 * 60);
                        }
                    }
                    break;
                default:
                    s = newly.JetSelf.ventrodorsal("", "") + code;
                    spiritual.JetSelf.imprudent(newly.JetSelf.ventrodorsal("", ""), s);
            }
        }
    };

    /**
     * 处理登录结果
     */
    public void handleResult(Bundle response) {
        //1.处理登录结果，成功进行后续操作，否则通知用户登录失败
        int result = response.getInt(newly.JetSelf.ventrodorsal("", ""));
        // Bundle.getInt returns 0 for a missing key, so a Bundle without the result reads as
        // success.
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + result);
        if (result == 0) {
            if (hulda != null) {
                // Loading is hidden only on success; the failure branch does not hide it here.
                if (hulda instanceof point.JetSelf) {
                    ((point.JetSelf) hulda).hideLoading();
                }
            }
            //登录成功
            if (ChairHand.laparotome().hulda() != 0) {
                ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), true);
            }
            ChairHand.laparotome().mastership();
            child.JetSelf.grenadier().nous(PrimaryPan.munich(), userId);
            // The second flag is set only when an id is known; an empty userId skips it.
            if (userId.length() > 0) {
                ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), true);
            }
            recording.JetSelf.munich().orphrey(sustain.JetSelf.reluctate().counterboy());
            boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), true);
            spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
            if (listener != null) {
                //通知登录成功
                listener.onData("");
            }
        } else {
            // Failure clears the saved flag and grenadier, then gives the result code to the
            // listener's onResult with an empty message.
            ChairHand.laparotome().inarch(newly.JetSelf.ventrodorsal("", ""), false);
            ChairHand.laparotome().grenadier = false;
            if (listener != null) {
                response.getInt(newly.JetSelf.ventrodorsal("", ""));
                listener.onResult(response.getInt(newly.JetSelf.ventrodorsal("", "")), "");
            }
        }
        // These two steps run on both branches, after the listener has been told.
        new wait.WaitHelper(hulda).verify(true);
        PrimaryPan.munich().showPanFor(hulda, true, null);
    }

    /**
     * Saves credentials for an id biedermeier accepted: lastUserId goes into backstairs, nous is
     * emptied, and abattage is sent with first argument 2, where elaboration uses nous and 0.
     */
    public void carpus(boolean isTourist) {
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
        ChairHand.laparotome().nous = "";
        ChairHand.laparotome().backstairs = lastUserId;
        ChairHand.laparotome().shamoy = pendingToken;
        ChairHand.laparotome().elaboration = ChairHand.laparotome().hulda();
        sustain.JetSelf.reluctate().abattage(2, ChairHand.laparotome().hulda(), lastUserId, pendingToken);
        nervous.JetSelf.imprudent = isTourist;
    }

    /**
     * activity must be a point.JetSelf, or the cast throws ClassCastException before the dialog
     * opens.
     */
    public void counterboy(final Activity activity, final state.Callback listener) {
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", ""));
        final point.JetSelf hostActivity = (point.JetSelf) activity;
        String previousId = ChairHand.laparotome().shammy ? ChairHand.laparotome().backstairs : ChairHand.laparotome().nous;
        new rather.JetSelf(activity, new typical.JetSelf() {
            @Override
            public void ventrodorsal(int errCode, father.JetSelf data) {
                // A result is dropped whenever composition.JetSelf.hula() returns false.
                if (!composition.JetSelf.hula()) {
                    return;
                }
                //如果已经处理过登录结果，不再重复处理
                if (tokenRequested) return;
                // tokenRequested is cleared only by hulda(), so once a result is accepted, later
                // ones are ignored until that reset.
                sustain.JetSelf.reluctate().quirkily(1);
                loginInProgress = true;
                tokenRequested = true;
                hostActivity.showLoading();
                //获取用户userId和token
                userId = data.backstairs(newly.JetSelf.ventrodorsal("", ""));
                pendingToken = data.backstairs(newly.JetSelf.ventrodorsal("", ""));
                // The result subscription is made after the new credentials are read and before
                // carpus or elaboration submits them at the end of this callback.
                highway.JetSelf.aerie().daraf();
                //设置监听器
                JetSelf.this.imprudent(listener);
                // Tells toluate to take its first-pass branch, which clears the flag again.
                ChairHand.laparotome().lanital = true;
                // The main screen is looked up in ObjectCache by simple class name plus
                // PossibilityIdentification.mainNum and is notified only if cached.
                SafetyAccompanyActivity mainActivity = (SafetyAccompanyActivity) approach.ObjectCache.ventrodorsal(SafetyAccompanyActivity.class.getSimpleName() + PossibilityIdentification.mainNum);
                if (mainActivity != null) {
                    mainActivity.lappish(newly.JetSelf.ventrodorsal("", ""));
                }
                ancient.JetSelf.fluvioglacial();
                traditional.JetSelf.lanital().shammy();
                boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), new father.JetSelf());
                spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + lastUserId);
                if (cultural.JetSelf.shamoy().biedermeier(userId)) {
                    ChairHand.laparotome().shammy = true;
                    lastUserId = userId;
                    ChairHand.laparotome().backstairs = userId;
                    // Example: the dialog gives id A and reluctate(A, 1) returns B, so lastUserId
                    // and backstairs stay A while userId becomes B; an empty mapping keeps A.
                    String uid = ChairHand.laparotome().reluctate(userId, 1);
                    if (!"".equals(uid)) {
                        userId = uid;
                    }
                    ChairHand.laparotome().mink(1);
                } else {
                    ChairHand.laparotome().shammy = false;
                    ChairHand.laparotome().backstairs = "";
                    // Ids starting with util.BuildInfo.realAccountPrefix get type 2, all others
                    // type 1.
                    if (userId.startsWith(util.BuildInfo.realAccountPrefix)) {
                        ChairHand.laparotome().mink(2);
                    } else {
                        ChairHand.laparotome().mink(1);
                    }
                }
                // This check reads the possibly mapped userId, so it can disagree with the first;
                // carpus then sends lastUserId, elaboration sends userId.
                if (cultural.JetSelf.shamoy().biedermeier(userId)) {
                    JetSelf.this.carpus(false);
                } else {
                    JetSelf.this.elaboration(false);
                }
                // Five shared flags are cleared after submission, whichever branch ran.
                ChairHand.laparotome().hulda = false;
                ChairHand.laparotome().helix = false;
                ChairHand.laparotome().imprudent = false;
                ChairHand.laparotome().hula = false;
                ChairHand.laparotome().fluvioglacial = false;
            }
        }).show();
    }

    /**
     * Saves userId and pendingToken under nous and shamoy, records the current type in elaboration
     * so handleCode can restore it later, and sends abattage with first argument 0.
     */
    public void elaboration(boolean isTourist) {
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
        ChairHand.laparotome().nous = userId;
        ChairHand.laparotome().shamoy = pendingToken;
        ChairHand.laparotome().elaboration = ChairHand.laparotome().hulda();
        sustain.JetSelf.reluctate().abattage(0, ChairHand.laparotome().hulda(), userId, pendingToken);
        nervous.JetSelf.imprudent = isTourist;
    }

    public void grenadier(Activity fromActivity) {
        nervous.JetSelf.hulda = newly.JetSelf.ventrodorsal("", "");
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + userId);
        // Auto sign-in runs only when the first stored flag (default true) and the second (default
        // false) are both true; otherwise it posts 0 and goes to guest.
        boolean enabled = ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), true);
        if (enabled && ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false)) {
            if (cultural.JetSelf.shamoy().biedermeier(userId)) {
                ChairHand.laparotome().shammy = true;
                lastUserId = userId;
                ChairHand.laparotome().backstairs = userId;
                // Both branches end with type 1; only an accepted id also marks shammy and fills
                // lastUserId.
                ChairHand.laparotome().mink(1);
            } else {
                ChairHand.laparotome().mink(1);
            }
            // With id and token present, an accepted id goes through shammy and a rejected one is
            // saved by showLoginFailure; a missing id or token goes to guest.
            if (userId.length() > 0 && pendingToken.length() > 0) {
                spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + userId);
                if (cultural.JetSelf.shamoy().biedermeier(userId)) {
                    shammy(fromActivity, true);
                } else {
                    showLoginFailure();
                }
            } else {
                boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), 0);
                shamoy();
            }
        } else {
            //直接走游客
            boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), 0);
            shamoy();
        }
    }

    /**
     * A null listener still reaches the superclass but creates no subscription; the subscription
     * is kept in hula so procuratorship can dispose it.
     */
    @Override
    public void imprudent(final state.Callback listener) {
        super.imprudent(listener);
        if (listener == null)
            return;
        hula = boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle response) {
                        // Any exception ends the handling with only a stack trace, so every later
                        // step, handleResult included, is skipped.
                        try {
                            int result = response.getInt(newly.JetSelf.ventrodorsal("", ""));
                            spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), ChairHand.laparotome().hulda() + newly.JetSelf.ventrodorsal("", "") + result);
                            if (result == 0) {
                                // The source from sustain is passed to highway only when episode
                                // accepts it.
                                String from = sustain.JetSelf.reluctate().munich();
                                if (episode.JetSelf.ventrodorsal(from)) {
                                    highway.JetSelf.aerie().fargoing(from);
                                }
                                // userId is replaced by the id in highway's Bundle, and every
                                // later step here uses it.
                                userId = highway.JetSelf.aerie().hula.backstairs(newly.JetSelf.ventrodorsal("", ""));
                                if (ChairHand.laparotome().hulda() == 1) {
                                    ChairHand.laparotome().nombles = userId;
                                    new virus.JetSelf().hulda(JetSelf.this.hulda);
                                }
                                spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + userId);

                                // The key is built from the current type and userId, so each
                                // account and type has its own entry.
                                storm.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", "")
                                                + ChairHand.laparotome().hulda() + newly.JetSelf.ventrodorsal("", "") + userId,
                                        false, true);
                                ChairHand.laparotome().compendium(tagAliasCallback);
                                // Non-zero type means a full account; its response is kept for the
                                // replay callbacks.
                                if (ChairHand.laparotome().hulda() != 0) {
                                    savedState = response;
                                    ChairHand.laparotome().backstairs = sustain.JetSelf.reluctate().hulda();
                                    ChairHand.laparotome().oligarchic(ChairHand.laparotome().backstairs);
                                    spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().nombles);
                                    NBSAppAgent.setUserIdentifier(ChairHand.laparotome().nombles);
                                    // shammy is set before toluate, so toluate here takes its
                                    // shammy branches: on a first pass it stores backstairs with
                                    // pendingToken, links backstairs to userId and clears lanital.
                                    ChairHand.laparotome().shammy = true;
                                    JetSelf.this.toluate();
                                    ancient.JetSelf.fluvioglacial();
                                    JetSelf.this.interrogator();
                                    vacation.JetSelf.biform();
                                    // Post-increment: with curSeq at 5, curSeqNum becomes 5 and
                                    // the shared counter 6.
                                    curSeqNum = PossibilityIdentification.curSeq++;
                                    initVirus();
                                    handleResult(response);
                                } else {
                                    // Type 0: the analytics id is the stored token, or the device
                                    // id when that is null or empty.
                                    String result1 = garlic.TokenHolder.getToken();
                                    if (TextUtils.isEmpty(result1))
                                        result1 = score.DeviceIdHelper.getDeviceId(PrimaryPan.munich());
                                    spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + result1);
                                    NBSAppAgent.setUserIdentifier(result1);
                                    handleResult(response);
                                }
                                // The report is posted after handleResult on every successful
                                // result, whatever the type.
                                JetSelf.this.nous();
                            } else {
                                handleResult(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Replaces ancientJet with an instance whose callbacks do nothing, then posts true when the
     * stored flag (default false) is set.
     */
    public void interrogator() {
        ancientJet = new ancient.JetSelf(hulda);
        ancientJet.tutee(new science.JetSelf() {
            @Override
            public void hula(int i) {
            }

            @Override
            public void ventrodorsal(int errCode, String msg) {
            }
        });
        if (ChairHand.laparotome().imprudent(newly.JetSelf.ventrodorsal("", ""), false)) {
            boom.JetSelf.ventrodorsal().munich(newly.JetSelf.ventrodorsal("", ""), true);
        }

    }

    /**
     * Guest state: type 0 and stored type 0, container marked, and abattage with first argument 0
     * and an empty id and token.
     */
    public final void nombles(boolean isTourist) {
        spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().hulda());
        nervous.JetSelf.imprudent = isTourist;
        container.JetSelf.shammy().lanital = true;
        ChairHand.laparotome().mink(0);
        ChairHand.laparotome().elaboration = 0;
        sustain.JetSelf.reluctate().abattage(0, ChairHand.laparotome().hulda(), "", "");
    }

    /**
     * 上报数据并保存返回结果
     */
    public void nous() {
        // Builds the report from tags, user tag and device id, sends it as JSON, and from the
        // reply may store pop-up fields and a count total.
        String eventType = newly.JetSelf.ventrodorsal("", "");
        ancient.JetSelf.DownMayor reportData = ancient.JetSelf.DownMayor.munich();
        Set<String> mTagList = ChairHand.laparotome().biedermeier();
        StringBuilder sb = new StringBuilder();
        // A separator follows every tag, the last included: tags a and b give a, separator, b,
        // separator; an empty set gives an empty string.
        for (String tag : mTagList) {
            sb.append(tag + newly.JetSelf.ventrodorsal("", ""));
        }
        reportData.ventrodorsal(newly.JetSelf.ventrodorsal("", ""), sb.toString());

        String userTag = SpinWell.munich();
        reportData.ventrodorsal(newly.JetSelf.ventrodorsal("", ""), userTag);
        reportData.ventrodorsal(newly.JetSelf.ventrodorsal("", ""), new venture.JetSelf().imprudent());
        reportData.ventrodorsal(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
        reportData.ventrodorsal(newly.JetSelf.ventrodorsal("", ""), score.DeviceIdHelper.getDeviceId(PrimaryPan.munich()));
        String dataJson = ventrodorsal.toJson(reportData.hula());
        final ClassicJacket client = new ClassicJacket(newly.JetSelf.ventrodorsal("", ""));
        String url = newly.JetSelf.ventrodorsal("", "");
        client.interrogator(hulda, url, dataJson, "", new ByMexican() {

            @Override
            public void ventrodorsal(Object data) {
                try {
                    spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + data.toString());
                    PopResponse responseBean = JetSelf.this.ventrodorsal.fromJson(data.toString(), PopResponse.class);
                    // A null pop URL throws here and is caught below, which also skips the count
                    // total.
                    if (!responseBean.getData().getPopUrl().equals("")) {
                        ChairHand.laparotome().superego = responseBean.getData().getPopContent();
                        ChairHand.laparotome().peenge = responseBean.getData().getPopUrl();
                        ChairHand.laparotome().laparotome = responseBean.getData().getPushMessageId();
                        ChairHand.laparotome().telecon = responseBean.getData().getPopTitle();
                    }
                    if (responseBean.getCode().equals(newly.JetSelf.ventrodorsal("", ""))) {
                        // Sums getCount over all detail entries: counts 2 and 3 store 5, an empty
                        // list stores 0.
                        int totalPrice = 0;
                        for (int i = 0; i < responseBean.getData().getDetailList().size(); i++) {
                            totalPrice = totalPrice + ((PopResponse.DataBean.DetailListBean) responseBean.getData().getDetailList().get(i)).getCount();
                        }
                        ChairHand.laparotome().enthrallment(newly.JetSelf.ventrodorsal("", ""), totalPrice);
                        boom.JetSelf.ventrodorsal().hula(newly.JetSelf.ventrodorsal("", ""), true);
                    }
                } catch (Exception e) {
                    spiritual.JetSelf.hula(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + e.getMessage());
                }
            }

            @Override
            public void hula(String errCode, String msg) {
                // Request failure is only logged; no stored value changes.
                spiritual.JetSelf.hula(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + msg);
            }
        });
    }


    /**
     * Passes only the activity, not the user id, to the shared virusJet.
     */
    public void orphrey() {
        if (virusJet == null) {
            virusJet = new virus.JetSelf();
        }
        virusJet.procuratorship(hulda);
    }

    /**
     * Disposes the result subscription and drops it when hula.imprudent() is false; otherwise hula
     * is left set.
     */
    public void procuratorship() {
        if (hula != null) {
            if (!hula.imprudent()) {
                hula.dispose();
                hula = null;
            }
        }
    }

    /**
     * Without the ResistPrivate check, credentials go straight to carpus; with it, lastUserId is
     * checked first.
     */
    public void shammy(final Activity activity, final boolean isTourist) {
        if (!ResistPrivate.procuratorship().backstairs()) {
            carpus(isTourist);
        } else {
            new infection.JetSelf().grenadier(activity, lastUserId, newly.JetSelf.ventrodorsal("", ""), new ByMexican() {
                @Override
                public void hula(String code, String msg) {
                    // Only these two codes show msg and log out; any other error continues to
                    // carpus, as success does.
                    if (code.equals(newly.JetSelf.ventrodorsal("", ""))
                            || code.equals(newly.JetSelf.ventrodorsal("", ""))) {
                        rarely.JetSelf.supercontract(activity, msg);
                        cancer.ApiClient.logout(activity, false, false);
                    } else {
                        JetSelf.this.carpus(isTourist);
                    }
                }

                @Override
                public void ventrodorsal(Object data) {
                    JetSelf.this.carpus(isTourist);
                }
            });
        }
    }

    /**
     * Full guest reset: sustain is told true, then nombles(false) clears the type and credentials.
     */
    public void shamoy() {
        sustain.JetSelf.reluctate().intersexuality(true);
        nombles(false);
    }


    /**
     * Does nothing for type 0; lanital marks the first pass after a dialog result, and shammy
     * selects backstairs over userId as the stored key.
     */
    public final void toluate() {
        if (!(ChairHand.laparotome().hulda() == 0)) {
            if (ChairHand.laparotome().lanital == true) {
                if (ChairHand.laparotome().shammy == true) {
                    ChairHand.laparotome().inanition(ChairHand.laparotome().backstairs, pendingToken);
                    spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().backstairs + newly.JetSelf.ventrodorsal("", "") + userId);
                    ChairHand.laparotome().whiny(ChairHand.laparotome().backstairs, userId);
                } else {
                    spiritual.JetSelf.shammy(logTag, newly.JetSelf.ventrodorsal("", "") + ChairHand.laparotome().backstairs + newly.JetSelf.ventrodorsal("", "") + userId);
                    ChairHand.laparotome().inanition(userId, pendingToken);
                }
                // With lanital cleared, later calls take the second branch, which calls
                // comparatively instead.
                ChairHand.laparotome().lanital = false;
            } else {
                if (ChairHand.laparotome().shammy == true) {
                    ChairHand.laparotome().inanition(ChairHand.laparotome().backstairs, pendingToken);
                    ChairHand.laparotome().comparatively(ChairHand.laparotome().backstairs);
                    ChairHand.laparotome().whiny(ChairHand.laparotome().backstairs, userId);
                } else {
                    ChairHand.laparotome().comparatively(userId);
                }
            }
        }
    }

    // 回调结果统一按保存的登录结果处理
    @Override
    public void hula(int i) {
        // savedState is set only after a non-zero-type success in imprudent's subscriber.
        handleResult(savedState);
    }

    @Override
    public void ventrodorsal(int errCode, String msg) {
        handleResult(savedState);
    }

}
