/*
 * Response callback that only logs, under the "BaseNdkHandler" tag, whether a request succeeded or
 * failed; its constructor takes a handler it does not keep.
 */
package com.netease.nis.crashreport;

import com.netease.nis.basesdk.HttpUtil;
import com.netease.nis.basesdk.Logger;

public class JetSelf implements HttpUtil.ResponseCallBack {

    public JetSelf(BaseNdkHandler baseNdkHandler) {
    }

    @Override
    public void onError(int i, String s) {
        Logger.i("BaseNdkHandler", "start error" + s);
    }

    @Override
    public void onSuccess(String s) {
        Logger.i("BaseNdkHandler", "start success");
    }

}
