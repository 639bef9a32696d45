/*
 * One mutable static flag, true by default, read through isContainerMode.
 */
package suffer;

/**
 * 产品页的用法：容器模式下产品页只开一个，浮窗里点另一个产品时在这个页面里换产品（不再开一个产品页）。
 */
public class AppMode {
    public static boolean containerMode = true;

    public static boolean isContainerMode() {
        return containerMode;
    }
}
