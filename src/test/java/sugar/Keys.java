package sugar;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/** Test helper: keys sent to a console pane on the event thread, as a keyboard sends them. */
class Keys {

	/** Key events reach only a component that is showing. */
	static void show(Component c) {
		JFrame f = new JFrame();
		f.add(c);
		f.setSize(400, 300);
		f.setVisible(true);
	}

	/**
	 * Polls every 20 ms and fails after 10 seconds, so a stuck console cannot hang the run.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
			Thread.sleep(20);
		}
	}

	/** Waits until the console reads, then types text; '\n' is Enter. */
	static void type(ConsolePane pane, String text) throws Exception {
		// Waiting first keeps keys from arriving before the console reads.
		waitFor(() -> pane.model.inputRequest);
		for (char c : text.toCharArray()) {
			// Enter is sent as a key press, not as a typed character.
			if (c == '\n') press(pane, KeyEvent.VK_ENTER);
			else send(new KeyEvent(pane, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		}
	}

	static void press(ConsolePane pane, int keyCode) throws Exception {
		// A pressed key carries a key code and no character; a typed key is the reverse.
		send(new KeyEvent(pane, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	static void send(KeyEvent ke) throws Exception {
		// invokeAndWait returns only after the event is handled, so each key sees the effect of
		// the one before.
		SwingUtilities.invokeAndWait(() -> ke.getComponent().dispatchEvent(ke));
	}
}
