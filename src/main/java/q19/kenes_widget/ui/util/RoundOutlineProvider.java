/*
 * Builds a view's outline with the corners named by a RoundMode rounded. The mode can be changed
 * after construction. getOutline reads the mode on each call, so a change takes effect the next
 * time the view asks for its outline.
 */
package q19.kenes_widget.ui.util;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners that roundMode names; the rounded rectangle reaches past the view on the
 * sides that stay square, so only the named corners fall inside it.
 */
public class RoundOutlineProvider extends ViewOutlineProvider {

    private final float radius;
    private RoundMode roundMode;

    public RoundOutlineProvider(float radius, RoundMode roundMode) {
        this.radius = radius;
        this.roundMode = roundMode;
    }

    public RoundMode getRoundMode() {
        return roundMode;
    }

    public void setRoundMode(RoundMode roundMode) {
        this.roundMode = roundMode;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        // The radius is rounded up to whole pixels so the extended edge always clears the full
        // curve: a radius of 7.5 pushes the edge out by 8 px.
        int r = (int) Math.ceil(radius);
        switch (roundMode) {
            case TOP:
                outline.setRoundRect(0, 0, width, height + r, radius);
                break;
            case BOTTOM:
                // The top edge moves r above the view, so both upper corners fall outside the view
                // and stay square.
                outline.setRoundRect(0, -r, width, height, radius);
                break;
            case BOTTOM_LEFT:
                outline.setRoundRect(0, -r, width + r, height, radius);
                break;
            case BOTTOM_RIGHT:
                // The left and top edges both move out, so only the bottom-right corner stays
                // rounded inside the view.
                outline.setRoundRect(-r, -r, width, height, radius);
                break;
            case ALL:
                outline.setRoundRect(0, 0, width, height, radius);
                break;
            // NONE lands here and gives a plain rectangle with no rounding.
            default:
                outline.setRect(0, 0, width, height);
                break;
        }
    }
}
