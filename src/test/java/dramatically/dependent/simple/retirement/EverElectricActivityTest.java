/*
 * Drives the scan path of the add-address form without a camera. The test clicks scan, calls the
 * permission callback itself with a grant, and takes the scanner intent that was started for a
 * result. It then hands back a RESULT_OK result that holds a 34-character address. The form's
 * result handling must put that text into the address field.
 */
package dramatically.dependent.simple.retirement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.zxing.client.android.Intents;

import diversity.outcome.battery.fortune.AddressAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scan an address: on the add-address form the scan button, once the camera is allowed, opens the scanner page; the
 * code it reads is put into the address field.
 */
@RunWith(RobolectricTestRunner.class)
public class EverElectricActivityTest {

    @Test
    public void scannedCodeFillsTheAddress() {
        // Reset to 0 so that a tap time left from earlier does not affect the scan click.
        way.TimeUtil.lastTapTime = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressAddActivity.class);
        intent.putExtra(newly.JetSelf.ventrodorsal("", ""), "USDT");
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();

        add.scanButton.performClick();
        add.onRequestPermissionsResult(5, new String[] {""}, new int[] {PackageManager.PERMISSION_GRANTED}); // the user allows
        // The scanner is started for a result, so it is read from the for-result record rather
        // than from getNextStartedActivity.
        Intent scanner = shadowOf(add).getNextStartedActivityForResult().intent;
        assertNotNull(scanner);
        assertEquals(EverElectricActivity.class.getName(), scanner.getComponent().getClassName());

        String address = "T123456789012345678901234567890123";
        // The scanned text goes back under ZXing's Intents.Scan.RESULT key, the key whose value
        // the form is expected to read.
        shadowOf(add).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, address));
        // Draining the main looper makes sure any posted update of the field has run before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(address, add.addressInput.getText().toString());
    }
}
