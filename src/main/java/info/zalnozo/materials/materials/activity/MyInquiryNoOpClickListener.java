/*
 * Its onClick body is empty, so a view using it runs no code of its own when tapped.
 */
package info.zalnozo.materials.materials.activity;

import android.view.View;

/**
 * Click listener for MyInquiryActivty that does nothing
 */
class MyInquiryNoOpClickListener implements View.OnClickListener {
    final MyInquiryActivty activity;

    MyInquiryNoOpClickListener(MyInquiryActivty activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
