/*
 * Copies the current row of a Cursor into an object's fields by reflection, matching each field
 * name to a column name. fillObject walks the class chain from the top superclass down, bindFields
 * finds each field's column through a caller-supplied name-to-index cache, and setFieldValue
 * converts the column value according to the field's declared type. The cache stores misses as -1
 * too, so one map is only valid for cursors with the same column layout, such as successive rows
 * of a single cursor.
 */
package app.base;

import android.database.Cursor;
import android.text.TextUtils;

import com.torlalin.enviornment.utils.GsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class CursorBinder {

    /**
     * A failure while setting one field is printed and skipped, so that field keeps its prior
     * value and the remaining fields still bind.
     */
    public static void bindFields(Object target, Field[] fields, Cursor cursor, Map< String, Integer> fieldPositionCache) {
        if (fields == null) {

            return;
        }

        for (Field field : fields) {
            // Static and compiler-generated fields are not row data and are never bound.
            if (field.isSynthetic() || Modifier.isStatic(field.getModifiers())) {
                continue;
            }

            field.setAccessible(true);
            final String name = field.getName();
            Integer column = fieldPositionCache.get(name);
            // A missing column is cached as -1, so later rows skip it without asking the cursor
            // again.
            if (column == null) {
                column = cursor.getColumnIndex(name);
                fieldPositionCache.put(name, column);
            }

            if (TextUtils.isEmpty(name) || column.intValue() < 0) {
                continue;
            }
            try {
                setFieldValue(target, field, cursor, column);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    public static void setFieldValue(Object target, Field field, Cursor cursor, int column) throws Exception {
        field.setAccessible(true);
        if (String.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getString(column));

        } else if (int.class.isAssignableFrom(field.getType())) {
            field.setInt(target, cursor.getInt(column));

        } else if (Integer.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getInt(column));

        } else if (boolean.class.isAssignableFrom(field.getType())) {
            // Any nonzero integer maps to true, for example 2 gives true and 0 gives false.
            field.setBoolean(target, cursor.getInt(column) == 0 ? false : true);

        } else if (Boolean.class.isAssignableFrom(field.getType())) {
            field.set(target, (cursor.getInt(column) == 0 ? false : true));

        } else if (short.class.isAssignableFrom(field.getType())) {
            field.setShort(target, cursor.getShort(column));

        } else if (Short.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getShort(column));

        } else if (byte.class.isAssignableFrom(field.getType())) {
            field.setByte(target, (byte) cursor.getInt(column));

        } else if (Byte.class.isAssignableFrom(field.getType())) {
            field.set(target, (byte) cursor.getInt(column));

        } else if (long.class.isAssignableFrom(field.getType())) {
            field.setLong(target, cursor.getLong(column));

        } else if (Long.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getLong(column));

        } else if (float.class.isAssignableFrom(field.getType())) {
            field.setFloat(target, cursor.getFloat(column));

        } else if (Float.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getFloat(column));

        } else if (double.class.isAssignableFrom(field.getType())) {
            field.setDouble(target, cursor.getDouble(column));

        } else if (Double.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getDouble(column));

        } else if (char.class.isAssignableFrom(field.getType())) {
            // Takes the first character of the text; an empty or null value throws, which
            // bindFields catches and prints.
            field.setChar(target, cursor.getString(column).charAt(0));

        } else if (Character.class.isAssignableFrom(field.getType())) {
            field.set(target, cursor.getString(column).charAt(0));
        } else {
            // Any other type is parsed from the column text as JSON using the field's generic
            // type, so a List<String> field reads a JSON array.
            field.set(target, GsonUtils.fromJsonType(cursor.getString(column), field.getGenericType()));
        }
    }

    /**
     * Recurses to the superclass before binding this class's declared fields, so fields fill from
     * the topmost class down, and recursion ends at Object, whose fields are never touched.
     */
    public static void fillClassHierarchy(Object target, Class targetClass, Cursor cursor, Map< String, Integer> fieldPositionCache) {
        if (targetClass.getName().equals(Object.class.getName())) {

            return;
        }
        //先初始化父类
        fillClassHierarchy(target, targetClass.getSuperclass(), cursor, fieldPositionCache);
        bindFields(target, targetClass.getDeclaredFields(), cursor, fieldPositionCache);
    }

    public static void fillObject(Object object, Class objectClass, Cursor cursor, Map< String, Integer> fieldPositionCache) {
        fillClassHierarchy(object, objectClass, cursor, fieldPositionCache);
    }
}
