/*
 * Handles JPush callbacks for the app. Registration, connection, command, dismiss and multi-action
 * events only write log lines. An arriving notification reads its JSON extras to raise a stored
 * counter or set a flag, then acts on the top activity. A custom message is shown as a tip only
 * when the top activity is a point.JetSelf. An opened notification picks a target and hands it,
 * with the extras, to highly.JetSelf.ventrodorsal. Tag, alias and mobile-number results go to
 * operating.JetSelf.hulda() before the superclass handler runs.
 */
package encourage.son.prove.prime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import department.SpinWell;

import highly.ChairHand;

import newly.JetSelf;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveTrainingReceiver extends JPushMessageReceiver
{
    /**
     * Shared log tag for every Log call in this receiver.
     */
    public static final String TAG = JetSelf.ventrodorsal("", "");

    @Override
    public void onRegister(Context context, String registrationId)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + cmdMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + message);

        try
        {
            String extra = message.notificationExtras;
            // Extras that do not parse throw here; the catch below logs the message, and the
            // method still goes on to the activity steps after it.
            JSONObject extraJSON = new JSONObject(extra);
            // isNull is true both when the key is absent and when it holds JSON null, so either
            // case skips all extras handling.
            if (!extraJSON.isNull(JetSelf.ventrodorsal("", "")))
            {
                String result = extraJSON.optString(JetSelf.ventrodorsal("", ""));
                if (result.equals(JetSelf.ventrodorsal("", "")))
                {
                    // Read-modify-write of a stored count: a stored 3 is written back as 4. No
                    // lock is held between the read and the write.
                    int count = ChairHand.laparotome().counterboy(JetSelf.ventrodorsal("", ""));
                    ChairHand.laparotome().enthrallment(JetSelf.ventrodorsal("", ""), count + 1);
                }
                else if (result.equalsIgnoreCase(JetSelf.ventrodorsal("", "")) || result.equalsIgnoreCase(JetSelf.ventrodorsal("", "")))
                {
                    // Reached when result matches either of two other keys, ignoring case; stores
                    // Boolean.TRUE under a key through boom.JetSelf.ventrodorsal().
                    boom.JetSelf.ventrodorsal().munich(JetSelf.ventrodorsal("", ""), Boolean.TRUE);
                }
            }
        }
        catch (Exception e)
        {
            Log.d(TAG, JetSelf.ventrodorsal("", "") + e.getMessage());
        }

        // Runs whether or not the extras parsed. ac is null when the activity stack is empty, and
        // only the orientation call below is guarded against that.
        Activity ac = util.ActivityStack.hulda().ventrodorsal();
        if (ac != null)
        {
            new orientation.JetSelf(ac).nous();
        }

        if (!ship.NotificationSettings.areNotificationsEnabled(ac))
        {
            // Reached only when areNotificationsEnabled reports false. Calls SpinWell.backstairs
            // with ac, a key, the value 8 and a callback whose two methods are empty, so neither
            // outcome triggers anything here.
            new SpinWell().backstairs(ac, JetSelf.ventrodorsal("", ""), 8, new SpinWell.JetSelf()
            {
                @Override
                public void hula()
                {
                }

                @Override
                public void ventrodorsal()
                {
                }
            });
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", ""));
        // The action extra selects the branch below; a missing value is logged and ends the
        // method.
        String nActionExtra = intent.getExtras().getString(JetSelf.ventrodorsal("", ""));

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null)
        {
            Log.d(TAG, JetSelf.ventrodorsal("", ""));
            return;
        }
        // Each of the three known values, and the fallback, only writes its own log line.
        if (nActionExtra.equals(JetSelf.ventrodorsal("", "")))
        {
            Log.e(TAG, JetSelf.ventrodorsal("", ""));
        }
        else if (nActionExtra.equals(JetSelf.ventrodorsal("", "")))
        {
            Log.e(TAG, JetSelf.ventrodorsal("", ""));
        }
        else if (nActionExtra.equals(JetSelf.ventrodorsal("", "")))
        {
            Log.e(TAG, JetSelf.ventrodorsal("", ""));
        }
        else
        {
            Log.e(TAG, JetSelf.ventrodorsal("", ""));
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + customMessage);
        // All custom-message handling happens in processCustomMessage.
        processCustomMessage(context, customMessage);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage)
    {
        // Everything below runs only when the top activity is a point.JetSelf; for any other
        // activity, or none, the message is dropped after logging.
        final Activity activity = util.ActivityStack.hulda().ventrodorsal();
        if (activity instanceof point.JetSelf)
        {
            final String title = customMessage.title;// 消息标题
            final String msg = customMessage.message;// 消息内容
            final String extra = customMessage.extra;// 消息扩展字段（JSONObject格式）
            // 额外数据处理
            try
            {
                // A JSONException is printed and skipped, so the tip is still shown using the raw
                // extra string.
                JSONObject ret = new JSONObject(extra);
                if (!ret.isNull(JetSelf.ventrodorsal("", "")))
                {
                    String offer = ret.optString(JetSelf.ventrodorsal("", ""));
                    if (offer.equals(JetSelf.ventrodorsal("", "")))
                    {
                        // Calls hula with a key and an empty Bundle when offer matches.
                        boom.JetSelf.ventrodorsal().hula(JetSelf.ventrodorsal("", ""), new Bundle());
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            // 透传消息展示
            activity.runOnUiThread(new Runnable()
            {
                // runOnUiThread posts showTip to the UI thread, because this receiver callback is
                // not guaranteed to run there.
                @Override
                public void run()
                {
                    ((point.JetSelf)activity).showTip(extra, title, msg);
                }
            });

            // notify
            new orientation.JetSelf(activity).nous();
        }
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + message);

        // Default target, replaced only when the extras hold the matching result value.
        String activity = JetSelf.ventrodorsal("", "");

        try
        {
            String extra = message.notificationExtras;
            JSONObject object = new JSONObject(extra);

            if (!object.isNull(JetSelf.ventrodorsal("", "")))
            {
                String result = object.getString(JetSelf.ventrodorsal("", ""));
                if (result.equals(JetSelf.ventrodorsal("", "")))
                {
                    activity = JetSelf.ventrodorsal("", "");
                }
            }

            // Hands the target and the whole extras object to highly.JetSelf.ventrodorsal. Any
            // exception, including bad JSON, is swallowed without a log, so nothing opens.
            highly.JetSelf.ventrodorsal(context, activity, object);
        }
        catch (Exception e)
        {
        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message)
    {
        Log.e(TAG, JetSelf.ventrodorsal("", "") + message);
    }

    /**
     * 由JPush 提供接口
     *
     * @param context
     * @param jPushMessage
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage)
    {
        // Passes the result to the operating helper first, then lets the superclass handle it.
        operating.JetSelf.hulda().nous(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    /**
     * 由JPush 提供接口
     *
     * @param context
     * @param jPushMessage
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage)
    {
        // Same order as the tag handler: helper call first, then the superclass.
        operating.JetSelf.hulda().backstairs(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    /**
     * 由JPush 提供接口
     *
     * @param context
     * @param jPushMessage
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage)
    {
        // Alias results go to shammy on the same helper before the superclass runs.
        operating.JetSelf.hulda().shammy(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    /**
     * 由JPush 提供接口
     *
     * @param context
     * @param jPushMessage
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage)
    {
        // Mobile-number results go to interrogator before the superclass runs.
        operating.JetSelf.hulda().interrogator(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }
}
