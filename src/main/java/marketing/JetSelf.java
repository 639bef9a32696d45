/*
 * OrderDialog subclass whose constructor passes its four arguments straight through. munich
 * forwards the properties list and the product record to populate.
 */
package marketing;

import android.content.Context;

/**
 * 手数说明弹窗（{@link OrderDialog}）在挂单页里的名字：munich 按品种属性与品种记录填写各行。
 */
public class JetSelf extends OrderDialog {

    public JetSelf(Context context, String contractUnit, String symbol, String suffix) {
        super(context, contractUnit, symbol, suffix);
    }

    public void munich(demonstration.RecordList properties, father.JetSelf product) {
        populate(properties, product);
    }
}
