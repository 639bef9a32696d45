/*
 * Gives the market-order page its own method names for the take-profit/stop-loss panel. Each
 * public method forwards straight to one CollapseUseful method, so the behaviour, the shared state
 * and the needed call order are the base panel's: refresh before getError or saveStops, and
 * release when done.
 */
package consciousness.poetry.confident;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dramatically.cake.library.anniversary.MinuteReduce;

/**
 * 止盈止损面板（{@link CollapseUseful}）在市价单页里的名字：winInputView / lossInputView 是止盈、止损输入框。
 */
public class BottomPanel extends CollapseUseful {

    public MinuteReduce winInputView;
    public MinuteReduce lossInputView;

    /**
     * The page passes a listener with one method; the default ventrodorsal forwards each input
     * change to onCheck.
     */
    public interface ErrorCheckListener extends ClassicJacket {
        void onCheck();

        @Override
        default void ventrodorsal() {
            onCheck();
        }
    }

    public BottomPanel(Context context) {
        this(context, null);
    }

    public BottomPanel(Context context, AttributeSet attrs) {
        // The base constructor has built the inputs by now, so both names point at the same two
        // views.
        super(context, attrs);
        winInputView = interrogator;
        lossInputView = backstairs;
    }

    public void refresh(approval.JetSelf priceModel, String lots, father.JetSelf record) {
        carpus(priceModel, lots, record);
    }

    public String getError() {
        return helix();
    }

    public void handleFocus(View view, boolean hasFocus) {
        nous(view, hasFocus);
    }

    public void saveStops(int productId, String lossPrice, String winPrice) {
        biedermeier(productId, lossPrice, winPrice);
    }

    public void release() {
        grenadier();
    }
}
