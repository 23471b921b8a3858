package info.zalnozo.materials.activity;

import android.util.Log;

/**
 * Error handler that logs the failure. A decoding failure of the cached body is only printed.
 */
class FullscreenErrorListener3 implements c.a.a.r.a_2 {
    final FullscreenActivity activity;
    final c.a.a.b_2.a_2 response;

    FullscreenErrorListener3(FullscreenActivity activity, c.a.a.b_2.a_2 response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void a(c.a.a.w error) {
        c.a.a.m errorResponse = error.a;
        Log.e("PlaceActi", "Volley error: " + error.getMessage() + ", code: " + errorResponse);

        if(response !=null){
            try{
                String result = new String(response.a,"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
