package table;

/**
 * Observes changes of a table's layout properties. The table view only stores it; no members are called.
 */
public interface PropertyObserver {
}
