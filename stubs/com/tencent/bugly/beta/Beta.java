/*
 * Stand-in for Tencent Bugly's upgrade/hotfix switches (com.tencent.bugly.beta.Beta). Hotfix is a
 * plain stand-in: the switches are kept and no patch is ever fetched.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
}
