package com.pelvovel.mentalhealthtest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Starts the app the way Android does, under Robolectric, and prints what each screen shows: the
 * manifest's launcher activity, its button, then the home page's tabs. An example, not a test:
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Test
    public void start() throws Exception {
        Activity welcome = launch();
        print(welcome);
        welcome.findViewById(R.id.btn).performClick();
        Activity home = next(welcome);
        print(home);
        for (int item : new int[]{R.id.navigation_pro_plan, R.id.navigation_results}) {
            tab((HomePageActivity) home, item);
            print(home);
        }
    }

    /** The home page, reached from the launcher activity's button. */
    static HomePageActivity home() throws ClassNotFoundException {
        Activity welcome = launch();
        welcome.findViewById(R.id.btn).performClick();
        return (HomePageActivity) next(welcome);
    }

    /** The manifest's launcher activity, started and shown. */
    static Activity launch() throws ClassNotFoundException {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(app));
    }

    /** The activity that this one started last, started and shown. */
    static Activity next(Activity activity) throws ClassNotFoundException {
        return start(shadowOf(activity).getNextStartedActivity());
    }

    /** Lets the app's posted work (fragment transactions, layouts) run. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    static void tab(HomePageActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.navView)).setSelectedItemId(item);
        idle();
    }

    /** The message of the alert shown last; its OK button is pressed. */
    static String alert() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return message;
    }

    /** The activity re-created from the state that it saved, as after a rotation. */
    static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.get(activity).recreate();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** What the ads SDK reports when the user taps the screen's interstitial and later closes it. */
    static void clickThenCloseAd(Object screen) throws ReflectiveOperationException {
        Field field = screen.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        AdListener listener = ((InterstitialAd) field.get(screen)).getAdListener();
        listener.onAdClicked();
        idle();
        listener.onAdClosed();
        idle();
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
