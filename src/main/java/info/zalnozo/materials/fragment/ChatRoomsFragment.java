/*
 * Shows the user's chat rooms in a RecyclerView backed by the chatRooms list. onCreateView wires
 * the list, its touch listener and a Play Services check that, on success, starts IntentService
 * with the "register" key. While the fragment is resumed, MessageActivity's static receiver
 * listens for "pushNotification". fetchChatRooms queues an authenticated GET for the server's
 * /chat_rooms path. parseChatRooms turns a JSON reply into ChatRoom items and switches the empty
 * view. onCreate must run before onResume, because it sets the static receiver that onResume
 * registers.
 */
package info.zalnozo.materials.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.core.data.model.ChatRoom;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import info.zalnozo.materials.R;
import info.zalnozo.materials.activity.MessageActivity;
import info.zalnozo.materials.adapter.ChatRoomsAdapter;
import info.zalnozo.materials.firebase.IntentService;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists chat rooms from the server. The list is reloaded every time onResume runs and is shown through
 * ChatRoomsAdapter.
 */
public class ChatRoomsFragment extends android.support.v4.app.Fragment {

    private RecyclerView recyclerView;
    private ChatRoomsAdapter adapter;
    /**
     * Made visible when a parse leaves no rooms and hidden otherwise.
     */
    LinearLayout emptyView;
    String TAG= ChatRoomsFragment.class.getSimpleName();
    /**
     * Supplies the server base URL. It is created in onCreateView, so fetchChatRooms needs the
     * view to exist first.
     */
    AppPreferences session;
    ArrayList<ChatRoom> chatRooms;

    /**
     * The framework needs this empty public constructor to recreate the fragment.
     */
    public ChatRoomsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recent_message, container, false);
        session = new AppPreferences(getContext());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        emptyView = (LinearLayout) rootView.findViewById(R.id.empty);

        // The adapter holds this same list instance, so updates must change chatRooms in place
        // rather than replace it. parseChatRooms relies on this before it calls adapter.notifyDataSetChanged().
        chatRooms = new ArrayList<>();
        adapter = new ChatRoomsAdapter(getContext(), chatRooms);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity().getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Taps reach ChatOpenItemListener through the adapter's RoomTouchListener, and this
        // fragment is passed along with them.
        recyclerView.addOnItemTouchListener(new ChatRoomsAdapter.RoomTouchListener(getActivity().getApplicationContext(), recyclerView, new ChatOpenItemListener(this)));
        // On failure, checkPlayServices has already shown Google's dialog or finished the
        // activity, so registration is skipped.
        if (checkPlayServices()) {
            startGcmRegistration();
        }
        return rootView;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-fixable problem shows Google's error
     * dialog with request code 9000. Any other failure logs, shows a toast and finishes the host
     * activity. Both failure paths return false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getActivity());
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(getActivity(), result,
                        9000).show();
            } else {
                Log.i(TAG, "This device is not supported. Google Play Services not installed!");
                Toast.makeText(getActivity().getApplicationContext(), "This device is not supported. Google Play Services not installed!", Toast.LENGTH_LONG).show();
                getActivity().finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the shared list before the request so old rooms vanish while it is in flight.
     * Volley's cached entry for the same URL is looked up first and may be null. Method 0 is
     * Volley's GET.
     */
    final void fetchChatRooms() {

        chatRooms.clear();
        // RecyclerView must be told at once after the clear, or its view of the items no longer
        // matches the list.
        adapter.notifyDataSetChanged();
        com.android.volley.Cache cache = MyApplication.getInstance().getRequestQueue().getCache();
        com.android.volley.Cache.Entry entry = cache.get(session.getServerIp()+"/chat_rooms");

        // The error listener is given the cached entry, so on failure it holds what Volley last
        // stored for this URL, or null.
        AuthenticatedRequest strReq = new AuthenticatedRequest(ChatRoomsFragment.this, 0,
                session.getServerIp()+"/chat_rooms", new PostsResponseListener(ChatRoomsFragment.this), new PostsErrorListener(ChatRoomsFragment.this, entry));

        MyApplication.getInstance().addToRequestQueue(strReq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The switch has no cases, so every item falls through to the superclass.
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }


    private void startGcmRegistration() {
        Intent intent = new Intent(getActivity(), IntentService.class);
        intent.putExtra("key", "register");
        getActivity().startService(intent);
    }

    /**
     * Appends to chatRooms without clearing; fetchChatRooms clears it before each request. A true
     * error flag adds nothing. A JSONException part-way through keeps the rooms already added, and
     * the empty view and adapter are still updated.
     */
    void parseChatRooms(String response) {
        try {
            JSONObject obj = new JSONObject(response);

            // check for error flag
            if (obj.getBoolean("error") == false) {
                JSONArray chatRoomsArray = obj.getJSONArray("chat_rooms");
                for (int i = 0; i < chatRoomsArray.length(); i++) {
                    JSONObject chatRoomsObj = (JSONObject) chatRoomsArray.get(i);
                    ChatRoom cr = new ChatRoom();
                    cr.setId(chatRoomsObj.getString("user_id"));
                    // For example, company_name "Main Store" with name "Desk 3" gives "Main Store
                    // - Desk 3", while a blank or spaces-only company_name gives just "Desk 3".
                    String companyName=(chatRoomsObj.getString("company_name").trim().equals(""))? chatRoomsObj.getString("name") : chatRoomsObj.getString("company_name") + " - " + chatRoomsObj.getString("name");
                    cr.setName(companyName);
                    // The raw company_name is stored even when it is blank.
                    cr.setCompanyName(chatRoomsObj.getString("company_name"));
                    cr.setLastMessage(chatRoomsObj.getString("message"));
                    // getInt throws if unread_count is missing or not numeric, which ends the
                    // loop.
                    cr.setUnreadCount(chatRoomsObj.getInt("unread_count"));
                    cr.setTimestamp(chatRoomsObj.getString("created_at"));
                    chatRooms.add(cr);
                }
            }

        } catch (JSONException e) {
            Log.e(TAG, "json parsing error: " + e.getMessage());
        }

        if (chatRooms.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();

        Log.e(TAG, "came inside " );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver lives in a static field on MessageActivity, and onResume and onPause both read that
        // field. Replacing it between those calls would leave the older receiver registered.
        MessageActivity.messageReceiver = new PushNotificationReceiver (this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // This registration pairs with the unregister in onPause. The list is refetched on each call.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(MessageActivity.messageReceiver,
                new IntentFilter("pushNotification"));
        fetchChatRooms();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(MessageActivity.messageReceiver);
        super.onPause();
    }
}
