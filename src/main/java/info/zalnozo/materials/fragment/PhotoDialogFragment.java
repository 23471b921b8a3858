package info.zalnozo.materials.fragment;

import android.os.Bundle;

/**
 * Full-screen viewer for an image tapped in a chat. It is PhotoViewerDialogFragment, opened with
 * the attachment's address and the id the chat adapter passes along with it.
 */
public class PhotoDialogFragment extends PhotoViewerDialogFragment {

	public static PhotoDialogFragment newInstance(String imageUrl, String id) {
		PhotoDialogFragment fragment = new PhotoDialogFragment();
		Bundle args = new Bundle();
		args.putString("imageUrl", imageUrl);
		args.putString("id", id);
		fragment.setArguments(args);
		return fragment;
	}
}
