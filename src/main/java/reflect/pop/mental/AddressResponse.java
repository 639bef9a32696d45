package reflect.pop.mental;

/**
 * 充币地址的应答：{@link QrCodeResponse} 在充币页处的名字。
 */
public class AddressResponse extends QrCodeResponse {
}
