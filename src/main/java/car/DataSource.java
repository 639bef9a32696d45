package car;

import java.io.IOException;

/**
 * A file opened for reading ({@link StreamUtils#openSource}), over okio's source.
 */
public class DataSource {
    public final okio.Source source;

    public DataSource(okio.Source source) {
        this.source = source;
    }

    public void close() throws IOException {
        source.close();
    }
}
