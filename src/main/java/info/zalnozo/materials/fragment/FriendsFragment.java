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

import app.chat.data.model.ChatMessage;
import app.chat.data.model.Friend;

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
 * not on each V. Registration and push broadcasts arrive through MessageReceiver.
 */
public class FriendsFragment extends android.support.v4.app.l
{
    // Receives GCM registration and push notification broadcasts
    private BroadcastReceiver receiver;

    private RecyclerView recyclerView;
    ActiveFriendsAdapter adapter;

    LinearLayout emptyView;
    String TAG = FriendsFragment.class.getSimpleName();
    AppPreferences session;
    ArrayList<Friend> friends;

    /**
     * Same check as ChatRoomsFragment, where 0 is ConnectionResult.SUCCESS. Resolvable errors show
     * the dialog with request code 9000; other errors toast and finish the host. Every failure
     * returns false.
     */
    private boolean checkPlayServices()
    {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(this.o());
        if (result != 0)
        {
            if (googleApiAvailability.isUserResolvableError(result))
            {
                googleApiAvailability.getErrorDialog(this.h(), result, 9000).show();
                return false;
            }
            Log.i(this.TAG, "This device is not supported. Google Play Services not installed!");
            Toast.makeText(this.o().getApplicationContext(), "This device is not supported. Google Play Services not installed!", Toast.LENGTH_LONG).show();
            this.h().finish();
            return false;
        }
        return true;
    }

    private void fetchActiveFriends()
    {
       // The response listener appends to friends without clearing it first.
       FriendsRequest strReq = new FriendsRequest(FriendsFragment.this, 0, this.session.getServerIp()+ "/get_active_friends", new FriendsResponseListener(FriendsFragment.this), new FriendsErrorListener(FriendsFragment.this));
       MyApplication.getInstance().addToRequestQueue(strReq);
    }

    private void startGcmRegistration()
    {
        Intent intent = new Intent(this.h(), IntentService.class);
        intent.putExtra("key", "register");
        this.h().startService(intent);
    }

    /**
     * Finds the first friend whose id equals chatRoomId and reinserts it at the same index; the
     * message argument is not read. The adapter is notified even when no id matches.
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
        this.adapter.e();
    }

    /**
     * Type 1 needs both the "message" and "chat_room_id" extras; if either is missing, nothing
     * changes. A missing type reads as -1 and does nothing.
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
    public void U()
    {
        // One unregister call removes this receiver for both actions registered in V.
        LocalBroadcastManager.getInstance(this.h()).unregisterReceiver(this.receiver);
        super.U();
    }

    @Override
    public void V()
    {
        super.V();
        // The same receiver is registered once per action, and U undoes both registrations.
        LocalBroadcastManager.getInstance(this.h()).registerReceiver(this.receiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this.h()).registerReceiver(this.receiver, new IntentFilter("pushNotification"));
        // Pending notifications are cleared every time V runs.
        NotificationHelper.cancelAll2(o());
    }

    @Override
    public void d(Bundle bundle)
    {
        super.d(bundle);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_recent_message, container, false);
        this.session = new AppPreferences(this.o());
        this.emptyView = ((LinearLayout)view.findViewById(R.id.empty));
        this.recyclerView = ((RecyclerView)view.findViewById(R.id.recycler_view));
        // The receiver is created here and must exist before V registers it.
        this.receiver = new MessageReceiver(this);
        // The adapter shares this list, and listeners change it in place.
        this.friends = new ArrayList();
        this.adapter = new ActiveFriendsAdapter(this.o(), this.friends);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.h().getApplicationContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.a(new DividerItemDecoration(this.h().getApplicationContext()));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.a(new ActiveFriendsAdapter.ActiveFriendsTouchListener(this.h().getApplicationContext(), this.recyclerView, new FriendItemClickListener(this)));
        // Without Play Services, neither registration nor the friends fetch runs, and the list
        // stays empty.
        if (checkPlayServices())
        {
            startGcmRegistration();
            fetchActiveFriends();
        }
        return view;
    }

    @Override
    public boolean b(MenuItem item)
    {
        switch (item.getItemId()) {
        default:
        }
        return super.b(item);
    }

}
