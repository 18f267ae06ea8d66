package table;

/**
 * Observes changes of a table's cell data. The table view only stores it; no members are called.
 */
public interface DataPropertyObserver {
}
