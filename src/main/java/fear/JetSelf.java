/*
 * Factory that builds an EvolutionWinner from a Context and ChairHand.
 */
package fear;

import android.content.Context;

public interface JetSelf {

    EvolutionWinner ventrodorsal(Context context, ChairHand layout);
}
