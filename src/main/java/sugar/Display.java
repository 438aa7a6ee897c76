/*
 * Single drawing window backed by an off-screen RGB image. Every draw call paints into the image
 * through one shared Graphics2D, then repaints only the affected region of the canvas, which
 * simply copies the image to the screen. The get factories return the open window if there is one;
 * otherwise they build a new one centred on the default screen. free() or closing the window
 * clears that reference, so the next get creates a fresh window. A colour set by setColor stays on
 * the shared graphics and is used by later calls that take no colour. A pen position is
 * remembered, so drawLine(x, y) continues from the last point.
 */
package sugar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class Display extends JFrame {
  /**
   * paint is overridden to copy the whole image at the origin, so nothing else is painted.
   */
  static class Canvas extends JPanel {
    Dimension dim;
    BufferedImage bi;

    public Dimension getPreferredSize() {
      return dim;
    }

    Canvas(int width, int height){
      // The image already holds the finished picture, so Swing's own buffer is not needed.
      setDoubleBuffered(false);
      bi = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      dim = new Dimension(width, height);
    }

    public void paint(Graphics g){
      g.drawImage(bi, 0, 0, null);
    }
  }

  private Canvas canvas;
  private Graphics2D g2;
  int width, height;
  private double lastX, lastY;
  
  /**
   * The one open window, or null after free or a close; while it is set, get ignores any new size
   * and title.
   */
  static Display self;
  
	public static Display get(int size) {
		return get(size, "");
	}
	
	
	public static Display get(int size, String title) {
		return get(size, size , title);
	}

	public static Display get(int width, int height) {
		return get(width, height, "");
	}
	
	public static Display get(int width, int height, String title) {
		if (self != null) {return self;}
		return new Display(width, height, title);
	}
	
	public static void free() {
		if (self != null) {
			self.dispose();
			self = null;
		}
	}
		
	private Display(int width, int height, String title) {
		// self is assigned first, so get returns this window from now on.
		self = this;

		setTitle(title);
		// A close from the window frame is handled by the listener below, which disposes the
		// window and clears self.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);

		canvas = new Canvas(width, height);
		// All drawing targets this image graphics, never the screen directly.
		g2 = (Graphics2D)canvas.bi.getGraphics();
		getContentPane().add(canvas, BorderLayout.CENTER);
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice gd = ge.getDefaultScreenDevice();
		GraphicsConfiguration gc = gd.getDefaultConfiguration();

		Rectangle displayBounds = gc.getBounds();
		// The stored size is limited to the screen size and is the area clear fills; a width of
		// 2000 on a 1920-wide screen stores 1920.
		this.width = Math.min(width, displayBounds.width);
		this.height = Math.min(height, displayBounds.height);
		// Centres the window: a 500 by 500 window on a 1920 by 1080 screen is placed at x 710, y
		// 290.
		setBounds((displayBounds.width - width)/2,
							(displayBounds.height - height)/2,
							width,
							height);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				dispose();
				self = null;
			}
		});

		// pack then resizes the frame around the canvas's preferred size, keeping the location set
		// above.
		pack();
		setVisible(true);
	}

  /**
   * Only records the pen point; nothing is drawn.
   */
  public void moveCursor(double x, double y){
    lastX = x;
    lastY = y;
  }

  public void drawString(double x, double y, String text, int fontSize){
    // Derives a plain font at the requested size on every call, and it stays set for later
    // strings; y is the text baseline.
    g2.setFont(g2.getFont().deriveFont(Font.PLAIN, fontSize));
    g2.drawString(text, (int)x, (int)y);
    canvas.repaint();
  }
  
  public void drawString(double x, double y, String text, int fontSize, Color color){
  	setColor(color);
    drawString(x, y, text, fontSize);
  }

  public void drawPoint(double x, double y){
    Rectangle2D.Double r2d = new Rectangle2D.Double(x, y, 1, 1);

    g2.draw(r2d);
   
   	canvas.repaint((int)x, (int)y, 1, 1);
  }

  public void drawPoint(double x, double y, Color c){
    setColor(c);
    drawPoint(x, y);
  }

  /**
   * Continues from the pen point in white.
   */
  public void drawLine(double x, double y){
    drawLine(x, y, Color.white);
  }
  
  public void drawLine(double x, double y, Color c){
    setColor(c);
    drawLine(lastX, lastY, x, y);
    moveCursor(x, y);
  }

  public void drawLine(double x1, double y1, double x2, double y2){
    // The pen moves to the end point, so a following drawLine(x, y) starts there.
    moveCursor(x2, y2);

    Line2D.Double l2d = new Line2D.Double(x1, y1, x2, y2);

    Rectangle r = l2d.getBounds();
    g2.draw(l2d);
    // Adding 1 keeps the region non-empty for straight lines: for (0, 10) to (10, 10) the bounds
    // have height 0, and the repaint covers height 1.
    canvas.repaint(r.x, r.y, r.width + 1, r.height + 1);
  }

  public void drawLine(double x1, double y1, double x2, double y2, Color color){
    setColor(color);
    drawLine(x1, y1, x2, y2);
  }

  public void drawRect(double x, double y, double w, double h){
    // For rectangles the pen goes to the top-left corner.
    moveCursor(x, y);

    Rectangle2D.Double r2d = new Rectangle2D.Double(x, y, w, h);

		Rectangle r = r2d.getBounds();
    g2.draw(r2d);
    canvas.repaint(r.x, r.y, r.width + 1, r.height + 1);
  }

  public void drawRect(double x, double y, double w, double h, Color color){
    setColor(color);
    drawRect(x, y, w, h);
  }

  public void fillRect(double x, double y, double w, double h){
    moveCursor(x, y);

    Rectangle2D.Double r2d = new Rectangle2D.Double(x, y, w, h);

		Rectangle r = r2d.getBounds();
    g2.fill(r2d);
    canvas.repaint(r.x, r.y, r.width + 1, r.height + 1);
  }

  public void fillRect(double x, double y, double w, double h, Color color){
    setColor(color);
    fillRect(x, y, w, h);
  }

  public void drawCircle(double x, double y, double radius){
    drawCircle(x, y, radius, Color.white);
  }

  public void drawCircle(double x, double y, double radius, Color color){
    // Circles set the colour directly, so it stays for later colour-less calls. The pen goes to
    // the centre, and the bounding square starts at the centre minus the radius; for x 100 and
    // radius 50 that gives xx 50 and wh 100.
    g2.setColor(color);
    moveCursor(x, y);

    int xx = (int)(x - radius);
    int yy = (int)(y - radius);
    int wh = (int)(2 * radius);

    g2.drawOval(xx, yy, wh, wh);
    canvas.repaint(xx, yy, wh + 1, wh + 1);
  }

  public void fillCircle(double x, double y, double radius){
    fillCircle(x, y, radius, Color.white);
  }

  public void fillCircle(double x, double y, double radius, Color color){
    g2.setColor(color);
    moveCursor(x, y);

    int xx = (int)(x - radius);
    int yy = (int)(y - radius);
    int wh = (int)(2 * radius);

    g2.fillOval(xx, yy, wh, wh);
    canvas.repaint(xx, yy, wh, wh);
  }
  
  public void setColor(Color col) {
  	g2.setColor(col);
	}

	public void setTitle(String title){
    super.setTitle(title);
  }

  public void clear(Color c){
    // Fills through a copy so c does not replace the shared drawing colour.
    Graphics2D g = (Graphics2D)g2.create();
   	g.setColor(c);
  	g.fillRect(0, 0, width, height);
  	g.dispose();
  	canvas.repaint();
  }
  
  public void clear(){
  	// Uses the graphics' background colour.
  	clear(g2.getBackground());
  }
  
  public int width () {
  	// Returns the canvas size as requested, not the screen-limited field of the same name.
  	return canvas.dim.width;
  }
  
  public int height () {
  	return canvas.dim.height;
  }

  public static void main(String[] args){
    Display d = Display.get(500);

    d.clear(Color.magenta);

    d.drawLine(0, 0, 10, 10);
    d.drawLine(10, 10, 0, 10);
    d.drawLine(0, 10, 4, 2);
    d.drawLine(4, 2, 10, 10);

    d.fillCircle(100, 100, 50, Color.cyan);

    d.fillRect(200, 200, 100, 50, Color.white);
    d.fillRect(200, 200, 50, 40, Color.red);

    d.fillRect(200,200, 30,30, Color.white);
  }
}
