/*
 * Abstract Swing action that keeps a tooltip text and a key stroke in its own fields, besides the
 * name and icon passed to AbstractAction. Constructors chain to one of three base forms. The array
 * forms take the title from element 0 and the tip from element 1, so the array needs at least two
 * elements. stateChanged does nothing.
 */
package sugar;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
	abstract class MyAction extends AbstractAction implements ChangeListener {

  String tip;
  KeyStroke keyStroke;
  Icon icon;
  
  public void stateChanged(ChangeEvent componentState) {
  }
				
  public MyAction(String[] msgs, Icon icon, KeyStroke keyStroke) {
    this(msgs[0], msgs[1], icon);
    this.keyStroke = keyStroke;
  }

  public MyAction(String[] msgs, Icon icon) {
    this(msgs[0], msgs[1], icon);
  }
  
  public MyAction(String title, String tip, Icon icon) {
    super(title, icon);
    this.tip = tip;
    // The icon is also kept in this field, beside the copy held by AbstractAction.
    this.icon = icon;    
  }
 
  public MyAction(String[] titleTip){
    this(titleTip[0], titleTip[1]);
  }

  public MyAction(String title, String tip){
    this(title);
    this.tip = tip;
  }

  public MyAction(String title, String tip, Icon icon, KeyStroke keyStroke){
    this(title, icon, keyStroke);
    this.tip = tip;
  }

  public MyAction(String title, KeyStroke keyStroke){
    super(title);
    this.keyStroke = keyStroke;
  }

  public MyAction(String title, Icon icon, KeyStroke keyStroke){
    this(title, icon);
    this.keyStroke = keyStroke;
  }

  public MyAction(String title, Icon icon){
    super(title, icon);
  }

  public MyAction(String title){
    super(title);
  }

  public String getTip(){
    return tip;
  }

  KeyStroke getKeyStroke(){
    return keyStroke;
  }
}
