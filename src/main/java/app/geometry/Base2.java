package app.geometry;

import model.Model;

/**
 * Has the same fields as Vec2 but is unrelated, so neither substitutes for the other.
 */
public class Base2 implements Model {

    //! The x component of this vector.
    public int horizontal;

    //! The y component of this vector.
    public int vertical;
}
