// Stand-in for MultiDexApplication (androidx.multidex, not served here): a plain Application.
package e1;

import android.app.Application;

public class b_2 extends Application {
}
