/*
 * Removes every selected ChatMessage from the given list, refreshes the ChatAdapter and passes the
 * removed ids to its deleteMessages.
 */
package info.zalnozo.materials.adapter;

import android.view.View;

import app.core.data.model.ChatMessage;

import java.util.ArrayList;

class DeleteSeenClickListener implements View.OnClickListener {

    final ChatAdapter outer;
    final ArrayList list;

    DeleteSeenClickListener(ChatAdapter chatAdapter, ArrayList arrayList) {
        this.outer = chatAdapter;
        this.list = arrayList;
    }

    public void onClick(View v) {
        ArrayList<String> deleteIds = new ArrayList();
        for (int i = 0; i < this.list.size(); i++) {
            if (((ChatMessage) this.list.get(i)).isSelected()) {
                deleteIds.add(((ChatMessage) this.list.get(i)).getId());
                this.list.remove(i);
                // Stepping back after a removal rechecks the element that shifted into index i, so
                // with selected items at 2 and 3 both are removed.
                i--;
            }
        }
        this.outer.notifyDataSetChanged();
        this.outer.deleteMessages(deleteIds);
    }
}
