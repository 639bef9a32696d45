/*
 * Declares the database contract: transactions, cursor queries, raw and argument-bound SQL, and
 * statement compilation. An SqlQuery supplies SQL text and binds its arguments onto an SqlProgram,
 * while compileStatement returns an SqlStatement for inserts, updates and deletes.
 */
package db;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface Database extends Closeable {

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();

    Cursor queryWithCancellation(SqlQuery query, CancellationSignal cancellationSignal);
    Cursor rawQuery(String query);

    void execSQL(String sql)
            throws SQLException;

    void execSQLWithArgs(String sql, Object[] bindArgs) throws SQLException;

    SqlStatement compileStatement( String sql);

    Cursor query(SqlQuery query);

    boolean isOpen();

    String getPath();

    List<Pair<String, String>> getAttachedDatabases();
}
