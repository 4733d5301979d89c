/*
 * Converter between Java values and the org.json.alipay types, with behaviour chosen by kind: 0
 * for arrays, 1 for Date, 2 for arbitrary classes by reflection. Any other kind defers its
 * applicability test to h.a.a and passes values through unchanged. a(Class) answers whether the
 * adapter applies. a(Object, Type) builds a Java value of the requested type, and a(Object) builds
 * a list, sorted map or Long from a Java value. Both hand each nested value on to g.e.a or g.f.b
 * respectively.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

public final class JsonValueAdapter implements com.alipay.sdk.m.g.j, com.alipay.sdk.m.g.i {
    /**
     * Shared by all three methods. 0 means arrays, 1 means Date, 2 means any class, and any other
     * value delegates the check and passes values through.
     */
    public final int kind;

    public JsonValueAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean a(Class cls) {
        int i = this.kind;
        if (i == 2) {
            return true;
        }
        if (i == 0) {
            return cls.isArray();
        }
        if (i != 1) {
            return com.alipay.sdk.m.h.a.a(cls);
        }
        return Date.class.isAssignableFrom(cls);
    }

    @Override
    public final Object a(Object jsonValue, Type type) {
        try {
            Object result = null;
            int i = this.kind;
            if (i == 2) {
                // The class must be exactly org.json.alipay.b; any other input, subclasses
                // included, yields null rather than an error.
                if (jsonValue.getClass().equals(org.json.alipay.b.class)) {
                    org.json.alipay.b jsonObject = (org.json.alipay.b) jsonValue;
                    Class cls = (Class) type;
                    // Needs an accessible no-arg constructor; if newInstance fails, the exception
                    // is rethrown unchanged through sneakyThrow.
                    result = cls.newInstance();
                    // Climbs the class hierarchy so that inherited fields are filled as well. A
                    // field is set only when the source's b(name) is true for its name; all other
                    // fields keep the values the constructor gave them.
                    while (!cls.equals(Object.class)) {
                        Field[] declaredFields = cls.getDeclaredFields();
                        if (declaredFields != null && declaredFields.length > 0) {
                            for (Field field : declaredFields) {
                                String name = field.getName();
                                Type genericType = field.getGenericType();
                                if (jsonObject.b(name)) {
                                    field.setAccessible(true);
                                    // setAccessible allows private fields to be written. The
                                    // field's generic type, not just its raw class, is what g.e.a
                                    // receives for the nested value.
                                    field.set(result, com.alipay.sdk.m.g.e.a(jsonObject.a(name), genericType));
                                }
                            }
                        }
                        cls = cls.getSuperclass();
                    }
                }
                return result;
            } else if (i == 0) {
                if (jsonValue.getClass().equals(org.json.alipay.a.class)) {
                    org.json.alipay.a jsonArray = (org.json.alipay.a) jsonValue;
                    // Only plain Class array types such as String[] are handled; a generic array
                    // type like List<String>[] is rejected here.
                    if (type instanceof GenericArrayType) {
                        throw new IllegalArgumentException("Does not support generic array!");
                    }
                    // Example: for type int[] the component is int, so an input of length 3 yields
                    // a new int[3]. Each slot holds the matching element passed through g.e.a with
                    // int as its target.
                    Class componentType = ((Class) type).getComponentType();
                    int length = jsonArray.a();
                    result = Array.newInstance(componentType, length);
                    for (int index = 0; index < length; index++) {
                        Array.set(result, index, com.alipay.sdk.m.g.e.a(jsonArray.a(index), componentType));
                    }
                }
                return result;
            } else if (i != 1) {
                // Kinds other than 0, 1 and 2 return the input unchanged.
                return jsonValue;
            } else {
                // Expects a Long of milliseconds since the epoch; for example, 0L becomes the Date
                // at the Unix epoch. Any other input type throws ClassCastException.
                return new Date(((Long) jsonValue).longValue());
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object a(Object source) {
        try {
            int i = 0;
            // The source must be an array here; otherwise Array.getLength throws
            // IllegalArgumentException.
            if (this.kind == 0) {
                // Object and primitive arrays alike are read element by element.
                ArrayList elements = new ArrayList();
                int length = Array.getLength(source);
                while (i < length) {
                    elements.add(com.alipay.sdk.m.g.f.b(Array.get(source, i)));
                    i++;
                }
                return elements;
            } else if (this.kind == 2) {
                // A TreeMap keeps members sorted by field name, so the output order does not
                // depend on reflection order.
                TreeMap members = new TreeMap();
                // Subclass fields are visited first. If a superclass declares a field with the
                // same name, its value later replaces the subclass value in the map.
                for (Class cls = source.getClass(); !cls.equals(Object.class); cls = cls.getSuperclass()) {
                    Field[] declaredFields = cls.getDeclaredFields();
                    if (declaredFields != null && declaredFields.length > 0) {
                        for (Field field : declaredFields) {
                            Object value;
                            // Skips static fields and the outer-instance reference of inner
                            // classes, which belong to no instance or would recurse into the
                            // enclosing object.
                            if (field != null && !Modifier.isStatic(field.getModifiers()) && !"this$0".equals(field.getName())) {
                                boolean accessible = field.isAccessible();
                                field.setAccessible(true);
                                Object fieldValue = field.get(source);
                                if (fieldValue != null) {
                                    field.setAccessible(accessible);
                                    value = com.alipay.sdk.m.g.f.b(fieldValue);
                                } else {
                                    value = null;
                                }
                            } else {
                                value = null;
                            }
                            // Fields that were skipped or hold null are left out of the map
                            // entirely rather than stored as null.
                            if (value != null) {
                                members.put(field.getName(), value);
                            }
                        }
                    }
                }
                return members;
            } else if (this.kind == 1) {
                // Reverse of the kind 1 read above: a Date becomes its millisecond time as a Long.
                return Long.valueOf(((Date) source).getTime());
            } else {
                return source;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable leaves with its own type. The
        // declared RuntimeException is never returned; it only lets callers write throw
        // sneakyThrow(th).
        throw (T) thrown;
    }
}
