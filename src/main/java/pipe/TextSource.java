/*
 * An interface for anything that can hand back a piece of text through text().
 */
package pipe;

public interface TextSource {

    String  text();
}
