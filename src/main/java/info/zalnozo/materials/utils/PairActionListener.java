/*
 * Two-action callback: one action gets a material id and category, the other a material id and
 * quantity.
 */
package info.zalnozo.materials.utils;

public interface PairActionListener {
    void onFirstAction(String materialId, String category);
    void onSecondAction(String materialId, String quantity);

}
