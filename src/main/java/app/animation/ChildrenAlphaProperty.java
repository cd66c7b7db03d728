/*
 * An animatable Float property that writes one alpha value to every current direct child of a
 * ViewGroup and stores that value in a tag on the group, so get can read back the last value set.
 */
package app.animation;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property {
    /**
     * A shared instance, so animators can target children alpha without creating a property each
     * time.
     */
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String name) {
        super(type, name);
    }

    // The current children alpha is kept as a view tag; defaults to fully opaque.
    @Override
    public final Object get(Object object) {
        if ((object = (Float)((ViewGroup)object).getTag(2131296643)) == null) {
            object = Float.valueOf(1.0f);
        }
        return object;
    }

    @Override
    public final void set(Object object, Object value) {
        // Only children present at the time of the call are updated; children added later keep
        // their own alpha.
        ViewGroup group = (ViewGroup)object;
        float alpha = (Float)value;
        group.setTag(2131296643, Float.valueOf(alpha));
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            group.getChildAt(i).setAlpha(alpha);
        }
    }
}
