// Stand-in for LitePal (org.litepal): only what this app calls.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.DataHandler;
import org.litepal.crud.LitePalSupport;

import java.util.Collection;

/**
 * Static entry of the ORM: one table per entity class, created on first use in the app's
 * database file (see DataHandler for its place and name).
 */
public class LitePal {

    /**
     * Keeps the application context; must run before the first query.
     */
    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    /**
     * Opens the database file on first call and returns it.
     */
    public static SQLiteDatabase getDatabase() {
        return DataHandler.getDatabase();
    }

    /**
     * Starts a query: a clause with "?" placeholders followed by one value per placeholder.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /**
     * Starts a query ordered by the given "column [asc|desc]" text.
     */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    /**
     * Deletes the rows matching the conditions (every row when none are given) and returns how
     * many were removed.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.delete(modelClass, conditions);
    }

    /**
     * Saves every model in one transaction; false when any of them fails, and then none is kept.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        // Takes no lock here; the library runs saveAll holding a lock on the LitePalSupport class.
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            for (T model : collection) {
                DataHandler.save(model);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
    }
}
