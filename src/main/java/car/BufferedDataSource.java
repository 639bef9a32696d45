package car;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * A buffer in front of a {@link DataSource} ({@link StreamUtils#bufferSource}), over okio's buffered source.
 */
public class BufferedDataSource {
    public final okio.BufferedSource source;

    public BufferedDataSource(okio.BufferedSource source) {
        this.source = source;
    }

    /** Reads all that is left, decoded with the charset. */
    public String readString(Charset charset) throws IOException {
        return source.readString(charset);
    }

    public void close() throws IOException {
        source.close();
    }
}
