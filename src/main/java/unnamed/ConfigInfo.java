package unnamed;

/**
 * A part of a book record (see BookRecord).
 */
public interface ConfigInfo {
}
