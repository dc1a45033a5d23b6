// Stand-in for android.support.wearable.view.CircledImageView (Android Wear support library, not served).
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round image button; the layout gives it a round image.
 */
public class CircledImageView extends ImageView {
    public CircledImageView(Context context) {
        super(context);
    }

    public CircledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
