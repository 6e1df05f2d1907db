/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.fs.errors;

public abstract class FileSystemMarker {
}
