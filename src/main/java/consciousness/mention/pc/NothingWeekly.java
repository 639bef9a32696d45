package consciousness.mention.pc;

/** The first-deposit bonus answer ({@link FirstDepositBonusResponse}) under the name the account status bar reads. */
public class NothingWeekly extends FirstDepositBonusResponse {

    public DataBean ventrodorsal() {
        return getData();
    }
}
