package app.ui.materials.model;

/**
 * Takes a delete request from the material list: the material's id, a type tag ("material") and
 * the row's position when it was bound.
 */
public interface MaterialNavigator {

    void onDelete(String id, String type, int position);
}
