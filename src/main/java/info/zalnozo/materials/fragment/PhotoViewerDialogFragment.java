/*
 * A full-screen dialog with no title that shows one image from a URL in a zoomable PhotoView.
 * newInstance stores the URL in the arguments. onCreateView inflates the popup, wires the close
 * button to DismissClickListener and asks Picasso to load the image; PhotoLoadCallback2 hides the
 * spinner when loading ends.
 */
package info.zalnozo.materials.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import info.zalnozo.materials.R;

public class PhotoViewerDialogFragment extends DialogFragment {

	PhotoView photoView;
	ProgressBar progressBar;
	View rootView;
	Context context;

	public static PhotoViewerDialogFragment newInstance(String imageUrl) {
		PhotoViewerDialogFragment fragment = new PhotoViewerDialogFragment();
		Bundle args = new Bundle();
		args.putString("imageUrl", imageUrl);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle affects the dialog only if it is called before the dialog is created, which is
		// why the call sits in onCreate.
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogFullscreen);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reads the URL stored by newInstance; a fragment made without it has no arguments to
		// read.
		String imageUrl = getArguments().getString("imageUrl");
		rootView = inflater.inflate(R.layout.popup_photo_full, container, false);
		photoView = rootView.findViewById(R.id.image);
		progressBar = rootView.findViewById(R.id.loading);
		((ImageButton) rootView.findViewById(R.id.ib_close)).setOnClickListener(new DismissClickListener(this));

		RequestCreator requestCreator = Picasso.with(getActivity()).load(imageUrl);
		// resize with centerInside keeps the aspect ratio within 720×720: a 1440×960 photo becomes
		// 720×480.
		requestCreator.resize(720, 720);
		requestCreator.centerInside();
		// The load runs asynchronously, and Picasso calls the callback on the main thread when it
		// ends.
		requestCreator.into(photoView, new PhotoLoadCallback2(this));
		return rootView;
	}
}
