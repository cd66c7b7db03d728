package app.geometry;

/**
 * A 2D extent that also inherits horizontal and vertical from Vec2.
 */
public final class Extent extends Vec2 {

    //! The width of this extent.
    public int width;

    //! The height of this extent.
    public int height;
}
