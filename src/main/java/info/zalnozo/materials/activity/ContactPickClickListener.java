package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class ContactPickClickListener implements View.OnClickListener { final FriendsChatActivity activity;

	ContactPickClickListener(FriendsChatActivity activity) { this.activity = activity; }

	@Override
	public void onClick(View v) {
		// This sets up a contact picker builder for FriendsChatActivity. Its colours are resolved
		// against this activity's context.
		info.wafflecopter.multicontactpicker.e_2.a_2 contactPickerBuilder = new info.wafflecopter.multicontactpicker.e_2.a_2(this.activity);
		contactPickerBuilder.g(R.style.MyCustomPickerTheme);
		contactPickerBuilder.b(false);
		contactPickerBuilder.c(true);
		contactPickerBuilder.a(true);
		contactPickerBuilder.a(Integer.valueOf(-1));
		contactPickerBuilder.d(0);
		contactPickerBuilder.c(android.support.v4.content.c_2.a(this.activity, R.color.colorPrimary));
		contactPickerBuilder.a(android.support.v4.content.c_2.a(this.activity, R.color.colorPrimary));
		contactPickerBuilder.b(-1);
		// "Send Contact" is a literal, not a string resource, so it is not translated.
		contactPickerBuilder.b("Send Contact");
		contactPickerBuilder.e(0);
		contactPickerBuilder.a(info.wafflecopter.multicontactpicker.d_2.NONE);

		// The framework's fade_in and fade_out fill all four animation slots.
		Integer enter = android.R.anim.fade_in;
		Integer exit = android.R.anim.fade_out;
		contactPickerBuilder.a(enter, exit, enter, exit);
		contactPickerBuilder.f(1500);
	}
}
