/*
 * Scan request that adds one flag to zxing's ScanOptions: whether the scan screen opens with its
 * transition animation. Both setters return this, so calls chain.
 */
package loose;

import com.journeyapps.barcodescanner.ScanOptions;

/**
 * 打开扫码页的请求（zxing 的 {@link ScanOptions}）：setTarget 是扫码页，setAnimated 为 false 时打开它不带切换动画。
 */
public class NavigationRequest extends ScanOptions {
    public boolean animated = true;

    public NavigationRequest setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public NavigationRequest setTarget(Class<?> target) {
        setCaptureActivity(target);
        return this;
    }
}
