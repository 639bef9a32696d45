package corner;

/** Told by a chart when a value is selected (its entry, data set index and highlight, hula) or the selection is cleared (ventrodorsal). */
public interface JetSelf {

    void hula(nuclear.JetSelf e, int dataSetIndex, record.JetSelf h);

    void ventrodorsal();
}
