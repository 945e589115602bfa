/*
 * Converts sky coordinates into display text and into page numbers of three printed star atlases.
 * The widget service passes right ascension in degrees to _degreera and declination in degrees to
 * _degreede, and passes ra in hours with dec in degrees to the three page methods. The methods
 * keep no state of their own. The only shared value is _rad, which _process_globals sets and
 * callers use to turn stored radians into degrees.
 */
package torratec.widget;

import anywheresoftware.b4a.BA;

public class calc {
	private static calc mostCurrent = new calc();
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 public anywheresoftware.b4a.keywords.Common __c = null;
	// degrees per radian
	public static double _rad = 0;
	public main _main = null;
	public widget _widget = null;
	/**
	 * Works on |de| and adds the sign itself, so each part is truncated and padded to two digits.
	 * For example, 12.5125 gives d=12, m=30.75, s=45, shown as +12°30'45", and -5.25 gives
	 * -05°15'00".
	 */
	public static String  _degreede(anywheresoftware.b4a.BA _ba,double _de) throws Exception{
double _d = 0;
double _m = 0;
double _s = 0;
_d = anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_de));
_m = (anywheresoftware.b4a.keywords.Common.Abs(_de)-_d)*60;
_s = (_m-anywheresoftware.b4a.keywords.Common.Floor(_m))*60;
if (_de>=0) { 
return "+"+anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (2),(int) (0))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (176)))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_m),(int) (2),(int) (0))+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_s),(int) (2),(int) (0))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));}
else {
return "-"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Abs(_d),(int) (2),(int) (0))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (176)))+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_m),(int) (2),(int) (0))+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_s),(int) (2),(int) (0))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)));}
}
/**
 * Minutes and seconds are truncated, not rounded: 187.5 degrees gives h=12, m=30, s=0, shown as
 * 12h30m00s.
 */
public static String  _degreera(anywheresoftware.b4a.BA _ba,double _ra) throws Exception{
double _h = 0;
double _m = 0;
double _s = 0;
// ra is given in degrees, 15 degrees per hour
_h = anywheresoftware.b4a.keywords.Common.Floor(_ra/(double)15);
_m = (_ra/(double)15-_h)*60;
_s = (_m-anywheresoftware.b4a.keywords.Common.Floor(_m))*60;
return anywheresoftware.b4a.keywords.Common.NumberFormat(_h,(int) (2),(int) (0))+"h"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_m),(int) (2),(int) (0))+"m"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Floor(_s),(int) (2),(int) (0))+"s";
}
/**
 * Takes ra in hours and dec in degrees. Example with ra 2, dec 30: r=0, d=floor(63/6)=10, f=8-2=6,
 * o=(int)(6*22/8+1)=17, and bands 0..9 add 128 pages, giving "Vol 1 p145".
 */
