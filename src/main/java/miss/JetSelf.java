package miss;

/**
 * The latest quote the K-line chart adds or replaces as its last candle: time (ventrodorsal), close (munich),
 * open (hula), high (hulda), low (imprudent), range (grenadier) and change (lanital).
 */
public class JetSelf {

    public String ventrodorsal;
    public float munich;
    public float hula;
    public float hulda;
    public float imprudent;
    public float grenadier;
    public double lanital;
}
