/*
 * Callback that delivers a material id and its category as one result.
 */
package info.zalnozo.materials.utils;

public interface StringPairCallback {
    void onResult(String materialId, String category);
}
