package app.geometry;

import model.Model;

//! A 2D vector type.
public class Vec2 implements Model {

    //! The x component of this vector.
    public int horizontal;

    //! The y component of this vector.
    public int vertical;
}
