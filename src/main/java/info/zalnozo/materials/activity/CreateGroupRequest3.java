package info.zalnozo.materials.activity;

import android.text.TextUtils;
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
		// The group image is the uploaded object's URL: the S3 host (the server's aws_endpoint when it
		// gives one), the bucket and the activity's fileName, read when the parameters are built.
		String upload_url = (TextUtils.isEmpty(this.activity.sessionManager.getAwsEndpoint()) ? "https://s3.ap-south-1.amazonaws.com" : this.activity.sessionManager.getAwsEndpoint()) + "/" + this.activity.sessionManager.getBucketName() + "/" + this.activity.fileName;
		params.put("group_name", this.activity.groupNameInput.getText().toString());
		// Members are sent as whatever toString() returns for getMemberIds().
		params.put("selected_list", this.activity.getMemberIds().toString());
		params.put("group_image", upload_url);
		Log.e("CreateGroupNameActivity", "Params: " + params.toString());
		return params;
	}
}
