package app.image.compress

import java.io.File

/**
 * An image file to compress with the settings of builder.
 */
class FileInput(val builder: ImageCompressor.Builder, val file: File)
