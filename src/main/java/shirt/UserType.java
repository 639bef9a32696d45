package shirt;

/** The kind of user the settings keep (child.AppSettings), stored and read back by its code; DEFAULT is code 0. */
public class UserType {

    public static final UserType DEFAULT = new UserType(0);

    public final int code;

    public UserType(int code) {
        this.code = code;
    }

    public static UserType fromCode(int code) {
        return code == DEFAULT.code ? DEFAULT : new UserType(code);
    }

    public int getCode() {
        return code;
    }
}
