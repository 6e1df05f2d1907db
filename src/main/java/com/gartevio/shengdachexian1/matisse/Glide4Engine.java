package com.gartevio.shengdachexian1.matisse;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * The image loader handed to Matisse.imageEngine. The Matisse stand-in draws no thumbnails of its
 * own, so its ImageEngine asks nothing of this one.
 */
public class Glide4Engine implements ImageEngine {
}
