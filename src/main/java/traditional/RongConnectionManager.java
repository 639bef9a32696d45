/*
 * Wraps the Rong IM SDK for one group chat. A lazily created singleton holds the token, target
 * group id, user info fields and connection flags, and the SDK listeners and callbacks update
 * them. The chat screen calls checkConnection, which moves step by step through the login check,
 * requestToken and connect; a successful connect reports onConnected through the ChatCallback.
 * Incoming and recalled messages reach the callback only when their target id equals targetId, and
 * sendMessage posts text or image content to that same group. release removes the listeners,
 * clears the state and disconnects, so the next getInstance builds and registers a fresh instance.
 */
package traditional;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import highly.ByMexican;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import org.json.JSONObject;

import suffer.PrimaryPan;

public class RongConnectionManager {
    public String logTag = newly.JetSelf.ventrodorsal("", "");
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     * release sets it back to null.
     */
    public static volatile RongConnectionManager shamoy = null;
    /**
     * An empty string means no token: checkConnection then calls requestToken, and requestToken
     * clears it before fetching a new one.
     */
    public String token = "";
    /**
     * Group id of the open chat. sendMessage addresses it, and received or recalled messages for
     * any other target are not passed to the callback.
     */
    public String targetId = "";
    /**
     * Built by requestToken from two fields of the login result and attached, with userAvatar, as
     * the UserInfo of every sent message.
     */
    public String userKey = "";
    public String userAvatar = "";
    /**
     * Set by the connect success callback and by the status listener. checkConnection calls
     * connect whenever this is false.
     */
    public boolean connected = false;
    public boolean offlineSynced = false;
    /**
     * May be null; every use below checks it first, so events that arrive with no callback set are
     * only logged.
     */
    public ChatCallback callback;
    /**
     * Created on the first requestToken from the Context passed then, and reused on later calls.
     */
    public ancient.JetSelf loginHelper;

    /**
     * The outer null check skips the lock once the instance exists. The inner one stops two
     * threads that both saw null from building two instances. registerListeners runs inside the
     * lock, once for each new instance.
     */
    public static RongConnectionManager getInstance() {
        if (shamoy == null) {
            synchronized (RongConnectionManager.class) {
                if (shamoy == null) {
                    shamoy = new RongConnectionManager();
                    shamoy.registerListeners();
                }
            }
        }
        return shamoy;
    }

