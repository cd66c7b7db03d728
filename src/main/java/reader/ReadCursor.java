/*
 * A shared mutable offset; nothing here bounds it by the array's length.
 */
package reader;

/**
 * The read offset into a byte array; every read advances it past what it read.
 */
public final class ReadCursor {
    public int offset;
}
