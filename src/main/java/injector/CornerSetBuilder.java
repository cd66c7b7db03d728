package injector;

import corner.CornerShape;

import shape.CornerSizing;
import shape.CutCorner;
import shape.EdgeShape;
import shape.FixedCornerSize;
import shape.RoundedCorner;
import shape.ShapeModel;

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
        this.topLeftCorner = new RoundedCorner();
        this.topRightCorner = new RoundedCorner();
        this.bottomRightCorner = new RoundedCorner();
        this.bottomLeftCorner = new RoundedCorner();
        this.topLeftCornerSize = new FixedCornerSize(0.0f);
        this.topRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomRightCornerSize = new FixedCornerSize(0.0f);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0f);
        this.topEdge = new EdgeShape(0);
        this.rightEdge = new EdgeShape(0);
        this.bottomEdge = new EdgeShape(0);
        this.leftEdge = new EdgeShape(0);
    }

    public static void checkCornerTreatment(CornerShape treatment) {
        if (treatment instanceof RoundedCorner) {
            return;
        }
        if (treatment instanceof CutCorner) {
            return;
        }
    }

    public ShapeModel build() {
        ShapeModel shapePathModel = new ShapeModel(0);
        shapePathModel.topLeftCorner = (CornerShape) topLeftCorner;
        shapePathModel.topRightCorner = (CornerShape) topRightCorner;
        shapePathModel.bottomRightCorner = (CornerShape) bottomRightCorner;
        shapePathModel.bottomLeftCorner = (CornerShape) bottomLeftCorner;
        shapePathModel.topLeftCornerSize = (CornerSizing) topLeftCornerSize;
        shapePathModel.topRightCornerSize = (CornerSizing) topRightCornerSize;
        shapePathModel.bottomRightCornerSize = (CornerSizing) bottomRightCornerSize;
        shapePathModel.bottomLeftCornerSize = (CornerSizing) bottomLeftCornerSize;
        shapePathModel.topEdge = (EdgeShape) topEdge;
        shapePathModel.rightEdge = (EdgeShape) rightEdge;
        shapePathModel.bottomEdge = (EdgeShape) bottomEdge;
        shapePathModel.leftEdge = (EdgeShape) leftEdge;
        return shapePathModel;
    }

    public CornerSetBuilder(int i) {}
}
