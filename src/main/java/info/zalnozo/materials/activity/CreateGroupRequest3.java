package info.zalnozo.materials.activity;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

class CreateGroupRequest3 extends com.android.volley.toolbox.StringRequest { final CreateGroupNameActivity activity;

	CreateGroupRequest3(CreateGroupNameActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<>();
		headers.put("Authorization", this.activity.sessionManager.getApiKey());
		return headers;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<>();
		// The group image is a fixed base URL plus the activity's fileName, read when the
		// parameters are built.
		String upload_url = "https://files.example/" + this.activity.fileName;
		params.put("group_name", this.activity.groupNameInput.getText().toString());
		// Members are sent as whatever toString() returns for getMemberIds().
		params.put("selected_list", this.activity.getMemberIds().toString());
		params.put("group_image", upload_url);
		Log.e("CreateGroupNameActivity", "Params: " + params.toString());
		return params;
	}
}
