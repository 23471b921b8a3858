package info.zalnozo.materials;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part: Google Play services' answer to the instance-id token request (GmsRpc is the SDK's
 * call into Play services, which asks Google's messaging server). Robolectric has neither; the
 * device gets the token the server issues, here {@link #token}.
 */
@Implements(className = "com.google.firebase.iid.GmsRpc", isInAndroidSdk = false)
public class ShadowGmsRpc {
    /** The token Google's server issues to this device. */
    public static String token;

    @Implementation
    public Task<String> getToken(String instanceId, String senderId, String scope) {
        return Tasks.forResult(token);
    }
}
