/*
 * Handles the server reply to a material delete: it parses the JSON body and, when its error flag
 * is false, drops the row at the stored position from the activity's list and refreshes the
 * adapter.
 */
package info.zalnozo.materials.materials.activity;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

class ManageMaterialsDeleteResponseListener implements com.android.volley.Response.Listener<String> {
    final ManageMyMaterialsActivity activity;
    final int position;


    ManageMaterialsDeleteResponseListener(ManageMyMaterialsActivity activity, int position) {

    this.activity = activity;
    this.position = position;
    }

    @Override
    public void onResponse(String response) {
            Log.e(activity.logTag, "response: " + response);
    
            try {
                // A body that is not JSON, or lacks a boolean error field, throws JSONException
                // and is only logged, so the list stays unchanged.
                JSONObject obj = new JSONObject(response);
    
                // check for error flag
                if (obj.getBoolean("error") == false) {
                    activity.materialList.remove(position);
                    activity.adapter.notifyDataSetChanged();
                }
    
    
    
            } catch (JSONException e) {
                Log.e(activity.logTag, "json parsing error: " + e.getMessage());
                
            }
        }
    }
