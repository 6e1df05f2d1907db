/*
 * Holds clipboard content as a single nullable pasteboard string.
 */
package com.elvotix.yhb.model

data class ClipboardData(val pasteboardStr: String?)
