package kz.fenvomex.mgov.core.di.modules;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import kz.fenvomex.mgov.core.utils.glide.SvgDecoder;
import kz.fenvomex.mgov.core.utils.glide.SvgDrawableTranscoder;

/**
 * The app's Glide module: Glide's annotation processor generates GlideApp from it, and it lets
 * Glide load SVG images as PictureDrawable.
 */
@GlideModule
public final class MGovGlideModule extends AppGlideModule {

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    registry
        .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
        .append(InputStream.class, SVG.class, new SvgDecoder());
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return false;
  }
}
