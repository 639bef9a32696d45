/*
 * Adds nothing to DepositService; the context goes straight to its constructor.
 */
package intervention;

import android.content.Context;

/**
 * 充值的请求对象：{@link ancient.DepositService} 在充值页容器处的名字。
 */
public class DepositModel extends ancient.DepositService {

    public DepositModel(Context context) {
        super(context);
    }
}
