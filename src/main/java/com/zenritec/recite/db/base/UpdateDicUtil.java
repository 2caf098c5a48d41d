/*
 * Copies the cursor's current row into an object by reflection, matching each instance field to
 * the column of the same name. fillFields walks from the given class up to Object and fills
 * superclass fields before the class's own; fillMap filters the fields and looks up their columns.
 * setFieldValue reads each column with the getter that fits the field type and parses any other
 * type as JSON. A failing field is printed and skipped, so the rest of the row is still filled.
 */
package com.zenritec.recite.db.base;

import android.database.Cursor;
import android.text.TextUtils;

import com.torlalin.enviornment.utils.GsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 未混淆 慎重
 */
public class UpdateDicUtil {

    /**
     * 将数据中的字段封装到对象中
     *
     * @param cursor 查询的游标
     */
    public static void fillFieldList(Object object, Class clazz, Cursor cursor) {
        // Delegates to fillFields with the same arguments.
        fillFields(object, clazz, cursor);
    }

    /**
     * 将数据中的字段封装到对象中
     *
     * @param cursor 查询的游标
     */
    public static void fillFields(Object object, Class clazz, Cursor cursor) {
        // Recursion ends at Object. clazz must be a class, not an interface, because each step
        // reads getName on the next superclass.
        if (clazz.getName().equals(Object.class.getName())) {
            return;
        }
        // Superclass first, so the class's own declared fields are written after the inherited
        // ones.
        fillFields(object, clazz.getSuperclass(), cursor);
        fillMap(object, clazz.getDeclaredFields(), cursor);
    }

    /**
     * 将数据中的字段封装到对象中
     *
     * @param cursor 查询的游标
     */
    public static void fillMap(Object object, Field[] fields, Cursor cursor) {
        if(fields == null) {
            return;
        }
        for (Field field : fields) {
            //合成源码过滤
            if (field.isSynthetic()) {
                continue;
            }
            //静态变量过滤
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Needed so private fields can be written.
            field.setAccessible(true);
            String columnsFiled = field.getName();
            if (TextUtils.isEmpty(columnsFiled)) {
                continue;
            }
            // The column name must equal the field name exactly; a missing column gives -1, and
            // the field keeps its current value.
            int id_index = cursor.getColumnIndex(columnsFiled);
            if (id_index < 0) {
                continue;
            }
            try {
                // An exception, for example from bad JSON or from an object that isn't an instance
                // of clazz, is printed and only this field is skipped.
                setFieldValue(object, field, cursor, id_index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按字段类型读取游标中的列值并写入字段，其他类型按字符串解析
     */
    public static void setFieldValue(Object t, Field field, Cursor cursor, int id_index) throws Exception {
        field.setAccessible(true);
        Object value;
        // Primitive branches write with the typed setter and return. The String and wrapper
        // branches put the result into value and fall through to field.set at the end.
        if (String.class.isAssignableFrom(field.getType())) {
            value = cursor.getString(id_index);
        } else if (int.class.isAssignableFrom(field.getType())) {
            field.setInt(t, cursor.getInt(id_index));
            return;
        } else if (Integer.class.isAssignableFrom(field.getType())) {
            value = cursor.getInt(id_index);
        } else if (boolean.class.isAssignableFrom(field.getType())) {
            // Any non-zero integer is true: 0 gives false, while 1 or 2 give true.
            field.setBoolean(t, cursor.getInt(id_index) == 0 ? false : true);
            return;
        } else if (Boolean.class.isAssignableFrom(field.getType())) {
            value = cursor.getInt(id_index) == 0 ? false : true;
        } else if (short.class.isAssignableFrom(field.getType())) {
            field.setShort(t, cursor.getShort(id_index));
            return;
        } else if (Short.class.isAssignableFrom(field.getType())) {
            value = cursor.getShort(id_index);
        } else if (byte.class.isAssignableFrom(field.getType())) {
            // The cast keeps the low 8 bits, so a stored 300 becomes 44.
            field.setByte(t, (byte) cursor.getInt(id_index));
            return;
        } else if (Byte.class.isAssignableFrom(field.getType())) {
            value = (byte) cursor.getInt(id_index);
        } else if (long.class.isAssignableFrom(field.getType())) {
            field.setLong(t, cursor.getLong(id_index));
            return;
        } else if (Long.class.isAssignableFrom(field.getType())) {
            value = cursor.getLong(id_index);
        } else if (float.class.isAssignableFrom(field.getType())) {
            field.setFloat(t, cursor.getFloat(id_index));
            return;
        } else if (Float.class.isAssignableFrom(field.getType())) {
            value = cursor.getFloat(id_index);
        } else if (double.class.isAssignableFrom(field.getType())) {
            field.setDouble(t, cursor.getDouble(id_index));
            return;
        } else if (Double.class.isAssignableFrom(field.getType())) {
            value = cursor.getDouble(id_index);
        } else if (char.class.isAssignableFrom(field.getType())) {
            // Takes the first character; an empty or null string throws, and fillMap catches it.
            field.setChar(t, cursor.getString(id_index).charAt(0));
            return;
        } else if (Character.class.isAssignableFrom(field.getType())) {
            value = cursor.getString(id_index).charAt(0);
        } else {
            // Any other type, such as a list or a nested bean, is parsed from the column's JSON
            // text using the field's generic type, so a List<String> field keeps its element type.
            value = GsonUtils.fromJsonType(cursor.getString(id_index), field.getGenericType());
        }
        field.set(t, value);
    }
}
