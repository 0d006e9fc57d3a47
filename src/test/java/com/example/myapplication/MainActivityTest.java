/*
 * Drives MainActivity under Robolectric and checks four things: the first screen, the verdict
 * after a tap, the native IV length and inset padding. JUnit makes a new instance for each test
 * method, so every test gets a freshly built activity from the field initialisers. The check
 * helper types a flag and taps Confirm; every verdict assertion goes through it.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start and resume, so the views and the click listener exist before any
     * test uses them.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * This same TextView is read after every click.
     */
    private final TextView verdict = activity.findViewById(R.id.validationResult);

    /**
     * setText replaces any earlier input, so repeated calls test each flag alone.
     */
    private void check(String flag) {
        ((EditText) activity.findViewById(R.id.flagInput)).setText(flag);
        activity.findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void screenOpensEdgeToEdgeWithNoVerdict() throws Exception {
        assertEquals(R.style.Theme_MyApplication,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource());
        assertNull(activity.getSupportActionBar());
        // A transparent status bar together with the missing action bar is what edge-to-edge means
        // here.
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flagInput).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirmButton).getVisibility());
        // The verdict stays hidden until the first tap.
        assertEquals(View.GONE, verdict.getVisibility());
    }

    @Test
    public void shortOrFailingFlagShowsRedWrongEachTap() {
        check("abc");
        assertEquals("Wrong! Try Again!", verdict.getText().toString());
        assertEquals(activity.getColor(android.R.color.holo_red_dark), verdict.getCurrentTextColor());
        assertEquals(View.VISIBLE, verdict.getVisibility());

        // Clearing and hiding the verdict proves that the second tap writes and shows it again,
        // rather than it being left over.
        verdict.setText("");
        verdict.setVisibility(View.GONE);
        // A flag-shaped body with surrounding spaces must still end in the wrong verdict.
        check("  flag{aaaaaaaaaaaaaaaaaaaaaaaaaa}  ");
        assertEquals("Wrong! Try Again!", verdict.getText().toString());
        assertEquals(View.VISIBLE, verdict.getVisibility());
    }

    @Test
    public void nativeLibraryGivesSixteenByteIv() {
        // The encoded native key must be 16 bytes long, the size an SM4 IV needs.
        assertEquals(16, Myjni.encode(Myjni.getkey()).getBytes().length);
    }

    @Test
    public void contentIsPaddedBySystemBarInsets() {
        View content = activity.findViewById(android.R.id.content);
        // Each side gets a distinct value (1, 2, 3, 4), so a swapped side shows up as a failed
        // assertion.
        ViewCompat.dispatchApplyWindowInsets(content, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(1, content.getPaddingLeft());
        assertEquals(2, content.getPaddingTop());
        assertEquals(3, content.getPaddingRight());
        assertEquals(4, content.getPaddingBottom());
    }
}
