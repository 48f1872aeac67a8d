/*
 * Adapts a Drawable to Glide's Resource through DrawableWrapper: a null drawable wraps to null,
 * the drawable's runtime class is reported, and recycle does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

final class DrawableWrapper2 extends DrawableWrapper<Drawable> {
  @Nullable
  static Resource<Drawable> wrap(@Nullable Drawable drawable) {
    return drawable != null ? new DrawableWrapper2(drawable) : null;
  }

  private DrawableWrapper2(Drawable drawable) {
    super(drawable);
  }

  @NonNull
  @Override
  public Class<Drawable> getResourceClass() {
    return (Class<Drawable>) drawable.getClass();
  }

  @Override
  public int getSize() {
    // Estimates bytes as width × height × 4, e.g. 10 × 20 gives 800. The floor of 1 covers
    // products of zero or below, such as an intrinsic size of 0 or -1 in one dimension.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() { }
}
