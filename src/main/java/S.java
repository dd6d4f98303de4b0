/*
 * Static wrappers over integer parsing and jar resource streams, letting callers read a resource
 * byte by byte.
 */
import java.io.IOException;
import java.io.InputStream;

// number and resource helpers
public class S {

public static int parseInt(String s)
 {
  // Throws NumberFormatException on empty or non-numeric text.
  return Integer.parseInt(s);
 }

// the resource with this absolute name (such as "/341.txt") from the MIDlet's jar, or null where there is none
public static InputStream open(String name)
 {
  return S.class.getResourceAsStream(name);
 }

// the next byte, signed (-128..127), as M.ogonek expects it
public static int read(InputStream in) throws IOException
 {
  // The cast maps bytes 128..255 to -128..-1, so byte 255 and end of stream both come back as -1.
  return (byte)in.read();
 }

public static void close(InputStream in) throws IOException
 {
  in.close();
 }
}
