/*
 * Shows a list of users as rows with name, plug, like and view counts, an avatar and a line image
 * whose background marks the last row. All rows use one view type; onCreateViewHolder inflates the
 * row and sends card taps to CellFeedClickListener with this adapter, the holder and the row root,
 * and onBindViewHolder passes the list size so the holder can tell whether it is last. Toro cache
 * keys are the User objects by position.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.data.model.User;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class NetworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements im.ene.toro.CacheManager {
    ArrayList<User> networks;

    private final List<Object> cache = new ArrayList<>();
    private Context context;
    private boolean refreshing = false;
    NetworkActionListener listener;


    AppPreferences store;

    /**
     * The list is kept by reference, so the adapter shows changes made to it once RecyclerView is
     * notified.
     */
    public NetworkAdapter(Context context,ArrayList<User> feedItems,NetworkAdapter.NetworkActionListener listener) {
        this.context = context;
        this.networks = feedItems;
        this.listener = listener;
    }

    private void setCellListeners(View root, final NetworkAdapter.CellFeedViewHolder view) {
        view.card_view.setOnClickListener(new CellFeedClickListener(this,view,root));

    }


    // Cache key for the item at the given position.
    @Override
    public Object getKeyForOrder(int position) {
        return getNetwork(position);
    }



    @Override
    public int getItemCount() {
        return networks.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        store= new AppPreferences(context);
       if (viewType == 1) {
            View root = LayoutInflater.from(context).inflate(R.layout.item_network, parent, false);
            CellFeedViewHolder holder = new CellFeedViewHolder(root);
            setCellListeners(root,holder);
            return holder;

        }
        // Never reached here, since getItemViewType always returns 1.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      if (getItemViewType(position) == 1) {
          ((CellFeedViewHolder) holder).bind(networks.get(position), context,networks.size());
        }

    }


    @Override
    public int getItemViewType(int position) {
         return 1;
    }

    public void refresh() {
        refreshing = true;
        notifyItemChanged(0);
    }


    public User getNetwork(int position) {
        return networks.get(position);
    }

    public interface NetworkActionListener{
        void onNetworkAction(View view,  String name, String action_value);

        /**
         * A tap on a member's card (CellFeedClickListener) with the user's id and name: the same
         * as onNetworkAction.
         */
        default void onUserClick(View view, String userId, String name) {
            onNetworkAction(view, userId, name);
        }
    }



    public static class CellFeedViewHolder extends RecyclerView.ViewHolder{
        LinearLayout card_view;
        CircleImageView profilePic;
        TextView name;
        TextView likes_count;

        TextView views_count;
        TextView plugs_count;
        ImageView network_line;
        android.graphics.drawable.Drawable defaultLineBackground;


        User network;




        public CellFeedViewHolder(View root) {
            super(root);
            ButterKnife.bind(this,root);
            // The original background is saved once so a recycled holder that was the last row can
            // get it back when bound elsewhere.
            defaultLineBackground = network_line.getBackground();



        }

        public void bind(User network, Context context, int size){
            this.network=network;
            // During onBindViewHolder this is the position being bound.
            int position=getAdapterPosition();


            this.name.setText(network.getName());
            this.plugs_count.setText(network.getPlugs());
            this.likes_count.setText(network.getLikes());
            this.views_count.setText(network.getViews());

            // With 5 users only position 4 gets network_line_last; every other position restores
            // the saved background, otherwise a recycled view would keep the last-row look.
            if (position == (size-1)){
                network_line.setBackground(context.getResources().getDrawable(R.drawable.network_line_last));
            } else {
                network_line.setBackground(defaultLineBackground);
            }

            // An empty picture string loads the launcher icon instead, and a null one throws; both
            // requests crop to a circle and target 50 by 100 pixels.
            if(!network.getProfilePic().equals("")){
                com.bumptech.glide.Glide.with(context).load(network.getProfilePic()).thumbnail(0.25f).circleCrop().centerInside().apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.ic_launcher)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .override(50,100)
                        .dontAnimate())

                        .into(this.profilePic);


            }else{
               com.bumptech.glide.Glide.with(context).load(R.drawable.ic_launcher).thumbnail(0.25f).circleCrop().centerInside().apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.ic_launcher)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .override(50,100)
                        .dontAnimate())
                        .into(this.profilePic);

            }

        }



    }
}
