package unnamed;

/**
 * A part of a book record (see ReadRecord2).
 */
public interface SourceInfo {
}
