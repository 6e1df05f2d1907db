/*
 * Declares two field-acceptance checks, one also given the owning class and instance.
 */
package com.gartevio.shengdachexian1.utils;

import java.lang.reflect.Field;

public interface FieldFilter {
    boolean through(Class<?> clazz, Object object, Field field);

    boolean through(Field field);
}
