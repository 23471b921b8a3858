/*
 * Auto-advances a profile feed. Each run aims at the item after the first visible one, cancels any
 * pending scrollRunnable, and picks a delay in milliseconds from feedLimit and that item's type.
 * It then schedules itself again and scrolls the container down by one full height. For example,
 * with feedLimit 2 and first visible item 4, feedOffset becomes 5, and a video there sets feedSkip
 * to 12000. The delays shrink as feedLimit goes from 1 to 3.
 */
package info.zalnozo.materials.activity;

class UserProfileSlideRunnable implements Runnable {

    final UserProfileClick profile;

    UserProfileSlideRunnable(UserProfileClick click) {
        profile = click;
    }

    @Override
    public void run() {
        // When feedLimit is not 1, 2 or 3, neither feedOffset nor feedSkip is updated, so the
        // previous values decide the next step.
        if (profile.feedLimit == 1) {
            profile.feedOffset = profile.layoutManager.findFirstVisibleItemPosition() + 1;
            // Any pending scrollRunnable is removed before this runnable reschedules itself.
            profile.handler.removeCallbacks(profile.scrollRunnable);

            // The bounds check guards get(feedOffset); past the end, the previous feedSkip is
            // kept.
            if (profile.feedOffset < profile.posts.size()) {
                if (profile.posts.get(profile.feedOffset).getType().equals("image")) {
                    // Types other than "image" or "video" leave feedSkip at its previous value.
                    profile.feedSkip = 6500;
                } else if (profile.posts.get(profile.feedOffset).getType().equals("video")) {
                    profile.feedSkip = 17000;
                }
            }
        } else if (profile.feedLimit == 2) {
            profile.feedOffset = profile.layoutManager.findFirstVisibleItemPosition() + 1;
            profile.handler.removeCallbacks(profile.scrollRunnable);

            if (profile.feedOffset < profile.posts.size()) {
                if (profile.posts.get(profile.feedOffset).getType().equals("image")) {
                    profile.feedSkip = 4000;
                } else if (profile.posts.get(profile.feedOffset).getType().equals("video")) {
                    profile.feedSkip = 12000;
                }
            }
        } else if (profile.feedLimit == 3) {
            profile.feedOffset = profile.layoutManager.findFirstVisibleItemPosition() + 1;
            profile.handler.removeCallbacks(profile.scrollRunnable);

            if (profile.feedOffset < profile.posts.size()) {
                if (profile.posts.get(profile.feedOffset).getType().equals("image")) {
                    profile.feedSkip = 3000;
                } else if (profile.posts.get(profile.feedOffset).getType().equals("video")) {
                    profile.feedSkip = 6000;
                }
            }
        }

        // Once feedOffset reaches posts.size(), nothing is scheduled and the feed stops scrolling
        // until something posts this runnable again.
        if (profile.feedOffset < profile.posts.size()) {
            // This same instance is scheduled again after feedSkip milliseconds, and the scroll
            // below starts right away.
            profile.handler.postDelayed(this, profile.feedSkip);
            profile.feedContainer.smoothScrollBy(0, profile.feedContainer.getHeight());
        }
    }
}
