/*
 * Wraps the shared form FW.F: add appends a text field and returns its index, which get and set
 * later take to read or replace its text.
 */
import javax.microedition.lcdui.TextField;

// the text fields of the form FW.F, by their index in it
public class FS {

public static int add(String label, String text, int maxSize, int constraints)
 {
  return FW.F.append(new TextField(label,text,maxSize,constraints));
 }

public static String get(int index)
 {
  return ((TextField)FW.F.get(index)).getString();
 }

public static void set(int index, String text)
 {
  ((TextField)FW.F.get(index)).setString(text);
 }
}
