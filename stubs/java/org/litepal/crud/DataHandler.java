// Stand-in for LitePal (org.litepal): only what this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The SQLite side of the ORM. A model class maps to a table of its simple name with an
 * auto-increment "id" and one column per non-static, non-transient field of a simple type
 * (String, char, numbers, boolean, Date as milliseconds, byte[], float[] and List&lt;String&gt; as
 * JSON text).
 * Associations between models are kept as LitePal keeps them, by foreign-key columns named after
 * the other table ("stickerdraft_id"):
 * <ul>
 * <li>a field holding another model (one-to-one or many-to-one) is a key column in this table;</li>
 * <li>a List or Set of another model (one-to-many) is a key column in that model's table.</li>
 * </ul>
 * Saving a model writes the keys of the associated models that were saved before it (LitePal
 * saves no associated model itself); an eager find loads the associated models one level deep
 * (each from its declared class's table, a list's members also from the tables of the subclasses
 * of its element class that were saved into it); deleteAll also deletes the rows that hold a key
 * to the deleted ones. Other fields (other arrays, maps, plain objects) are not stored. Tables are
 * created on first use and missing columns are added. Values always travel as bound parameters.
 */
public class DataHandler {

    /** The file the app's LitePal configuration named; MainActivity moves the old copy to it. */
    private static final String DB_FILE = "PeriPageLitepal.db";

