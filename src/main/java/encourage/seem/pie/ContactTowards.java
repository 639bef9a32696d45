/*
 * Writes the account and ad position, set beforehand through the two setters, plus a domain value
 * into the parameter map handed to the hula override of JobShot.
 */
package encourage.seem.pie;

import android.text.TextUtils;

import dramatically.trace.JobShot;

import java.util.HashMap;

import newly.JetSelf;

public class ContactTowards extends JobShot {
    public String account, adPosition;

    @Override
    public void hula(HashMap<String, String> dataHashMap) {
        dataHashMap.put(JetSelf.ventrodorsal("", ""), account);
        dataHashMap.put(JetSelf.ventrodorsal("", ""), adPosition);
        String domain = new venture.JetSelf().hula();
        // A null or empty domain is replaced by a fixed fallback value, so the domain key is
        // written in both branches.
        if (!TextUtils.isEmpty(domain)) {
            dataHashMap.put(JetSelf.ventrodorsal("", ""), domain);
        } else {
            dataHashMap.put(JetSelf.ventrodorsal("", ""), JetSelf.ventrodorsal("", ""));
        }
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
