package info.zalnozo.materials.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * On each run, shows one comment of the post under the video with the author's name in bold, then
 * moves the holder's comment index (bound) on to the next comment.
 */
class FeedBottomTextUpdater implements Runnable {


    final PlayerUpdateTask updater;

    FeedBottomTextUpdater(PlayerUpdateTask updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        StringBuilder mbuilder;
        String UserName = updater.feedItem.getComments().get(updater.video.bound).getUser().getName();


        SpannableString word2;
        // For blank text, the name is followed by the raw text with no separator, and bold covers
        // the name's length.
        if (updater.feedItem.getComments().get(updater.video.bound).getText().trim().equals("")) {
            mbuilder = new StringBuilder(UserName);
            String UserText = updater.feedItem.getComments().get(updater.video.bound).getText();
            word2 = new SpannableString(mbuilder + UserText);

            StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);

            word2.setSpan(boldSpan1, 0, mbuilder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            updater.video.ivFeedBottom.setText(word2);
        } else if (!updater.feedItem.getComments().get(updater.video.bound).getText().trim().equals("")) {
            // Example: name "Ann" and text "hi" give "Ann : hi", with characters 0 to 3 in bold.
            mbuilder = new StringBuilder(" : ");
            String UserText = updater.feedItem.getComments().get(updater.video.bound).getText();
            word2 = new SpannableString(UserName + mbuilder + UserText);

            StyleSpan boldSpan1 = new StyleSpan(Typeface.BOLD);

            word2.setSpan(boldSpan1, 0, UserName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            updater.video.ivFeedBottom.setText(word2);
        }
        // Advance to the next comment, wrapping around at the end
        updater.video.bound++;
        // The index wraps to 0 when it reaches the size. A post with no comments throws at the
        // first get above, before reaching this point.
        if (updater.video.bound == updater.feedItem.getComments().size()) {
            updater.video.bound = 0;
        }

    }
}
