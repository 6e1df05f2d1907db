/*
 * Stand-in for TheRouter's com.therouter.inject.ServiceProvider annotation (not served by Maven
 * Central). It marks a service implementation; here the app's start registers each marked class
 * with TheRouter.addServiceProvider.
 */
package com.therouter.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ServiceProvider {
}
