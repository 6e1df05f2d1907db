/*
 * Declares a single callback, setNonTime, for implementing classes to supply.
 */
package com.example.mvvm.dao;

public interface OrderDetailInterface {

    void setNonTime();
}
