package highly;

import org.json.JSONObject;

/**
 * The app config under its other name: the config JSON (hulda), its message table (imprudent, lanital())
 * and its switches, all held by highly.AppConfig; armomancy() reads the kept copy again (cached under the key
 * hula plus the build number, where the config check barely.PrimaryPan keeps it, else the bundled asset hula).
 * The fields hula and munich are file keys (the config's kept copy, the room's
 * 9003 answer); the methods hula() and munich() are the grade lists the config holds.
 */
public class ResistPrivate {

    public static final ResistPrivate instance = new ResistPrivate();

    public JSONObject hulda;
    public JSONObject imprudent;
    public String hula = "";
    public String munich = "";
    public boolean loaded;

    public static ResistPrivate procuratorship() {
        if (!instance.loaded) {
            instance.loaded = true;
            instance.armomancy();
        }
        instance.hulda = AppConfig.getInstance().config;
        instance.imprudent = AppConfig.getInstance().messages;
        return instance;
    }

    public void armomancy() {
        try {
            String kept = encourage.son.pepper.vs.FileStore.read(hula + SpinWell.helix()).trim();
            if (kept.length() < 1 || !episode.JetSelf.ventrodorsal(kept)) {
                kept = encourage.son.pepper.vs.FileStore.readAsset(hula);
            }
            AppConfig.getInstance().load(new JSONObject(kept));
        } catch (Exception e) {
            spiritual.LogUtil.log(hula, String.valueOf(e));
        }
        hulda = AppConfig.getInstance().config;
    }

    public JSONObject lanital() {
        return AppConfig.getInstance().getErrorMessages();
    }

    /** The grade values (the grade page's), which the config lists as its other members are. */
    public String hula() {
        return hulda.optString(newly.JetSelf.ventrodorsal("", ""));
    }

    /** The grade upgrade values (the upgrade page's), from the config likewise. */
    public String munich() {
        return hulda.optString(newly.JetSelf.ventrodorsal("", ""));
    }

    public int orphrey() {
        return AppConfig.getInstance().config.optInt("orphrey");
    }

    public boolean supercontract() {
        return AppConfig.getInstance().isSwitchOn("supercontract");
    }

    public boolean reluctate() {
        return AppConfig.getInstance().isSwitchOn("reluctate");
    }

    public boolean counterboy() {
        return AppConfig.getInstance().isSwitchOn("counterboy");
    }

    public boolean toluate() {
        return AppConfig.getInstance().isSwitchOn("toluate");
    }

    public boolean elaboration() {
        return AppConfig.getInstance().isSwitchOn("elaboration");
    }

    public boolean backstairs() {
        return AppConfig.getInstance().isSwitchOn("backstairs");
    }
}
