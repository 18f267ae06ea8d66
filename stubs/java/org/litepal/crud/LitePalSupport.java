// Stand-in for LitePal (org.litepal): only what this app calls.
package org.litepal.crud;

/**
 * Base of every stored entity. Its table holds the entity's simple fields and the keys of its
 * associations (see DataHandler); the row id is kept here and copied into the entity's own "id"
 * field when it has one.
 */
public class LitePalSupport {

    /**
     * Row id once saved or loaded; 0 while the object has never been stored.
     */
    long baseObjId;

    /**
     * Inserts the object, or rewrites its row when it was saved or loaded before, with the keys of
     * the associated objects saved before it. False when the database refuses it.
     */
    public boolean save() {
        try {
            DataHandler.save(this);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Writes every stored field of this object into the row with the given id and returns the
     * number of rows changed (0 when no row has that id).
     */
    public int update(long id) {
        return DataHandler.update(this, id);
    }

    /**
     * Makes the next update write the field's default (0, false or null). update writes every
     * field as it stands, so the field itself is set to its default here.
     */
    public void setToDefault(String fieldName) {
        try {
            java.lang.reflect.Field field = getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // LitePal leaves the object's field unchanged and only lists the name for the next
            // update. Here the field itself is reset and keeps its default after the update.
            field.set(this, java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(field.getType(), 1), 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
    }
}
