package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

/**
 * Opens the image picker for friends chat. Its settings match GroupChatImagePickListener, so
 * change both together.
 */
class FriendsChatImagePickListener implements View.OnClickListener {
    final FriendsChatActivity activity;

    FriendsChatImagePickListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        c.j.a.k builder = c.j.a.a_2.a(activity).a(c.j.a.b_2.a());
        builder.b(false);
        builder.a(true);
        builder.a(new c.j.a.c.a.c_2(true, "com.zhihu.matisse.sample.fileprovider"));
        builder.c(5);
        // The grid size comes from a dimension resource, so it scales with screen density.
        builder.b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.a(0.85f);
        builder.a(new c.j.a.a.a.b_2());
        builder.c(true);
        builder.a(732);
    }
}
