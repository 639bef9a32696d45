/*
 * Gives the one-tap modify page its own names for the take-profit/stop-loss panel. Each method
 * forwards to one CollapseUseful method, so state and call order are the base's: call refreshPrice
 * before checkInput, call commitInput to end typing, and call release when leaving.
 */
package consciousness.poetry.confident;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dramatically.cake.library.anniversary.MinuteReduce;

/**
 * 止盈止损面板（{@link CollapseUseful}）在一键改单页里的名字：winAnchor / lossAnchor 是止盈、止损输入框，FromType.MODIFY 是改单页。
 */
public class ProfitLossView extends CollapseUseful {

    public MinuteReduce winAnchor;
    public MinuteReduce lossAnchor;

    public static final class FromType {
        /**
         * Pass it to setFromType so setDefaultLoss leaves the order's own levels in place.
         */
        public static final EvolutionWinner MODIFY = EvolutionWinner.munich;
    }

    /**
     * Adapts a one-method listener: the default ventrodorsal calls onErrorCheck on each input
     * change.
     */
    public interface OnErrorCheckListener extends ClassicJacket {
        void onErrorCheck();

        @Override
        default void ventrodorsal() {
            onErrorCheck();
        }
    }

    public ProfitLossView(Context context) {
        this(context, null);
    }

    public ProfitLossView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Aliases of the base inputs, set once the base constructor has built them.
        winAnchor = interrogator;
        lossAnchor = backstairs;
    }

    public void refreshPrice(approval.JetSelf priceModel, String lots, father.JetSelf record) {
        carpus(priceModel, lots, record);
    }

    public String checkInput() {
        return helix();
    }

    public void commitInput() {
        // Clears both inputs' focus, which clamps them only if the focus listener routes to
        // onInputFocusChange.
        lanital();
    }

    public void onInputFocusChange(View view, boolean hasFocus) {
        nous(view, hasFocus);
    }

    public void savePoints(int productId, String lossPrice, String winPrice) {
        biedermeier(productId, lossPrice, winPrice);
    }

    public void release() {
        grenadier();
    }
}
