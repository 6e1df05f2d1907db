/*
 * Reads the type arguments of an object's direct superclass and builds the chosen one with its
 * no-argument constructor; each failure becomes null rather than an exception.
 */
package com.gartevio.shengdachexian1.mvp.help;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按泛型参数创建实例（如 BaseView&lt;P, C&gt; 的 Presenter）
 */
public class ClassTypeHelp {

    /**
     * 创建 o 的直接父类第 i 个泛型参数的实例（无参构造）；取不到或无法创建时为 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        // Only the direct superclass is read, so a further subclass that adds no type arguments
        // gets null.
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        if (i < 0 || i >= arguments.length || !(arguments[i] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) arguments[i]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
