package encourage.son.form.potential;

/**
 * The transfer-setting change log answer (one page of settings changes): the model TransferConfigResponse holds,
 * under the name its users give it.
 */
public class TransferDetailResponse extends TransferConfigResponse {
}
