/*
 * Requests the verification progress through KycStatusLoader and copies each status into static
 * fields that any caller can read. imprudent runs the base step first, then the request. On
 * success it copies the fields before passing the data on; on failure it passes the numeric error
 * type and message instead.
 */
package involved;

import android.app.Activity;

/**
 * 实名认证进度在这个名字下：backstairs 已取到，interrogator/nous/shamoy/nombles 是基本信息、证件、银行信息、邮箱的状态，
 * shammy() 是等级；account 是发起者给的账户；{@link #imprudent} 经 {@link KycStatusLoader} 取一次，记下后交给接收者。
 */
public class JetSelf extends fishing.JetSelf {
    /**
     * Mirrors KycStatusLoader.needRefresh, which becomes true after a successful load.
     */
    public static boolean backstairs = false;
    public static int interrogator = 0;
    public static int nous = 0;
    public static int shamoy = 0;
    public static int nombles = 0;

    public String account;

    public JetSelf(Activity activity, String account) {
        this.hulda = activity;
        this.account = account;
    }

    /**
     * Counts the statuses equal to 2 in KycStatusLoader's own fields, not in these copies.
     */
    public static int shammy() {
        return KycStatusLoader.getLevel();
    }

    @Override
    public void imprudent(final state.Callback listener) {
        super.imprudent(listener);
        new KycStatusLoader(hulda, highly.UserSession.getInstance().userType).load(new state.RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                // These are copied before onData so the listener already sees the new values.
                backstairs = KycStatusLoader.needRefresh;
                interrogator = KycStatusLoader.infoStatus;
                nous = KycStatusLoader.cardStatus;
                shamoy = KycStatusLoader.backinfoStatus;
                nombles = KycStatusLoader.emailStatus;
                if (listener != null) {
                    listener.onData(data);
                }
            }

            @Override
            public void onError(int type, String message) {
                if (listener != null) {
                    listener.onResult(type, message);
                }
            }
        });
    }
}
