/*
 * Checks the widget's behaviour through HomeScreen. Before each test a freshly placed widget shows
 * M1. The tests then tap views and compare labels, panel visibility and the opened activity with
 * the expected results.
 */
package torratec.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	/**
	 * The fields are set when this object is made, so they belong to this test's Robolectric
	 * application.
	 */
	final HomeScreen home = new HomeScreen();

	@Before
	public void place() {
		home.place();
	}
	/**
	 * Taps the views in order, running the system fully after each one.
	 */
	void tap(String... views) {
		for (String v : views)
			home.tap(v);
	}

	@Test
	public void placingShowsM1() {
		// The whole view after placing: M1's data, its three atlas pages, the arrow pointing
		// forward and both panels hidden.
		assertEquals("M1 Crab Nebula | Supernova remnant | Tau | NGC 1952\nRA: 05h34m32s\nDec: +22°00'46\"\nVis mag: 8.4\nSize: 6'\nDist: 6,500 ly\n\n"
				+ "SkyAtlas 2000 p5\nUranometria p77\nMillenium Vol 1 p158\narrow ▶, progress 1, Panel2 false, Panel3 false, pictures set true", home.shows());
	}

	@Test
	public void lab1StepsOneEitherWay() {
		tap("lab1");
		assertEquals("M2", home.text("labName"));
		assertEquals("", home.text("labCommon"));
		// lab100 turns the direction around, so from M2 two steps go to M1 and then wrap around to
		// M110.
		tap("lab100", "lab1", "lab1");
		assertEquals("M110", home.text("labName"));
	}

	@Test
	public void lab10StepsTenAndWraps() {
		// With the arrow reversed, ten back from M1 wraps to M101. lab100 then points the arrow
		// forward again.
		tap("lab100", "lab10", "lab100");
		assertEquals("M101", home.text("labName"));
		// Five single steps go from M101 to M106, whose distance is checked. Ten more from M106
		// wrap around to M6.
		tap("lab1", "lab1", "lab1", "lab1", "lab1");
		assertTrue(home.text("labData").contains("Dist: 23.7 mio ly"));
		tap("lab10");
		assertEquals("M6", home.text("labName"));
	}

	@Test
	public void lab100TurnsTheArrow() {
		tap("lab100");
		assertEquals("◀", home.text("lab100"));
		tap("lab100");
		assertEquals("▶", home.text("lab100"));
	}

	@Test
	public void labNamePicksAnObject() throws Exception {
		tap("labName");
		String name = home.text("labName");
		// Only M1 to M110 match.
		assertTrue(name, name.matches("M([1-9]|[1-9][0-9]|10[0-9]|110)"));
		// Each _slist line is a comma-separated record. Object Mn sits at index n-1, and field 5
		// must match the constellation label.
		assertEquals(home.text("labConst"), widget._slist.Get(Integer.parseInt(name.substring(1)) - 1).toString().split(",")[5]);
	}

	@Test
	public void pictureShowsLargeAndHides() {
		tap("imvMessier");
		assertTrue(home.visible("Panel2"));
		tap("imvLarge");
		assertFalse(home.visible("Panel2"));
	}

	@Test
	public void atlasPanelShowsAndHides() {
		tap("imvAtlas");
		assertTrue(home.visible("Panel3"));
		tap("Panel3");
		assertFalse(home.visible("Panel3"));
	}

	@Test
	public void labDataOpensMain() {
		tap("labData");
		assertEquals(main.class, home.opened.getClass());
		// The content view holds exactly one child, the layout loaded by activity_create.
		assertEquals(1, ((ViewGroup) home.opened.findViewById(android.R.id.content)).getChildCount());
		// 57.29577951308232 is 180/π, the number of degrees in a radian, and it is compared with
		// no tolerance.
		assertEquals(57.29577951308232, calc._rad, 0);
	}

	@Test
	public void otherIntentsRedrawButDisabledDoesNot() {
		TextView name = (TextView) home.view("labName");
		name.setText("");
		// An intent that is not a widget event still leads to a redraw, which puts M1 back.
		home.send(new Intent("other"));
		assertEquals("M1", name.getText().toString());
		name.setText("");
		// After a disable, the blank text stays, because no redraw happens.
		home.send(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		assertEquals("", name.getText().toString());
	}
}
