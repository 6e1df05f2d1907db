/*
 * Lets other apps read this app's files through content Uris, using FileProvider's behaviour
 * unchanged.
 */
package com.gartevio.sharelibrary;

import androidx.core.content.FileProvider;

public class ShareProvider extends FileProvider {
}
