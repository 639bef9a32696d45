package be;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import hyh.ph.bn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The action dialog shows the content and the title it is given. */
@RunWith(RobolectricTestRunner.class)
public class ActionDialogTest {

    @Test
    public void showsItsContentAndTitle() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActionDialog.showDialog(host, "Body", "Heading", null);
        ActionDialog dialog = (ActionDialog) musical.BaseDialog.instance;

        assertEquals("Body", ((TextView) dialog.findViewById(R.id.dialog_content_text)).getText().toString());
        assertEquals("Heading", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.dismiss();
    }
}
