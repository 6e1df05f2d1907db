/*
 * Copies and reads bean-style properties by reflection, walking a class and its superclasses for
 * declared fields and turning field names into getter and setter names. copy passes every declared
 * field of the source through fieldFilter, reads each value by calling the field's public getter
 * through getFieldValue, and writes non-null values into the same-named field of the target with
 * setFieldValue. Reading goes through getter methods while writing goes straight to the field, so
 * a source field with no matching public getter is skipped. Failures are swallowed: a missing
 * getter or field gives null or false rather than an exception.
 */
package com.gartevio.shengdachexian1.utils;

import com.example.common.utils.L;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReflectUtils {


    /**
     * 复制对象之间相同属性的值
     */
    public static void copy(final Object obj, final Object target) {
        // Both callbacks return false, so fields are visited only for the copy done inside the
        // second one, and the list fieldFilter returns is null and ignored.
        ReflectUtils.fieldFilter(obj.getClass(), obj, new FieldFilter() {
            @Override
            public boolean through(Field field) {
                return false;
            }

            @Override
            public boolean through(Class<?> clazz, Object obj, Field field) {
                Object value = ReflectUtils.getFieldValue(obj, field);
                // Null values are skipped, so a null in the source never clears a value already
                // set in the target.
                if (value != null) {
                    ReflectUtils.setFieldValue(target, field.getName(), value);
                }
                return false;
            }
        });
    }

    public static boolean setFieldValue(Object obj, String fieldName, Object value) {
        Class<?> clazz = obj.getClass();
        // The field is looked up by name on the runtime class first, then on each superclass, so a
        // private field declared in a parent is found too; setAccessible lets private fields be
        // written.
        do {
            try {

                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(obj, value);
                return true;
            } catch (Exception ex) {
                // Any failure, a missing field or a value of the wrong type alike, moves the
                // search one class up; the loop stops with false once the class reached has no
                // generic superclass, which is the case for Object.
                clazz = clazz.getSuperclass();
                if (clazz.getGenericSuperclass() == null) {
                    break;
                }
            }
        } while (true);
        return false;
    }

    /**
     * 字段过滤
     */
    public static List<Field> fieldFilter(Class<?> clazz, Object obj, FieldFilter filter) {
        // The list stays null until a field is accepted, so the method returns null rather than an
        // empty list when nothing passes.
        List<Field> retList = null;
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            if (filter.through(f)) {
                if (retList == null) {
                    retList = new ArrayList<Field>();
                }
                retList.add(f);
            }
            // The second callback, which also receives the class and the object, runs only for
            // fields the first callback did not accept, so a field is never added twice.
            if (retList == null || !retList.contains(f)) {
                if (filter.through(clazz, obj, f)) {
                    if (retList == null) {
                        retList = new ArrayList<Field>();
                    }
                    retList.add(f);
                }
            }
        }
        // Recursion stops at Object, and parent fields are appended after the class's own, so
        // subclass fields come first in the result.
        if (clazz.getSuperclass() != Object.class) {
            List<Field> superRet = ReflectUtils.fieldFilter(clazz.getSuperclass(), obj, filter);
            if (superRet != null) {
                if (retList == null) {
                    retList = new ArrayList<Field>();
                }
                retList.addAll(superRet);
            }
        }
        return retList;
    }


    /**
     * 获取带有注解的字段（包括从父类继承来的）
     */
    public static List<Field> annotatedFieldFilter(Class<?> clazz,
                                                   Class<? extends Annotation> annoClass) {

        List<Field> fieldList = new ArrayList<Field>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(annoClass)) {
                fieldList.add(f);
            }
        }
        // Fields are collected subclass first; fields declared on Object itself are never
        // examined.
        if (clazz.getSuperclass() != Object.class) {
            fieldList.addAll(annotatedFieldFilter(clazz.getSuperclass(), annoClass));
        }
        return fieldList;
    }


    public static String parseGatterName(String name, Class<?> propertyType) {
        if (TextUtils.isEmpty(name))
            return null;
        String prefix = "get";
        // Only primitive boolean uses the is prefix; a Boolean wrapper still gets get. Example:
        // boolean "enabled" gives "isEnabled", boolean "isOpen" is returned as is, String "name"
        // gives "getName".
        if (propertyType.equals(boolean.class)) {
            String regEx = "^is[A-Z][\\w|\\d|_]*$";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(name);
            if (matcher.matches())
                return name;
            prefix = "is";

        }
        return String.format("%s%s%s", prefix, name.substring(0, 1).toUpperCase(), name.substring(1));
    }

    public static String parseSetterName(Field f) {
        if (f == null)
            return null;
        return parseSetterName(f.getName(), f.getType());
    }

    public static String parseSetterName(String name, Class<?> propertyType) {
        if (TextUtils.isEmpty(name))
            return null;
        // Example: boolean "isOpen" gives "setOpen" by dropping the is, boolean "open" also gives
        // "setOpen", String "name" gives "setName".
        if (propertyType.equals(boolean.class)) {
            String regEx = "^is[A-Z][\\w|\\d|_]*$";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(name);
            if (matcher.matches()) {
                return "set" + name.substring(2);
            }
        }
        return String.format("set%s%s", name.substring(0, 1).toUpperCase(), name.substring(1));
    }

    /**
     * 获取类中标记有指定注解的字段
     */
    public static List<Field> getAnnotatedFields(Class<?> clazz,
                                                 Class<? extends Annotation> annoClass) {

        List<Field> fieldList = new ArrayList<Field>();
        Field[] fields = clazz.getDeclaredFields();
        for (Field f : fields) {
            if (f.isAnnotationPresent(annoClass)) {
                fieldList.add(f);
            }
        }
        if (clazz.getSuperclass() != Object.class) {
            fieldList.addAll(getAnnotatedFields(clazz.getSuperclass(), annoClass));
        }
        return fieldList;
    }


    public static String parseGetterName(Field field) {
        if (field == null)
            return null;
        return parseGatterName(field.getName(), field.getType());
    }


    /**
     * 获取字段的值
     *
     * @param obj   对象
     * @param field 字段
     */
    public static Object getFieldValue(Object obj, Field field) {
        if (obj == null || field == null) {
            return null;
        }
        try {
            // getMethod finds only public methods, inherited ones included; the name comes from
            // parseGetterName, so a boolean field "open" is read through isOpen().
            Method m = obj.getClass().getMethod(ReflectUtils.parseGetterName(field));
            return m.invoke(obj);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
        }
        return null;
    }


    /**
     * 获取字段值
     *
     * @param obj        对象
     * @param methodName 取值方法名称
     */
    public static Object getFieldValue(Object obj, String methodName) {
        if (obj == null || methodName == null) {
            return null;
        }
        Object v = null;
        try {
            // The getter name is given directly and called with no arguments; any failure is
            // logged and yields null, the same result as a getter that returns null.
            Method m = obj.getClass().getMethod(methodName);
            v = m.invoke(obj);
        } catch (Exception e) {
            L.d("getFieldValue", e.getMessage());
        }
        return v;
    }


    /**
     * 判断是否为静态方法
     */
    public static boolean isStatic(Method m) {
        return isStatic(m.getModifiers());
    }

    /**
     * 判断是否静态
     */
    public static boolean isStatic(int modifiers) {
        return Modifier.isStatic(modifiers);
    }

}
