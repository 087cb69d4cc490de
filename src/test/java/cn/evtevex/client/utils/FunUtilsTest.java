/*
 * Checks FunUtils date conversions: a picked date with an unpadded month or day parses to
 * milliseconds, which format back zero-padded in three shapes, while null formats to an empty
 * string and text that is not a date parses to null.
 */
package cn.evtevex.client.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FunUtilsTest {

	@Test
	public void pickedDateTurnsIntoMillisAndBackIntoTheShownTexts() {
		Long time = FunUtils.getTime("2006-6-06");
		assertEquals("2006-06-06", FunUtils.getStandardTime(time));
		assertEquals("2006-06-06 00:00", FunUtils.getStandardTimedata(time));
		assertEquals("06-06-06", FunUtils.shortTime(time));
		assertEquals("2016-12-01", FunUtils.getStandardTime(FunUtils.getTime("2016-12-1")));
		assertEquals("", FunUtils.shortTime(null));
		assertNull(FunUtils.getTime("not a date"));
	}
}
