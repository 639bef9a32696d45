/*
 * Lets an implementer write only ventrodorsal and hula, because the default setId and resolveId
 * inherited from IdCallback pass their argument straight to them.
 */
package recover;

/**
 * 设备标识回调 {@link IdCallback} 的另一个名字：ventrodorsal 收到标识（setId），hula 取不到（resolveId）。
 */
public interface NuclearGreatest extends IdCallback {
    void ventrodorsal(String value);

    void hula(Exception e);

    @Override
    default void setId(String id) {
        ventrodorsal(id);
    }

    @Override
    default void resolveId(Exception error) {
        hula(error);
    }
}
