package app.geometry;

import model.Model;

//! A scalar value.
public final class Scalar implements Model {

    //! The value of the scalar.
    public int value;
}
