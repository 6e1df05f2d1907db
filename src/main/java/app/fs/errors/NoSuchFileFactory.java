/*
 * Builds, without throwing, a NoSuchFileException from a file, a second file and a reason.
 */
package app.fs.errors;

import java.nio.file.NoSuchFileException;

public abstract class NoSuchFileFactory {
    public static NoSuchFileException newNoSuchFileException(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }
}
