/*
 * Shows two SelectPhotoDialog sheets on a bare Activity, both using one listener that appends a
 * tag for each callback. The first sheet's gallery row must call onSelectImage and leave the
 * sheet's dialog field null. The second sheet's cancel row must call neither callback and only
 * dismiss its dialog.
 */
package apparent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feedback screen's photo sheet hands the chosen source to its listener and closes; cancel only closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectPhotoDialogTest {

    @Test
    public void choiceReachesListenerAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder chosen = new StringBuilder();
        SelectPhotoDialog.OnPhotoSelectListener listener = new SelectPhotoDialog.OnPhotoSelectListener() {
            @Override
            public void onTakePhoto(SelectPhotoDialog dialog, View view) {
                chosen.append("camera;");
            }

            @Override
            public void onSelectImage(SelectPhotoDialog dialog, View view) {
                chosen.append("gallery;");
            }
        };
        SelectPhotoDialog sheet = new SelectPhotoDialog(activity).setOnPhotoSelectListener(listener);
        sheet.show();
        // Last-click time zeroed so the row click below is not held back by an earlier one.
        recognize.ClickHelper.lastClickTime = 0;
        sheet.dialog.findViewById(R.id.tv_select_img).performClick();
        assertEquals("gallery;", chosen.toString());
        // The null field shows that the sheet dropped its dialog after handing over the choice.
        assertNull(sheet.dialog);

        SelectPhotoDialog cancelled = new SelectPhotoDialog(activity).setOnPhotoSelectListener(listener);
        cancelled.show();
        // Kept in a local because the sheet may clear its own field while closing, and the test
        // still needs to ask whether the dialog is showing.
        android.app.Dialog shown = cancelled.dialog;
        recognize.ClickHelper.lastClickTime = 0;
        shown.findViewById(R.id.tv_cancel).performClick();
        // The text is unchanged from the first choice, so cancel reached no callback.
        assertEquals("gallery;", chosen.toString());
        assertFalse(shown.isShowing());
    }
}
