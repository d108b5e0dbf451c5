// Stand-in for the compatibility library's activity base class, which is served here only under
// another name; the app's activities run on the framework Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class e extends Activity {
}
