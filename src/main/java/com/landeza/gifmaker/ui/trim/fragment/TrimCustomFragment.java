/*
 * Lets the user type a trim start and end as minutes, seconds and milliseconds, and applies them
 * to the player. Input filters limit each field's length and range, and the fields are prefilled
 * from the player's current trim; each side can be reset on its own. On apply, both sides are
 * converted to milliseconds and checked against each other and against the player's duration. A
 * valid range is set and the panel is closed; otherwise a short toast reports the failure.
 * setTrimScreen must be called first, because the same TrimScreen acts as both the player and the
 * screen that hides this panel.
 */
package com.landeza.gifmaker.ui.trim.fragment;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.player.Player;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.trim.TrimScreen;
import com.landeza.gifmaker.ui.trim.customize.RangeInputFilter;

public class TrimCustomFragment extends BaseEditorFragment {

    @BindView(R.id.left_min)
    EditText tvTrimLeftMin;
    @BindView(R.id.left_sec)
    EditText tvTrimLeftSec;
    @BindView(R.id.left_ms)
    EditText tvTrimLeftMs;
    @BindView(R.id.right_min)
    EditText tvTrimRightMin;
    @BindView(R.id.right_sec)
    EditText tvTrimRightSec;
    @BindView(R.id.right_ms)
    EditText tvTrimRightMs;
    /**
     * Set together with trimScreen by setTrimScreen, and both point to the same object. While it
     * is null, undoLeft and undoRight do nothing.
     */
    Player trimController;
    TrimScreen trimScreen;
    /**
     * Each range filter is built with the bounds given here. setupFilters pairs it with a two- or
     * three-character length filter.
     */
    private InputFilter minuteFilter = new RangeInputFilter(0, 59);
    private InputFilter secondFilter = new RangeInputFilter(0, 59);
    private InputFilter millisecondFilter = new RangeInputFilter(0, 999);
    private InputFilter twoDigitFilter = new InputFilter.LengthFilter(2);
    private InputFilter threeDigitFilter = new InputFilter.LengthFilter(3);

    /**
     * Checks run in a fixed order and the first failure is returned, so a parse failure (-1) is
     * reported as less than 0 before any other check. Equal values fail as
     * LEFT_GREATER_THAN_RIGHT. Example with duration 10000: 2000 and 12000 gives
     * RIGHT_GREATER_THAN_DURATION; 11000 and 12000 gives LEFT_GREATER_THAN_DURATION.
     */
    private TrimValidation validateRange(int left, int right) {
        if (left < 0) {
            return TrimValidation.LEFT_LESS_THAN_0;
        }
        if (right < 0) {
            return TrimValidation.RIGHT_LESS_THAN_0;
        }

        if (left >= right) {
            return TrimValidation.LEFT_GREATER_THAN_RIGHT;
        }
        if (left > trimController.getDuration()) {
            return TrimValidation.LEFT_GREATER_THAN_DURATION;
        }
        if (right > trimController.getDuration()) {
            return TrimValidation.RIGHT_GREATER_THAN_DURATION;
        }
        return TrimValidation.SUCCESS;
    }

    /**
     * In each array the length filter comes before the range filter. Once the filters are
     * installed, both sides are refilled from the player's current trim.
     */
    @Override
    protected void setupFilters() {
        tvTrimLeftMin.setFilters(new InputFilter[]{twoDigitFilter, minuteFilter});
        tvTrimRightMin.setFilters(new InputFilter[]{twoDigitFilter, minuteFilter});
        tvTrimLeftSec.setFilters(new InputFilter[]{twoDigitFilter, secondFilter});
        tvTrimRightSec.setFilters(new InputFilter[]{twoDigitFilter, secondFilter});
        tvTrimLeftMs.setFilters(new InputFilter[]{threeDigitFilter, millisecondFilter});
        tvTrimRightMs.setFilters(new InputFilter[]{threeDigitFilter, millisecondFilter});

        undoLeft();
        undoRight();
    }

    /**
     * Runs the parent's k2 first, then installs the filters and refills the fields.
     */
    @Override
    public void k2() {
        super.k2();
        setupFilters();
    }

