/*
 * Seek bar listener that turns the bar's progress into a delay in milliseconds on
 * PublicActivity.seekValue, in whole seconds, from 0 at progress 0 to 30000 at progress 100.
 */
package info.zalnozo.materials.activity;

import android.util.Log;
import android.widget.SeekBar;

class PublicSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    final PublicActivity activity;

    PublicSeekBarListener(PublicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        Log.e("PublicActivity", String.valueOf(i));
        // The value is only updated while page is below the number of loaded posts.
        if(activity.page < activity.posts.size())

        {
            // Integer division truncates to whole seconds: progress 50 gives 1500/100 = 15, so
            // 15000 ms, and progress 3 gives 90/100 = 0.
            activity.seekValue = 1000 * ((i * 30)/100);

        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {



    }

}
