package highly;

import org.json.JSONArray;

/** The address table (highly.SilentGate) under the names the network check uses: its route lists, in order. */
public class RouteConfig {

    public static final RouteConfig instance = new RouteConfig();

    public JSONArray firstRoutes;
    public JSONArray secondRoutes;
    public JSONArray thirdRoutes;
    public JSONArray fourthRoutes;
    public JSONArray fifthRoutes;
    public JSONArray sixthRoutes;
    public JSONArray seventhRoutes;
    public JSONArray eighthRoutes;
    public JSONArray ninthRoutes;
    public JSONArray tenthRoutes;
    public JSONArray eleventhRoutes;
    public JSONArray twelfthRoutes;

    public static RouteConfig getInstance() {
        SilentGate gate = SilentGate.abattage();
        instance.firstRoutes = gate.laparotome;
        instance.secondRoutes = gate.telecon;
        instance.thirdRoutes = gate.magistracy;
        instance.fourthRoutes = gate.papillon;
        instance.fifthRoutes = gate.mastership;
        instance.sixthRoutes = gate.quirinus;
        instance.seventhRoutes = gate.superfetate;
        instance.eighthRoutes = gate.peenge;
        instance.ninthRoutes = gate.quirkily;
        instance.tenthRoutes = gate.inanition;
        instance.eleventhRoutes = gate.tomogram;
        instance.twelfthRoutes = gate.deviation;
        return instance;
    }

    /** The probe has kept the index of a working address for each list: take them up. */
    public void onProbeFinished() {
        SilentGate.abattage().reluctate();
    }
}
