package info.zalnozo.materials;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part: a phone's ViewAnimator. Robolectric's own stand-in keeps the shown child in a field of
 * its own, which ViewSwitcher.getNextView does not read, so a TextSwitcher set twice (a counter
 * bound again) shows its empty view. This shadow implements nothing: the framework's code runs.
 */
@Implements(ViewAnimator.class)
public class ShadowViewAnimator extends ShadowViewGroup {
}
