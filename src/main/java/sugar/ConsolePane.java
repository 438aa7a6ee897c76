/*
 * Renders a text console as a Swing panel: each paint draws every row the Model reports, top to
 * bottom, then lets the Caret paint itself on top. Row r is drawn with its baseline at (r + 1)
 * times the font's maximum character height. Column positions come from measuring string prefixes
 * in the font, so they follow proportional glyph widths. Key and mouse input act only while the
 * model has an input request pending; typed characters, deletions and Enter go through the Caret
 * and the Model, and Enter also asks the Console to scroll. A 500 ms Swing timer, started in the
 * constructor, repaints the panel periodically.
 */
package sugar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

@SuppressWarnings("serial")
class ConsolePane
	extends JPanel {

	Font font = new Font("SansSerif", Font.PLAIN, 14);
	/**
	 * Identity transform, antialiasing on, fractional metrics off; every width and height
	 * measurement uses this one context so the measurements agree with each other.
	 */
	FontRenderContext frc = new FontRenderContext(new AffineTransform(), true, false);
	Model model;
	Caret caret;
	/**
	 * Fires every 500 ms on the event thread, so the panel shows model changes within half a
	 * second even when no one calls repaint.
	 */
	private Timer timer = new Timer(500, new ActionListener() {
		int i;
		public void actionPerformed(ActionEvent ae) {
			ConsolePane.this.repaint();
		}
	});
	static Model m;
		
  Console c;
// Units: m: row, v: pixel coordinate

	public int column2v(String s) {
		return column2v(s, s.length());
	}
	
	public Caret getCaret() {
		return caret;
	}
	
	/**
	 * Pixel width of the first column characters of s, measured in the panel font; an empty string
	 * returns 0 without measuring.
	 */
	public int column2v(String s, int column) {
		if (s.length() == 0) {
			return 0;
		}
		return (int) font.getStringBounds(s, 0, column , frc).getWidth();
	}
	
	/**
	 * Row 0 gets one full font height so the first line's glyphs sit inside the panel; with a
	 * height of 17, row 2 has its baseline at y 51.
	 */
	public int row2v(int row) {
		return (row + 1) * fontHeight();
	}

  /**
   * Maps a pixel offset to a row by integer division; with a height of 17, v 40 gives row 2.
   */
  public int v2m(int v) {
		return v / fontHeight();
	}

  int getFontSize() {
    return font.getSize();
  }
  
  int fontHeight() {
  	// Using the maximum character bounds gives every row the same height, whatever text it holds.
  	return (int) font.getMaxCharBounds(frc).getHeight();
  }

  Color getHighlightBackgroundColor() {
    return Color.lightGray;
  }

  Color getHighlightForegroundColor() {
    return Color.black;
  }

  	
  /**
   * Queues the repaint on the Swing event thread, so callers on other threads can use it.
   */
  public void rePaint() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				ConsolePane.this.repaint();
			}
		});
  }
  
  public void startRefresh() {
		timer.start();
  }
  
  public void stopRefresh() {
		timer.stop();
  }

  public Dimension getPreferredSize() {
    return getMinimumSize();
  }

  public Dimension getMinimumSize(){
    // Width is that of the longest finished line, and height allows one font height per row,
    // counting the row still being written. Preferred size returns the same value, so layout grows
    // the panel as output accumulates.
    return new Dimension(column2v(model.getMaxLine()), model.rowCount() * fontHeight());
  }

  public void paintString(Graphics g, String s, int row) {
    // Draws on a copy so the colour change does not leak into the caller's Graphics.
    Graphics2D g2 = (Graphics2D)g.create();

    g2.setColor(getForeground());
    g2.drawString(s, 0, row2v(row));
    g2.dispose();
  }
  
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setFont(font);
    
    // Rows below lastRow are finished lines; the last row is the partial output plus the input
    // being typed.
    for (int row = 0; row < model.rowCount(); row++) {
      paintString(g2, model.getLine(row), row);
    }
	  // The caret is painted last so it stays above the text.
	  caret.paint(g2);
  }

  void scrollToVisible() {
  	c.setPosition();
  }
  
  public ConsolePane(Model model, Console c) {
  
  	setFocusable(true);
    this.c = c;
    this.model = model;
  	caret = new Caret(model, this);
    
  	addFocusListener(new FocusAdapter() {
  		public void focusGained(FocusEvent e) {
  			repaint();
  		}
  		
  		public void focusLost(FocusEvent e) {
  			repaint();
  		}
  	});

  	addMouseListener(new MouseAdapter() {
  		public void mousePressed(MouseEvent me) {
  			// The panel takes focus on a click only while a read is waiting.
  			if (model.inputRequest) requestFocusInWindow();
  		}
  	});
  	
  	addKeyListener(new KeyAdapter() {
  		public void keyPressed(KeyEvent ke) {
  			if (!model.inputRequest) return;
  			
        switch(ke.getKeyCode()){
        case KeyEvent.VK_ENTER:
      		// putEnter appends the line and wakes the thread blocked in Model.readLine; the caret
      		// then returns to column 0 for the next line.
      		model.putEnter();
      		caret.home();
      		scrollToVisible();
        	break;
        case KeyEvent.VK_DELETE:
          caret.deleteChar();
          break;
        case KeyEvent.VK_HOME:
          caret.home();
          break;
        case KeyEvent.VK_END:
          caret.end();
          break;
      	}
  		}

  		public void keyTyped(KeyEvent ke) { 
  			if (!model.inputRequest) return;

  			char c = ke.getKeyChar();
  			
  			// Backspace arrives as a typed character. At column 0 it does nothing; otherwise the
  			// caret steps left and deletes the character now under it, which is the one before the
  			// old position.
  			if (c == KeyEvent.VK_BACK_SPACE){
      		if (caret.getColumn() > 0) {
	    			caret.left();
    				caret.deleteChar();
      		}
  			} else {
  				// Other control characters are dropped here; Enter and Delete are handled in
  				// keyPressed instead.
  				if (Character.isISOControl(c)) return;

    			caret.insertChar(c);
  			}
		
  		}		  		
  	});
                
    startRefresh();
  }
  
  /**
   * Arrow keys are consumed here before the key listeners run.
   */
  public void processKeyEvent(KeyEvent ke) {
    // Unlike the keys in the listener, the arrows move the caret even when no input is requested.
    if (ke.getID() == KeyEvent.KEY_PRESSED){
      switch(ke.getKeyCode()){
      case KeyEvent.VK_LEFT:
    		caret.left(); return;
      case KeyEvent.VK_RIGHT:
    		caret.right(); return;
      }
    }
    super.processKeyEvent(ke);
  }
}
