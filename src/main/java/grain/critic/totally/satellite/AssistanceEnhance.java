package grain.critic.totally.satellite;

/** Holds the shapes a scatter data set draws its points with. */
public class AssistanceEnhance {

    /** The scatter shapes: square (hula), triangle (munich), circle (helix), cross (hulda), x (imprudent). */
    public enum JetSelf {
        hula, munich, helix, hulda, imprudent
    }
}
