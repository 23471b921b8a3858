package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

/**
 * Runs the same picker chain as FriendsChatGalleryClickListener, ending in a(732). Keep the two in
 * step when changing either.
 */
class FriendsChatAttachClickListener implements View.OnClickListener {
    final FriendsChatActivity activity;

    FriendsChatAttachClickListener(FriendsChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        c.j.a.a_2.a(activity)

                .a(c.j.a.b_2.a())
                .b(false)
                .a(true)
                .a(new c.j.a.c.a.c_2(true, "com.zhihu.matisse.sample.fileprovider"))
                .c(5)
                .b(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .a(0.85f)
                .a(new c.j.a.a.a.b_2())
                .c(true)
                .a(732);
    }
}
