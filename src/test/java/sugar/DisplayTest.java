/*
 * Checks that Display shows what is drawn on it and that get hands out one shared window until
 * free disposes it.
 */
package sugar;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Container;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class DisplayTest {

	@Test
	public void fillRectShowsInTheWindow() throws Exception {
		Display d = Display.get(100, 80, "t");
		d.fillRect(10, 10, 20, 20, Color.red);

		BufferedImage shown = new BufferedImage(100, 80, BufferedImage.TYPE_INT_RGB);
		Container content = d.getContentPane();
		// The content pane is painted into an image on the event thread so its pixels can be read
		// back.
		SwingUtilities.invokeAndWait(() -> content.paint(shown.getGraphics()));
		assertEquals(Color.red.getRGB(), shown.getRGB(15, 15));
		// A point outside the filled rectangle must keep the black background.
		assertEquals(Color.black.getRGB(), shown.getRGB(40, 15));
	}

	@Test
	public void getGivesOneWindowUntilFree() {
		Display d = Display.get(50);
		// A second get with another size and title still returns the same window.
		assertSame(d, Display.get(200, "other"));
		Display.free();
		assertFalse(d.isDisplayable());
		assertNotSame(d, Display.get(50));
		Display.free();
	}
}