    @Override
    public boolean showsToolbar() {
        return false;
    }

    @Override
    public boolean keepsState() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 2131493134;
    }

    @OnClick
    void onApplyClick() {
        applyTrim();
    }

    @OnClick
    void onCancelClick() {
        trimScreen.hideCustomTrim(true);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    // Returns -1 when the field does not hold a number
    int parseField(EditText t) {
        // Empty text also gives -1, because parseInt throws on it.
        try {
            return Integer.parseInt(t.getText()
                    .toString());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Discards the typed start and shows the player's current trim start again.
     */
    @OnClick
    void undoLeft() {
        if (trimController != null) {
            fillFields(trimController.getTrimStart(), tvTrimLeftMin, tvTrimLeftSec, tvTrimLeftMs);
        }
    }

    @OnClick
    void undoRight() {
        if (trimController != null) {
            fillFields(trimController.getTrimEnd(), tvTrimRightMin, tvTrimRightSec, tvTrimRightMs);
        }
    }

    /**
     * Any unparsable field makes the whole value -1, which validateRange reports as less than 0.
     * Example: 01, 30 and 250 gives 60000 + 30000 + 250 = 90250.
     */
    int toMillis(EditText minutes, EditText seconds, EditText ms) {
        int min = parseField(minutes);
        int sec = parseField(seconds);
        int mil = parseField(ms);
        if (min == -1 || sec == -1 || mil == -1) {
            return -1;
        }
        return min * 60 * 1000 + sec * 1000 + mil;
    }

    /**
     * On success the range is set before the panel is hidden. Any other result picks one message
     * id for the toast; SUCCESS has no case but never reaches the switch.
     */
    void applyTrim() {
        int leftMillis = toMillis(tvTrimLeftMin, tvTrimLeftSec, tvTrimLeftMs);
        int rightMillis = toMillis(tvTrimRightMin, tvTrimRightSec, tvTrimRightMs);
        TrimValidation result = validateRange(leftMillis, rightMillis);
        if (result == TrimValidation.SUCCESS) {
            trimController.setTrimRange(leftMillis, rightMillis);
            trimScreen.hideCustomTrim(true);
        } else {
            int msg = -1;
            switch (result) {
                case LEFT_GREATER_THAN_DURATION: {
                    msg = 2131820748;
                    break;
                }
                case LEFT_GREATER_THAN_RIGHT: {
                    msg = 2131820749;
                    break;
                }
                case LEFT_LESS_THAN_0: {
                    msg = 2131820750;
                    break;
                }
                case RIGHT_GREATER_THAN_DURATION: {
                    msg = 2131820751;
                    break;
                }
                case RIGHT_LESS_THAN_0: {
                    msg = 2131820752;
                    break;
                }
            }
            Toast.makeText(S0(), msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Splits milliseconds into whole minutes, the remaining seconds and the remaining
     * milliseconds. Example: 90250 gives 1, 30 and 250, shown as "01", "30" and "250".
     */
    void fillFields(int millis, EditText min, EditText sec, EditText ms) {
        int left = millis;
        int leftMin = left / (1000 * 60);
        int leftSec = (left / 1000) % 60;
        int leftMs = left % 1000;
        min.setText(String.format("%02d", leftMin));
        sec.setText(String.format("%02d", leftSec));
        ms.setText(String.format("%02d", leftMs));
    }

    /**
     * Stores the same object as both the screen and the player, so the TrimScreen passed in must
     * also be a Player.
     */
    public void setTrimScreen(TrimScreen trimScreen) {
        this.trimScreen = trimScreen;
        this.trimController = trimScreen;
    }

    /**
     * Results of validateRange; every value except SUCCESS maps to one toast message in applyTrim.
     */
    private enum TrimValidation {
        SUCCESS,
        LEFT_LESS_THAN_0,
        RIGHT_LESS_THAN_0,
        LEFT_GREATER_THAN_DURATION,
        RIGHT_GREATER_THAN_DURATION,
        LEFT_GREATER_THAN_RIGHT
    }
}
