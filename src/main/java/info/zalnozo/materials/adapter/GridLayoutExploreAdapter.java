/*
 * Shows Post thumbnails in a grid, one gallery_thumbnail cell per post. Each bind builds a Glide
 * request for the post's media URL with "_thumb" appended, lets ThumbnailRequestListener observe
 * the load, and puts an ExploreOpenListener on the image for taps. Holders are marked
 * non-recyclable, so RecyclerView does not pool them for reuse at other positions.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.util.Log;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import info.zalnozo.materials.R;

import app.core.data.model.Post;

import java.util.ArrayList;

public class GridLayoutExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ClickListener listener;
    public Context context;
    public ArrayList<Post> items;

    public interface ClickListener {
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView thumbnail1;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindThumbnail(Post post, Context context) {
            try {
                // Light grey placeholder while loading, disk caching of both source and
                // transformed data, and no crossfade.
                RequestOptions options = new RequestOptions().placeholder(R.color.light_grey).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
                // The URL is trimmed before the suffix is added, e.g. "a.jpg " becomes
                // "a.jpg_thumb"; override(200, 300) sets the decode size in pixels.
                RequestBuilder request = (RequestBuilder) Glide.with(context).load(post.getMediaUrl().trim() + "_thumb").override(200, 300);
                // Asks Glide to show a copy at a tenth of the size while the full image loads.
                request.thumbnail(0.1f);
                RequestBuilder configured = ((RequestBuilder) ((RequestBuilder) request.circleCrop()).centerInside()).apply(options);
                configured.addListener(new ThumbnailRequestListener(this, context, post));
                configured.into(this.thumbnail);
            } catch (Exception e) {
                // Any exception while building or starting the request is logged here; the tap
                // listener below is set either way.
                Log.w("GridLayoutExploreAdapter", "Could not load thumbnail", e);
            }
            this.thumbnail.setOnClickListener(new ExploreOpenListener(this, context, post));
        }
    }

    private void configureHolder(View view, MyViewHolder myViewHolder) {
    }

    public GridLayoutExploreAdapter(Context context, ArrayList<Post> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    public void setListener(ClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gallery_thumbnail, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        // Set at creation and again on each bind, before the thumbnail is loaded.
        myViewHolder.setIsRecyclable(false);
        configureHolder(inflate, myViewHolder);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.setIsRecyclable(false);
        ((MyViewHolder) viewHolder).bindThumbnail(this.items.get(i), this.context);
    }
}
