/*
 * Shows one screen where the user types a string and presses a button to learn whether it passes a
 * two-stage check. onCreate sets up the layout and pads the root content view by the system bar
 * insets. It then registers a click handler that trims the text, turns it into bytes and hands
 * them to validateFlag. validateFlag needs at least 21 bytes, copies bytes 5 to 20 into a 16-byte
 * key and tests that key against sixteen linear equations. Only if all of them hold does it
 * encrypt through Sm4Util with material from the native Myjni methods and compare the Base64
 * result with a fixed string; the handler then shows a green or red message.
 */
package com.example.myapplication;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class MainActivity extends AppCompatActivity {
    /**
     * Runs once per activity creation; the click listener set here captures the three views looked
     * up below, so activity_main must contain views with these ids, otherwise findViewById returns
     * null and the listener setup fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edge-to-edge drawing is enabled before the layout is set so content can extend behind
        // the status and navigation bars; the insets listener below is what keeps the views from
        // sitting underneath them.
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);
        // The listener is attached to the framework content container rather than to a view in the
        // layout, so the padding covers the whole inflated layout and is recomputed whenever the
        // window delivers new insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), MainActivity::applySystemBarPadding);

        EditText flagInput = findViewById(R.id.flagInput);
        Button confirmButton = findViewById(R.id.confirmButton);
        TextView validationResult = findViewById(R.id.validationResult);

        // Each click re-reads the field, so the result always reflects the current text and simply
        // overwrites the previous message.
        confirmButton.setOnClickListener(v -> {
            String input = flagInput.getText().toString().trim();  // 去除输入的多余空格
            try {
                // getBytes uses the platform default charset, so a non-ASCII character can take
                // several bytes and shift which characters fall into the key window; for example,
                // if the first character takes two bytes, the window starts one character earlier.
                if (validateFlag(input.getBytes())) {
                    validationResult.setText("Correct!");
                    validationResult.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                } else {
                    validationResult.setText("Wrong! Try Again!");
                    validationResult.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                }
                // Visibility is set after both branches so the message appears whichever way the
                // check went.
                validationResult.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // onClick cannot declare checked exceptions, so the Exception that validateFlag
                // declares is wrapped unchecked and rethrown out of the listener; the result text
                // is not updated in that case.
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Public and static so it can serve as the method reference passed in onCreate; it pads v by
     * each system bar inset, for example a status bar 24 pixels high gives 24 pixels of top
     * padding.
     */
    public static WindowInsetsCompat applySystemBarPadding(View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        // The insets are returned unchanged rather than marked consumed, so they continue to be
        // dispatched to the content view's children.
        return insets;
    }

    /**
     * Returns true only when the bytes pass both the equation check on the key window and the
     * encryption comparison; a failure inside the encryption path surfaces as an exception, not as
     * false.
     */
    private boolean validateFlag(byte[] flag) throws Exception {

        // Bytes 5 through 20 are copied below, so a shorter array would make arraycopy throw; a
        // 20-byte input is rejected here, while a 30-byte input uses bytes 5 to 20 as the key and
        // bytes 21 to 29 only reach the encryption step.
        if (flag.length < 21) return false;

        // Java bytes are signed, so each key entry ranges from -128 to 127 and is widened to int
        // in the sums; with sixteen terms and coefficients below 100, each sum stays far inside
        // int range, so the comparisons cannot overflow.
        byte[] key = new byte[16];

        // The 16 bytes following the 5-byte prefix form the cipher key
        System.arraycopy(flag, 5, key, 0, 16);

        // The key bytes must satisfy this system of linear equations
        if (key[0] * Integer.parseInt("41")
                - key[1] * Integer.parseInt("16") + key[2] * Integer.parseInt("84")
                + key[3] * Integer.parseInt("35") - key[4] * Integer.parseInt("74")
                + key[5] * Integer.parseInt("33") + key[6] * Integer.parseInt("58")
                + key[7] * Integer.parseInt("70") - key[8] * Integer.parseInt("83")
                - key[9] * Integer.parseInt("48") + key[10] * Integer.parseInt("68")
                + key[11] * Integer.parseInt("82") + key[12] * Integer.parseInt("90")
                - key[13] * Integer.parseInt("37") - key[14] * Integer.parseInt("60")
                + key[15] * Integer.parseInt("23") == 22064
                &&
                - key[0] * Integer.parseInt("63") - key[1] * Integer.parseInt("76")
                        - key[2] * Integer.parseInt("79") - key[3] * Integer.parseInt("34")
                        + key[4] * Integer.parseInt("64") - key[5] * Integer.parseInt("93")
                        - key[6] * Integer.parseInt("16") - key[7] * Integer.parseInt("69")
                        - key[8] * Integer.parseInt("34") + key[9] * Integer.parseInt("19")
                        + key[10] * Integer.parseInt("17") + key[11] * Integer.parseInt("66")
                        + key[12] * Integer.parseInt("93") - key[13] * Integer.parseInt("57")
                        + key[14] * Integer.parseInt("77") + key[15] * Integer.parseInt("45")
                        == -9131
                &&
                - key[0] * Integer.parseInt("28") + key[1] * Integer.parseInt("79")
                        - key[2] * Integer.parseInt("43") + key[3] * Integer.parseInt("19")
                        + key[4] * Integer.parseInt("58") + key[5] * Integer.parseInt("82")
                        - key[6] * Integer.parseInt("20") + key[7] * Integer.parseInt("15")
                        - key[8] * Integer.parseInt("15") - key[9] * Integer.parseInt("65")
                        + key[10] * Integer.parseInt("92") + key[11] * Integer.parseInt("71")
                        + key[12] * Integer.parseInt("34") + key[13] * Integer.parseInt("71")
                        - key[14] * Integer.parseInt("26") + key[15] * Integer.parseInt("37")
                        == 30351
                &&
                key[0] * Integer.parseInt("60") + key[1] * Integer.parseInt("38")
                        - key[2] * Integer.parseInt("24") + key[3] * Integer.parseInt("24")
                        + key[4] * Integer.parseInt("36") + key[5] * Integer.parseInt("50")
                        - key[6] * Integer.parseInt("56") - key[7] * Integer.parseInt("25")
                        - key[8] * Integer.parseInt("88") - key[9] * Integer.parseInt("14")
                        - key[10] * Integer.parseInt("77") + key[11] * Integer.parseInt("77")
                        + key[12] * Integer.parseInt("80") - key[13] * Integer.parseInt("41")
                        - key[14] * Integer.parseInt("42") + key[15] * Integer.parseInt("90")
                        == 9755
                &&
                key[0] * Integer.parseInt("13") - key[1] * Integer.parseInt("21")
                        - key[2] * Integer.parseInt("96") + key[3] * Integer.parseInt("82")
                        + key[4] * Integer.parseInt("63") + key[5] * Integer.parseInt("87")
                        - key[6] * Integer.parseInt("71") - key[7] * Integer.parseInt("77")
                        + key[8] * Integer.parseInt("34") + key[9] * Integer.parseInt("95")
                        - key[10] * Integer.parseInt("21") + key[11] * Integer.parseInt("51")
                        + key[12] * Integer.parseInt("54") + key[13] * Integer.parseInt("81")
                        - key[14] * Integer.parseInt("70") + key[15] * Integer.parseInt("86")
                        == 25623
                &&
                key[0] * Integer.parseInt("18") + key[1] * Integer.parseInt("70")
                        - key[2] * Integer.parseInt("82") + key[3] * Integer.parseInt("69")
                        + key[4] * Integer.parseInt("77") + key[5] * Integer.parseInt("44")
                        + key[6] * Integer.parseInt("41") - key[7] * Integer.parseInt("43")
                        - key[8] * Integer.parseInt("76") + key[9] * Integer.parseInt("67")
                        + key[10] * Integer.parseInt("36") + key[11] * Integer.parseInt("32")
                        - key[12] * Integer.parseInt("19") - key[13] * Integer.parseInt("41")
                        - key[14] * Integer.parseInt("69") + key[15] * Integer.parseInt("39")
                        == 18410
                &&
                key[0] * Integer.parseInt("59") - key[1] * Integer.parseInt("83")
                        - key[2] * Integer.parseInt("34") - key[3] * Integer.parseInt("55")
                        - key[4] * Integer.parseInt("42") - key[5] * Integer.parseInt("86")
                        + key[6] * Integer.parseInt("93") + key[7] * Integer.parseInt("97")
                        - key[8] * Integer.parseInt("88") - key[9] * Integer.parseInt("90")
                        - key[10] * Integer.parseInt("63") - key[11] * Integer.parseInt("76")
                        - key[12] * Integer.parseInt("84") - key[13] * Integer.parseInt("84")
                        + key[14] * Integer.parseInt("96") - key[15] * Integer.parseInt("76")
                        == -39929
                &&
                - key[0] * Integer.parseInt("72") + key[1] * Integer.parseInt("81")
                        - key[2] * Integer.parseInt("10") - key[3] * Integer.parseInt("58")
                        - key[4] * Integer.parseInt("55") - key[5] * Integer.parseInt("94")
                        - key[6] * Integer.parseInt("48") + key[7] * Integer.parseInt("79")
                        - key[8] * Integer.parseInt("81") - key[9] * Integer.parseInt("83")
                        - key[10] * Integer.parseInt("32") - key[11] * Integer.parseInt("77")
                        + key[12] * Integer.parseInt("17") + key[13] * Integer.parseInt("78")
                        + key[14] * Integer.parseInt("97") + key[15] * Integer.parseInt("97")
                        == -11909
                &&
                key[0] * Integer.parseInt("81") + key[1] * Integer.parseInt("45")
                        - key[2] * Integer.parseInt("37") + key[3] * Integer.parseInt("69")
                        + key[4] * Integer.parseInt("48") - key[5] * Integer.parseInt("22")
                        - key[6] * Integer.parseInt("61") - key[7] * Integer.parseInt("44")
                        - key[8] * Integer.parseInt("26") - key[9] * Integer.parseInt("30")
                        + key[10] * Integer.parseInt("21") + key[11] * Integer.parseInt("41")
                        + key[12] * Integer.parseInt("33") - key[13] * Integer.parseInt("49")
                        - key[14] * Integer.parseInt("98") + key[15] * Integer.parseInt("94")
                        == 11780
                &&
                key[0] * Integer.parseInt("72") - key[1] * Integer.parseInt("94")
                        + key[2] * Integer.parseInt("77") - key[3] * Integer.parseInt("70")
                        + key[4] * Integer.parseInt("10") - key[5] * Integer.parseInt("33")
                        + key[6] * Integer.parseInt("58") - key[7] * Integer.parseInt("48")
                        + key[8] * Integer.parseInt("65") + key[9] * Integer.parseInt("21")
                        + key[10] * Integer.parseInt("33") - key[11] * Integer.parseInt("35")
                        - key[12] * Integer.parseInt("90") + key[13] * Integer.parseInt("69")
                        - key[14] * Integer.parseInt("10") - key[15] * Integer.parseInt("20")
                        == -6077
                &&
                key[0] * Integer.parseInt("11") + key[1] * Integer.parseInt("28")
                        + key[2] * Integer.parseInt("13") + key[3] * Integer.parseInt("92")
                        + key[4] * Integer.parseInt("24") - key[5] * Integer.parseInt("35")
                        + key[6] * Integer.parseInt("80") + key[7] * Integer.parseInt("51")
                        + key[8] * Integer.parseInt("41") + key[9] * Integer.parseInt("42")
                        - key[10] * Integer.parseInt("19") - key[11] * Integer.parseInt("78")
                        + key[12] * Integer.parseInt("32") + key[13] * Integer.parseInt("33")
                        + key[14] * Integer.parseInt("27") + key[15] * Integer.parseInt("40")
                        == 22889
                &&
                key[0] * Integer.parseInt("62") + key[1] * Integer.parseInt("33")
                        + key[2] * Integer.parseInt("67") + key[3] * Integer.parseInt("13")
                        + key[4] * Integer.parseInt("24") - key[5] * Integer.parseInt("96")
                        + key[6] * Integer.parseInt("46") - key[7] * Integer.parseInt("94")
                        - key[8] * Integer.parseInt("91") + key[9] * Integer.parseInt("25")
                        - key[10] * Integer.parseInt("37") + key[11] * Integer.parseInt("17")
                        + key[12] * Integer.parseInt("39") + key[13] * Integer.parseInt("80")
                        - key[14] * Integer.parseInt("94") - key[15] * Integer.parseInt("22")
                        == -8594
                &&
                key[0] * Integer.parseInt("57") - key[1] * Integer.parseInt("83")
                        - key[2] * Integer.parseInt("82") + key[3] * Integer.parseInt("78")
                        - key[4] * Integer.parseInt("37") - key[5] * Integer.parseInt("76")
                        + key[6] * Integer.parseInt("84") + key[7] * Integer.parseInt("63")
                        + key[8] * Integer.parseInt("33") + key[9] * Integer.parseInt("50")
                        - key[10] * Integer.parseInt("96") - key[11] * Integer.parseInt("12")
                        + key[12] * Integer.parseInt("96") + key[13] * Integer.parseInt("19")
                        + key[14] * Integer.parseInt("62") + key[15] * Integer.parseInt("51")
                        == 7626
                &&
                - key[0] * Integer.parseInt("67") - key[1] * Integer.parseInt("85")
                        + key[2] * Integer.parseInt("13") + key[3] * Integer.parseInt("11")
                        - key[4] * Integer.parseInt("53") + key[5] * Integer.parseInt("40")
                        + key[6] * Integer.parseInt("52") - key[7] * Integer.parseInt("43")
                        - key[8] * Integer.parseInt("63") + key[9] * Integer.parseInt("61")
                        - key[10] * Integer.parseInt("18") + key[11] * Integer.parseInt("14")
                        - key[12] * Integer.parseInt("92") + key[13] * Integer.parseInt("77")
                        - key[14] * Integer.parseInt("91") + key[15] * Integer.parseInt("42")
                        == -7984
                &&
                key[0] * Integer.parseInt("53") + key[1] * Integer.parseInt("69")
                        - key[2] * Integer.parseInt("57") + key[3] * Integer.parseInt("40")
                        + key[4] * Integer.parseInt("48") - key[5] * Integer.parseInt("50")
                        - key[6] * Integer.parseInt("40") - key[7] * Integer.parseInt("90")
                        + key[8] * Integer.parseInt("69") + key[9] * Integer.parseInt("84")
                        + key[10] * Integer.parseInt("65") - key[11] * Integer.parseInt("56")
                        + key[12] * Integer.parseInt("90") + key[13] * Integer.parseInt("56")
                        - key[14] * Integer.parseInt("50") + key[15] * Integer.parseInt("97")
                        == 23771
                &&
                key[0] * Integer.parseInt("85") + key[1] * Integer.parseInt("86")
                        + key[2] * Integer.parseInt("19") - key[3] * Integer.parseInt("47")
                        + key[4] * Integer.parseInt("16") - key[5] * Integer.parseInt("17")
                        - key[6] * Integer.parseInt("77") + key[7] * Integer.parseInt("54")
                        + key[8] * Integer.parseInt("59") - key[9] * Integer.parseInt("19")
                        - key[10] * Integer.parseInt("53") + key[11] * Integer.parseInt("52")
                        - key[12] * Integer.parseInt("64") + key[13] * Integer.parseInt("95")
                        - key[14] * Integer.parseInt("66") - key[15] * Integer.parseInt("61")
                        == -6025
        ) {
            // Reached only when all sixteen equations hold, since && stops at the first one that
            // fails. The transformation string selects SM4 in CBC mode with PKCS7 padding. The key
            // is the same 16-byte window just checked. The third argument is the native getkey
            // string passed through native encode and converted to bytes. The last argument is the
            // whole input, first five bytes included.
            byte[] enc = Sm4Util.encrypt("SM4/CBC/PKCS7PADDING", key, Myjni.encode(Myjni.getkey()).getBytes(), flag);
            // NO_WRAP keeps Android's Base64 from inserting line breaks or the trailing newline
            // that the DEFAULT flag adds, either of which would make equals fail against this
            // single-line constant; the comparison is exact and case-sensitive.
            return Base64.encodeToString(enc, Base64.NO_WRAP).equals("3egreyyixRkVtvuCbyuWRmWpmZa562dweKpSajvGUnxrSBx2gFxz2AjnL4eUdcUO");
        }
        // A key window that breaks any equation ends here without calling Myjni, so the native
        // library is not loaded on this path, because a class's static initializer runs only on
        // its first use.
        return false;
    }
}
