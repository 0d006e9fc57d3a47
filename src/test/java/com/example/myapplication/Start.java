/*
 * Opens MainActivity under Robolectric and types the value of the flag system property into the
 * input. It then taps Confirm and prints the verdict text, its colour and whether it is visible.
 */
package com.example.myapplication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): opens MainActivity under Robolectric, types -Dflag into the
 * flag field, taps Confirm and prints what the screen then shows. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.flagInput)).setText(System.getProperty("flag", ""));
        activity.findViewById(R.id.confirmButton).performClick();
        TextView verdict = activity.findViewById(R.id.validationResult);
        // %08X prints the ARGB colour as eight hex digits with alpha first; for example, opaque
        // red 0xFFFF0000 prints as #FFFF0000.
        System.out.printf("verdict: %s | colour: #%08X | showing: %s%n", verdict.getText(),
                verdict.getCurrentTextColor(), verdict.getVisibility() == View.VISIBLE);
    }
}
