package table;

/**
 * Makes the cell views of a table view. The table view only stores it; no members are called.
 */
public interface CellFactory {
}
