/*
 * On click, opens the Matisse picker over all MIME types, allowing up to five items, camera
 * capture through the given file provider authority and single-media-type display, with results
 * under request code 732.
 */
package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class MatissePickListener implements View.OnClickListener { final FriendsChatActivity activity;

	MatissePickListener(FriendsChatActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View view) {
		com.zhihu.matisse.SelectionCreator builder = com.zhihu.matisse.Matisse.from(this.activity)
				.choose(com.zhihu.matisse.MimeType.ofAll());
		builder.countable(false);
		builder.capture(true);
		builder.captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.zhihu.matisse.sample.fileprovider"));
		builder.maxSelectable(5);
		builder.gridExpectedSize(this.activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
		// Thumbnails are drawn at 0.85 of the grid cell size and loaded through Picasso.
		builder.thumbnailScale(0.85f);
		builder.imageEngine(new com.zhihu.matisse.engine.impl.PicassoEngine());
		builder.showSingleMediaType(true);
		builder.forResult(732);
	}
}
