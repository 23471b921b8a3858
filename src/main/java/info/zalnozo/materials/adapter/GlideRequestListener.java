/*
 * Supplies a Glide RequestListener for drawable loads and keeps the view holder it was created
 * for. Both callbacks return false, which tells Glide the event was not consumed. Glide therefore
 * still puts a loaded drawable into the target, or runs its own error handling when the load
 * fails.
 */
package info.zalnozo.materials.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

class GlideRequestListener implements RequestListener<Drawable> {

  final UserAdapter.MyViewHolder viewHolder;

  GlideRequestListener(UserAdapter.MyViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public boolean onResourceReady(Drawable resource,
                   Object model,
                   Target<Drawable> target,
                   DataSource dataSource,
                   boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                   boolean isFirstResource) {
    RequestOptions options = new RequestOptions().frame(1000L).override(200, 200).dontAnimate();
    return false;
  }
}
