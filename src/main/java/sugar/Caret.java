/*
 * Tracks the cursor column within the console's current input line and paints it as a blinking
 * bar. Each move resets the blink state and asks ConsolePane to repaint; paint then alternates
 * between drawing the bar in black and in the background colour.
 */
package sugar;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

class Caret {
    Caret(Model model, ConsolePane consolePane) {
        this.model = model;
        this.consolePane = consolePane;
    }

    private int column;
    private Model model;
    private boolean isVisible = false;
    private ConsolePane consolePane;

    private void rep() {
        // Forcing the next paint into the draw phase makes the bar show at once after any move.
        isVisible = false;
        consolePane.repaint();
    }


    void setPosition(int column) {this.column = column; rep();}
    int getColumn() {return column;}
    boolean left() {
        if (column > 0) {
            column--;
            rep();
            return true;
        }
        return false;
    }

    boolean right() {
        // The cursor may sit one past the last character, with column equal to the input length,
        // where typing appends.
        if (column < model.inputLine.length()) {
            column++;
            rep();
            return true;
        }
        return false;
    }

    void deleteChar() {
        model.deleteCharAt(column);
        rep();
    }

    void insertChar(char c) { model.insertCharAt(c, column); column++; rep(); }

    void home() { column = 0; rep(); }

    void end() {
        column = model.findEnd();
        rep();
    }

    public void paint(Graphics g) {

        // Once drawn, the bar is erased on the next paint even if focus or the input request has
        // gone, since isVisible alone satisfies the condition.
        if (consolePane.hasFocus() && model.inputRequest || isVisible) {
            Graphics2D g2 = (Graphics2D) g.create();
            double lineHeight = consolePane.fontHeight();
            if (isVisible) g2.setColor(g2.getBackground()); else g2.setColor(Color.black);
            // The x position is measured on the last output line joined with the input, at index
            // lastLine length plus column; the bar is 5% of a line wide and 80% high, starting 0.7
            // line above the row2v value of the last row.
            Shape s = new Rectangle2D.Double(consolePane.column2v("" + model.lastLine + model.inputLine, model.lastLine.length() + column),
                consolePane.row2v(model.lastRow()) - lineHeight * 0.7, lineHeight * 0.05, lineHeight * 0.8
            );
            g2.fill(s);
            g2.dispose();
            isVisible = !isVisible;
        }
    }


}
