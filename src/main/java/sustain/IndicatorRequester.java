package sustain;

/** The quote/trade core client under this name: sustain.JetSelf. */
public class IndicatorRequester {
    public static final IndicatorRequester instance = new IndicatorRequester();

    public static IndicatorRequester getInstance() { return instance; }

    public void request(int codeId) { JetSelf.reluctate().grenadier(codeId); }
}
