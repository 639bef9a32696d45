package diversity.therefore.grocery;

/** The deposit event answer ({@link DepositEventResponse}) under the name the popup check reads. */
public class WalkCommercial extends DepositEventResponse {

    public String ventrodorsal() {
        return getCode();
    }

    public DataBean hula() {
        return getData();
    }
}
