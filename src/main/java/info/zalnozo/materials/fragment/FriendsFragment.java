/*
 * Shows active friends in a RecyclerView backed by the shared friends list. onCreateView builds
 * the list and adapter, then checks Play Services; only when they are available does it start the
 * "register" service and queue FriendsRequest. FriendsResponseListener fills the list,
 * FriendsErrorListener logs failures, and FriendItemClickListener opens a chat for a tapped row.
 * While resumed, MessageReceiver passes registration and push broadcasts to onRegistrationComplete
 * and handlePushIntent. onCreateView must run before onResume, because it creates the receiver and
 * the list.
 */
package info.zalnozo.materials.fragment;

import android.content.BroadcastReceiver;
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

import app.core.data.model.ChatMessage;
import app.core.data.model.Friend;

import com.google.android.gms.common.GoogleApiAvailability;

import info.zalnozo.materials.R;
import info.zalnozo.materials.adapter.ActiveFriendsAdapter;
import info.zalnozo.materials.firebase.IntentService;
import info.zalnozo.materials.firebase.NotificationHelper;
import info.zalnozo.materials.utils.AppPreferences;
import info.zalnozo.materials.utils.DividerItemDecoration;
import info.zalnozo.materials.utils.MyApplication;

import java.util.ArrayList;

/**
 * Shows active friends from "/get_active_friends". The list is fetched when the view is created,
 * not on each onResume. Registration and push broadcasts arrive through MessageReceiver.
 */
public class FriendsFragment extends android.support.v4.app.Fragment
{
    // Receives GCM registration and push notification broadcasts
    private BroadcastReceiver receiver;

    private RecyclerView recyclerView;
    /**
     * FriendsResponseListener reads this to redraw after adding friends.
     */
    ActiveFriendsAdapter adapter;

    LinearLayout emptyView;
    /**
     * Also used as the log tag by the listeners and by MessageReceiver.
     */
    String TAG = FriendsFragment.class.getSimpleName();
    /**
     * Supplies the server URL, and FriendsRequest reads the API key from it when headers are
     * built.
     */
    AppPreferences session;
    /**
     * Null until onCreateView runs. The response listener appends to it, and the click listener
     * reads from it by position.
     */
    ArrayList<Friend> friends;

    private boolean checkPlayServices()
    {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(this.getContext());
        // 0 is ConnectionResult.SUCCESS. A fixable problem shows Google's dialog; any other
        // failure logs, shows a toast and finishes the activity. Both failure paths return false.
        if (result != 0)
        {
            if (googleApiAvailability.isUserResolvableError(result))
            {
                googleApiAvailability.getErrorDialog(this.getActivity(), result, 9000).show();
                return false;
            }
            Log.i(this.TAG, "This device is not supported. Google Play Services not installed!");
            Toast.makeText(this.getContext().getApplicationContext(), "This device is not supported. Google Play Services not installed!", Toast.LENGTH_LONG).show();
            this.getActivity().finish();
            return false;
        }
        return true;
    }

    private void fetchActiveFriends()
    {
       // Method 0 is Volley's GET. The list is not cleared first, so each reply adds rows to
       // whatever friends already holds.
       FriendsRequest strReq = new FriendsRequest(FriendsFragment.this, 0, this.session.getServerIp()+ "/get_active_friends", new FriendsResponseListener(FriendsFragment.this), new FriendsErrorListener(FriendsFragment.this));
       MyApplication.getInstance().addToRequestQueue(strReq);
    }

    private void startGcmRegistration()
    {
        Intent intent = new Intent(this.getActivity(), IntentService.class);
        intent.putExtra("key", "register");
        this.getActivity().startService(intent);
    }

    /**
     * Finds the first friend whose id equals chatRoomId and reinserts it at its own index. The
     * adapter is redrawn whether or not any id matched. The break right after the change stops the
     * for-each loop from iterating a list it has just modified.
     */
    private void updateFriendMessage(String chatRoomId, ChatMessage message)
    {
        for (Friend friend : this.friends)
        {
            if (friend.getId().equals(chatRoomId))
            {
                int index = this.friends.indexOf(friend);
                this.friends.remove(index);
                this.friends.add(index, friend);
                break;
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A missing "type" extra becomes -1 and is ignored, as is any type other than 1 or 2. Type 1
     * is dropped unless both a serializable "message" and a "chat_room_id" are present.
     */
    void handlePushIntent(Intent intent)
    {
        int type = intent.getIntExtra("type", -1);
        if (type == 1)
        {
            ChatMessage message = (ChatMessage)intent.getSerializableExtra("message");
            String chatRoomId = intent.getStringExtra("chat_room_id");
            if ((message != null) && (chatRoomId != null)) {
                updateFriendMessage(chatRoomId, message);
            }
            return;
        }

        if (type == 2)
        {
            ChatMessage message = (ChatMessage)intent.getSerializableExtra("message");
        }

    }

    final void onRegistrationComplete()
    {
    }

    final void refreshFriends()
    {
        for (Friend friend : this.friends) {
        }
    }

    @Override
    public void onPause()
    {
        // One unregister call removes this receiver for both actions registered in onResume.
        LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(this.receiver);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The same receiver is registered once per action, and onPause undoes both registrations.
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.receiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.receiver, new IntentFilter("pushNotification"));
        // Pending notifications are cleared every time onResume runs.
        NotificationHelper.cancelAllNotifications(getContext());
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_recent_message, container, false);
        this.session = new AppPreferences(this.getContext());
        this.emptyView = ((LinearLayout)view.findViewById(R.id.empty));
        this.recyclerView = ((RecyclerView)view.findViewById(R.id.recycler_view));
        // The receiver is created here and must exist before onResume registers it.
        this.receiver = new MessageReceiver(this);
        // The adapter gets this same instance, so later updates must change it in place rather
        // than replace it.
        this.friends = new ArrayList();
        this.adapter = new ActiveFriendsAdapter(this.getContext(), this.friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity().getApplicationContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity().getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnItemTouchListener(new ActiveFriendsAdapter.ActiveFriendsTouchListener(this.getActivity().getApplicationContext(), this.recyclerView, new FriendItemClickListener(this)));
        // Without Play Services neither registration nor the friend request starts. The list then
        // stays empty, and the empty view keeps its layout state.
        if (checkPlayServices())
        {
            startGcmRegistration();
            fetchActiveFriends();
        }
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
        default:
        }
        return super.onOptionsItemSelected(item);
    }

}
