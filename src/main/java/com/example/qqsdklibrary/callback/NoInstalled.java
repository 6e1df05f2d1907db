/*
 * Callback that receives short status text about QQ availability, input problems and share
 * outcomes.
 */
package com.example.qqsdklibrary.callback;

public interface NoInstalled {
    void noInstalled(String message);
}
