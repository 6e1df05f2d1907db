/*
 * Stand-in for TheRouter's com.therouter.inject.Singleton annotation (not served by Maven
 * Central): a service type marked with it gets one shared instance from TheRouter.get.
 */
package com.therouter.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Singleton {
}
