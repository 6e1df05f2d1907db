/*
 * Carries a success flag for network status events sent through LiveEventBus.
 */
package com.example.common.event;

public class NetStatusEvent {
    public boolean isSuccess;
    public NetStatusEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
