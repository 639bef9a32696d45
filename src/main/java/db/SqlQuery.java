/*
 * Pairs SQL text with a step that binds its arguments onto an SqlProgram.
 */
package db;

public interface SqlQuery{

    void bindTo(SqlProgram statement);

    String getSql();
}
