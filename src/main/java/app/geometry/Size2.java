/*
 * Holds a width and height as two public, mutable integers in a Model.
 */
package app.geometry;

import model.Model;

public final class Size2 implements Model {

    public int width;
    public int height;
}
