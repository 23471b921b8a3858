package info.zalnozo.materials.activity;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import info.zalnozo.materials.R;
import info.zalnozo.materials.fragment.ChatRoomsFragment;
import info.zalnozo.materials.fragment.FriendsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages screen: tabs for the chat rooms (ChatRoomsFragment) and the active friends
 * (FriendsFragment), with buttons for a new chat and a new group.
 */
public class MessageActivity extends BaseDrawerSearchActivity {

    /**
     * ChatRoomsFragment's "pushNotification" receiver. The fragment sets it in onCreate and
     * registers it in onResume, so it refreshes the rooms while the screen is shown.
     */
    public static BroadcastReceiver messageReceiver;

    TabLayout tabLayout;
    ViewPager viewPager;
    FloatingActionButton newChatButton;
    FloatingActionButton newGroupButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        if (getToolbar() != null) {
            getToolbar().setTitle("Chats");
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ChatRoomsFragment(), "Chats");
        adapter.addFragment(new FriendsFragment(), "Active");
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        newChatButton = (FloatingActionButton) findViewById(R.id.btnNewChat);
        newChatButton.setOnClickListener(new NewChatClickListener2(this));
        newGroupButton = (FloatingActionButton) findViewById(R.id.btnNewGroup);
        newGroupButton.setOnClickListener(new OpenCreateGroupListener(this));
    }

    /**
     * Pager adapter backed by two parallel lists; addFragment keeps each fragment and its tab title
     * at the same index.
     */
    class MessagePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        MessagePagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        void addFragment(android.support.v4.app.Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
