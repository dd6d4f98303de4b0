import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Every field is static, so all instances share the same state, and the static R runs without any
 * instance.
 */
public class M extends Canvas implements Runnable {
public static Image I;
public static Command cmdnext, cmddalej, cmdquit, cmdwybor;
public static Random RNG;
public static Graphics G;
/**
 * Scratch counter array of 25 slots allocated in R; snrtonnr uses IC[0] as its loop index, so R
 * must run before any lookup.
 */
public static int[] IC;
/**
 * KC keeps the last pressed key code until another key overwrites it, while KP holds the code only
 * while the key is down and goes back to 0 on release.
 */
public static int KC, KP;
public static String tekst, line, nr_pliku, n_nr_pliku, s_nr_pliku, f_spis;
/**
 * n_numer, s_numer and spis hold the ints returned by FS.add and are passed back to FS.get and
 * FS.set for the matching field; error is 0 after a successful read and -1 when no text could be
 * loaded.
 */
public static int n_numer, s_numer, spis, label, error;
public static InputStream res;
public static int zlicz_pola;
public static M T;
/**
 * -1 until the form's fields are added on the first pass of R's loop, then 0, so the fields are
 * added only once.
 */
public static int firstrun;
/**
 * Serves as both the last byte read and the end test of open_file's loop, so it must differ from
 * 35 before a read starts.
 */
public static int currentByte;

public void paint(Graphics graphics)
 {
  graphics.drawImage(I, 0, 0, (Graphics.TOP | Graphics.LEFT));
 }

public void keyPressed(int keyCode)
 {
  KC=keyCode;
  KP=keyCode;
 }

public void keyReleased(int keyCode)
 {
  KP=0;
 }

// maps signed Windows-1250 byte values to Polish diacritic letters
public static String ogonek(int kod) throws Exception {
  // A value with no match below falls through as the char cast of kod; a negative int cast to char
  // wraps to 65536 plus the value, so -1 becomes char 65535. The tested values are all distinct,
  // so at most one check replaces the default.
  String znak=String.valueOf((char)kod);
  if(kod==-71) znak="\u0105";
  if(kod==-26) znak="\u0107";
  if(kod==-22) znak="\u0119";
  if(kod==-77) znak="\u0142";
  if(kod==-15) znak="\u0144";
  if(kod==-13) znak="\u00f3";
  if(kod==-100) znak="\u015b";
  if(kod==-65) znak="\u017c";
  if(kod==-97) znak="\u017a";
  if(kod==-91) znak="\u0104";
  if(kod==-58) znak="\u0106";
  if(kod==-54) znak="\u0118";
  if(kod==-93) znak="\u0141";
  if(kod==-47) znak="\u0143";
  if(kod==-45) znak="\u00d3";
  if(kod==-116) znak="\u015a";
  if(kod==-81) znak="\u017b";
  if(kod==-113) znak="\u0179";
  return znak;
 }

// translates an old song number to the file number of the new numbering
public static String snrtonnr(String s_nr) throws Exception {
// One slot for each old number from 1 to 1000, at index number minus one; the table is rebuilt on
// every call.
String[] sznur=new String[1000];
  IC[0]=0;
  // Every slot starts as an empty string, so an unlisted old number returns "" instead of null.
  while(IC[0]<=999) {
    sznur[IC[0]]="";
    IC[0]++;
  }
  int snum=S.parseInt(s_nr);
  // Each entry stores a file number as a string, so old 114 sits at slot 113 and returns "341";
  // leading zeros such as "005" are kept and become part of the resource name.
  sznur[114-1]="341";
  sznur[143-1]="377";
  sznur[144-1]="378";
  sznur[145-1]="379";
  sznur[146-1]="382";
  sznur[147-1]="383";
  sznur[148-1]="384";
  sznur[278-1]="487";
  sznur[279-1]="488";
  sznur[346-1]="546";
  sznur[347-1]="547";
  sznur[348-1]="549";
  sznur[589-1]="589";
  sznur[590-1]="590";
  sznur[591-1]="591";
  sznur[70-1]="193";
  sznur[779-1]="943";
  sznur[790-1]="951";
  sznur[810-1]="192";
  sznur[942-1]="983";
  sznur[107-1]="748";
  sznur[115-1]="342";
  sznur[149-1]="385";
  sznur[151-1]="386";
  sznur[152-1]="387";
  sznur[153-1]="388";
  sznur[154-1]="389";
  sznur[23-1]="981";
  sznur[250-1]="455";
  sznur[263-1]="463";
  sznur[264-1]="464";
  sznur[265-1]="465";
  sznur[266-1]="467";
  sznur[31-1]="181";
  sznur[32-1]="182";
  sznur[403-1]="635";
  sznur[404-1]="199";
  sznur[443-1]="261";
  sznur[487-1]="636";
  sznur[515-1]="696";
  sznur[516-1]="697";
  sznur[53-1]="260";
  sznur[54-1]="201";
  sznur[59-1]="307";
  sznur[592-1]="747";
  sznur[594-1]="750";
  sznur[596-1]="751";
  sznur[597-1]="752";
  sznur[598-1]="753";
  sznur[599-1]="754";
  sznur[600-1]="755";
  sznur[601-1]="756";
  sznur[602-1]="757";
  sznur[71-1]="334";
  sznur[801-1]="963";
  sznur[802-1]="964";
  sznur[811-1]="194";
  sznur[812-1]="195";
  sznur[813-1]="198";
  sznur[814-1]="335";
  sznur[815-1]="200";
  sznur[816-1]="202";
  sznur[817-1]="203";
  sznur[819-1]="204";
  sznur[885-1]="626";
  sznur[897-1]="978";
  sznur[901-1]="976";
  sznur[938-1]="984";
  sznur[109-1]="552";
  sznur[156-1]="391";
  sznur[158-1]="393";
  sznur[281-1]="490";
  sznur[33-1]="183";
  sznur[349-1]="551";
  sznur[377-1]="582";
  sznur[395-1]="604";
  sznur[405-1]="637";
  sznur[406-1]="638";
  sznur[407-1]="639";
  sznur[444-1]="262";
  sznur[445-1]="263";
  sznur[488-1]="641";
  sznur[567-1]="612";
  sznur[569-1]="613";
  sznur[570-1]="614";
  sznur[571-1]="615";
  sznur[572-1]="617";
  sznur[60-1]="309";
  sznur[603-1]="758";
  sznur[604-1]="759";
  sznur[605-1]="760";
  sznur[607-1]="761";
  sznur[61-1]="310";
  sznur[7-1]="154";
  sznur[766-1]="924";
  sznur[791-1]="952";
  sznur[821-1]="205";
  sznur[822-1]="206";
  sznur[824-1]="311";
  sznur[825-1]="312";
  sznur[826-1]="207";
  sznur[827-1]="313";
  sznur[886-1]="628";
  sznur[943-1]="986";
  sznur[944-1]="987";
  sznur[160-1]="394";
  sznur[161-1]="395";
  sznur[162-1]="396";
  sznur[163-1]="397";
  sznur[164-1]="398";
  sznur[165-1]="399";
  sznur[18-1]="980";
  sznur[244-1]="452";
  sznur[267-1]="470";
  sznur[283-1]="491";
  sznur[34-1]="184";
  sznur[350-1]="553";
  sznur[384-1]="586";
  sznur[385-1]="588";
  sznur[386-1]="589";
  sznur[446-1]="264";
  sznur[447-1]="265";
  sznur[517-1]="698";
  sznur[608-1]="762";
  sznur[609-1]="763";
  sznur[610-1]="764";
  sznur[611-1]="765";
  sznur[612-1]="766";
  sznur[613-1]="767";
  sznur[614-1]="768";
  sznur[615-1]="769";
  sznur[62-1]="315";
  sznur[63-1]="316";
  sznur[64-1]="314";
  sznur[65-1]="317";
  sznur[745-1]="900";
  sznur[763-1]="921";
  sznur[902-1]="208";
  sznur[945-1]="988";
  sznur[116-1]="345";
  sznur[117-1]="346";
  sznur[167-1]="401";
  sznur[168-1]="402";
  sznur[169-1]="403";
  sznur[2-1]="151";
  sznur[284-1]="492";
  sznur[285-1]="493";
  sznur[35-1]="185";
  sznur[408-1]="642";
  sznur[409-1]="643";
  sznur[448-1]="266";
  sznur[616-1]="772";
  sznur[617-1]="773";
  sznur[618-1]="774";
  sznur[619-1]="775";
  sznur[620-1]="777";
  sznur[830-1]="770";
  sznur[831-1]="771";
  sznur[833-1]="210";
  sznur[9-1]="155";
  sznur[946-1]="990";
  sznur[130-1]="347";
  sznur[171-1]="404";
  sznur[410-1]="644";
  sznur[573-1]="618";
  sznur[889-1]="212";
  sznur[621-1]="778";
  sznur[11-1]="156";
  sznur[172-1]="405";
  sznur[173-1]="406";
  sznur[174-1]="407";
  sznur[175-1]="408";
  sznur[251-1]="456";
  sznur[286-1]="494";
  sznur[287-1]="496";
  sznur[288-1]="497";
  sznur[325-1]="539";
  sznur[397-1]="605";
  sznur[411-1]="645";
  sznur[412-1]="647";
  sznur[449-1]="268";
  sznur[450-1]="269";
  sznur[452-1]="270";
  sznur[453-1]="271";
  sznur[454-1]="274";
  sznur[455-1]="320";
  sznur[518-1]="699";
  sznur[519-1]="700";
  sznur[520-1]="702";
  sznur[622-1]="779";
  sznur[623-1]="780";
  sznur[626-1]="782";
  sznur[627-1]="783";
  sznur[628-1]="784";
  sznur[629-1]="785";
  sznur[746-1]="901";
  sznur[758-1]="917";
  sznur[762-1]="919";
  sznur[764-1]="922";
  sznur[767-1]="925";
  sznur[795-1]="957";
  sznur[836-1]="213";
  sznur[840-1]="005";
  sznur[887-1]="630";
  sznur[904-1]="004";
  sznur[947-1]="991";
  sznur[948-1]="992";
  sznur[110-1]="555";
  sznur[178-1]="409";
  sznur[289-1]="499";
  sznur[290-1]="500";
  sznur[291-1]="503";
  sznur[3-1]="152";
  sznur[327-1]="540";
  sznur[413-1]="648";
  sznur[456-1]="276";
  sznur[521-1]="703";
  sznur[522-1]="704";
  sznur[523-1]="705";
  sznur[574-1]="620";
  sznur[575-1]="621";
  sznur[630-1]="786";
  sznur[632-1]="787";
  sznur[634-1]="788";
  sznur[786-1]="948";
  sznur[843-1]="215";
  sznur[890-1]="737";
  sznur[892-1]="738";
  sznur[898-1]="974";
  sznur[179-1]="410";
  sznur[292-1]="504";
  sznur[293-1]="505";
  sznur[635-1]="789";
  sznur[845-1]="217";
  sznur[104-1]="809";
  sznur[113-1]="350";
  sznur[180-1]="411";
  sznur[252-1]="457";
  sznur[489-1]="649";
  sznur[636-1]="792";
  sznur[637-1]="793";
  sznur[638-1]="794";
  sznur[639-1]="795";
  // Slot 638 is written a second time here, so old number 639 returns the later value "797".
  sznur[639-1]="797";
  sznur[640-1]="800";
  sznur[641-1]="801";
  sznur[642-1]="803";
  sznur[643-1]="804";
  sznur[644-1]="805";
  sznur[645-1]="806";
  sznur[646-1]="808";
  sznur[647-1]="811";
  sznur[648-1]="812";
  sznur[649-1]="813";
  sznur[650-1]="814";
  sznur[651-1]="815";
  sznur[652-1]="816";
  sznur[787-1]="949";
  sznur[846-1]="218";
  sznur[847-1]="219";
  sznur[849-1]="336";
  sznur[119-1]="352";
  sznur[181-1]="412";
  sznur[182-1]="413";
  sznur[183-1]="414";
  sznur[184-1]="415";
  sznur[185-1]="416";
  sznur[186-1]="417";
  sznur[188-1]="418";
  sznur[245-1]="453";
  sznur[247-1]="454";
  sznur[351-1]="559";
  sznur[36-1]="186";
  sznur[37-1]="187";
  sznur[38-1]="188";
  sznur[398-1]="606";
  sznur[414-1]="650";
  sznur[415-1]="651";
  sznur[416-1]="652";
  sznur[524-1]="609";
  sznur[525-1]="707";
  sznur[526-1]="709";
  sznur[527-1]="710";
  sznur[528-1]="711";
  sznur[529-1]="712";
  sznur[530-1]="337";
  sznur[531-1]="713";
  sznur[532-1]="714";
  sznur[576-1]="622";
  sznur[653-1]="817";
  sznur[654-1]="819";
  sznur[655-1]="820";
  sznur[656-1]="821";
  sznur[66-1]="322";
  sznur[67-1]="326";
  sznur[73-1]="354";
  sznur[778-1]="939";
  sznur[780-1]="944";
  sznur[950-1]="994";
  sznur[120-1]="355";
  sznur[121-1]="356";
  sznur[121-1]="357";
  sznur[189-1]="420";
  sznur[190-1]="421";
  sznur[253-1]="458";
  sznur[259-1]="459";
  sznur[296-1]="507";
  sznur[297-1]="509";
  sznur[298-1]="510";
  sznur[299-1]="511";
  sznur[300-1]="512";
  sznur[301-1]="513";
  sznur[353-1]="560";
  sznur[355-1]="563";
  sznur[378-1]="583";
  sznur[387-1]="591";
  sznur[4-1]="153";
  sznur[458-1]="278";
  sznur[459-1]="279";
  sznur[460-1]="281";
  sznur[461-1]="283";
  sznur[462-1]="286";
  sznur[463-1]="288";
  sznur[464-1]="289";
  sznur[490-1]="655";
  sznur[491-1]="658";
  sznur[533-1]="715";
  sznur[534-1]="717";
  sznur[536-1]="718";
  sznur[537-1]="719";
  sznur[538-1]="720";
  sznur[577-1]="623";
  sznur[659-1]="822";
  sznur[660-1]="823";
  sznur[662-1]="825";
  sznur[663-1]="826";
  sznur[664-1]="827";
  sznur[665-1]="828";
  sznur[666-1]="830";
  sznur[667-1]="831";
  sznur[668-1]="832";
  sznur[669-1]="833";
  sznur[670-1]="834";
  sznur[672-1]="835";
  sznur[673-1]="836";
  sznur[674-1]="837";
  sznur[676-1]="839";
  sznur[676-1]="841";
  sznur[677-1]="840";
  sznur[680-1]="842";
  sznur[739-1]="954";
  sznur[747-1]="902";
  sznur[768-1]="927";
  sznur[774-1]="932";
  sznur[775-1]="933";
  sznur[776-1]="934";
  sznur[781-1]="945";
  sznur[783-1]="946";
  sznur[852-1]="223";
  sznur[853-1]="224";
  sznur[854-1]="226";
  sznur[896-1]="979";
  sznur[903-1]="977";
  sznur[939-1]="995";
  sznur[40-1]="189";
  sznur[122-1]="361";
  sznur[123-1]="362";
  sznur[191-1]="422";
  sznur[192-1]="423";
  sznur[193-1]="424";
  sznur[197-1]="425";
  sznur[199-1]="426";
  sznur[200-1]="427";
  sznur[201-1]="428";
  sznur[202-1]="429";
  sznur[203-1]="430";
  sznur[26-1]="179";
  sznur[260-1]="460";
  sznur[262-1]="461";
  sznur[268-1]="477";
  sznur[304-1]="514";
  sznur[305-1]="515";
  sznur[306-1]="518";
  sznur[307-1]="517";
  sznur[308-1]="520";
  sznur[309-1]="521";
  sznur[310-1]="523";
  sznur[341-1]="565";
  sznur[388-1]="593";
  sznur[389-1]="594";
  sznur[390-1]="595";
  sznur[417-1]="660";
  sznur[418-1]="661";
  sznur[419-1]="664";
  sznur[420-1]="666";
  sznur[450-1]="723";
  sznur[465-1]="293";
  sznur[466-1]="294";
  sznur[467-1]="297";
  sznur[468-1]="298";
  sznur[492-1]="659";
  sznur[493-1]="662";
  sznur[494-1]="663";
  sznur[495-1]="665";
  sznur[496-1]="667";
  sznur[539-1]="721";
  sznur[541-1]="724";
  sznur[56-1]="236";
  sznur[582-1]="739";
  sznur[68-1]="329";
  sznur[681-1]="843";
  sznur[682-1]="844";
  sznur[683-1]="845";
  sznur[684-1]="846";
  sznur[685-1]="847";
  sznur[686-1]="848";
  sznur[687-1]="849";
  sznur[688-1]="850";
  sznur[689-1]="852";
  sznur[69-1]="330";
  sznur[690-1]="853";
  sznur[691-1]="854";
  sznur[692-1]="855";
  sznur[74-1]="327";
  sznur[753-1]="910";
  sznur[856-1]="228";
  sznur[858-1]="229";
  sznur[859-1]="230";
  sznur[861-1]="231";
  sznur[862-1]="234";
  sznur[863-1]="235";
  sznur[864-1]="299";
  sznur[951-1]="996";
  sznur[952-1]="997";
  sznur[953-1]="998";
  sznur[110-1]="568";
  sznur[204-1]="365";
  sznur[206-1]="431";
  sznur[236-1]="448";
  sznur[237-1]="449";
  sznur[238-1]="450";
  sznur[239-1]="451";
  sznur[311-1]="524";
  sznur[312-1]="525";
  sznur[356-1]="566";
  sznur[42-1]="190";
  sznur[421-1]="670";
  sznur[755-1]="914";
  sznur[799-1]="959";
  sznur[865-1]="331";
  sznur[954-1]="999";
  sznur[105-1]="860";
  sznur[111-1]="856";
  sznur[112-1]="340";
  sznur[124-1]="368";
  sznur[125-1]="370";
  sznur[14-1]="158";
  sznur[207-1]="432";
  sznur[208-1]="433";
  sznur[313-1]="527";
  sznur[314-1]="528";
  sznur[330-1]="541";
  sznur[422-1]="672";
  sznur[469-1]="301";
  sznur[498-1]="673";
  sznur[499-1]="674";
  sznur[500-1]="675";
  sznur[542-1]="725";
  sznur[543-1]="726";
  sznur[544-1]="727";
  sznur[545-1]="728";
  sznur[546-1]="729";
  sznur[547-1]="730";
  sznur[548-1]="731";
  sznur[693-1]="857";
  sznur[694-1]="858";
  sznur[695-1]="859";
  sznur[696-1]="862";
  sznur[697-1]="864";
  sznur[748-1]="904";
  sznur[749-1]="973";
  sznur[750-1]="905";
  sznur[752-1]="907";
  sznur[756-1]="916";
  sznur[760-1]="918";
  sznur[769-1]="929";
  sznur[770-1]="930";
  sznur[866-1]="237";
  sznur[867-1]="239";
  sznur[868-1]="339";
  sznur[868-1]="339";
  sznur[940-1]="1002";
  sznur[955-1]="1000";
  sznur[126-1]="372";
  sznur[209-1]="434";
  sznur[315-1]="529";
  sznur[316-1]="530";
  sznur[423-1]="679";
  sznur[470-1]="302";
  sznur[471-1]="303";
  sznur[472-1]="021";
  sznur[497-1]="676";
  sznur[550-1]="732";
  sznur[698-1]="866";
  sznur[699-1]="867";
  sznur[701-1]="868";
  sznur[702-1]="870";
  sznur[751-1]="906";
  sznur[869-1]="241";
  sznur[870-1]="243";
  sznur[871-1]="244";
  sznur[941-1]="1003";
  sznur[127-1]="373";
  sznur[270-1]="478";
  sznur[424-1]="680";
  sznur[425-1]="681";
  sznur[426-1]="683";
  sznur[473-1]="304";
  sznur[501-1]="684";
  sznur[551-1]="682";
  sznur[703-1]="871";
  sznur[872-1]="245";
  sznur[108-1]="875";
  sznur[111-1]="876";
  sznur[128-1]="374";
  sznur[137-1]="441";
  sznur[16-1]="159";
  sznur[211-1]="436";
  sznur[212-1]="435";
  sznur[213-1]="437";
  sznur[214-1]="438";
  sznur[215-1]="439";
  sznur[216-1]="440";
  sznur[219-1]="442";
  sznur[220-1]="444";
  sznur[27-1]="177";
  sznur[277-1]="533";
  sznur[317-1]="531";
  sznur[318-1]="532";
  sznur[332-1]="543";
  sznur[333-1]="544";
  sznur[357-1]="570";
  sznur[358-1]="571";
  sznur[359-1]="572";
  sznur[360-1]="573";
  sznur[361-1]="574";
  sznur[362-1]="575";
  sznur[363-1]="576";
  sznur[379-1]="584";
  sznur[399-1]="608";
  sznur[427-1]="687";
  sznur[428-1]="689";
  sznur[429-1]="691";
  sznur[43-1]="247";
  sznur[502-1]="685";
  sznur[503-1]="688";
  sznur[504-1]="690";
  sznur[552-1]="734";
  sznur[553-1]="735";
  sznur[704-1]="872";
  sznur[705-1]="873";
  sznur[706-1]="874";
  sznur[707-1]="877";
  sznur[708-1]="878";
  sznur[709-1]="879";
  sznur[710-1]="880";
  sznur[711-1]="881";
  sznur[713-1]="882";
  sznur[714-1]="884";
  sznur[715-1]="885";
  sznur[716-1]="886";
  sznur[754-1]="912";
  sznur[77-1]="333";
  sznur[771-1]="931";
  sznur[785-1]="947";
  sznur[794-1]="955";
  sznur[797-1]="958";
  sznur[800-1]="961";
  sznur[873-1]="982";
  sznur[875-1]="480";
  sznur[876-1]="248";
  sznur[877-1]="249";
  sznur[878-1]="250";
  sznur[879-1]="251";
  sznur[881-1]="482";
  sznur[900-1]="975";
  sznur[956-1]="1005";
  sznur[957-1]="1006";
  sznur[958-1]="1007";
  sznur[129-1]="376";
  sznur[222-1]="445";
  sznur[223-1]="446";
  sznur[224-1]="447";
  sznur[319-1]="534";
  sznur[320-1]="535";
  sznur[364-1]="577";
  sznur[365-1]="581";
  sznur[430-1]="693";
  sznur[431-1]="695";
  sznur[44-1]="191";
  sznur[475-1]="305";
  sznur[554-1]="736";
  sznur[717-1]="887";
  sznur[718-1]="888";
  sznur[719-1]="889";
  sznur[720-1]="891";
  sznur[721-1]="892";
  sznur[722-1]="893";
  sznur[723-1]="894";
  sznur[724-1]="896";
  sznur[882-1]="254";
  sznur[883-1]="256";
  sznur[884-1]="257";
  sznur[906-1]="255";
  sznur[959-1]="484";
  sznur[960-1]="1008";
  sznur[961-1]="1009";
  sznur[962-1]="485";
  // numbers outside the table have no mapping
  if(snum<1 || snum>sznur.length) return "";
 // Example: s_nr "7" gives snum 7 and returns sznur[6], which is "154".
 return sznur[snum-1];
}

// reads "/<nr_pliku>.txt" up to the '#' terminator into tekst; error stays -1 if the file is missing
public static void open_file() throws Exception {
 // Set before opening, so a null stream leaves the failure value for R to check.
 error=-1;
 res=S.open("/"+nr_pliku+".txt");
 if((res!=null)) {
 error=0;
 // The loop ends when a 35 byte is read, and that byte is not appended. Because currentByte stays
 // 35 afterwards, a second call without a reset would read nothing; R sets it to 32 at the start
 // of each pass.
 while((currentByte!=35)) {
 currentByte=S.read(res);
 // Appends to whatever tekst already holds, so the caller must clear it first; R does this at the
 // start of each pass.
 if((currentByte!=35))
 tekst+=ogonek(currentByte);
}
 S.close(res);
 // The fixed trailer is added only when the resource was found and read.
 tekst+="-2009; Droga do nieba-";}}



public static void R() throws Exception {
 RNG=new Random();
 IC=new int[25];
 KC=KP=0;
 // These commands start with empty labels and are replaced by labelled ones inside the loop.
 cmdnext=new Command("",Command.SCREEN,1);
 cmdquit=new Command("",Command.SCREEN,1);
 cmdwybor=new Command("",Command.SCREEN,1);
 cmddalej=new Command("",Command.SCREEN,1);
 tekst="";
 line="";
 nr_pliku="";
 n_nr_pliku="";
 s_nr_pliku="";
 f_spis="";
 n_numer=0;
 s_numer=0;
 spis=0;
 label=0;
 res=null;
 firstrun=0;
 currentByte=0;
 zlicz_pola=0;
 error=0;
 // -1 makes the first pass of the loop add the form fields.
 firstrun=-1;

do {
 tekst="";
 line="";
 nr_pliku="";
 // Any value other than 35 lets open_file's read loop run on this pass.
 currentByte=32;
 // The input form is shown again on every pass, after any text or message screen.
 Display.getDisplay(FW.fw).setCurrent(FW.F);
 FW.CD=FW.F;
 if((firstrun==-1)) {
 n_numer=FS.add("NOWY NUMER PIE\u015aNI","",4,TextField.NUMERIC);
 s_numer=FS.add("STARY NUMER PIE\u015aNI","",4,TextField.NUMERIC);
 spis=FS.add("SPIS PIE\u015aNI (pierwsza litera)","",1,TextField.ANY);
 label=FW.F.append("www.spiewnik.example");
 firstrun=0;
}
 // New Command objects are made on each pass, and the wait loop compares FW.LC against these exact
 // references.
 cmdnext=new Command("Poka\u017c",Command.OK,1);
 cmdquit=new Command("Zamknij",Command.EXIT,1);
 FW.CD.addCommand(cmdnext);
 FW.CD.addCommand(cmdquit);
 // wait for the user to pick a command
 do {
 // Polls every 100 ms. FW.LC is read and then set to null so each value is handled once; any
 // command other than these two keeps the loop waiting.
 Thread.sleep(100);
 cmdwybor=FW.LC;
 FW.LC=null;
 if((cmdwybor==cmdquit)) {
 FW.fw.destroyApp(true);
 // A thread that joins itself waits forever, so after destroyApp this pass goes no further.
 Thread.currentThread().join();
 Thread.sleep(1000);}}
 while((cmdwybor!=cmdnext));
 n_nr_pliku=FS.get(n_numer);
 s_nr_pliku=FS.get(s_numer);
 f_spis=FS.get(spis);
 FW.CD.removeCommand(cmdnext);
 FW.CD.removeCommand(cmdquit);
 // Counts the non-empty fields, and exactly one is accepted; for example, a filled new number plus
 // a letter gives 2, which shows the prompt message instead.
 zlicz_pola=0;
 if((n_nr_pliku.compareTo("")!=0))
 zlicz_pola++;
 if((s_nr_pliku.compareTo("")!=0))
 zlicz_pola++;
 if((f_spis.compareTo("")!=0))
 zlicz_pola++;
 if((zlicz_pola==1)) {
 zlicz_pola=0;
 // a number that can't be read, such as a lone "-", or a failed read shows the message for no text
 try {
 // Only one branch runs because exactly one field is non-empty. Example: new number 12 reads
 // "/12.txt" and adds the prefix "N12. ", while old number 114 reads "/341.txt" with the prefix
 // "S114. ".
 if((n_nr_pliku.compareTo("")!=0)) {
 nr_pliku=n_nr_pliku;
 open_file();
 tekst="N"+n_nr_pliku+". "+tekst;}
 if((s_nr_pliku.compareTo("")!=0)) {
 nr_pliku=snrtonnr(s_nr_pliku);
 open_file();
 tekst="S"+s_nr_pliku+". "+tekst;}
 if((f_spis.compareTo("")!=0)) {
 // The index letter is lowercased, so "A" and "a" both open "/a.txt", and no number prefix is
 // added.
 nr_pliku=f_spis.toLowerCase();
 open_file();}}
 catch(Exception e) {error=-1;}
 if((error==0)) {
 // The text is shown with the same two-command wait as the form, and Powrót returns to the form on
 // the next pass.
 FW.TB=new TextBox("",tekst,10000,TextField.ANY);
 Display.getDisplay(FW.fw).setCurrent(FW.TB);
 FW.CD=FW.TB;
 FW.TB.setCommandListener(FW.fw);
 cmdnext=new Command("Powr\u00f3t",Command.OK,1);
 cmdquit=new Command("Zamknij",Command.EXIT,1);
 FW.CD.addCommand(cmdnext);
 FW.CD.addCommand(cmdquit);
 do {
 Thread.sleep(100);
 cmdwybor=FW.LC;
 FW.LC=null;
 if((cmdwybor==cmdquit)) {
 FW.fw.destroyApp(true);
 Thread.currentThread().join();
 Thread.sleep(1000);}}
 while((cmdwybor!=cmdnext));
 FW.CD.removeCommand(cmdnext);
 FW.CD.removeCommand(cmdquit);}
 else {
 FW.TB=new TextBox("","Brak tre\u015bci do wy\u015bwietlenia dla wprowadzonych danych.",10000,TextField.ANY);
 Display.getDisplay(FW.fw).setCurrent(FW.TB);
 FW.CD=FW.TB;
 FW.TB.setCommandListener(FW.fw);
 // The message stays for 2 seconds with no commands, then the loop returns to the form.
 Thread.sleep(2000);}}
 else {
 FW.TB=new TextBox("","Wprowad\u017a dane do jednego z p\u00f3l.",10000,TextField.ANY);
 Display.getDisplay(FW.fw).setCurrent(FW.TB);
 FW.CD=FW.TB;
 FW.TB.setCommandListener(FW.fw);
 Thread.sleep(2000);}
 // The fields are cleared after every outcome, so each pass starts with an empty form.
 FS.set(n_numer,"");
 FS.set(s_numer,"");
 FS.set(spis,"");}
while(true);}

public void run() {
// Any exception that escapes R ends the thread silently.
try {
 R();}
catch(Exception e) {}}
}
