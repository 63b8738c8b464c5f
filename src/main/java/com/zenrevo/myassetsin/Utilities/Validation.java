package com.zenrevo.myassetsin.Utilities;

import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * Validation tools for Android EditText views.
 */
public class Validation {

	// Error Messages
	private static final CharSequence REQUIRED_MSG = "required";

	// return true if the input field is valid, based on the parameter passed
	public static boolean isValid(EditText editText, String regex, String errMsg, boolean isRequired) {
		// The text is trimmed, so input of only whitespace counts as empty.
		String text = editText.getText().toString().trim();
		// clearing the error, if it was previously set by some other values
		editText.setError(null);

		// text required and editText is blank, so return false
		if (isRequired && !hasText(editText)) {
			editText.setError(REQUIRED_MSG);
			return false;
		}
		
		// pattern doesn't match so returning false
		if (isRequired && !Pattern.matches(regex, text)) {
			// Reached only for required fields; optional fields always pass. Pattern.matches needs
			// the whole trimmed text to match the regex.
			editText.setError(errMsg);
			return false;
		}
		
		return true;
	}
	
	// check the input field has any text or not
	// return true if it contains text otherwise false
	public static boolean hasText(EditText editText) {
		// Also clears any error already shown on the field.
		String text = editText.getText().toString().trim();
		editText.setError(null);
		
		// length 0 means there is no text
		if (text.length() == 0) {
			return false;
		}

		// "0.0" counts as empty.
		if (text.equalsIgnoreCase("0.0")) {
			return false;
		}

		return true;
	}

	/**
	 * Also treats "NA" as empty. Text containing a hyphen is replaced with "NA" and reported as
	 * empty, so later calls see it as empty too.
	 */
	public static boolean hasTextVal(TextView editText) {
		String text = editText.getText().toString().trim();

		
		// length 0 means there is no text
		if (text.length() == 0) {
			return false;
		}

		if (text.equalsIgnoreCase("0.0")) {
			return false;
		}

		if (text.equalsIgnoreCase("NA")) {
			return false;
		}

		if (text.contains("-")) {
			editText.setText("NA");
			return false;
		}



		return true;
	}
}
