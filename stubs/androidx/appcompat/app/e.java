// Stand-in for the compatibility library's activity base class, whose shrunk name no registry
// serves; the app's activities run on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class e extends Activity {
}
