/*
 * Server event carrying a raw byte payload, stored by reference as given.
 */
package app.gemini;

public final class BinaryPart implements ServerEvent {
    public final byte[] bytes;

    public BinaryPart(byte[] bytes) {
        this.bytes = bytes;
    }

}
