/*
 * Checks calc's text for coordinates and its page lookups in three star atlases, using fixed
 * inputs and their expected strings and numbers.
 */
package torratec.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalcTest {
	@Test
	public void formatsCoordinates() throws Exception {
		// The expected text cuts seconds rather than rounding them: 83.82° is 5.588 h, which is
		// 5h35m16.8s and is shown as 16s.
		assertEquals("05h35m16s", calc._degreera(null, 83.82));
		assertEquals("+41°16'09\"", calc._degreede(null, 41.2694));
		assertEquals("-05°23'27\"", calc._degreede(null, -5.3911));
	}

	@Test
	public void findsAtlasPages() throws Exception {
		assertEquals("Vol 1 p158", calc._pagemillenium(null, 5.5, 22));
		assertEquals("Vol 2 p775", calc._pagemillenium(null, 12, 0));
		assertEquals("Vol 1 p2", calc._pagemillenium(null, 12, 89));
		assertEquals("Vol 1 p516", calc._pagemillenium(null, 12, -89));
		assertEquals(17, calc._pageskyatlas2000(null, 0.2, 0));
		// 0.2 h and 23.6 h give the same page, because right ascension wraps around 0 h.
		assertEquals(17, calc._pageskyatlas2000(null, 23.6, 0));
		assertEquals(10, calc._pageskyatlas2000(null, 3, 0));
		assertEquals(5, calc._pageskyatlas2000(null, 5.5, 22));
		assertEquals(19, calc._pageskyatlas2000(null, 5.5, -22));
		assertEquals(2, calc._pageskyatlas2000(null, 10, 60));
		assertEquals(25, calc._pageskyatlas2000(null, 10, -60));
		assertEquals(77, calc._pagenewuranometria(null, 5.5, 22));
	}
}
