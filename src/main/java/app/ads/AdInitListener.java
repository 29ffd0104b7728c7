/*
 * Provides one shared completion listener for ads SDK initialization. When it is called, it only
 * reads MyApplication.instance into a local and does not examine the InitializationStatus.
 */
package app.ads;

import all.language.translator.hub.ncert.books.study.material.MyApplication;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    public static final AdInitListener INSTANCE =
            new AdInitListener();

    @Override
    public final void onInitializationComplete(
            InitializationStatus status) {

        MyApplication instance =
                MyApplication.instance;
    }
}
