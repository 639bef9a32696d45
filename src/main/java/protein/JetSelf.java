/*
 * Callback contract extending maintenance.JetSelf that covers image-mode switches, a fragment
 * array, page position and scroll offsets, touch events, a picture with a link, and an amount with
 * a callback.
 */
package protein;

import android.view.MotionEvent;

import elementary.pound.generally.train.DevelopShortly;

public interface JetSelf extends maintenance.JetSelf {

    void grenadier(boolean isUseImage);

    void imprudent(boolean isUseImage);

    void lanital();

    void hula(record.JetSelf[] fragments);

    void munich(int currentPosition);

    void interrogator(int positionOffset, int positionOffsetPixels);

    void helix(MotionEvent event);

    void hulda();

    void ventrodorsal(String pictureUrl, String goto_url);

    void shammy(double assetDouble, final DevelopShortly callback);

}
