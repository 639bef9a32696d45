package recover;

/** One maker's source of the advertising id (OAID): whether the device has it, and a request for the id. */
public interface OaidProvider {

    boolean isSupported();

    void requestOaid(IdCallback callback);
}
