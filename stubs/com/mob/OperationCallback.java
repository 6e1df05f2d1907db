/*
 * Stand-in for MobTech's com.mob.OperationCallback (not served by Maven Central), the callback
 * type MobSDK.submitPolicyGrantResult takes.
 */
package com.mob;

public abstract class OperationCallback<T> {
}
