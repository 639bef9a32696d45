package father;

/** A day of the check-in week: a record (father.JetSelf) whose fields are set under the week's names. */
public class DayRecord extends JetSelf {

    public void addSection(String key, String value) {
        put(key, value);
    }

    public void setValue(String key, int value) {
        putInt(key, value);
    }
}
