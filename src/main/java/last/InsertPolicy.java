/*
 * Declares four constants, REPLACE, KEEP, APPEND and APPEND_OR_REPLACE, with no fields or
 * behaviour.
 */
package last;

public enum InsertPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE;
}
