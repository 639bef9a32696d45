package approval;

/**
 * An order form's price model as ally.JetSelf fills it: the side, the product's precision (hulda), spread digits
 * (munich), point value (imprudent) and smallest step (helix) taken from the product's record, the base price (hula)
 * and rate (armomancy), and what is worked out from them: the allowed range (carpus to orphrey), the default price
 * (biform) and the stop/limit levels (interrogator, nous, shamoy, nombles, lanital, grenadier).
 */
public class JetSelf {
    public int ventrodorsal;
    public String armomancy = "";
    public String hula = "";
    public int hulda;
    public int munich;
    public double imprudent;
    public double helix;
    public String interrogator = "";
    public String nous = "";
    public String shamoy = "";
    public String nombles = "";
    public String lanital = "";
    public String grenadier = "";
    public String carpus = "";
    public String orphrey = "";
    public String biform = "";

    /** Takes the product's precision, spread digits, point value and smallest step from its record. */
    public void ventrodorsal(father.JetSelf product) {
        hulda = product.grenadier(newly.JetSelf.ventrodorsal("", ""));
        munich = product.grenadier(newly.JetSelf.ventrodorsal("", ""));
        imprudent = quit.JetSelf.biform(product.backstairs(newly.JetSelf.ventrodorsal("", "")));
        helix = quit.JetSelf.biform(product.backstairs(newly.JetSelf.ventrodorsal("", "")));
    }
}
