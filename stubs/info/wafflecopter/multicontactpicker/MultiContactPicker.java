/*
 * Stand-in for MultiContactPicker (info.wafflecopter.multicontactpicker), which is not served
 * here. The Builder collects the picker settings the app sets and showPickerForResult opens
 * MultiContactPickerActivity; obtainResult reads the picked contacts from the result Intent.
 * The real name of the boolean option the app sets first (decompiled as a(boolean)) is not known;
 * it is askPermission here: when true, the picker asks for READ_CONTACTS if it is not granted yet.
 */
package info.wafflecopter.multicontactpicker;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The Builder only stores options. showPickerForResult serializes the whole Builder into the
 * "builder" extra and starts MultiContactPickerActivity for a result, so every option must be set
 * before that call. The activity field is transient, so the picker's copy arrives without it.
 * obtainResult later reads the picked contacts back from the result Intent under the picker
 * activity's EXTRA_RESULT_SELECTION key.
 */
public class MultiContactPicker {

    public static final int CHOICE_MODE_MULTIPLE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int LOAD_ASYNC = 0;
    public static final int LOAD_SYNC = 1;

    public static ArrayList<ContactResult> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(MultiContactPickerActivity.EXTRA_RESULT_SELECTION);
    }

    public static class Builder implements Serializable {

        transient Activity activity;
        int theme;
        int bubbleColor;
        int bubbleTextColor;
        int handleColor;
        Integer searchIconColor;
        boolean hideScrollbar;
        boolean showTrack = true;
        boolean askPermission;
        int selectionMode = CHOICE_MODE_MULTIPLE;
        int loadingMode = LOAD_ASYNC;
        String titleText;
        LimitColumn columnLimit = LimitColumn.NONE;
        Integer animationOpenEnter;
        Integer animationOpenExit;
        Integer animationCloseEnter;
        Integer animationCloseExit;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder theme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder bubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder bubbleTextColor(int textColor) {
            this.bubbleTextColor = textColor;
            return this;
        }

        public Builder handleColor(int handleColor) {
            this.handleColor = handleColor;
            return this;
        }

        public Builder searchIconColor(Integer searchIconColor) {
            this.searchIconColor = searchIconColor;
            return this;
        }

        public Builder askPermission(boolean askPermission) {
            this.askPermission = askPermission;
            return this;
        }

        public Builder hideScrollbar(boolean hideScrollbar) {
            this.hideScrollbar = hideScrollbar;
            return this;
        }

        public Builder showTrack(boolean showTrack) {
            this.showTrack = showTrack;
            return this;
        }

        public Builder setChoiceMode(int selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        public Builder setLoadingType(int loadingMode) {
            this.loadingMode = loadingMode;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder limitToColumn(LimitColumn limitedColumn) {
            this.columnLimit = limitedColumn;
            return this;
        }

        public Builder setActivityAnimations(Integer animationOpenEnter, Integer animationOpenExit,
                                             Integer animationCloseEnter, Integer animationCloseExit) {
            this.animationOpenEnter = animationOpenEnter;
            this.animationOpenExit = animationOpenExit;
            this.animationCloseEnter = animationCloseEnter;
            this.animationCloseExit = animationCloseExit;
            return this;
        }

        /**
         * Opens the picker; the picked contacts reach the activity's onActivityResult under
         * requestCode.
         */
        public void showPickerForResult(int requestCode) {
            if (activity == null) {
                throw new RuntimeException("Unable to find a context for intent. Is there a valid activity passed in the builder?");
            }
            Intent intent = new Intent(activity, MultiContactPickerActivity.class);
            intent.putExtra("builder", this);
            activity.startActivityForResult(intent, requestCode);
            if (animationOpenEnter != null && animationOpenExit != null) {
                activity.overridePendingTransition(animationOpenEnter, animationOpenExit);
            }
        }
    }
}
