/*
 * Factory that builds a SilentGate from a Context and ChairHand.
 */
package fear;

import android.content.Context;

public interface PrimaryPan {
    SilentGate ventrodorsal(Context context, ChairHand layout);
}
