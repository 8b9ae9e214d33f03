/*
 * Checks that DateFormatter shows feed dates in their own offset, passes other text through
 * unchanged, and turns null into an empty string.
 */
package dates;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateFormatterTest {
    @Test
    public void keepsTheFeedsOwnTimeAndShowsOtherTextAsItIs() {
        assertEquals("01.03.2026. 23:59", DateFormatter.format("Sun, 01 Mar 2026 23:59:00 -0800"));
        assertEquals("juče", DateFormatter.format("juče"));
        assertEquals("", DateFormatter.format(null));
    }
}
