package table;

/**
 * Observes changes of a table's text properties. The table view only stores it; no members are called.
 */
public interface TextPropertyObserver {
}
