// Stand-in for the picker-view library's custom-layout listener (the library is not served by Maven Central):
// told the picker's root view once its layout is inflated, to wire its own buttons.
package pickerlistener;

import android.view.View;

public interface PickerLayoutListener {
    void customLayout(View view);
}
