package car;

import java.io.IOException;

/**
 * A buffer in front of a {@link DataSink} ({@link StreamUtils#bufferSink}), over okio's buffered sink.
 */
public class BufferedDataSink {
    public final okio.BufferedSink sink;

    public BufferedDataSink(okio.BufferedSink sink) {
        this.sink = sink;
    }

    public BufferedDataSink write(byte[] bytes) throws IOException {
        sink.write(bytes);
        return this;
    }

    public void flush() throws IOException {
        sink.flush();
    }

    public void close() throws IOException {
        sink.close();
    }
}
