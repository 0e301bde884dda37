package com.pelvovel.mentalhealthtest.base;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvovel.mentalhealthtest.utils.AppPreferences;

/**
 * Every screen extends this: it opens the app's preferences and shows alerts.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences.init(getApplicationContext());
    }

    /**
     * An alert with an OK button; with finish, OK also closes this screen.
     */
    public void showAlert(String message, String title, boolean finish) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish) {
                            finish();
                        }
                    }
                })
                .show();
    }
}
