/*
 * Text buffer shared by the console's output side and its input side. Printed characters gather in
 * lastLine until a newline moves lastLine followed by the typed input into the list of finished
 * lines; the caret edits inputLine meanwhile. readLine blocks the calling thread on the model's
 * monitor until putEnter, called by the key handler on Enter, prints the newline and notifies it;
 * the typed text is then returned and cleared.
 */
package sugar;

import java.io.IOException;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

class Model {
  ArrayList content = new ArrayList();

  StringBuffer lastLine = new StringBuffer();
  StringBuffer inputLine = new StringBuffer();
  /**
   * Longest finished line by character count; ConsolePane sizes its width from it.
   */
  String maxLine = "";
  ConsolePane consolePane;
  /**
   * True only while readLine waits; ConsolePane ignores keys otherwise.
   */
  boolean inputRequest = false;
  
  void setConsole(ConsolePane consolePane) {
  	this.consolePane = consolePane;
  }
  
  String getMaxLine() {
    return maxLine;
  }

  synchronized String readLine() throws IOException {
    inputRequest = true;
		consolePane.requestFocusInWindow();
		String line;
		try {
			// wait releases the monitor so putEnter can run. An interrupt becomes a
			// RuntimeException, and in either case the finally block empties the input, ends the
			// request and puts the caret at column 0.
			wait();
		} catch (InterruptedException e) {
			throw new RuntimeException("Interrupted in Console.readLine()");
		}
		finally {
			line = "" + inputLine;
			inputLine.setLength(0);
			inputRequest = false;
			consolePane.getCaret().setPosition(0);
		}
		return line;
	}

	synchronized void putEnter() {
		print('\n');
		notifyAll();
	}

  void print(String s) {
    for (int i = 0; i < s.length(); i++)
      print(s.charAt(i));
  }

  void print(char c) {
    Thread.yield();

    // Checked on each character, so interrupting a thread that is printing stops its output.
    if (Thread.currentThread().isInterrupted())
      throw new RuntimeException("Interrupted in Console.print(char)");

    if (c == '\n') {
      // The finished line includes the typed input, so entered text stays in the log.
      String line = "" + lastLine + inputLine;

      if (line.length() > maxLine.length()) {
				maxLine = line;
      }

      content.add(line);
      lastLine.setLength(0);

    	consolePane.revalidate();
    	// Scrolling is queued on the event thread, after the revalidate above.
    	SwingUtilities.invokeLater(new Runnable() {
    		public void run() {
    			consolePane.scrollToVisible();
    		}
    	});
    } else
      lastLine.append(c);
  }

	void deleteCharAt(int pos) {
	  // Positions at or past the end are ignored.
	  if (inputLine.length() > pos) inputLine.deleteCharAt(pos);
	}
	
	void insertCharAt(char c, int pos) {
    inputLine.insert(pos, c);
	}

	int findEnd() {
		return inputLine.length();
	}
  
  int rowCount() {
  	return lastRow() + 1;
  }

  int lastRow() {
  	return content.size();
  }

  String getLine(int row) {
		if (row < content.size()) {
  		return (String)content.get(row);
  	} else return "" + lastLine + inputLine;
  }
}
