// Stand-in for androidx.viewbinding (not served by the package registry): the one member that
// the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
