/*
 * Collects the twelve parts of a Material shape, four corner treatments, four corner sizes and
 * four edge treatments, and turns them into a ShapeAppearanceModel. Callers replace fields after
 * construction and then call build. The fields are typed Object, so a wrong type is only caught by
 * the casts in build.
 */
package injector;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CornerSetBuilder {
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public CornerSetBuilder() {
        // Every corner starts rounded, so only the sizes below decide how round the corners look.
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        // A rounded corner of size zero draws as a square corner, so the default shape is a plain
        // rectangle with plain edges.
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    /**
     * Returns in every case: each of the two instanceof tests just returns, and null matches
     * neither test and also returns.
     */
    public static void checkCornerTreatment(CornerTreatment treatment) {
        if (treatment instanceof RoundedCornerTreatment) {
            return;
        }
        if (treatment instanceof CutCornerTreatment) {
            return;
        }
    }

    /**
     * Each field must hold the matching type, or its cast throws ClassCastException. The twelve
     * current values go into a new model on each call, so reassigning a field later does not
     * change a model already built.
     */
    public ShapeAppearanceModel build() {
        // The model's fields are package-private: its public builder sets them.
        return new ShapeAppearanceModel.Builder()
                .setTopLeftCorner((CornerTreatment) topLeftCorner)
                .setTopRightCorner((CornerTreatment) topRightCorner)
                .setBottomRightCorner((CornerTreatment) bottomRightCorner)
                .setBottomLeftCorner((CornerTreatment) bottomLeftCorner)
                .setTopLeftCornerSize((CornerSize) topLeftCornerSize)
                .setTopRightCornerSize((CornerSize) topRightCornerSize)
                .setBottomRightCornerSize((CornerSize) bottomRightCornerSize)
                .setBottomLeftCornerSize((CornerSize) bottomLeftCornerSize)
                .setTopEdge((EdgeTreatment) topEdge)
                .setRightEdge((EdgeTreatment) rightEdge)
                .setBottomEdge((EdgeTreatment) bottomEdge)
                .setLeftEdge((EdgeTreatment) leftEdge)
                .build();
    }

    /**
     * Leaves all twelve fields null and does not read kind.
     */
    public CornerSetBuilder(int kind) {}
}
