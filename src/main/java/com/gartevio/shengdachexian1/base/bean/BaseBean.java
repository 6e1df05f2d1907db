/*
 * Empty abstract root type that can only be subclassed, never instantiated directly.
 */
package com.gartevio.shengdachexian1.base.bean;

public abstract class BaseBean {
}
