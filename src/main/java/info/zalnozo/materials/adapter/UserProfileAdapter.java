/*
 * Declares a RecyclerView adapter and its static PhotoViewHolder. The holder's flRoot and ivPhoto
 * fields are assigned by UserProfileAdapter$PhotoViewHolder_ViewBinding from a layout, not inside
 * the holder. The single DecelerateInterpolator is static, so every adapter instance shares the
 * same object.
 */
package info.zalnozo.materials.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final Interpolator interpolator = new DecelerateInterpolator();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    public void setHeaderVisible(boolean headerVisible) {
        throw null;
    }
     static class PhotoViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flRoot;
        ImageView ivPhoto;



        protected PhotoViewHolder() {
            super(null);
        }
    }
}
