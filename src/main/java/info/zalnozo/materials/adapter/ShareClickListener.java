/*
 * Passes a tap to the chat adapter's listener as a message action, with the string given at
 * construction and the fixed code "80000000".
 */
package info.zalnozo.materials.adapter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final String tag;

    ShareClickListener(ChatAdapter chatAdapter, String str) {
        this.owner = chatAdapter;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.owner.listener.onMessageAction(view, this.tag, "80000000");
    }
}
