/*
 * Builds request parameters and hands them to a JetSelf client for four calls. Each public method
 * gets a url and keys from newly.JetSelf.ventrodorsal and chains key-value pairs onto a fresh
 * SpinWell. It then calls the client's hula with a response class, or its munich without one,
 * passing the callback through.
 */
package interest;

import android.text.TextUtils;

import dramatically.quality.influence.differently.MessageListResponse;

import especially.profession.gun.exchange.PushMessageResponse;

import researcher.JetSelf;
import researcher.JetSelf.JetSelf_2;
import researcher.JetSelf.SpinWell;

public class PrimaryPan {
    /**
     * Static, so one value serves every instance; the first constructor that finds it empty fills
     * it.
     */
    public static String hula;

    public JetSelf ventrodorsal;

    public PrimaryPan(JetSelf client) {
        this.ventrodorsal = client;
        // Computed only when null or empty, so later constructions reuse the stored value.
        if (TextUtils.isEmpty(hula)) {
            hula = new venture.JetSelf().imprudent();
        }
    }


    /**
     * Sends the shared hula value as its only parameter and expects a PushMessageResponse.
     */
    public void hula(JetSelf_2 callback) {
        String url = newly.JetSelf.ventrodorsal("", "");
        SpinWell param = SpinWell.munich()
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), hula);
        ventrodorsal.hula(newly.JetSelf
                .ventrodorsal("", ""), url, param, PushMessageResponse.class, callback);
    }

    public void hulda(boolean flag, String otherParam, JetSelf_2 callback) {
        String url = newly.JetSelf.ventrodorsal("", "");
        SpinWell param = SpinWell.munich()
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), otherParam)
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), flag
                        ? newly.JetSelf.ventrodorsal("", "") : newly.JetSelf.ventrodorsal("", ""));
        ventrodorsal.munich(newly.JetSelf.ventrodorsal("", ""), url, param, callback);
    }

    public void munich(JetSelf_2 callback) {
        String url = newly.JetSelf.ventrodorsal("", "");
        SpinWell param = SpinWell.munich()
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), hula);
        ventrodorsal.munich(newly.JetSelf.ventrodorsal("", ""), url, param, callback);
    }

    public void ventrodorsal(int bookID, String value, JetSelf_2 callback) {
        String url = newly.JetSelf.ventrodorsal("", "");
        SpinWell param = SpinWell.munich()
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), value)
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), String.valueOf(bookID))
                .ventrodorsal(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", ""));
        ventrodorsal.hula(newly.JetSelf.ventrodorsal("", ""), url, param, MessageListResponse.class, callback);
    }
}
