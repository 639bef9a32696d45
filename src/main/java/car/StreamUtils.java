package car;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Opens files for writing and reading and puts buffers in front of them, with okio.
 */
public final class StreamUtils {

    public static DataSink openSink(File file) throws FileNotFoundException {
        return new DataSink(okio.Okio.sink(file));
    }

    public static BufferedDataSink bufferSink(DataSink sink) {
        return new BufferedDataSink(okio.Okio.buffer(sink.sink));
    }

    public static DataSource openSource(File file) throws FileNotFoundException {
        return new DataSource(okio.Okio.source(file));
    }

    public static BufferedDataSource bufferSource(DataSource source) {
        return new BufferedDataSource(okio.Okio.buffer(source.source));
    }
}
