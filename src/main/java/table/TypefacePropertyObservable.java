package table;

/**
 * Source of typeface changes for a table's cells. The table view only stores it; no members are called.
 */
public interface TypefacePropertyObservable {
}
