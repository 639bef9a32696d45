/*
 * Dims an activity by drawing a translucent black drawable on the overlay of its decor view's
 * root, and removes that dim again; it also tests a string against fixed start and end markers.
 */
package ready;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

public class DimUtil {


    public static void clearDim(Activity context) {
        ViewGroup overlay = (ViewGroup) context
                .getWindow().getDecorView()
                .getRootView();

        overlay.getOverlay().clear();
    }

    public static void setDimAmount(Context con, float da) {
        // Exactly 1.0 means no dim and removes every overlay drawable; any other value adds a new
        // layer, so repeated calls stack. The Context must be an Activity or the cast fails.
        if (da == 1.0f)
            clearDim((Activity) con);
        else
            addDim((Activity) con, da);
    }


    public static boolean isSpecialString(String phone) {

        // Null or empty input is never special.
        if (phone == null || phone.length() < 1) {
            return false;
        }

        if (phone.startsWith(newly.StringDecoder.decode("", ""))
                && phone.endsWith(newly.StringDecoder.decode("", ""))) {
            return true;
        }

        if (phone.startsWith(newly.StringDecoder.decode("", ""))
                && phone.endsWith(newly.StringDecoder.decode("", ""))) {
            return true;
        }

        return false;
    }

    public static void addDim(Activity context, float da) {

        ViewGroup overlay = (ViewGroup) context
                .getWindow().getDecorView()
                .getRootView();

        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        // Sized from the root view's current size, so before layout it covers nothing.
        dim.setBounds(0, 0, overlay.getWidth(), overlay.getHeight());
        // Alpha is 255 times the amount, truncated: 0.5 gives 127.
        dim.setAlpha((int)(255 * da));
        overlay.getOverlay().add(dim);
    }
}
