package app.image.compress

import java.io.File

/**
 * Result of one compression: the compressed file, or the failure.
 */
interface CompressCallback {
    fun onFileReady(file: File)

    fun onFailure(e: Throwable?)
}
