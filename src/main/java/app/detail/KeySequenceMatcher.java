/*
 * Watches digit key presses and starts the stored intent when the digits typed in a row equal the
 * configured sequence and some activity can handle the intent. State lives in typed, the digits
 * gathered so far. handleKey runs once per key and resets typed after a full-length entry, or when
 * the gathered digits stop being a prefix of the sequence.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

public final class KeySequenceMatcher {
    public Context context;

    public Intent intent;

    public String sequence;

    public String typed;

    public KeySequenceMatcher(Context context, String sequence, Intent intent) {
        this.context = context;
        this.sequence = sequence;
        this.intent = intent;
        this.typed = "";
    }

    // Collects digit key presses and starts the intent once they spell the sequence; returns whether the key was a digit.
    public final boolean handleKey(int keyCode) {
        // A full-length entry, matched or not, is dropped so the next key starts fresh; this also
        // keeps typed shorter than sequence for the loop below.
        if (this.typed.length() >= this.sequence.length()) {
            this.typed = "";
        }

        char[] input = this.sequence.toCharArray();
        char[] record = this.typed.toCharArray();
        // The digit added on the previous call is only checked now. With sequence 123, presses 1,
        // 3, 1, 2, 3 reset at the second 1 and then match, but presses 1, 1, 2, 3 reset at the 2
        // and never match.
        for (int index = 0; index < record.length; index++) {
            if (record[index] != input[index]) {
                this.typed = "";
                break;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_0) {
            this.typed = this.typed + "0";
        } else if (keyCode == KeyEvent.KEYCODE_1) {
            this.typed = this.typed + "1";
        } else if (keyCode == KeyEvent.KEYCODE_2) {
            this.typed = this.typed + "2";
        } else if (keyCode == KeyEvent.KEYCODE_3) {
            this.typed = this.typed + "3";
        } else if (keyCode == KeyEvent.KEYCODE_4) {
            this.typed = this.typed + "4";
        } else if (keyCode == KeyEvent.KEYCODE_5) {
            this.typed = this.typed + "5";
        } else if (keyCode == KeyEvent.KEYCODE_6) {
            this.typed = this.typed + "6";
        } else if (keyCode == KeyEvent.KEYCODE_7) {
            this.typed = this.typed + "7";
        } else if (keyCode == KeyEvent.KEYCODE_8) {
            this.typed = this.typed + "8";
        } else if (keyCode == KeyEvent.KEYCODE_9) {
            this.typed = this.typed + "9";
        }

        if (this.typed.equals(this.sequence)) {
            PackageManager packageManager = this.context.getPackageManager();
            // Nothing is started, and no error is raised, unless MATCH_DEFAULT_ONLY finds at least
            // one activity.
            if (packageManager != null && packageManager.queryIntentActivities(this.intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                this.context.startActivity(this.intent);
            }
        }
        // Reports whether the key was a digit, whatever the match result; non-digit keys still
        // went through the reset checks above.
        switch (keyCode) {
            case KeyEvent.KEYCODE_0: // 07
            case KeyEvent.KEYCODE_1: // 08
            case KeyEvent.KEYCODE_2: // 09
            case KeyEvent.KEYCODE_3: // 10
            case KeyEvent.KEYCODE_4: // 11
            case KeyEvent.KEYCODE_5: // 12
            case KeyEvent.KEYCODE_6: // 13
            case KeyEvent.KEYCODE_7: // 14
            case KeyEvent.KEYCODE_8: // 15
            case KeyEvent.KEYCODE_9: // 16
                return true;
            default:
                return false;
        }
    }
}
