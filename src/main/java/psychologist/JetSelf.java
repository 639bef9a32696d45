package psychologist;

/** Told when a chart menu closes. */
public interface JetSelf {

    void ventrodorsal(musical.JetSelf dialog);
}
