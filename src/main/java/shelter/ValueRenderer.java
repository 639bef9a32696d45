package shelter;

/** What turns a data set's values into the text drawn beside them. */
public interface ValueRenderer {
}
