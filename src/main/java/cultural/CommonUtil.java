package cultural;

/** The device helper ({@link DeviceUtils}) under the account dialog's names. */
public class CommonUtil extends DeviceUtils {

    public static CommonUtil shared;

    public synchronized static CommonUtil getInstance() {
        if (shared == null) {
            shared = new CommonUtil();
        }
        return shared;
    }

    public boolean isValidAccount(String value) { return hasExpectedFormat(value); }
}
