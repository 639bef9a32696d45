package throughout;

/** {@link Parser} under the name the quote screen uses for its notices. */
public class JetSelf extends Parser {

    public static demonstration.RecordList hula(String json, int id) {
        return parse(json, id);
    }
}
