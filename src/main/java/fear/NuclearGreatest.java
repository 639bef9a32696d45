/*
 * One call receiving an Android Context and a ChairHand, returning nothing.
 */
package fear;

import android.content.Context;

public interface NuclearGreatest {
    void ventrodorsal(Context context,ChairHand layout);
}
