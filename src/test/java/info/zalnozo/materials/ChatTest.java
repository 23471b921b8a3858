/*
 * Runs the chat screens under Robolectric against the rule's server, with two users taking turns
 * on the same app by signing in again. Messages are made either through the screens or directly
 * with run.post under a captured API key. The other user's screens are then built and their rows
 * read as joined text. The helpers lay each list out at a fixed 480 by 4000 pixels so that view
 * holders exist, then send real touch events for taps and for the reply swipe. The key in
 * preferences belongs to whoever signed in last, so a test that needs an earlier user's key stores
 * it before switching.
 */
package info.zalnozo.materials;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import info.zalnozo.materials.activity.CreateGroupActivity;
import info.zalnozo.materials.activity.CreateGroupNameActivity;
import info.zalnozo.materials.activity.FriendsChatActivity;
import info.zalnozo.materials.activity.GroupChatActivity;
import info.zalnozo.materials.activity.MessageActivity;
import info.zalnozo.materials.activity.NewChatActivity;
import info.zalnozo.materials.fragment.ChatRoomsFragment;
import info.zalnozo.materials.fragment.FriendsFragment;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.voice_record_animation.AudioRecordView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat rooms, active friends, one-to-one chat, group chat, new chat, group creation. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own rule with its own
     * server, sign-in and settle helpers.
     */
    @Rule
    public AppRun run = new AppRun();

    /**
     * Reads the stored API key at call time, so it returns the key of the user who signed in most
     * recently; after a switch, a test must use a key it stored earlier.
     */
    private static String key() {
        return new AppPreferences(RuntimeEnvironment.getApplication()).getApiKey();
    }

    /**
     * setup() takes the activity through create, start and resume with this intent as its launch
     * intent, so the screen is visible and its views are bound when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The chat partner goes in "sender_id"; the "name" extra only titles the screen. run.settle()
     * runs before returning so callers read the list after the rule has run pending work.
     */
    private FriendsChatActivity chatWith(String id) {
        FriendsChatActivity chat = open(FriendsChatActivity.class, new Intent().putExtra("sender_id", id).putExtra("name", "x"));
        run.settle();
        return chat;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /**
     * Returns the list of the first attached fragment of the given type. If none is attached it
     * throws AssertionError naming the type, so a missing tab fails with a readable message
     * instead of a null pointer.
     */
    private static RecyclerView tab(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the row at a position, laid out first. */
    private static String row(RecyclerView rv, int position) {
        // Without a measure and layout pass the RecyclerView binds no children, and
        // findViewHolderForAdapterPosition on the next line would return null and fail. A row that
        // falls outside the laid-out area fails the same way.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        // The joined texts look like "sender | 1 | last text", as the assertions show, so tests
        // match with startsWith, endsWith or contains.
        return AppRun.texts(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Both events of a gesture share the down time and get the current time as event time. Sending
     * them to the RecyclerView, not to the row, lets the list's own touch handling see them. The
     * event is recycled because obtain takes it from a shared pool.
     */
    private static void touch(View v, int action, float x, float y, long down) {
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger tap on the row at a position. */
    private static void tap(RecyclerView rv, int position) {
        // The layout pass gives the row its holder and its bounds; the tap point below needs both.
        row(rv, position);
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        // The row's left and top are relative to the RecyclerView, which is the view the events go
        // to, so this is the row's centre in the right coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        // DOWN and UP carry the same down time and come straight after each other, so they make
        // one short gesture, a tap rather than a long press.
        long down = SystemClock.uptimeMillis();
        touch(rv, MotionEvent.ACTION_DOWN, x, y, down);
        touch(rv, MotionEvent.ACTION_UP, x, y, down);
    }

    private static void type(Activity chat, String text) {
        // The text field and the send button both sit inside the recording view. Setting the text
        // and clicking send is the whole send path that the blank-text test depends on.
        AudioRecordView box = chat.findViewById(R.id.recordingView);
        box.getMessageView().setText(text);
        box.getSendView().performClick();
    }

    private static Intent next(Activity a, Class<?> expected) {
        // Pops the first activity launch that Robolectric recorded and not yet returned. The class
        // check fails the test if another screen was started; the intent is returned so the test
        // can build that screen from it.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** A finger drag of the row at a position to the right, far enough to answer it, and lifted. */
    private static void swipeToReply(RecyclerView rv, int position) {
        row(rv, position);
        View child = rv.findViewHolderForAdapterPosition(position).itemView;
        // The drag starts 10 px inside the row's left edge, at its vertical centre.
        float x = child.getLeft() + 10, y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(rv, MotionEvent.ACTION_DOWN, x, y, down);
        // dx goes 20, 40, …, 200, which makes ten MOVE events ending 200 px to the right.
        for (int dx = 20; dx <= 200; dx += 20) {
            touch(rv, MotionEvent.ACTION_MOVE, x + dx, y, down);
            // The list is drawn into a bitmap the size of its layout after each move, so any work
            // done while drawing runs at each step, as it would on screen.
            rv.draw(new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888)));
        }
        touch(rv, MotionEvent.ACTION_UP, x + 200, y, down);
    }

    @Test
    public void textSentByOneUserIsReadByTheOtherAndCountedUnreadInTheirRooms() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        // The second user signed in last, so this is their key; it is stored here because the
        // sign-in below replaces it.
        String arunKey = key();
        FriendsChatActivity mine = chatWith(bina);
        type(mine, "Need 40 bags by Friday");
        run.settle();
        // Position 0 holds the newest message, as the paging test shows with "Note 25" at position
        // 0.
        assertTrue(row(list(mine), 0).startsWith("Need 40 bags by Friday"));

        // Signing the first user in again turns the same app into their phone.
        run.signIn("Bina Rao", "9811111112", "buyer");
        // The controller is kept so the rooms screen can be paused and resumed like a screen that
        // another covers and then uncovers.
        ActivityController<MessageActivity> home = Robolectric.buildActivity(MessageActivity.class).setup();
        run.settle();
        RecyclerView rooms = tab(home.get(), ChatRoomsFragment.class);
        // The row ends with the sender, an unread count of 1 and the last text.
        assertTrue(row(rooms, 0).endsWith("Arun Das | 1 | Need 40 bags by Friday"));
        tap(rooms, 0);
        Intent open = next(home.get(), FriendsChatActivity.class);
        assertEquals(arun, open.getStringExtra("sender_id"));
        // Paused before the chat opens on top of it; the resume below then brings it back as going
        // back would.
        home.pause();
        ActivityController<FriendsChatActivity> theirs = Robolectric.buildActivity(FriendsChatActivity.class, open).setup();
        run.settle();
        RecyclerView chat = list(theirs.get());
        assertEquals(1, chat.getAdapter().getItemCount());
        assertTrue(row(chat, 0).startsWith("Need 40 bags by Friday"));
        // The message answers no earlier one, so its row hides the reply box.
        assertEquals(View.GONE, chat.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.reply_box).getVisibility());

        // Back in the rooms the text is read; a second one from Arun's phone arrives with its push.
        theirs.pause();
        home.resume();
        run.settle();
        // The first argument is the failure message, so a failed check prints the row. After the
        // chat was read, the unread count "| 1 |" is gone.
        assertFalse(row(rooms, 0), row(rooms, 0).contains("| 1 |"));
        // The path carries the receiver, and the form carries the sender, reply_message_id=0 and
        // group_id=0 for a plain one-to-one text. "+" is a form-encoded space. It is sent with the
        // stored key of the first sender, because the current session belongs to the receiver.
        run.post("/send_message/" + bina + "/message", "user_id=" + arun + "&message=Also+20+bags+of+PPC&reply_message_id=0&group_id=0", arunKey);
        // The local broadcast with action "pushNotification" is what the app gets on a push; after
        // it the rooms row shows one unread message again, now with the new text.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("pushNotification"));
        run.settle();
        assertTrue(row(rooms, 0), row(rooms, 0).endsWith("Arun Das | 1 | Also 20 bags of PPC"));
    }

    @Test
    public void activeFriendsListOpensTheChat() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        // The second user signed in last, so key() here is theirs; they are the sender.
        run.post("/send_message/" + bina + "/message", "user_id=" + arun + "&message=Hello&reply_message_id=0&group_id=0", key());
        run.signIn("Bina Rao", "9811111112", "buyer");
        MessageActivity home = open(MessageActivity.class, new Intent());
        run.settle();
        RecyclerView friends = tab(home, FriendsFragment.class);
        assertTrue(row(friends, 0), row(friends, 0).startsWith("Arun Das"));
        tap(friends, 0);
        assertEquals(arun, next(home, FriendsChatActivity.class).getStringExtra("sender_id"));
    }

    @Test
    public void newChatFindsAPersonAndOpensTheChat() throws Exception {
        run.signIn("Arun Das", "9811111111", "buyer");
        NewChatActivity people = open(NewChatActivity.class, new Intent());
        run.settle();
        // Three people are listed before any search.
        assertEquals(3, list(people).getAdapter().getItemCount());
        // The search box is the action view of the toolbar item action_inbox.
        SearchView search = (SearchView) ((Toolbar) people.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_inbox).getActionView();
        // The true argument submits the query as well as setting it; the list then filters down to
        // one person.
        search.setQuery("sharma", true);
        run.settle();
        assertEquals(1, list(people).getAdapter().getItemCount());
        tap(list(people), 0);
        Intent chat = next(people, FriendsChatActivity.class);
        assertEquals("Anita Sharma", chat.getStringExtra("name"));
    }

    @Test
    public void groupMadeWithTwoMembersIsReadByBoth() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        run.signIn("Arun Das", "9811111111", "buyer");
        CreateGroupActivity pick = open(CreateGroupActivity.class, new Intent());
        run.settle();
        RecyclerView people = list(pick);
        int at = -1;
        // Scans every row and keeps the index of the last one naming the member. If no row
        // matches, at stays -1 and the tap below fails on the missing holder.
        for (int i = 0; i < people.getAdapter().getItemCount(); i++) if (row(people, i).contains("Bina Rao")) at = i;
        tap(people, at);
        pick.findViewById(R.id.btnCreate).performClick();
        // The name screen is built from the intent the pick screen started, so whatever the pick
        // screen put in it reaches the name screen.
        CreateGroupNameActivity name = open(CreateGroupNameActivity.class, next(pick, CreateGroupNameActivity.class));
        ((EditText) name.findViewById(R.id.group_name)).setText("Site 7 crew");
        name.findViewById(R.id.btnCreate).performClick();
        run.settle();
        Intent groupIntent = next(name, GroupChatActivity.class);
        assertEquals("Site 7 crew", groupIntent.getStringExtra("name"));
        GroupChatActivity group = open(GroupChatActivity.class, groupIntent);
        run.settle();
        type(group, "Pour starts at 7");
        run.settle();
        assertEquals(1, list(group).getAdapter().getItemCount());

        run.signIn("Bina Rao", "9811111112", "buyer");
        // The same intent opens the group for the other member, whose row starts with the sender's
        // name in lower case, as asserted.
        GroupChatActivity theirs = open(GroupChatActivity.class, groupIntent);
        run.settle();
        assertTrue(row(list(theirs), 0), row(list(theirs), 0).startsWith("arun das | Pour starts at 7"));
    }

    private String groupOf(String member) throws Exception {
        // Creates a group through the API as the last signed-in user. The member list is sent
        // URL-encoded as "[id]" (%5B and %5D), with an empty image. The group_id field of the JSON
        // reply is returned.
        return new org.json.JSONObject(run.post("/create_group_chat", "group_name=Crew&group_image=&selected_list=%5B" + member + "%5D", key())).getString("group_id");
    }

    private String chatRooms() throws Exception {
        // Returns the raw JSON reply, so callers check it by substring.
        return run.post("/chat_rooms", "", key());
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        run.signIn("Arun Das", "9811111111", "buyer");
        // A message of spaces only goes through the full send path; so does the two-space group
        // message below.
        type(chatWith(bina), "   ");
        String group = groupOf(bina);
        GroupChatActivity crew = open(GroupChatActivity.class, new Intent().putExtra("group_id", group).putExtra("name", "Crew"));
        run.settle();
        type(crew, "  ");
        run.settle();
        // Neither text may reach the server: no chat room exists and page 1 of the group has no
        // messages. chatRooms() runs twice, once for the failure message and once for the check.
        assertTrue(chatRooms(), chatRooms().contains("\"chat_rooms\":[]"));
        assertTrue(run.post("/group_chat/" + group + "/1", "", key()).contains("\"messages\":[]"));
    }

    @Test
    public void replyCarriesTheAnsweredMessage() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        // The sender's key is used; the one-to-one text and the group text below are the messages
        // that the other user will answer.
        run.post("/send_message/" + bina + "/message", "user_id=" + arun + "&message=Need+40+bags&reply_message_id=0&group_id=0", key());
        String group = groupOf(bina);
        run.post("/send_message/" + group + "/message", "user_id=" + arun + "&message=Pour+at+7&reply_message_id=0&group_id=" + group, key());
        run.signIn("Bina Rao", "9811111112", "buyer");
        Activity[] chats = {chatWith(arun), open(GroupChatActivity.class, new Intent().putExtra("group_id", group).putExtra("name", "Crew"))};
        String[] answered = {"Need 40 bags", "Pour at 7"};
        // The same swipe, send and check run first on the one-to-one chat, then on the group chat;
        // answered[c] is the text quoted in each.
        for (int c = 0; c < 2; c++) {
            // Settling at the top of each pass also lets the second screen, built above, finish
            // loading before its list is read.
            run.settle();
            RecyclerView rv = list(chats[c]);
            swipeToReply(rv, 0);
            // A finished swipe shows the reply bar above the text box.
            assertEquals(View.VISIBLE, chats[c].findViewById(R.id.reply_bottom).getVisibility());
            type(chats[c], "Confirmed");
            run.settle();
            assertEquals(2, rv.getAdapter().getItemCount());
            // The new row shows the quoted message's sender and text, then the reply, for example
            // "… | Need 40 bags | Confirmed".
            assertTrue(row(rv, 0), row(rv, 0).startsWith("Arun Das | " + answered[c] + " | Confirmed"));
            // Closing the reply bar leaves the screen without a pending reply before the next
            // pass.
            chats[c].findViewById(R.id.reply_close).performClick();
        }
    }

    @Test
    public void scrollingBackLoadsOlderPages() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        for (int i = 1; i <= 25; i++)
            run.post("/send_message/" + bina + "/message", "user_id=" + arun + "&message=Note+" + i + "&reply_message_id=0&group_id=0", key());
        run.signIn("Bina Rao", "9811111112", "buyer");
        RecyclerView rv = list(chatWith(arun));
        // Twenty of the 25 messages come in the first load.
        assertEquals(20, rv.getAdapter().getItemCount());
        // Position 19 is the last loaded row; showing it makes the chat load the remaining five
        // older ones.
        rv.scrollToPosition(19);
        AppRun.waitFor(() -> rv.getAdapter().getItemCount() == 25);
        run.settle();
        assertEquals(25, rv.getAdapter().getItemCount());
        // Newest first: position 0 holds "Note 25" and position 24 holds "Note 1". The trailing "
        // |" stops "Note 2" from matching "Note 25".
        for (int i = 0; i < 25; i++) assertTrue(row(rv, i), row(rv, i).startsWith("Note " + (25 - i) + " |"));
    }

    @Test
    public void deleteRemovesOnlyTheSelectedMessages() throws Exception {
        String bina = run.signIn("Bina Rao", "9811111112", "buyer");
        String arun = run.signIn("Arun Das", "9811111111", "buyer");
        for (String text : new String[]{"one", "two", "three"})
            run.post("/send_message/" + bina + "/message", "user_id=" + arun + "&message=" + text + "&reply_message_id=0&group_id=0", key());
        run.signIn("Bina Rao", "9811111112", "buyer");
        FriendsChatActivity chat = chatWith(arun);
        RecyclerView rv = list(chat);
        // Lays out the rows so the holders used below exist.
        row(rv, 0);
        // A long click on position 0, the newest message "three", starts selection; the plain
        // click below adds position 2, "one".
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_full_item).performLongClick();
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.chat_full_item).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.selected_toolbar).getVisibility());
        chat.findViewById(R.id.delete_button).performClick();
        run.settle();
        // Going back leaves selection mode; the remaining row must lose its selection colour,
        // checked below.
        chat.onBackPressed();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(row(rv, 0).startsWith("two |"));
        android.graphics.drawable.Drawable background = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_full_item).getBackground();
        assertTrue(background == null || ((android.graphics.drawable.ColorDrawable) background).getColor() == android.graphics.Color.TRANSPARENT);
        // Opening the chat again reloads it from the server, which shows the deletion was stored
        // and not only removed from the screen.
        RecyclerView again = list(chatWith(arun));
        assertEquals(1, again.getAdapter().getItemCount());
        assertTrue(row(again, 0).startsWith("two |"));
    }
}
