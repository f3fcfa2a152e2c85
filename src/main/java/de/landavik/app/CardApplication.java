package de.landavik.app;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

import de.landavik.app.analytics.Analytics;
import de.landavik.app.analytics.VariableManager;
import de.landavik.app.currency.CurrencyUtils;
import de.landavik.app.model.MyObjectBox;
import de.landavik.app.push.NotificationOpenHandler;
import de.landavik.app.push.NotificationReceiveHandler;
import de.landavik.app.utils.UtilsKotlin;
import de.syvalio.sdk.core.DbmSDK;

import io.objectbox.BoxStore;

import org.koin.core.context.GlobalContext;

import java.math.BigDecimal;
import java.util.Locale;

import timber.log.Timber;

/**
 * The application: starts Koin, the stamp SDK, analytics and push, and hands out the ObjectBox store.
 */
public class CardApplication extends Application {

    public static CardApplication instance;
    public static final Companion Companion = new Companion();

    private BoxStore boxStore;
    private boolean boxStoreFailed = false;
    private Boolean sepaAvailability = null;

    public static CardApplication getInstance() {
        return instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public CardApplication getInstance() {
            return instance;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (Timber.treeCount() == 0) Timber.plant(new Timber.DebugTree());
        // On a device FirebaseInitProvider has done this already (it returns that app then); Robolectric
        // creates content providers only when they are first asked for. Remote config and the wrappers
        // in Analytics.init need it.
        FirebaseApp.initializeApp(this);
        // The SimpleDraweeViews of the badge, product info and deal layouts need Fresco's pipeline.
        Fresco.initialize(this);
        // Koin first: the preference and currency helpers inject from it. Koin's container is global to
        // the process, so one left by an earlier Application instance of the process (as tests create
        // them) is stopped first.
        GlobalContext.INSTANCE.stopKoin();
        ModuleKt.startKoin(this);
        // The stamp SDK builds its own, isolated Koin container and insists on the Application.
        DbmSDK.initialize(this);
        // Leanplum variables are defined before Analytics.init starts Leanplum.
        VariableManager.initDefinedVars();
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenHandler())
                .setNotificationReceivedHandler(new NotificationReceiveHandler())
                .init();
        // Analytics skips everything until the onboarding is done; the launcher calls it again then.
        Analytics.init(this, Analytics::fetchRemoteConfig);
    }

    /**
     * The ObjectBox store, built on first use. Null where ObjectBox's native library can't load (it is
     * served for x86-64 only): callers that allow it carry on without local boxes.
     */
    public BoxStore getBoxStore() {
        if (boxStore == null && !boxStoreFailed) {
            try {
                boxStore = MyObjectBox.builder().androidContext(this).build();
            } catch (LinkageError | RuntimeException e) {
                boxStoreFailed = true;
                Timber.w(e, "ObjectBox not available");
            }
        }
        return boxStore;
    }

    public String formatPrice(String price) {
        return CurrencyUtils.formatPrice(price);
    }

    public String formatPrice(BigDecimal price) {
        return CurrencyUtils.formatPrice(price);
    }

    public String formatPrice(double price) {
        return CurrencyUtils.formatPrice(price);
    }

    public String getCurrencyISO() {
        String iso = CurrencyUtils.getCurrencyISO();
        return iso != null ? iso : CurrencyUtils.DEFAULT_CURRENCY_ISO;
    }

    /**
     * Language of the device, as two-letter code ("de", "en").
     */
    public String getLang() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * Locale of the device, e.g. "de_DE".
     */
    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public String getDeviceID() {
        return UtilsKotlin.INSTANCE.deviceID();
    }

    /**
     * Whether SEPA payment is offered; null until the backend said so.
     */
    public Boolean getSepaAvailability() {
        return sepaAvailability;
    }

    public void setSepaAvailability(Boolean sepaAvailability) {
        this.sepaAvailability = sepaAvailability;
    }

    public boolean isTabletVersion() {
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public boolean screenLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Phones stay in portrait; tablets may rotate.
     */
    public void setScreenRotation(Activity activity) {
        activity.setRequestedOrientation(isTabletVersion()
                ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
