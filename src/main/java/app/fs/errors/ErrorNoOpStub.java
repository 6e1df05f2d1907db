/*
 * Holds one static method that does nothing when called.
 */
package app.fs.errors;

public abstract class ErrorNoOpStub {
    public static void noOp() {
        // no op
    }
}
