/*
 * Shadows TabHost and TabSpec without overriding their methods.
 */
package stubs.server;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow adds each tab indicator to the TabHost itself, beside the tab
 * bar, with nothing to answer a tap: this one lets Android's TabHost TabSpec and TabWidget run as they are
 * (robolectric.properties names it).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
