/*
 * Shows FeatureAd entries as cards with name, description, applied count, budget and an image, and
 * records each ad it shows. onCreateViewHolder reloads the seen list from AppPreferences, inflates
 * item_feature_ad and attaches a FeatureAdClickListener to the card. onBindViewHolder fills the
 * holder from the feed list, then appends the ad's id to the seen list and saves it. The feed list
 * is kept from the constructor, and getItem and getKeyForOrder, toro's CacheManager hook, both
 * read it by position.
 */
package info.zalnozo.materials.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.NetworkPolicy;

import info.zalnozo.materials.R;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.ResultCallback;

import app.data.api.model.FeatureAd;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements im.ene.toro.CacheManager {
    Context context;
    /**
     * Seen ad ids; null until the first onCreateViewHolder, which replaces it with whatever
     * getSeenList returns each time it runs, and onBindViewHolder depends on that having happened.
     */
    ArrayList<String> names;
    AppPreferences prefs;
    private ResultCallback callback;
    private ArrayList<FeatureAd> feed;
    private Boolean selected = Boolean.valueOf(false);
    private final List<Object> rows = new ArrayList<>();
    private boolean loading = false;

    public static class CellFeedViewHolder extends RecyclerView.ViewHolder {
        TextView applied_count;
        TextView budget;
        CardView cardView;
        TextView description;
        FeatureAd item;
        TextView name;
        ImageView profilePic;

        public CellFeedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(FeatureAd featureAd, Context context) {
            this.item = featureAd;
            getAdapterPosition();
            this.name.setText(featureAd.getName());
            this.description.setText(featureAd.getDescription());
            // Shows the count with a suffix, e.g. a count of 3 gives "3 Applied".
            this.applied_count.setText(featureAd.getAppliedCount() + " Applied");
            this.budget.setText(featureAd.getBudget());
            RequestCreator request;
            // An empty image URL loads the launcher drawable with NetworkPolicy.OFFLINE; both
            // branches then get the same placeholder, 120x120 resize, no fade-in and centerCrop.
            if (featureAd.getImageUrl().equals("")) {
                request = Picasso.with(context).load(R.drawable.ic_launcher);
                request.networkPolicy(NetworkPolicy.OFFLINE, new NetworkPolicy[0]);
            } else {
                request = Picasso.with(context).load(featureAd.getImageUrl());
            }
            request.placeholder(R.drawable.ic_launcher);
            request.resize(120, 120);
            request.noFade();
            request.centerCrop();
            request.into(this.profilePic);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(featureAd.getName());
            stringBuilder.append(": ");
            String stringBuilder2 = stringBuilder.toString();
        }
    }

    public FeatureAdAdapter(Context context, ArrayList<FeatureAd> arrayList, ResultCallback resultCallback) {
        this.context = context;
        this.feed = arrayList;
        this.callback = resultCallback;
    }

    private void bindClick(View view, CellFeedViewHolder cellFeedViewHolder) {
        cellFeedViewHolder.cardView.setOnClickListener(new FeatureAdClickListener(this, cellFeedViewHolder));
    }

    @Override
    public Object getKeyForOrder(int i) {
        return getItem(i);
    }

    @Override
    public int getItemCount() {
        return this.feed.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.prefs = new AppPreferences(this.context);
        this.names = this.prefs.getSeenList();
        // getItemViewType always returns 1, so this null return is not reached through this
        // adapter's own view types.
        if (i != 1) {
            return null;
        }
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_feature_ad, viewGroup, false);
        CellFeedViewHolder cellFeedViewHolder = new CellFeedViewHolder(inflate);
        bindClick(inflate, cellFeedViewHolder);
        return cellFeedViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Always true for the same reason, and the cast to CellFeedViewHolder relies on it.
        if (getItemViewType(i) == 1) {
            ((CellFeedViewHolder) viewHolder).bind(this.feed.get(i), this.context);
        }
        // Remember every shown ad in the preferences
        this.names.add(this.feed.get(i).getId());
        // The whole list is written back on each bind and add appends without checking, so a row
        // bound again, e.g. after scrolling back, adds its id once more.
        this.prefs.setSeenList(this.names);
    }

    @Override
    public int getItemViewType(int i) {
        return 1;
    }

    public FeatureAd getItem(int i) {
        return this.feed.get(i);
    }
}
