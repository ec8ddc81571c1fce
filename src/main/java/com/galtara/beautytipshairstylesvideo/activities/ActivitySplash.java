/*
 * Shows the splash layout, then after a three-second countdown opens MainActivity and finishes
 * itself, so Back from the main screen does not return to the splash.
 */
package com.galtara.beautytipshairstylesvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.galtara.beautytipshairstylesvideo.R;

public class ActivitySplash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Only onFinish does work; the 1000 ms interval only sets how often the empty onTick runs.
        new CountDownTimer(3000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();

    }

}
