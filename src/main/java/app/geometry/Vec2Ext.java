/*
 * Adds one more public integer to the horizontal and vertical fields inherited from Base2.
 */
package app.geometry;

public
final
class Vec2Ext extends Base2 {

    public int extra;
}
