/*
 * Singleton client that binds to an external signing service and sends it content together with
 * this app's package name and a hex digest of the app's first signing certificate. getSignDataX is
 * the entry point: it refuses the main thread, binds when no service is held, and waits on lock
 * until onServiceConnected notifies or the wait times out. It then calls invokeService, which
 * computes and caches packageName and signatureDigest on first use. Timeouts, remote errors and
 * empty replies come back as an empty string rather than as an exception.
 */
package org.dranetix.ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import codec.StringCodec;

import org.dranetix.ipc.ISignProvider;

public class SignatureClient {

    /**
     * Set and cleared by the connection callbacks; null before the first connection and after a
     * disconnect, which makes the next getSignDataX bind again.
     */
    public ISignProvider service = null;

    /**
     * Cached on first use by invokeService and shared by every caller of the singleton.
     */
    public String packageName = null;
    public String signatureDigest = null;

    /**
     * The instance is created when Holder is first accessed, and class initialisation makes that
     * creation happen only once across threads.
     */
    public static class Holder {
        public static final SignatureClient instance = new SignatureClient();
    }

    /**
     * 检查提供签名服务的应用是否已安装
     * @return 已安装返回true
     */
    public boolean isInstalled(Context context) {
        // The package counts as installed only if it is found and its version code is at least 1;
        // getLongVersionCode is used from API 28 and versionCode before it. A missing package
        // returns false.
        try {
            String packageName = StringCodec.decode("", "");
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (null == info || info.getLongVersionCode() < 1) {
                    return false;
                }
            } else {
                if (null == info || info.versionCode < 1) {
                    return false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 与服务端交互连接
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The proxy is stored before notifyAll, so a thread woken in getSignDataX finds it
            // set.
            SignatureClient.this.service = ISignProvider.Stub.asInterface(service);
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nothing is notified here; the next getSignDataX call sees null and binds again.
            SignatureClient.this.service = null;
        }
    };

    /**
     * 私有化构造方法，防止其它类调用该方法，初始化
     */
    private SignatureClient() {

    }


    /**
     * 调用AIDL，获取签名
     */
    public final String invokeService(Context context, String content) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // If the signatures cannot be read or the algorithm is unavailable, digest stays null and
        // is stored as null, so the digest is computed again on the next call.
        if (TextUtils.isEmpty(signatureDigest)) {
            String digest = null;
            Signature signatures[] = null;
            try {
                PackageInfo packageInfo = context.getPackageManager()
                        .getPackageInfo(packageName,
                                PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (signatures != null && signatures.length > 0) {
                // Only the first signature is digested.
                Signature signature = signatures[0];
                String signatureString = StringCodec.decode("", "");
                byte[] signatureBytes = signature.toByteArray();
                try {
                    MessageDigest msgDigest = MessageDigest.getInstance(signatureString);
                    //得到签名摘要值
                    if (msgDigest != null) {
                        byte[] digestBytes = msgDigest.digest(signatureBytes);
                        StringBuilder strBuilder = new StringBuilder();
                        for (byte aByte : digestBytes) {
                            // ORing with 0x100 forces three hex digits and substring(1, 3) keeps
                            // the last two. For example, byte 0x0A gives "10a", which becomes
                            // "0a", and byte -1 gives 0x1FF, "1ff", which becomes "ff".
                            strBuilder.append(Integer.toHexString(0xFF & aByte | 0x100).substring(1, 3));
                        }
                        digest = strBuilder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureDigest = digest;
        }
        // IPC调用，通过绑定的服务获取签名
        String signData = ((ISignProvider.Stub.Proxy) service).querySignature(packageName,
                signatureDigest, content);

        // Null and empty replies both become "".
        if(TextUtils.isEmpty(signData)){
            //返回NULL时返回空字符串
            return "";
        }
        return signData;
    }

    /**
     * Monitor used only for the handoff between onServiceConnected and the waiting thread; it is
     * separate from the lock on this that getSignDataX holds.
     */
    public final Object lock = new Object();

    /**
     * 获取签名数据
     * 如果连接服务的断开了，可以再次调用，等待复连接成功再返回签名
     * @param context
     * @param content
     * @return 签名
     */
    public synchronized String getSignDataX(Context context, String content) {
        // ServiceConnection callbacks arrive on the main thread, so blocking it here would leave
        // the connection unable to arrive before the timeout.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(StringCodec.decode("", ""));
        }
        // The method is synchronized, so concurrent callers bind and wait one at a time.
        if(service == null) {
            // 绑定签名服务
            Intent intent = new Intent();
            intent.setComponent(
                    new ComponentName(StringCodec.decode("", ""),
                            StringCodec.decode("", "")));
            intent.setAction(StringCodec.decode("",
                    ""));
            //注意，参数为BIND_AUTO_CREATE
            boolean isSuccess = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
            // If bindService returns false there is no wait; service stays null and the call
            // returns "".
            if (isSuccess) {
                // 等待服务连接回调
                synchronized (lock) {
                    // Waits up to 3000 ms, and an interrupt ends the wait early. If the callback
                    // ran before this block was entered, its notify is missed and the full wait
                    // elapses, but service is already set and the call goes on. A connection that
                    // arrives after the timeout still sets service for later calls.
                    try {
                        /**
                         * 设置一个超时机制，可以按照实际情况进行设定
                         */
                        lock.wait(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            //超时后仍未获得服务则返回空字符串
            if (service == null) {
                return "";
            }
            // First call after a bind that succeeded.
            try {
                return invokeService(context, content);
            } catch (RemoteException e) {
                e.printStackTrace();
                return "";
            }
        }
        // Path taken when a service is already held, with no bind and no wait.
        try {
            return invokeService(context, content);
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }
}
