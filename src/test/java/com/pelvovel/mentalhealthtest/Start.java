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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvovel.mentalhealthtest.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way Android does, under Robolectric, and prints what each screen shows: the
 * manifest's launcher activity, its button, then the home page's tabs. An example, not a test:
 * mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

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

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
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
