package container;

import android.app.Activity;

import highly.ChairHand;

/**
 * The trade connection's sign-in under the names its callers use, beside the app's state (container.AppState):
 * lanital once a sign-in was started, helix once the server accepted it, shammy while the app is in front.
 */
public class JetSelf {

    public static final JetSelf instance = new JetSelf();

    public boolean lanital = false;
    public boolean helix = false;
    public boolean shammy = true;
    public boolean quoteSignedIn = false;
    public int room = 0;

    public static JetSelf shammy() {
        return instance;
    }

    /** Signs the connection in with the signed-in account, unless a sign-in is already waiting for its answer. */
    public void helix() {
        if (imprudent()) {
            return;
        }
        lanital = true;
        helix = false;
        sustain.JetSelf.reluctate().abattage(1, ChairHand.laparotome().hulda(), ChairHand.laparotome().nombles, ChairHand.laparotome().shamoy);
    }

    /** True while a sign-in waits for the server's answer. */
    public boolean imprudent() {
        return lanital && !helix;
    }

    /** A screen needs the connection signed in: sign in again. */
    public void backstairs(Activity activity) {
        helix();
    }

    /** Going to the background (true) or back. */
    public void hula(boolean background) {
        AppState.getInstance().inBackground = background;
    }

    /** Back in front while signed in: unlock first. */
    public void grenadier() {
        AppState.getInstance().requestUnlock();
    }

    /** The trade sign-in's answer. */
    public void interrogator(boolean accepted) {
        helix = accepted;
        if (!accepted) {
            lanital = false;
        }
    }

    /** The quote sign-in's answer. */
    public void nous(boolean accepted) {
        quoteSignedIn = accepted;
    }

    /** The room the server put this connection in. */
    public void nombles(int roomId) {
        room = roomId;
    }
}
