/*
 * Binds values to positional parameters of compiled SQL, one method per value kind.
 */
package db;

import java.io.Closeable;

public interface SqlProgram extends Closeable {
    void bindNull(int index);
    void bindLong(int index, long value);
    void bindDouble(int index, double value);
    void bindString(int index, String value);
    void bindBlob(int index, byte[] value);
}