    /**
     * Mirrors the SDK connection status into the connected flag, which checkConnection reads to
     * decide whether to reconnect.
     */
    public IRongCoreListener.ConnectionStatusListener connectionListener = new IRongCoreListener.ConnectionStatusListener() {
        @Override
        public void onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            Log.d(logTag, newly.JetSelf.ventrodorsal("", "")
                    + connectionStatus.getValue()
                    + newly.JetSelf.ventrodorsal("", "")
                    + connectionStatus.getMessage());
            int status = connectionStatus.getValue();
            // A rejected token ends the session and fetches a new one, using the activity returned
            // by util.ActivityStack.hulda().ventrodorsal() cast to point.JetSelf. If that returns
            // null, no new token is requested.
            if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT.getValue()) {
                RongCoreClient.getInstance().disconnect();
                point.JetSelf loginActivity = (point.JetSelf) util.ActivityStack.hulda().ventrodorsal();
                if (loginActivity != null) {
                    requestToken(loginActivity);
                }
            } else if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.SIGN_OUT.getValue()) {
                connected = false;
            } else if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
                connected = true;
            } else if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING.getValue()) {
                connected = true;
            } else if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE.getValue()) {

            }
        }
    };

    public OnReceiveMessageWrapperListener messageListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onOfflineMessageSyncCompleted() {
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    ""));
            // Stays true until release resets it.
            offlineSynced = true;
            if (callback != null) {
                callback.onOfflineSynced();
            }
            super.onOfflineMessageSyncCompleted();
        }

        @Override
        public boolean onReceived(Message message, ReceivedProfile receivedProfile) {
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    "")
                    + message.getObjectName()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getMessageId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getSenderUserId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getSentTime());
            return super.onReceived(message, receivedProfile);
        }

        @Override
        public void onReceivedMessage(Message message, ReceivedProfile receivedProfile) {
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    "")
                    + message.getObjectName()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getTargetId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getMessageId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getSenderUserId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getSentTime()
                    + newly.JetSelf.ventrodorsal("", "")
                    + targetId
                    + newly.JetSelf.ventrodorsal("", "")
                    + receivedProfile.isOffline());
            // A message is forwarded only if it is live and belongs to the open group. Offline
            // messages delivered during sync are logged but not passed to onMessageReceived.
            if (message.getTargetId().equals(targetId) && !receivedProfile.isOffline()) {
                if (callback != null) {
                    callback.onMessageReceived(message);
                }
            }
        }

        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    "")
                    + message.getObjectName()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getMessageId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + i
                    + newly.JetSelf.ventrodorsal("", "")
                    + b
                    + newly.JetSelf.ventrodorsal("", "")
                    + b1);
            return super.onReceived(message, i, b, b1);
        }
    };

    /**
     * Passes recalls for the open group to the callback.
     */
    public RongIMClient.OnRecallMessageListener recallListener = new RongIMClient.OnRecallMessageListener() {
        @Override
        public boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage) {
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    "")
                    + message.getObjectName()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getTargetId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getMessageId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getSenderUserId()
                    + newly.JetSelf.ventrodorsal("", "")
                    + message.getSentTime()
                    + newly.JetSelf.ventrodorsal("", "")
                    + targetId);
            // The unbraced if takes the inner if as its whole body, so onMessageRecalled runs only
            // for the current target with a callback set.
            if (message.getTargetId().equals(targetId))
                if (callback != null) {
                    callback.onMessageRecalled(message);
                }
            // Returns true for every recall, including recalls for other groups.
            return true;
        }
    };

    /**
     * A null uri sends content as a TextMessage. Otherwise the uri is sent as an ImageMessage and
     * content is ignored. Both go to targetId as a group message.
     */
    public void sendMessage(Uri uri, String content){
        Log.d(logTag, newly.JetSelf.ventrodorsal("",
                "") + targetId);
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        MessageContent messageContent;
        // The same UserInfo is attached to either kind of content. The success callbacks read it
        // back from the sent message and call onMessageSent only when its name is non-empty.
        UserInfo userInfo = new UserInfo(userKey, userAvatar, null);
        if (uri == null) {
            messageContent = TextMessage.obtain(content);
            messageContent.setUserInfo(userInfo);
            Message msg = Message.obtain(targetId, conversationType, messageContent);
            RongIMClient.getInstance().sendMessage(msg, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {
                    Log.d(logTag, newly.JetSelf.ventrodorsal("",
                            ""));
                }

                @Override
                public void onSuccess(Message message) {
                    // The cast holds because only TextMessage content is sent through this
                    // callback.
                    TextMessage txtMsg = (TextMessage) message.getContent();
                    Log.d(logTag, newly.JetSelf.ventrodorsal("",
                            "")
                            + message.getMessageId()
                            + newly.JetSelf.ventrodorsal("", "")
                            + message.getSentTime()
                            + newly.JetSelf.ventrodorsal("", "")
                            + txtMsg.getContent());

                    UserInfo userInfo = txtMsg.getUserInfo();
                    // A successful send whose user info has no name is logged but not reported.
                    // Errors, by contrast, reach onSendFailed whenever a callback is set.
                    if(callback != null && userInfo != null && !TextUtils.isEmpty(userInfo.getName())){
                        callback.onMessageSent(message);
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d(logTag, newly.JetSelf.ventrodorsal("",
                            "")
                            + errorCode.name()
                            + newly.JetSelf.ventrodorsal("", "")
                            + errorCode.msg);
                    if(callback != null) {
                        callback.onSendFailed(newly.JetSelf.ventrodorsal("", ""), errorCode);
                    }
                }
            });
            // Ends the text path, so the image branch runs only for a non-null uri.
            return;
        } else {
            // The same uri is passed as both arguments of ImageMessage.obtain.
            messageContent = ImageMessage.obtain(uri, uri);
            messageContent.setUserInfo(userInfo);
            Message msg = Message.obtain(targetId, conversationType, messageContent);
            // Progress, cancel and attach events are ignored here. Only success and error reach
            // the callback.
            RongIMClient.getInstance().sendMediaMessage(msg, null, null, new IRongCallback.ISendMediaMessageCallback() {
                @Override
                public void onProgress(Message message, int progress) {

                }

                @Override
                public void onCanceled(Message message) {

                }

                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    // The variable named txtMsg holds the ImageMessage content, and its remote uri
                    // is logged.
                    ImageMessage txtMsg = (ImageMessage) message.getContent();
                    Log.d(logTag, newly.JetSelf.ventrodorsal("",
                            "")
                            + message.getMessageId()
                            + newly.JetSelf.ventrodorsal("", "")
                            + message.getSentTime()
                            + newly.JetSelf.ventrodorsal("", "")
                            + txtMsg.getRemoteUri());

                    UserInfo userInfo = txtMsg.getUserInfo();
                    if(callback != null && userInfo != null && !TextUtils.isEmpty(userInfo.getName())){
                        callback.onMessageSent(message);
                    }
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    Log.d(logTag, newly.JetSelf.ventrodorsal("",
                            "")
                            + errorCode.name()
                            + newly.JetSelf.ventrodorsal("", "")
                            + errorCode.msg);

                    if(callback != null) {
                        callback.onSendFailed(newly.JetSelf.ventrodorsal("", ""), errorCode);
                    }
                }
            });
        }
    }

    /**
     * Connects with whatever token is stored. Callers set it first: requestToken calls this after
     * reading the login result, and checkConnection calls it only when the token is non-empty.
     */
    public final void connect() {
        Log.d(logTag, newly.JetSelf.ventrodorsal("",
                ""));
        RongCoreClient.connect(token, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(logTag, newly.JetSelf.ventrodorsal("", "") + s);
                // Set before onConnected so the callback already sees connected as true.
                connected = true;
                if (callback != null) {
                    callback.onConnected();
                }
                // Push is not used: stop the SDK heartbeat and the push service.
                try {
                    // The empty catch lets a failure here fall through, so the three push calls
                    // below still run.
                    RongIMClient.getInstance().cancelSDKHeartBeat();
                } catch (Exception e) {
                }
                RongPushClient.cancelPushHeartBeat(PrimaryPan.munich().getApplicationContext());
                RongPushClient.stopService(PrimaryPan.munich().getApplicationContext());
                RongPushClient.stopRongPush(PrimaryPan.munich().getApplicationContext());
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode connectionErrorCode) {
                Log.d(logTag, newly.JetSelf.ventrodorsal("",
                        "")
                        + connectionErrorCode.getValue());

                // A failed connect reports ERROR_TYPE_CONNECT and leaves connected as it was.
                if (callback != null) {
                    callback.onError(ChatCallback.ERROR_TYPE_CONNECT);
                }
            }

            @Override
            public void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus databaseOpenStatus) {
                Log.d(logTag, newly.JetSelf.ventrodorsal("",
                        "")
                        + databaseOpenStatus.toString());
            }
        });
    }

    /**
     * Returns true only when a login exists, a token is stored and connected is true. Each false
     * branch starts the missing step, and that step later reports through the callback. For
     * example, with a login and a token but connected false, it calls connect, returns false, and
     * onConnected follows once connect succeeds.
     */
    public boolean checkConnection(Context context, boolean showToast){
        // The cast runs before any check, so context must be a point.JetSelf even when showToast
        // is false.
        point.JetSelf loginActivity = (point.JetSelf)context;
        // No login stops the chain here; showToast only decides whether superego is called on the
        // activity.
        if(TextUtils.isEmpty(ancient.JetSelf.doings())){
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    ""));
            if(showToast) {
                loginActivity.superego(newly.JetSelf.ventrodorsal("", ""));
            }
            return false;
        }else if(TextUtils.isEmpty(token)){
            Log.d(logTag, newly.JetSelf.ventrodorsal("", ""));
            requestToken(context);
            return false;
        } else if (!connected) {
            Log.d(logTag, newly.JetSelf.ventrodorsal("",
                    ""));
            connect();
            return false;
        } else {
            // When already connected, onConnected fires at once as well as the method returning
            // true.
            if (callback != null) {
                callback.onConnected();
            }
        }
        return true;
    }

    /**
     * Until the login result arrives, token stays empty, so checkConnection keeps treating the
     * chat as lacking a token.
     */
    public final void requestToken(Context context){
        token = "";
        if(loginHelper == null){
            loginHelper = new ancient.JetSelf(context);
        }
        // context is cast to Activity here, so it must be one.
        loginHelper.inauthentic((Activity)context, new ByMexican() {
            @Override
            public void ventrodorsal(Object o) {
                Log.d(logTag, newly.JetSelf.ventrodorsal("",
                        ""));
                // The result is a JSONObject. If its nested user object is missing, nothing is
                // stored, connect is not called and no error reaches the callback.
                JSONObject resultObj = (JSONObject) o;
                JSONObject loginUserObj;
                if((loginUserObj = resultObj.optJSONObject(newly.JetSelf.ventrodorsal("", ""))) != null){
                    // optString yields an empty string for a missing field, so userKey is still
                    // built from whichever of the two fields are present plus the separators.
                    userKey = loginUserObj.optString(newly.JetSelf.ventrodorsal("", "")) + newly.JetSelf.ventrodorsal("", "")
                            +loginUserObj.optString(newly.JetSelf.ventrodorsal("", "")) + newly.JetSelf.ventrodorsal("", "");
                    token = loginUserObj.optString(newly.JetSelf.ventrodorsal("", ""));
                    userAvatar = loginUserObj.optString(newly.JetSelf.ventrodorsal("", ""));
                    connect();
                }
            }

            @Override
            public void hula(String s, String s1) {
                Log.d(logTag, newly.JetSelf.ventrodorsal("",
                        "") + s + newly.JetSelf.ventrodorsal("", "") + s1);

                if(callback != null) {
                    callback.onError(ChatCallback.ERROR_TYPE_GETTOKEN);
                }
            }
        });
    }

    /**
     * Ends the session for this manager and drops the singleton.
     */
    public void release(){
        if(shamoy != null) {
            if (connectionListener != null) {
                RongCoreClient.removeConnectionStatusListener(connectionListener);
            }
            if (messageListener != null) {
                RongCoreClient.removeOnReceiveMessageListener(messageListener);
            }
            // The recall listener is cleared by setting null rather than removed by reference.
            RongIMClient.setOnRecallMessageListener(null);

            // The next getInstance builds a new instance and registers listeners again. The fields
            // below are still reset for anyone holding this old reference.
            shamoy = null;
        }
        token = "";
        offlineSynced = false;
        userKey = "";
        userAvatar = "";
        targetId = "";
        connected = false;

        // Disconnects even when shamoy was already null.
        RongCoreClient.getInstance().disconnect();

    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setCallback(ChatCallback callback) {
        this.callback = callback;
    }

    // the members under the names the chat screen and the login helper give them
    public void backstairs(String targetId) { setTargetId(targetId); }
    /**
     * Each of these five methods only forwards to the named method above with the same arguments.
     */
    public void interrogator(ChatCallback callback) { setCallback(callback); }
    public boolean hulda(Context context, boolean showToast) { return checkConnection(context, showToast); }
    public void grenadier(Uri uri, String content) { sendMessage(uri, content); }
    public void shammy() { release(); }

    /**
     * The two constants let onError tell a failed token request (1) from a failed connect (2).
     */
    public interface ChatCallback {
        int ERROR_TYPE_GETTOKEN = 1;
        int ERROR_TYPE_CONNECT = 2;
        void onError(int type);
        void onConnected();

        void onOfflineSynced();

        void onMessageReceived(Message message);
        void onMessageRecalled(Message message);

        void onMessageSent(Message message);

        void onSendFailed(String errorString, RongIMClient.ErrorCode errorCode);
    }

    /**
     * The three listeners are added inside a Runnable handed to face.JetSelf.hula().ventrodorsal,
     * not directly on the calling thread. getInstance calls this once for each new instance.
     */
    public final void registerListeners() {
        face.JetSelf.hula().ventrodorsal(new Runnable() {
            @Override
            public void run() {
                Log.d(logTag, newly.JetSelf.ventrodorsal("",
                        ""));
                RongCoreClient.addConnectionStatusListener(connectionListener);
                RongCoreClient.addOnReceiveMessageListener(messageListener);
                RongIMClient.setOnRecallMessageListener(recallListener);
            }
        });

    }

}
