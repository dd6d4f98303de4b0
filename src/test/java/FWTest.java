/*
 * Launches FW headless in MicroEmulator before any test, then acts as the user. It waits for
 * commands to appear on the current screen, fills the form fields through FS, and triggers
 * commands by calling FW.commandAction directly. All tests share the one running MIDlet, so the
 * name-ordered methods depend on each other: each song test returns to the form with Powrót, and
 * the close test must run last.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

// Runs FW in MicroEmulator once and drives it as the user does; "Zamknij" comes last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FWTest {
static final String NONE="Wprowad\u017a dane do jednego z p\u00f3l.";
static final String EMPTY="Brak tre\u015bci do wy\u015bwietlenia dla wprowadzonych danych.";
static final String END="-2009; Droga do nieba-";
static final String SONG="Ach, jasny \u015bwicie\n\u0141\u0105ka \u015bpi pod ros\u0105,\n"
 +"\u0179r\u00f3d\u0142o szumi cicho,\n\u0106wierkaj\u0105 ptaki nad drog\u0105.\n";
/**
 * The command chosen most recently; await skips it, so a screen still showing that same command
 * object is not taken as ready again.
 */
static Command last;

@BeforeClass
public static void start()
 {
  System.setProperty("java.awt.headless","true");
  // Uses in-memory record storage and the system class loader, so the static FW, M and FS fields
  // the tests read belong to the running MIDlet.
  Headless.main(new String[]{"--rms","memory","--appclassloader","system","FW"});
 }

// the Display is made on its first use, so the test asks for it only once M has made it (FW.CD set)
static Displayable screen()
 {
  return FW.CD==null ? null : Display.getDisplay(FW.fw).getCurrent();
 }

static Vector commands(Displayable d) throws Exception
 {
  // Reflection with setAccessible reaches the emulator's getCommands on Displayable, giving every
  // command added to the screen.
  Method m=Displayable.class.getDeclaredMethod("getCommands");
  m.setAccessible(true);
  return (Vector)m.invoke(d);
 }

// waits until screen d shows a command labelled l that was not chosen before
static Command await(Displayable d, String l) throws Exception
 {
  // Polls every 100 ms for about 10 s; a null d never matches, so the call just times out and
  // fails.
  for(int i=0;i<100;i++) {
   if(d!=null && screen()==d)
    for(Object o : commands(d))
     if(l.equals(((Command)o).getLabel()) && o!=last) return (Command)o;
   Thread.sleep(100);
  }
  fail("no new "+l);
  return null;
 }

static void choose(Displayable d, String l) throws Exception
 {
  last=await(d,l);
  // Runs the listener on the test thread, and FW only stores the command in LC, so the effect
  // shows up later, once M polls.
  FW.fw.commandAction(last,d);
 }

// fills the form's three fields, chooses "Pokaż" and gives the text shown then
static String show(String n, String s, String letter) throws Exception
 {
  await(FW.F,"Poka\u017c");
  FS.set(M.n_numer,n);
  FS.set(M.s_numer,s);
  FS.set(M.spis,letter);
  choose(FW.F,"Poka\u017c");
  // Waits up to 5 s for M to replace the form with a TextBox; if none appears, the cast below
  // fails.
  for(int i=0;i<50 && !(screen() instanceof TextBox);i++) Thread.sleep(100);
  return ((TextBox)screen()).getString();
 }

@Test
public void a_startShowsTheForm() throws Exception
 {
  await(FW.F,"Poka\u017c");
  await(FW.F,"Zamknij");
  assertEquals("NOWY NUMER PIE\u015aNI",((TextField)FW.F.get(0)).getLabel());
  assertEquals("STARY NUMER PIE\u015aNI",((TextField)FW.F.get(1)).getLabel());
  assertEquals("SPIS PIE\u015aNI (pierwsza litera)",((TextField)FW.F.get(2)).getLabel());
  assertEquals("www.spiewnik.example",((StringItem)FW.F.get(3)).getText());
 }

@Test
public void b_exactlyOneFieldMustBeFilled() throws Exception
 {
  assertEquals(NONE,show("","",""));
  // Two filled fields are rejected with the same message as none.
  assertEquals(NONE,show("341","114",""));
 }

@Test
public void c_numberWithoutText() throws Exception
 {
  assertEquals(EMPTY,show("1","",""));
 }

@Test
public void d_newNumberShowsTheSongAndPowrotEmptiesTheForm() throws Exception
 {
  assertEquals("N341. "+SONG+END,show("341","",""));
  choose(FW.TB,"Powr\u00f3t");
  await(FW.F,"Poka\u017c");
  // After Powrót the new-number field is expected to be empty again.
  assertEquals("",FS.get(M.n_numer));
 }

@Test
public void e_oldNumberShowsTheNewSong() throws Exception
 {
  // Old number 114 is expected to give the same song text as new number 341, with the S prefix
  // instead of N.
  assertEquals("S114. "+SONG+END,show("","114",""));
  choose(FW.TB,"Powr\u00f3t");
 }

@Test
public void f_letterShowsTheIndex() throws Exception
 {
  assertEquals("341 Ach, jasny \u015bwicie\n797 Anio\u0142 nad polami\n"+END,show("","","A"));
  choose(FW.TB,"Powr\u00f3t");
 }

@Test
public void g_ogonekDecodesWindows1250() throws Exception
 {
  // Negative arguments are bytes as S.read returns them; an ASCII code comes back as the same
  // letter.
  assertEquals("\u0105",M.ogonek(-71));
  assertEquals("\u017b",M.ogonek(-81));
  assertEquals("a",M.ogonek('a'));
 }

@Test
public void g_snrtonnrOutsideTheTable() throws Exception
 {
  // Old numbers 0 and 1001 lie outside the mapping and give the empty string.
  assertEquals("",M.snrtonnr("0"));
  assertEquals("",M.snrtonnr("1001"));
 }

@Test
public void z_closeEndsTheMIDlet() throws Exception
 {
  choose(FW.F,"Zamknij");
  // Closing ends FW, after which the emulator's current MIDlet becomes its Launcher; waits up to 5
  // s for that.
  for(int i=0;i<50 && !(MIDletBridge.getCurrentMIDlet() instanceof Launcher);i++) Thread.sleep(100);
  assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
 }
}
