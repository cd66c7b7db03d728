/*
 * Subclasses turn a whole list file's bytes into a list of records.
 */
package parser;

import java.util.ArrayList;

/**
 * Decodes a list of records from the bytes of one list file.
 */
public abstract class ListParser {
    public abstract ArrayList parse(byte[] bytes);
}
