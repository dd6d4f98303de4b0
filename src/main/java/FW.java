/*
 * Starts the MIDlet once. startApp builds the shared form, makes this object its command listener
 * and runs M on its own thread. commandAction only records the chosen command in LC for that
 * thread to pick up.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

public class FW extends MIDlet implements CommandListener {
public static FW fw;
public static Form F;
public static Displayable CD;
public static TextBox TB;
// set by the event thread, polled and cleared by M's thread
public static volatile Command LC;

public void startApp()
 {
  // after a pause M's thread is still running
  if(fw!=null) return;
  fw=this;
  F=new Form("");
  F.setCommandListener(fw);
  M.T=new M();
  new Thread(M.T).start();
 }

public void pauseApp()
 {
 }

public void destroyApp(boolean unconditional)
 {
  notifyDestroyed();
 }

public void commandAction(Command c, Displayable d)
 {
  // Only stores c, so a second choice made before M polls replaces the first.
  LC=c;
 }
}
