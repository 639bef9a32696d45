package counselor;

import java.util.ArrayList;

/** The recommended products ({@link Recommended}) under the home screen's names: getIds gives their ids. */
public class JetSelf extends Recommended {

    public static ArrayList<Integer> getIds() {
        return new ArrayList<>(lanital);
    }
}
