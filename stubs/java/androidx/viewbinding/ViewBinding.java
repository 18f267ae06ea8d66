// Stand-in for the AndroidX ViewBinding runtime (androidx.viewbinding): only what this app calls.
package androidx.viewbinding;

import android.view.View;

/** A generated binding: gives the root view of the layout it was made from. */
public interface ViewBinding {
    View getRoot();
}
