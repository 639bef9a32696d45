/*
 * Builds the caps transformation from the app-wide context held by ResUtils, so callers need not
 * supply a context.
 */
package ban;

/**
 * 证件号输入的大写显示（{@link fiber.AllCapsTransformationMethod}，按应用的语言区域）。
 */
public class JetSelf extends fiber.AllCapsTransformationMethod {

    public JetSelf() {
        super(suffer.ResUtils.getContext());
    }
}
