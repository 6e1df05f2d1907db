/*
 * Empty marker interface with no methods.
 */
package com.gartevio.shengdachexian1.event;

public interface Recognition {
}
