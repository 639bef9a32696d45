package throughout;

/** {@link Parser} under the name the community screen uses for its notices. */
public class NoticeParser extends Parser {
}
