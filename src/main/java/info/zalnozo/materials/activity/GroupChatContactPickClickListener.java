package info.zalnozo.materials.activity;

import android.view.View;

import info.zalnozo.materials.R;

class GroupChatContactPickClickListener implements View.OnClickListener {
    final GroupChatActivity activity;

    GroupChatContactPickClickListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Contact picker that uses MyCustomPickerTheme, colorPrimary and the platform fade
        // animations, with "Send Contact" passed as the label.
        info.wafflecopter.multicontactpicker.e_2.a_2 builder =
                new info.wafflecopter.multicontactpicker.e_2.a_2(activity);
        builder.g(R.style.MyCustomPickerTheme);
        builder.b(false);
        builder.c(true);
        builder.a(true);
        builder.a(Integer.valueOf(-1));
        builder.d(0);
        // Both colours are read through the activity, so they follow its theme resources.
        builder.c(android.support.v4.content.c_2.a(activity, R.color.colorPrimary));
        builder.a(android.support.v4.content.c_2.a(activity, R.color.colorPrimary));
        builder.b(-1);
        builder.b("Send Contact");
        builder.e(0);
        builder.a(info.wafflecopter.multicontactpicker.d_2.NONE);
        Integer fadeIn = android.R.anim.fade_in;
        Integer fadeOut = android.R.anim.fade_out;
        builder.a(fadeIn, fadeOut, fadeIn, fadeOut);
        builder.f(1500);
    }
}
