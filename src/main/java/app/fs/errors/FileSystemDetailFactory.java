/*
 * Builds, without throwing, a FileSystemException from a file, a second file and a reason.
 */
package app.fs.errors;

import java.nio.file.FileSystemException;

public abstract class FileSystemDetailFactory {
    public static FileSystemException newFileSystemDetailException(String file, String other, String reason) {
        return new FileSystemException(file, other, reason);
    }
}
