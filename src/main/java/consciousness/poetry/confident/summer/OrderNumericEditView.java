/*
 * A layout view that gives BaseLayoutView the order_numeric_edit_home layout through getLayoutId.
 * Its three constructors only pass their arguments to the matching BaseLayoutView constructors,
 * and all other behaviour is inherited.
 */
package consciousness.poetry.confident.summer;

import android.content.Context;
import android.util.AttributeSet;

import dramatically.cake.library.anniversary.BaseLayoutView;

import hyh.ph.bn.R;

public class OrderNumericEditView extends BaseLayoutView {



    public OrderNumericEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public OrderNumericEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public OrderNumericEditView(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return R.layout.order_numeric_edit_home;
    }



}
