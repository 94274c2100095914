/*
 * Reports whether the pattern, compiled in multiline mode so that ^ and $ also match at line
 * breaks, finds at least one match anywhere in the input.
 */
package com.hp.ov.activator.vpn.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {
	public static boolean matches(String input, String pat) throws Exception {
		boolean matches = false;
		Pattern pattern = Pattern.compile(pat, Pattern.MULTILINE);
		Matcher matcher = pattern.matcher(input);
		while (matcher.find()) {
			matches = true;
		}
		return matches;

	}

}
