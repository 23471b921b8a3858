/*
 * Stand-in for the swipe-to-reply library the chat uses, which is not served here. The app's
 * decompiled code names it only as c.d.a.b_2; the names used here are those of the swipe-to-reply
 * library com.capybaralabs.swipetoreply, whose SwipeController(Context, ISwipeControllerActions)
 * and single-callback listener match how the chat calls it (an identification from the call
 * pattern, not from a served artifact). Told when a message row was swiped far enough to reply.
 */
package com.capybaralabs.swipetoreply;

public interface ISwipeControllerActions {

    void onSwipePerformed(int position);
}
