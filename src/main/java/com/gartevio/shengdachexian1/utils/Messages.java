/*
 * Five distinct integer message codes, 1000 to 1004, naming storage, progress, download-end and
 * error events.
 */
package com.gartevio.shengdachexian1.utils;

public class Messages {
    public final static int MSG_SD_MEMORY_NOTENOUGH = 1000;
    public final static int MSG_SDCARD_NOTMOUNT = 1001;
    public final static int MSG_UPDATE_PROGRESS_BAR = 1002;
    public final static int MESSAGE_DOWNLOAD_END = 1003;
    public final static int MSG_ERROR = 1004;
}
