package worry;

/**
 * Stand-in for the install-attribution SDK the app asks which link woke it up or installed it
 * (an ad/attribution service that is not rebuilt here): with no attribution service it reports
 * that the start came from no link.
 */
public class JetSelf {

    /** Where the start came from: a link that woke the app up, one that installed it, or none. */
    public enum SpinWell {
        munich, hula, NONE
    }

    public interface NuclearGreatest {
        void ventrodorsal(SpinWell check, String isChecked, String isNormal);
    }

    public void ventrodorsal(NuclearGreatest callback) {
        if (callback != null) {
            callback.ventrodorsal(SpinWell.NONE, "", "");
        }
    }
}
