package info.zalnozo.materials.activity;

import android.util.Log;
import android.view.View;

/**
 * On failure, any error body still goes to mHandler with the same mode. With no body, mode 1 shows
 * the empty view.
 */
class PublicErrorListener3 implements c.a.a.r.a_2 {

    final PublicActivity activity;

    final c.a.a.b_2.a_2 responseListener;

    final int mode;

    PublicErrorListener3(PublicActivity pActivity, c.a.a.b_2.a_2 presponseListener, int pMode) {
        this.activity = pActivity;
        this.responseListener = presponseListener;

        this.mode = pMode;
    }

    @Override
    public void a(c.a.a.w error) {
        final c.a.a.m request = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + request);
        if(responseListener != null) {

            try {
                // Decoding and handler errors are printed and otherwise ignored.
                String responseString = new String(responseListener.a, "UTF-8");
                activity.mHandler(responseString, mode);
            }catch (Exception e){
                e.printStackTrace();
            }



        }else{
            if (mode == 1) {
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
