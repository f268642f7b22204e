package kz.fenvomex.mgov.core.utils.glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * A PictureDrawable is drawn only on a software layer: sets the target ImageView's layer to
 * software when an SVG arrives, and back when the load fails.
 */
public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target,
      boolean isFirstResource) {
    ImageView view = viewOf(target);
    if (view != null) {
      view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
    return false;
  }

  @Override
  public boolean onResourceReady(PictureDrawable resource, Object model,
      Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
    ImageView view = viewOf(target);
    if (view != null) {
      view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    return false;
  }

  private static ImageView viewOf(Target<PictureDrawable> target) {
    return target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
  }
}