    private static Context sContext;
    private static SQLiteDatabase sDatabase;
    private static final Set<Class<?>> sCheckedTables = new HashSet<>();

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Opens the database where MainActivity moves the old file: the app's external files folder,
     * or the internal files folder when removable external storage is not mounted.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sDatabase == null) {
            if (sContext == null) {
                throw new IllegalStateException("LitePal.initialize() has not been called");
            }
            File dir;
            // LitePal takes the file name and storage place from litepal.xml and by default keeps
            // the database in the app's internal databases folder. Here the name is fixed, and the
            // external files folder is used whenever storage is mounted or cannot be removed.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && Environment.isExternalStorageRemovable()) {
                dir = new File(sContext.getFilesDir(), "databases");
            } else {
                dir = new File(sContext.getExternalFilesDir(null), "databases");
            }
            dir.mkdirs();
            sDatabase = SQLiteDatabase.openOrCreateDatabase(new File(dir, DB_FILE), null);
            // LitePal sets the version from litepal.xml and upgrades the tables when that version
            // rises. Here the version stays 1 and no upgrade ever runs through it.
            if (sDatabase.getVersion() == 0) {
                sDatabase.setVersion(1);
            }
        }
        return sDatabase;
    }

    /**
     * Inserts the model, or rewrites its row when it has one, in one transaction with the keys of
     * its associations.
     */
    public static synchronized void save(LitePalSupport model) {
        String table = table(model.getClass());
        ContentValues values = values(model);
        putReferenceKeys(model, values);
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            boolean updated = model.baseObjId > 0 && db.update(table, values, "id = ?",
                    new String[]{String.valueOf(model.baseObjId)}) > 0;
            if (!updated) {
                long id = db.insertOrThrow(table, null, values);
                model.baseObjId = id;
                setId(model, id);
            }
            writeMemberKeys(model, updated);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The key of each model this one holds in a field: its id when it was saved, NULL when the
     * field is null; an unsaved model leaves the key as it is.
     */
    private static void putReferenceKeys(LitePalSupport model, ContentValues values) {
        try {
            for (Field field : references(model.getClass())) {
                LitePalSupport other = (LitePalSupport) field.get(model);
                String key = "\"" + foreignKey(field.getType()) + "\"";
                if (other == null) {
                    values.putNull(key);
                } else if (other.baseObjId > 0) {
                    values.put(key, other.baseObjId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Points the saved members of each list of the model at its row. An empty or null list
     * releases, on an update, the rows that pointed at it before.
     */
    private static void writeMemberKeys(LitePalSupport model, boolean updated) {
        SQLiteDatabase db = getDatabase();
        String key = foreignKey(model.getClass());
        String id = String.valueOf(model.baseObjId);
        try {
            // LitePal keeps lists held on both sides (many-to-many) in a join table of their own.
            // Here every list, on either side, is a key column in the element's table, so a row
            // points at only one owner, the one saved last.
            for (Field field : collections(model.getClass())) {
                Collection<?> members = (Collection<?>) field.get(model);
                if (members == null || members.isEmpty()) {
                    if (updated) {
                        ContentValues clear = new ContentValues();
                        clear.putNull("\"" + key + "\"");
                        db.update(table(elementType(field)), clear, "\"" + key + "\" = ?", new String[]{id});
                    }
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("\"" + key + "\"", model.baseObjId);
                for (Object member : members) {
                    if (member instanceof LitePalSupport && ((LitePalSupport) member).baseObjId > 0) {
                        // A member of a subclass lives in its own class's table.
                        String memberTable = table(member.getClass());
                        addColumn(member.getClass(), key);
                        db.update(memberTable, values, "id = ?",
                                new String[]{String.valueOf(((LitePalSupport) member).baseObjId)});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized int update(LitePalSupport model, long id) {
        String table = table(model.getClass());
        // LitePal's update leaves fields that hold their default value (0, false, null) unchanged
        // unless setToDefault named them. Here every stored field is written, defaults included.
        return getDatabase().update(table, values(model), "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Deletes the matching rows and the rows of the models listed in their List/Set fields (one
     * level), and returns how many rows went in all.
     */
    public static synchronized int delete(Class<?> modelClass, String[] conditions) {
        String table = table(modelClass);
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            int count = 0;
            String ids = "SELECT id FROM " + table + (clause(conditions) == null ? "" : " WHERE " + clause(conditions));
            for (Field field : collections(modelClass)) {
                count += db.delete(table(elementType(field)),
                        "\"" + foreignKey(modelClass) + "\" IN (" + ids + ")", args(conditions));
            }
            count += db.delete(table, clause(conditions), args(conditions));
            db.setTransactionSuccessful();
            return count;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The matching rows as new models; an eager find also fills each model's associations (the
     * models it holds and the members of its lists, without their own associations).
     */
    public static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy,
                                                String limit, boolean eager) {
        String table = table(modelClass);
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = getDatabase().query(table, null, clause(conditions), args(conditions),
                null, null, orderBy, limit)) {
            int idIndex = cursor.getColumnIndex("id");
            while (cursor.moveToNext()) {
                T model = newInstance(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) {
                        read(model, field, cursor, index);
                    }
                }
                long id = cursor.getLong(idIndex);
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).baseObjId = id;
                }
                setId(model, id);
                if (eager) {
                    loadAssociations(model, id, cursor);
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static void loadAssociations(Object model, long id, Cursor cursor) throws IllegalAccessException {
        for (Field field : references(model.getClass())) {
            int index = cursor.getColumnIndex(foreignKey(field.getType()));
            if (index >= 0 && !cursor.isNull(index)) {
                List<?> found = find(field.getType(), new String[]{"id = ?", cursor.getString(index)},
                        null, null, false);
                field.set(model, found.isEmpty() ? null : found.get(0));
            }
        }
        for (Field field : collections(model.getClass())) {
            String key = foreignKey(model.getClass());
            List<Object> members = new ArrayList<>();
            for (Class<?> type : memberClasses(elementType(field), key)) {
                members.addAll(find(type, new String[]{"\"" + key + "\" = ?", String.valueOf(id)}, null, null, false));
            }
            if (members.isEmpty()) {
                continue;
            }
            Collection<Object> collection = (Collection<Object>) field.get(model);
            if (collection == null) {
                collection = Set.class.isAssignableFrom(field.getType()) ? new HashSet<>() : new ArrayList<>();
                field.set(model, collection);
            }
            collection.addAll(members);
        }
    }

    /**
     * The element class, and the classes of its package that extend it and whose tables hold the
     * key: a member of a subclass is kept in its own class's table (see writeMemberKeys).
     */
    private static List<Class<?>> memberClasses(Class<?> element, String key) {
        List<Class<?>> classes = new ArrayList<>();
        classes.add(element);
        try (Cursor tables = getDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = ?",
                new String[]{"table"})) {
            while (tables.moveToNext()) {
                try {
                    Class<?> type = Class.forName(element.getPackage().getName() + "." + tables.getString(0));
                    if (type != element && element.isAssignableFrom(type) && hasColumn(type, key)) {
                        classes.add(type);
                    }
                } catch (ClassNotFoundException e) {
                    // the table of a class of another package
                }
            }
        }
        return classes;
    }

    /**
     * A new model from its constructor with the fewest parameters (one taking its own class is
     * never used), called with zero, false, "" or null, as LitePal does.
     */
    private static <T> T newInstance(Class<T> modelClass) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (Arrays.asList(constructor.getParameterTypes()).contains(modelClass)) {
                continue;
            }
            if (best == null || constructor.getParameterTypes().length < best.getParameterTypes().length) {
                best = constructor;
            }
        }
        if (best == null) {
            throw new NoSuchMethodException(modelClass.getName() + " has no usable constructor");
        }
        best.setAccessible(true);
        Class<?>[] types = best.getParameterTypes();
        Object[] params = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            params[i] = initialValue(types[i]);
        }
        return modelClass.cast(best.newInstance(params));
    }

    private static Object initialValue(Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            return false;
        }
        if (type == char.class || type == Character.class) {
            return ' ';
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) 0;
        }
        if (type == short.class || type == Short.class) {
            return (short) 0;
        }
        if (type == int.class || type == Integer.class) {
            return 0;
        }
        if (type == long.class || type == Long.class) {
            return 0L;
        }
        if (type == float.class || type == Float.class) {
            return 0f;
        }
        if (type == double.class || type == Double.class) {
            return 0d;
        }
        if (type == String.class) {
            return "";
        }
        if (type == byte[].class) {
            return new byte[0];
        }
        return null;
    }

    /**
     * Creates the class's table when missing and adds the columns it lacks; returns its quoted
     * name.
     */
    private static String table(Class<?> modelClass) {
        String table = "\"" + modelClass.getSimpleName() + "\"";
        if (sCheckedTables.contains(modelClass)) {
            return table;
        }
        SQLiteDatabase db = getDatabase();
        // LitePal creates the tables of the classes listed in litepal.xml and adds or drops
        // columns only when the version rises. Here a table appears when its class is first used,
        // and columns are only ever added, so the column of a removed field stays.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Field field : fields(modelClass)) {
            if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + field.getName() + "\" "
                        + columnType(field));
            }
        }
        sCheckedTables.add(modelClass);
        for (Field field : references(modelClass)) {
            addColumn(modelClass, foreignKey(field.getType()));
        }
        for (Field field : collections(modelClass)) {
            addColumn(elementType(field), foreignKey(modelClass));
        }
        return table;
    }

    /**
     * Adds an INTEGER key column to the class's table when it lacks it.
     */
    private static void addColumn(Class<?> modelClass, String column) {
        if (!hasColumn(modelClass, column)) {
            getDatabase().execSQL("ALTER TABLE " + table(modelClass) + " ADD COLUMN \"" + column + "\" INTEGER");
        }
    }

    private static boolean hasColumn(Class<?> modelClass, String column) {
        try (Cursor cursor = getDatabase().rawQuery("PRAGMA table_info(" + table(modelClass) + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                if (cursor.getString(nameIndex).equalsIgnoreCase(column)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * LitePal's name of the key column that points at the class's table.
     */
    private static String foreignKey(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT) + "_id";
    }

    /**
     * The fields holding one other model.
     */
    private static List<Field> references(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field field : allFields(modelClass)) {
            if (LitePalSupport.class.isAssignableFrom(field.getType())) {
                list.add(field);
            }
        }
        return list;
    }

    /**
     * The List and Set fields whose elements are models.
     */
    private static List<Field> collections(Class<?> modelClass) {
        List<Field> list = new ArrayList<>();
        for (Field field : allFields(modelClass)) {
            if (Collection.class.isAssignableFrom(field.getType()) && elementType(field) != null) {
                list.add(field);
            }
        }
        return list;
    }

    /**
     * The model class a collection field holds, or null when it holds something else.
     */
    private static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class && LitePalSupport.class.isAssignableFrom((Class<?>) element)) {
                return (Class<?>) element;
            }
        }
        return null;
    }

    /**
     * The non-static, non-transient fields of the class and its superclasses up to
     * LitePalSupport, made accessible.
     */
    private static List<Field> allFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class;
             c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * The stored fields of the class and its superclasses up to LitePalSupport, without "id".
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        Set<String> names = new HashSet<>();
        names.add("id");
        for (Field field : allFields(modelClass)) {
            if (columnType(field) != null && names.add(field.getName().toLowerCase(Locale.ROOT))) {
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Field field) {
        Class<?> type = field.getType();
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class
                || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // LitePal stores a List<String> field in a separate table, one row per element. Here it is
        // JSON text in a column of the model's own table.
        if (type == float[].class || type == List.class && isStringList(field.getGenericType())) {
            return "TEXT";
        }
        return null;
    }

    private static boolean isStringList(Type type) {
        return type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == String.class;
    }

    private static ContentValues values(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(model.getClass())) {
                String key = "\"" + field.getName() + "\"";
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof Boolean) {
                    values.put(key, (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(key, ((Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(key, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                } else if (value instanceof float[]) {
                    values.put(key, Arrays.toString((float[]) value));
                } else if (value instanceof List) {
                    values.put(key, new JSONArray((List<?>) value).toString());
                } else {
                    values.put(key, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void read(Object model, Field field, Cursor cursor, int index)
            throws IllegalAccessException, JSONException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(model, null);
            }
            return;
        }
        Object value;
        if (type == String.class) {
            value = cursor.getString(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            value = text.isEmpty() ? '\0' : text.charAt(0);
        } else if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == Date.class) {
            value = new Date(cursor.getLong(index));
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else if (type == byte[].class) {
            value = cursor.getBlob(index);
        } else if (type == float[].class) {
            JSONArray array = new JSONArray(cursor.getString(index));
            float[] floats = new float[array.length()];
            for (int i = 0; i < floats.length; i++) {
                floats[i] = (float) array.getDouble(i);
            }
            value = floats;
        } else {
            JSONArray array = new JSONArray(cursor.getString(index));
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.isNull(i) ? null : array.getString(i));
            }
            value = list;
        }
        field.set(model, value);
    }

    /**
     * Copies the row id into the model's own "id" field (int or long) when it declares one.
     */
    private static void setId(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                if (field.getType() == long.class || field.getType() == Long.class) {
                    field.set(model, id);
                } else if (field.getType() == int.class || field.getType() == Integer.class) {
                    field.set(model, (int) id);
                }
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    /**
     * The values after the clause, bound as given (a String column holding "true" matches "true").
     */
    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        for (int i = 1; i < conditions.length; i++) {
            args[i - 1] = conditions[i];
        }
        return args;
    }
}
