/*
 * A dialog with the app theme that InterstitialAdManager shows while an interstitial is pending;
 * Dialog calls onCreate on first show, which sets the layout.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.kb.always.on.amoled.display.edge.free.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.AppTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prepair_loading_ads);
    }
}
