/*
 * Builds, without throwing, a FileSystemException that names only the file involved.
 */
package app.fs.errors;

import java.nio.file.FileSystemException;

public abstract class FileSystemFactory {
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }
}
