package print;

/** A source the settings keep for each slot (child.AppSettings), stored and read back by its code; code 0 is the default. */
public class Provider {

    public final int code;

    public Provider(int code) {
        this.code = code;
    }

    public static Provider getDefault() {
        return new Provider(0);
    }

    public static Provider fromCode(int code) {
        return new Provider(code);
    }

    public int getCode() {
        return code;
    }
}
