package car;

import java.io.IOException;

/**
 * A file opened for writing ({@link StreamUtils#openSink}), over okio's sink.
 */
public class DataSink {
    public final okio.Sink sink;

    public DataSink(okio.Sink sink) {
        this.sink = sink;
    }

    public void close() throws IOException {
        sink.close();
    }
}
