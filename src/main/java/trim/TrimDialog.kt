/*
 * Shows a bottom sheet where the user edits a trim range as two sets of minute, second and
 * millisecond fields, then checks it and writes it to a shared TrimViewModel. onCreateView
 * inflates the binding, and onViewCreated then runs setupViews, which needs that binding to exist.
 * Range updates from the view model fill both field sets and are stored so the reset icons can
 * restore them. Duration updates are only stored, for use in validation. On confirm, the fields
 * are parsed to milliseconds and checked. A valid range is written back and the dialog closes;
 * otherwise a toast names the first rule that failed.
 */
package trim

import com.landeza.gifmaker.R

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.TextInputFormBinding
import inputfilter.RangeInputFilter
import app.trim.TrimViewModel

class TrimDialog : BottomSheetDialogFragment() {

    /**
     * Each value other than SUCCESS maps to one error string in save.
     */
    private enum class ValidationResult {
        SUCCESS,
        LEFT_LESS_THAN_0,
        RIGHT_LESS_THAN_0,
        LEFT_GREATER_THAN_DURATION,
        RIGHT_GREATER_THAN_DURATION,
        LEFT_GREATER_THAN_RIGHT
    }

    private lateinit var viewModel: TrimViewModel

    /**
     * The last range received from the view model, in milliseconds; the reset icons restore these
     * values, discarding unsaved edits.
     */
    private var leftTime: Int = 0
    private var rightTime: Int = 0
    /**
     * Stays 0 until the view model supplies a duration, so until then any positive right bound
     * fails validation.
     */
    private var duration: Int = 0
    private lateinit var binding: TextInputFormBinding

    /**
     * Each range filter is paired in setupViews with a length filter, which caps the digit count.
     */
    private val minuteFilter: InputFilter = RangeInputFilter(0, 59)
    private val secondFilter: InputFilter = RangeInputFilter(0, 59)
    private val millisFilter: InputFilter = RangeInputFilter(0, 999)
    private val twoDigitFilter: InputFilter = InputFilter.LengthFilter(2)
    private val threeDigitFilter: InputFilter = InputFilter.LengthFilter(3)

    /**
     * The checks run in order and the first failure wins: with duration 2000, left 5000 and right
     * 3000 give LEFT_GREATER_THAN_RIGHT, not an over-duration error.
     */
    private fun validateRange(left: Int, right: Int): ValidationResult {
        return when {
            left < 0 -> ValidationResult.LEFT_LESS_THAN_0
            right < 0 -> ValidationResult.RIGHT_LESS_THAN_0
            left >= right -> ValidationResult.LEFT_GREATER_THAN_RIGHT
            left > duration -> ValidationResult.LEFT_GREATER_THAN_DURATION
            right > duration -> ValidationResult.RIGHT_GREATER_THAN_DURATION
            else -> ValidationResult.SUCCESS
        }
    }

    private fun save() {
        // A blank or non-numeric field makes parseTime return -1, so such input is reported as a
        // negative bound.
        val left = parseTime(binding.firstInput, binding.secondInput, binding.thirdInput)
        val right = parseTime(binding.fourthInput, binding.fifthInput, binding.sixthInput)

        val validationResult = validateRange(left, right)
        if (validationResult == ValidationResult.SUCCESS) {
            // Only a range that passed every check reaches the view model.
            viewModel.setRange(left, right)
            dismiss()
        } else {
            // Error message string resources
            @StringRes val errorString = when (validationResult) {
                ValidationResult.LEFT_LESS_THAN_0 -> R.string.trim_error_left_negative
                ValidationResult.RIGHT_LESS_THAN_0 -> R.string.trim_error_right_negative
                ValidationResult.LEFT_GREATER_THAN_RIGHT -> R.string.trim_error_left_over_right
                ValidationResult.LEFT_GREATER_THAN_DURATION -> R.string.trim_error_left_over_duration
                ValidationResult.RIGHT_GREATER_THAN_DURATION -> R.string.trim_error_right_over_duration
                else -> -1
            }
            // Shows the error as a short toast and leaves the dialog open so the user can correct
            // the fields.
            Toast.makeText(activity, errorString, Toast.LENGTH_SHORT).show()
        }
    }

    private fun cancel() {
        dismiss()
    }

    // Splits a time in milliseconds into minutes, seconds and milliseconds fields
    private fun showTime(time: Int, min: EditText, sec: EditText, millis: EditText) {
        // For example, 75250 gives 250 ms and 75 whole seconds, which split into 1 minute and 15
        // seconds.
        val millisVal = time % 1000
        val totalSeconds = time / 1000
        val minutesVal = totalSeconds / 60
        val secondsVal = totalSeconds % 60
        min.setText("%02d".format(minutesVal))
        sec.setText("%02d".format(secondsVal))
        millis.setText("%02d".format(millisVal))
    }

    private fun resetLeft() {
        showTime(leftTime, binding.firstInput, binding.secondInput, binding.thirdInput)
    }

    private fun resetRight() {
        showTime(rightTime, binding.fourthInput, binding.fifthInput, binding.sixthInput)
    }

    private fun setTrimRange(left: Int, right: Int) {
        leftTime = left
        rightTime = right

        showTime(left, binding.firstInput, binding.secondInput, binding.thirdInput)
        showTime(right, binding.fourthInput, binding.fifthInput, binding.sixthInput)
    }

    private fun parseField(text: EditText): Int {
        return try {
            // An empty field also fails here, because an empty string does not parse to Int.
            text.text.toString().toInt()
        } catch (e: Exception) {
            //This exception is thrown if the input is not a valid number, in which case -1 is returned
            -1
        }
    }

    // Returns the time in milliseconds, or -1 if any field is invalid
    private fun parseTime(min: EditText, sec: EditText, millis: EditText): Int {
        val minutes = parseField(min)
        val seconds = parseField(sec)
        val millisVal = parseField(millis)

        if (minutes == -1 || seconds == -1 || millisVal == -1) {
            return -1
        }

        // For example, 1 minute, 15 seconds and 250 ms give 60000 + 15000 + 250 = 75250.
        return minutes * 60_000 + seconds * 1000 + millisVal
    }

    fun setupViews() {
        // Scoping to the activity shares this view model instance with other components of the
        // same activity.
        viewModel = ViewModelProvider(requireActivity()).get(TrimViewModel::class.java)
        binding.firstInput.filters = arrayOf(twoDigitFilter, minuteFilter)
        binding.fourthInput.filters = arrayOf(twoDigitFilter, minuteFilter)
        binding.secondInput.filters = arrayOf(twoDigitFilter, secondFilter)
        binding.fifthInput.filters = arrayOf(twoDigitFilter, secondFilter)
        binding.thirdInput.filters = arrayOf(threeDigitFilter, millisFilter)
        binding.sixthInput.filters = arrayOf(threeDigitFilter, millisFilter)

        binding.confirmButton.setOnClickListener { save() }
        binding.cancelButton.setOnClickListener { cancel() }
        binding.firstIcon.setOnClickListener { resetLeft() }
        binding.secondIcon.setOnClickListener { resetRight() }

        // Observing with viewLifecycleOwner stops updates once this dialog's view is destroyed.
        viewModel.range.observe(viewLifecycleOwner) { onRangeSelected(it) }
        viewModel.duration.observe(viewLifecycleOwner) { onDurationChanged(it) }
    }


    private fun onRangeSelected(value: Pair<Int, Int>) {
        setTrimRange(value.first, value.second)
    }

    private fun onDurationChanged(value: Int) {
        duration = value
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = TextInputFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
