/*
 * The default methods form chains, so an implementer overrides whichever name it uses. Overriding
 * onSuccess or onError catches every path, while overriding an earlier link stops the chain there.
 */
package church;

import android.net.Uri;

/**
 * 图片处理（压缩、裁切）结果的回调：成功交出结果图片的 Uri，失败交出错误和原图的 Uri。
 * 各调用方改写的名字沿 onCompressed → ventrodorsal → onSuccess、onFailed → hula → onError 交下去。
 */
public interface JetSelf {
    default void onCompressed(Uri uri) {
        ventrodorsal(uri);
    }

    default void ventrodorsal(Uri uri) {
        onSuccess(uri);
    }

    /**
     * Empty by default, so results are dropped unless overridden.
     */
    default void onSuccess(Uri uri) {
    }

    default void onFailed(Throwable error, Uri uri) {
        hula(error, uri);
    }

    default void hula(Throwable error, Uri uri) {
        onError(error, uri);
    }

    default void onError(Throwable error, Uri uri) {
    }
}
