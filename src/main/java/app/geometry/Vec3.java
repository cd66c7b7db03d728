package app.geometry;

import model.Model;

/**
 * A 3D vector type with public integer components.
 */
public final class Vec3 implements Model {

    //! The x component of this vector.
    public int horizontal;

    //! The y component of this vector.
    public int vertical;

    //! The z component of this vector.
    public int depth;
}
