/*
 * Builds, without throwing, a FileSystemLoopException naming the directory where a cycle was met.
 */
package app.fs.errors;

import java.nio.file.FileSystemLoopException;

public abstract class FileSystemLoopFactory {
    public static FileSystemLoopException newFileSystemLoopException(String dir) {
        return new FileSystemLoopException(dir);
    }
}
