/*
 * Stand-in for Firestore's DocumentSnapshot (firebase-firestore, not served here): one document
 * read from the stand-in's data file. toObject builds the class through its no-argument
 * constructor and sets each field of the document on the member named for it: a setter, field or
 * getter marked @PropertyName with that name, else a setter or field of that name (through the
 * field behind a marked getter where there is no setter). Fields no member takes are skipped.
 */
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.OffsetDateTime;
import java.util.Date;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    public <T> T toObject(Class<T> valueType) {
        if (data == null) {
            return null;
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            // Document fields that no member takes are dropped silently here, while Firestore's
            // mapper logs a warning for each.
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                set(object, entry.getKey(), entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot map document " + id + " to " + valueType.getName(), e);
        }
    }

    private static void set(Object object, String name, Object value) throws ReflectiveOperationException {
        Method setter = null;
        Field field = null;
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterCount() == 1 && m.getName().startsWith("set") && setter == null
                        && names(m, decapitalize(m.getName().substring(3)), name)) {
                    setter = m;
                }
            }
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && field == null && names(f, f.getName(), name)) {
                    field = f;
                }
            }
            for (Method m : c.getDeclaredMethods()) {
                PropertyName marked = m.getAnnotation(PropertyName.class);
                if (field == null && m.getParameterCount() == 0 && marked != null && marked.value().equals(name)) {
                    field = behind(c, m.getName());
                }
            }
        }
        if (setter != null) {
            setter.setAccessible(true);
            setter.invoke(object, convert(value, setter.getParameterTypes()[0], name));
        } else if (field != null) {
            field.setAccessible(true);
            field.set(object, convert(value, field.getType(), name));
        }
    }

    /** Whether a member marked @PropertyName(name), or an unmarked one called name, takes the field. */
    private static boolean names(java.lang.reflect.AnnotatedElement member, String memberName, String name) {
        PropertyName marked = member.getAnnotation(PropertyName.class);
        if (marked != null) {
            return marked.value().equals(name);
        }
        return memberName.equals(name);
    }

    /** The field that a getter getX / isX reads: x, or isX for a boolean named so. */
    private static Field behind(Class<?> c, String getter) {
        String[] candidates = getter.startsWith("get") ? new String[] {decapitalize(getter.substring(3))}
                : getter.startsWith("is") ? new String[] {getter, decapitalize(getter.substring(2))}
                : new String[] {getter};
        for (String candidate : candidates) {
            try {
                return c.getDeclaredField(candidate);
            } catch (NoSuchFieldException ignored) {
                // try the next name
            }
        }
        return null;
    }

    private static String decapitalize(String s) {
        return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Object convert(Object value, Class<?> type, String name) {
        if (value == null) {
            if (type.isPrimitive()) {
                throw new RuntimeException("field " + name + " is null but " + type + " cannot be");
            }
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == int.class || type == Integer.class) {
                // A number outside the int range wraps here (3000000000 gives -1294967296), where
                // Firestore's mapper throws.
                return n.intValue();
            } else if (type == long.class || type == Long.class) {
                return n.longValue();
            } else if (type == double.class || type == Double.class) {
                return n.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return n.floatValue();
            }
        } else if (value instanceof String) {
            if (type == String.class) {
                return value;
            } else if (type == Timestamp.class) {
                // An ISO-8601 string becomes a Timestamp or Date here, while Firestore's mapper
                // throws when these types get a string.
                return new Timestamp(Date.from(OffsetDateTime.parse((String) value).toInstant()));
            } else if (type == Date.class) {
                return Date.from(OffsetDateTime.parse((String) value).toInstant());
            }
        } else if (value instanceof Boolean && (type == boolean.class || type == Boolean.class)) {
            return value;
        }
        if (type.isInstance(value)) {
            return value;
        }
        throw new RuntimeException("field " + name + ": cannot convert " + value.getClass().getSimpleName()
                + " to " + type.getName());
    }
}
