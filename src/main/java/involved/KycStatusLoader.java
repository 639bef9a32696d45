/*
 * Fetches four verification statuses and an email from the server, keeps them in static fields
 * shared by every instance, and passes the raw JSON on. getLevel derives a level from 0 to 4 from
 * those fields, so it reflects the last load that succeeded.
 */
package involved;

import android.app.Activity;

import highly.ByMexican;

import org.json.JSONObject;

/**
 * 实名认证的进度：向服务器取基本信息、证件、银行信息与邮箱各自的状态（0 未提交、1 审核中、2 通过、3 未通过），
 * 记在静态字段里；等级是通过的项数。取到后 needRefresh 为真，认证子页面返回时置假再取。
 */
public class KycStatusLoader {

    public static boolean needRefresh = false;
    public static int infoStatus = 0;
    public static int cardStatus = 0;
    public static int backinfoStatus = 0;
    public static int emailStatus = 0;
    public static String email = "";

    public Activity activity;
    public int userType;

    public KycStatusLoader(Activity activity, int userType) {
        this.activity = activity;
        this.userType = userType;
    }

    public static int getLevel() {
        int level = 0;
        // For example, info 2, card 1, bank info 2 and email 0 give a level of 2.
        for (int status : new int[]{infoStatus, cardStatus, backinfoStatus, emailStatus}) {
            if (status == 2) {
                level++;
            }
        }
        return level;
    }

    public void load(final state.RequestCallback callback) {
        new ancient.JetSelf(activity).send(ancient.JetSelf.DATA, new ByMexican() {
            @Override
            public void ventrodorsal(Object result) {
                // A null result becomes an empty object, so every status reads 0 and the email is
                // empty through the optInt and optString defaults.
                JSONObject data = result == null ? new JSONObject() : (JSONObject) result;
                infoStatus = data.optInt(newly.StringDecoder.decode("", ""));
                cardStatus = data.optInt(newly.StringDecoder.decode("", ""));
                backinfoStatus = data.optInt(newly.StringDecoder.decode("", ""));
                emailStatus = data.optInt(newly.StringDecoder.decode("", ""));
                email = data.optString(newly.StringDecoder.decode("", ""));
                // This is set only on success; on error every static field keeps its previous
                // value.
                needRefresh = true;
                callback.onSuccess(data);
            }

            @Override
            public void hula(String code, String message) {
                int type;
                try {
                    // A null code or one like "A1" fails to parse and is reported as -1.
                    type = Integer.parseInt(code);
                } catch (NumberFormatException e) {
                    type = -1;
                }
                callback.onError(type, message);
            }
        }, userType);
    }
}
