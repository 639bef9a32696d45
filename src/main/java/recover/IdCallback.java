/*
 * Contract that DeviceIdManager passes to IdSupplier.requestId to receive an id or a failure.
 */
package recover;

public interface IdCallback {

    void setId(String id);

    void resolveId(Exception error);
}