public static String  _pagemillenium(anywheresoftware.b4a.BA _ba,double _ra,double _dec) throws Exception{
int _o = 0;
String _vol = "";
int _r = 0;
int _d = 0;
double _f = 0;
int[] _rr = null;
// Near the poles ra is reset to 0, so the object falls in Vol 1 and the ra tests below give page 2
// for the north cap and 516 for the south.
if (anywheresoftware.b4a.keywords.Common.Abs(_dec)>87) { 
_ra = 0;};
if (_ra>=0 && _ra<=8) { 
_vol = "Vol 1";};
if (_ra>8 && _ra<=16) { 
_vol = "Vol 2";};
if (_ra>16 && _ra<24) { 
_vol = "Vol 3";};
// each volume covers 8 hours of ra in 516 pages; rr holds the pages per 6 degree declination band
_rr = new int[]{(int) (2),(int) (4),(int) (8),(int) (10),(int) (12),(int) (14),(int) (16),(int) (20),(int) (20),(int) (22),(int) (22),(int) (24),(int) (24),(int) (24),(int) (24),(int) (24),(int) (24),(int) (24),(int) (24),(int) (24),(int) (22),(int) (22),(int) (20),(int) (20),(int) (16),(int) (14),(int) (12),(int) (10),(int) (8),(int) (4),(int) (2)};
if (_dec>=87) { 
if (_ra<4) { 
_o = (int) (2);};
if (_ra>16) { 
_o = (int) (1);};
 }else if(_dec<-87) { 
if (_ra<4) { 
_o = (int) (516);};
if (_ra>16) { 
_o = (int) (515);};
 }else {
_r = (int) (anywheresoftware.b4a.keywords.Common.Floor(_ra/(double)8));
// The -3 offset makes band 0 run from 93 down to 87 degrees, so the 31 bands span the whole sky.
_d = (int) (anywheresoftware.b4a.keywords.Common.Floor((90-(-3)-_dec)/(double)6));
// f is the hours left up to the volume's 8-hour boundary, so pages within a band count from high
// ra towards low.
_f = anywheresoftware.b4a.keywords.Common.Ceil(_ra/(double)8)*8-_ra;
_o = (int) (_f*_rr[_d]/(double)8+1+516*_r);
// add the pages of all bands further north
while (_d>0) {
_d = _d-1;
_o = (int) (_o+_rr[_d]);
 }
;
 };
return _vol+" p"+BA.NumberToString(_o);
}
/**
 * Example with ra 6 hours, dec 0: i=8, o=(int)(18*20/24+0.5)=15, 15%20=15, and bands 0..7 add 100,
 * so the result is 116. The modulo folds ra 0, which would give ni[i], back to the band's first
 * page.
 */
public static int  _pagenewuranometria(anywheresoftware.b4a.BA _ba,double _ra,double _dec) throws Exception{
int _i = 0;
int[] _ni = null;
int _o = 0;
// declination maps to one of 17 bands
_i = (int) ((90-_dec)*16/(double)180+0.5);
_ni = new int[]{(int) (1),(int) (6),(int) (10),(int) (12),(int) (15),(int) (18),(int) (18),(int) (20),(int) (20),(int) (20),(int) (18),(int) (18),(int) (15),(int) (12),(int) (10),(int) (6),(int) (1)};
_o = (int) (((24-_ra)*_ni[_i]/(double)24+0.5));
_o = (int) (_o%_ni[_i]);
// add the pages of all bands further north
while (_i>0) {
_i = (int) (_i-1);
_o = (int) (_o+_ni[_i]);
 }
;
return (int) (_o+1);
}
/**
 * Uses three declination zones. Within 18.5 degrees of the equator it gives charts 10..17 in
 * 3-hour steps, and ra below 0.5 hours maps to 17 as well. Up to 52 degrees it gives 4..9 north
 * and 18..23 south. Beyond that it gives 1..3 north and 24..26 south. For example, ra 5, dec 30
 * gives 4+1=5.
 */
public static int  _pageskyatlas2000(anywheresoftware.b4a.BA _ba,double _ra,double _dec) throws Exception{
int _o = 0;
if (anywheresoftware.b4a.keywords.Common.Abs(_dec)<18.5) { 
_o = (int) (9+anywheresoftware.b4a.keywords.Common.Floor(_ra/(double)3+0.8333333333333334));
if (_o==9) { 
_o = (int) (17);};
 }else if(anywheresoftware.b4a.keywords.Common.Abs(_dec)<52) { 
_o = (int) (4+anywheresoftware.b4a.keywords.Common.Floor(_ra/(double)4));
if (_dec<0) { 
_o = (int) (_o+14);};
 }else {
_o = (int) (1+anywheresoftware.b4a.keywords.Common.Floor(_ra/(double)8));
if (_dec<0) { 
_o = (int) (_o+23);};
 };
return _o;
}
/**
 * Until this runs _rad is 0, so every coordinate multiplied by it would become 0.
 */
public static String  _process_globals() throws Exception{
_rad = 57.29577951308232;
return "";
}
}
