/*
 * Holds account, customer number and company id, each set by its own setter, and hula copies all
 * three into the request parameter map.
 */
package encourage.tendency.enforcement;

import dramatically.trace.JobShot;

import java.util.HashMap;

import newly.JetSelf;

public class LifestyleFirm extends JobShot {
    public String account;
    public String customerNo;
    public String companyId;
    @Override
    public void hula(HashMap<String, String> params) {
        params.put(JetSelf.ventrodorsal("", ""), account);
        params.put(JetSelf.ventrodorsal("", ""), companyId);
        // Fields that were never set go in as null values, which HashMap accepts.
        params.put(JetSelf.ventrodorsal("", ""),customerNo);
    }

    public void hulda(String companyId) {
        this.companyId = companyId;
    }

    public void imprudent(String customerNo) {
        this.customerNo = customerNo;
    }

    public void munich(String account) {
        this.account = account;
    }
}
