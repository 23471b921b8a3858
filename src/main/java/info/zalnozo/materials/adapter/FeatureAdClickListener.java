package info.zalnozo.materials.adapter;

import android.content.Intent;
import android.view.View;

import info.zalnozo.materials.activity.FeatureAdInsideActivity;

class FeatureAdClickListener implements View.OnClickListener {
    final FeatureAdAdapter adapter;

    FeatureAdClickListener(FeatureAdAdapter featureAdAdapter) {
        this.adapter = featureAdAdapter;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras, so every ad card opens the same activity state.
        Intent intent = new Intent(this.adapter.context, FeatureAdInsideActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
