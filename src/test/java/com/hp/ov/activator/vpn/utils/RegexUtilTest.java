/*
 * Expects RegexUtil.matches to find a pattern anywhere, with ^ matching at the start of each line.
 */
package com.hp.ov.activator.vpn.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegexUtilTest {

	@Test
	public void aPatternMatchesAnywhereAndAtEveryLine() throws Exception {
		assertTrue(RegexUtil.matches("first\nsecond line", "^second"));
		assertFalse(RegexUtil.matches("first\nsecond line", "^line"));
	}
}
