/*
 * Holds one static method that does nothing when called.
 */
package app.fs.errors;

public abstract class ErrorNoOp {
    public static void noOp() {
        // no op
    }
}
