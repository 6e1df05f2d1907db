/*
 * Stand-in for Matisse's com.zhihu.matisse.engine.ImageEngine (not served by Maven Central): the
 * image loader type a selection is given. The stand-in picker draws no thumbnails of its own, so it
 * asks nothing of the engine.
 */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
