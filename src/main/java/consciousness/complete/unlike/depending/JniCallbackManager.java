/*
 * Keeps a process-wide registry of Android Handlers keyed by name, and declares the two
 * onServerResponse callbacks a concrete subclass must implement. The map and the instance slot are
 * static, so all subclasses and instances share one registry. A handler added through one instance
 * can be found or removed through any other.
 */
package consciousness.complete.unlike.depending;

import android.os.Handler;

import java.util.HashMap;

import newly.StringDecoder;

public abstract class JniCallbackManager {
    /**
     * A static slot for a shared manager. Nothing in this class assigns it, so it stays null until
     * other code sets it.
     */
    public static JniCallbackManager instance = null;

    public static HashMap<String, Handler> jniCallbackHandlerList = new HashMap<String, Handler>();

    /**
     * 添加回调handler
     */
    public void addJniCallBackHandler(String strCallBackHandlerJe, Handler handlerJe) {
        // A null name or handler is ignored. Adding a name that is already present replaces its
        // handler.
        if (strCallBackHandlerJe != null && handlerJe != null) {

            System.out.println(StringDecoder.decode("", "") + strCallBackHandlerJe);
            jniCallbackHandlerList.put(strCallBackHandlerJe, handlerJe);
        }
    }

    /**
     * 获取handler
     */
    public Handler getHandler(String strCallBackHandler) {

        // An unknown name gives null.
        if (jniCallbackHandlerList.containsKey(strCallBackHandler)) {
            return jniCallbackHandlerList.get(strCallBackHandler);
        }
        return null;
    }

    /**
     * 删除回调handler
     */
    public void removeJniCallBackHandler(String strCallBackHandlerJe) {

        System.out.println(StringDecoder.decode("", "") + strCallBackHandlerJe);
        // Removing a name that is not present changes nothing beyond the log line.
        jniCallbackHandlerList.remove(strCallBackHandlerJe);
    }

    /**
     * There are two callback forms. One carries an error code and a string payload, the other an
     * object payload and a command id. Both report the connection id, message word and data size.
     */
    public abstract void onServerResponse(int connId, int msgWord, int errorcode,
                                          int dataSize, String modelDatas);

    public abstract void onServerResponse(int connId, int msgWord, Object object,
                                          int dataSize, int cmdID);

}
