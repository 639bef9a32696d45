/*
 * Contract for receiving forwarded activity results and registering a listener for user-state
 * changes.
 */
package treaty;

import android.content.Intent;

import com.tencent.tbs.video.interfaces.IUserStateChangedListener;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void setUserStateChangedListener(IUserStateChangedListener listener);
}
