/*
 * Shows a list of posts, each as a cell with a circular 200 by 200 thumbnail loaded by Glide and a
 * detail view whose tap goes to a UserProfileOpenListener built for that post. Holders are marked
 * non-recyclable, so the RecyclerView drops a cell's views once it leaves the screen and does not
 * reuse them.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.data.model.Post;

import butterknife.ButterKnife;

import info.zalnozo.materials.R;

import java.util.ArrayList;

public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<Post> users;

    public UserAdapter(Context context, ArrayList<Post> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_useradapter, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // Set at creation and again on each bind, so no holder of this adapter enters the recycled
        // pool.
        holder.setIsRecyclable(false);
        bindItemView(view, holder);

        return holder;
    }

    // No extra per-item view setup is done here.
    private void bindItemView(View itemView, MyViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ((MyViewHolder) holder).bindUser(users.get(position), context);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        ImageView image;
        TextView name;
        TextView detail;
        ImageView close;


        public MyViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);

        }

        public void bindUser(Post user, Context context) {


            try {

                // The light grey placeholder shows until the image arrives. ALL caches both the
                // source and the transformed image on disk, and dontAnimate skips the fade-in.
                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.color.light_grey)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .dontAnimate();
                // The thumbnail URL is the trimmed media URL plus "_thumb", so " media/abc "
                // becomes "media/abc_thumb".
                com.bumptech.glide.RequestBuilder request =
                        (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load((user.getMediaUrl().trim() + "_thumb")).override(200, 200);
                request.thumbnail(0.1f);
                request = (com.bumptech.glide.RequestBuilder) request.circleCrop().centerInside();
                request = request.apply(requestOptions);
                request.addListener(new GlideRequestListener(this));

                request.into(image);

            } catch (Exception exception) {
                // Image loading failures are ignored.
            }

            // Set after the try block, so the detail tap still works when building the image
            // request throws.
            detail.setOnClickListener(new UserProfileOpenListener(this, context, user));
        }

    }


}
