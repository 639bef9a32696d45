package highly;

/** A callback that receives one result (a screen's answer to its host: the items it loaded, or that it is done). */
public interface CycleRegion<T> {
    void ventrodorsal(T result);
}
