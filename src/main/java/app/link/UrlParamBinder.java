/*
 * Instantiates a link handler class by reflection and fills its instance fields from URL query
 * parameters of the same name. createDispatcher builds the object, bindAllParams walks from the
 * concrete class up through its superclasses, bindFields reads one parameter per field, and
 * setFieldValue converts the text to the field's type. A field with no matching parameter keeps
 * its default. A failure on one field is printed and skipped without stopping the others.
 */
package app.link;

import android.net.Uri;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;

/**
 * 将url的参数通过反射的方式绑定到UrlDispatcher实现类中
 */
public class UrlParamBinder {

    /**
     * 解析URL中的参数设置到UrlDispatcher实现类中
     */
    public static <T extends UrlDispatcher> T createDispatcher(String url, Class<?> cls) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        T dispatcher = null;
        try {
            // cls needs an accessible no-argument constructor; otherwise the instance stays null
            // and null is returned. It must also extend UrlDispatcher, because the cast checks
            // that type and a ClassCastException is not caught here.
            dispatcher = (T) cls.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (dispatcher == null) {
            return null;
        }
        bindAllParams(dispatcher, dispatcher.getClass(), uri);
        return dispatcher;
    }

    /**
     * 根据uri中的参数设置到UrlDispatcher实现类中的字段
     */
    public static void bindAllParams(UrlDispatcher dispatcher, Class<?> cls, Uri uri) {
        // Stops once the walk reaches Object, so the fields of UrlDispatcher itself are also
        // visited. Subclass fields are bound before superclass fields.
        if (cls.getName().equals(Object.class.getName())) {
            return;
        }
        //解析所有字段
        bindFields(dispatcher, cls.getDeclaredFields(), uri);
        //递归：绑定父类的字段
        Class<?> superClass = cls.getSuperclass();
        bindAllParams(dispatcher, superClass, uri);
    }

    /**
     * 将url的参数名
     * 与fields的字段名一一对应起来，
     * 解析完成后，通过反射的方式设置到UrlDispatcher实现类中
     */
    public static void bindFields(UrlDispatcher dispatcher, Field[] fields, Uri uri) {
        if (fields == null) {
            return;
        }
        for (Field field : fields) {
            //过滤静态合成类字段
            if (field.isSynthetic()) {
                continue;
            }
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }

            String value = null;
            try {
                // getQueryParameter returns the decoded first value for that name, or null when
                // absent. An opaque URI makes it throw, which is caught and treated as absent. For
                // example, with ?id=5&flag=true an int field id becomes 5 and a boolean field flag
                // becomes true.
                String rawUrl = uri.getQueryParameter(field.getName());
                value = rawUrl;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (value == null) {
                continue;
            }
            try {
                // Some fields throw here and are left unchanged: a value that cannot be converted,
                // such as "abc" for an int field, or a field of an unsupported type, such as the
                // Bundle field arguments.
                setFieldValue(dispatcher, field, value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    public static String extractHost(String link) {
        // Returns null for a null link, a link without a host, or one that fails to parse.
        if (link == null) {
            return null;
        }
        String host = null;
        try {
            Uri uri = Uri.parse(link);
            host = uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return host;
    }

    /**
     * 通过反射的方式设置UrlDispatcher实现类中的字段
     */
    public static void setFieldValue(UrlDispatcher dispatcher, Field field,
                                     String value) throws Exception {
        // Allows writing private fields. Primitive and wrapper forms are tested separately; for
        // example, Integer.TYPE matches only int.
        field.setAccessible(true);
        if (String.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, value);
        } else if (Integer.TYPE.isAssignableFrom(field.getType())) {
            field.setInt(dispatcher, Integer.parseInt(value));
        } else if (Integer.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Integer.valueOf(value));
        } else if (Boolean.TYPE.isAssignableFrom(field.getType())) {
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
            // including "1", becomes false.
            field.setBoolean(dispatcher, Boolean.parseBoolean(value));
        } else if (Boolean.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Boolean.valueOf(value));
        } else if (Short.TYPE.isAssignableFrom(field.getType())) {
            field.setShort(dispatcher, Short.parseShort(value));
        } else if (Short.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Short.valueOf(value));
        } else if (Byte.TYPE.isAssignableFrom(field.getType())) {
            field.setByte(dispatcher, Byte.parseByte(value));
        } else if (Byte.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Byte.valueOf(value));
        } else if (Long.TYPE.isAssignableFrom(field.getType())) {
            field.setLong(dispatcher, Long.parseLong(value));
        } else if (Long.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Long.valueOf(value));
        } else if (Float.TYPE.isAssignableFrom(field.getType())) {
            field.setFloat(dispatcher, Float.parseFloat(value));
        } else if (Float.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Float.valueOf(value));
        } else if (Double.TYPE.isAssignableFrom(field.getType())) {
            field.setDouble(dispatcher, Double.parseDouble(value));
        } else if (Double.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Double.valueOf(value));
        } else if (Character.TYPE.isAssignableFrom(field.getType())) {
            // Only the first character is used; an empty value throws
            // StringIndexOutOfBoundsException.
            field.setChar(dispatcher, value.charAt(0));
        } else if (Character.class.isAssignableFrom(field.getType())) {
            field.set(dispatcher, Character.valueOf(value.charAt(0)));
        } else {
            throw new UnsupportedOperationException(field.getName() + "-->" + value);
        }
    }


}
