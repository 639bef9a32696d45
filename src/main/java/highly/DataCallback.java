package highly;

/** The request callback under another name: see {@link RequestCallback}. */
public interface DataCallback<T> extends RequestCallback<T> {
}
