package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

/**
 * Click handler for FriendsChatActivity. The value 732 passed last is the same number
 * ImageSelectClickListener uses as its request code.
 */
class MatissePickListener implements View.OnClickListener { final FriendsChatActivity activity;

	MatissePickListener(FriendsChatActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		c.j.a.k builder = c.j.a.a_2.a(this.activity)
				.a(c.j.a.b_2.a());
		builder.b(false);
		builder.a(true);
		builder.a(new c.j.a.c.a.c_2(true, "com.zhihu.matisse.sample.fileprovider"));
		builder.c(5);
		// getDimensionPixelSize turns the dimen resource into whole pixels for the current screen
		// density.
		builder.b(this.activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
		builder.a(0.85f);
		builder.a(new c.j.a.a.a.b_2());
		builder.c(true);
		builder.a(732);
	}
}
