/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.gartevio.shengdachexian1.activity;

public abstract class ReservedBaseTwo
{

}
