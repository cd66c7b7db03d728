package app.geometry;

//! A 2D rectangle type.
public final class Rect2 extends Vec2 {

    //! The left edge of this rectangle.
    public int left;

    //! The top edge of this rectangle.
    public int top;

    //! The right edge of this rectangle.
    public int right;

    //! The bottom edge of this rectangle.
    public int bottom;
}
