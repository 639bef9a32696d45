package reflect.pop.mental;

/**
 * The deposit amount list answer (soldier.DepositAmountAdapter lists its fixedValueDepositList): the model
 * ConfigResponse holds, under the name the adapter gives it.
 */
public class DepositResponse extends ConfigResponse {
}
