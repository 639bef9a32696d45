package wood;

/**
 * 取颜色等资源：{@link CompatUtils} 在提现记录页处的名字。
 */
public class ResUtil extends CompatUtils {
}
