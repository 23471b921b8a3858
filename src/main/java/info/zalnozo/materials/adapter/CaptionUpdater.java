/*
 * Shows one comment of a feed item in the holder's caption view, then moves the holder's shared
 * index to the next comment. Each run reads feedItem and holder from the ProgressTimerTask it was
 * built with, so repeated runs cycle through the comments and wrap back to the first.
 */
package info.zalnozo.materials.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

class CaptionUpdater implements Runnable {
    final ProgressTimerTask source;

    CaptionUpdater(ProgressTimerTask source) {
        this.source=source;
    }

    @Override
    public void run(){
        // There must be at least one comment, because these calls for the current comment
        // throw on an empty list.
        String materialName=source.feedItem.getComments().get(source.holder.bound).getUser().getName();
        // The comment text is added after ": " only when it is not blank; a text of "  " leaves
        // just the bold name.
        String authorName="";
        if(!source.feedItem.getComments().get(source.holder.bound).getText().trim().equals("")) authorName=": "+source.feedItem.getComments().get(source.holder.bound).getText();

        SpannableString finalStyledMaterial = new SpannableString(materialName + authorName);
        finalStyledMaterial.setSpan(new StyleSpan(Typeface.BOLD), 0, materialName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        source.holder.ivFeedBottom.setText(finalStyledMaterial);
        // change caption
        source.holder.bound++;



        // With three comments, bound runs 0, 1, 2 and then resets to 0.
        if (source.holder.bound==source.feedItem.getComments().size()){
            source.holder.bound=0;
        }

    }
}
