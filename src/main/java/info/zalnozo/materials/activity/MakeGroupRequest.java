package info.zalnozo.materials.activity;

/**
 * Adds no headers or parameters of its own and only holds the activity reference.
 */
class MakeGroupRequest extends c.a.a.a.m {
    final MakeGroupActivity activity;

    MakeGroupRequest(MakeGroupActivity activity, int method, String url, c.a.a.r.b_2 responseListener, c.a.a.r.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

}
