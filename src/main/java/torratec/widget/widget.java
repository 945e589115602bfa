/*
 * Runs an Android service that drives a home-screen widget showing one deep-sky object at a time
 * from a CSV asset. The nested receiver forwards each broadcast into the service, and onCreate and
 * onStartCommand pass lifecycle events to the B4A runtime, which raises service_create and
 * service_start. _service_create reads the list and shows the first entry, and _service_start lets
 * the views wrapper handle the widget intent or otherwise refreshes the entry. Handlers such as
 * _lab1_click change the static index _i or panel visibility, and _pickobject and _setwidget turn
 * the chosen CSV line, through calc, into text, images and atlas pages.
 */
package torratec.widget;

import anywheresoftware.b4a.BA;

public class widget extends android.app.Service{
	/**
	 * Wraps the received broadcast as the b4a_internal_intent extra of an intent aimed at this
	 * service, so the original broadcast reaches the service start.
	 */
	public static class widget_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (widget) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, widget.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; static handlers reach _service, _main and _calc
     * through it, so they rely on a live service instance.
     */
    static widget mostCurrent;
	public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public static Class<?> getObject() {
		return widget.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		// processBA is static, so this process-wide setup runs once per process and later service
		// instances reuse it.
		if (processBA == null) {
			processBA = new BA(this, null, null, "torratec.widget", "torratec.widget.widget");
            if (BA.isShellModeRuntimeCheck(processBA)) {
    			processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Any failure to find or run main's initializeProcessGlobals is rethrown
                // unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the sub table by name that handleStart consults for service_start.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
		processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "torratec.widget.widget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the runnable queued in
        // onStartCommand raises it before handling the start.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (widget) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        // Routes the old start callback through onStartCommand with zero flags and id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper does not accept the start, the queued runnable raises service_create
    	// and then service_start in that order, and clears the wait afterwards.
    	if (!anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
            	handleStart(intent);
            }})) {
        	anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
			            BA.LogInfo("** Service (widget) Create **");
			            processBA.raiseEvent(null, "service_create");
	            		handleStart(intent);
						anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android will not recreate the service by itself after killing it; each new broadcast
		// starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (widget) Start **");
        // Without a service_start sub nothing is raised. If the sub declares a parameter, the
        // intent is wrapped first.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        // service_destroy is raised while processBA.service is still set. processBA itself
        // survives, so the next onCreate skips process setup.
        super.onDestroy();
        BA.LogInfo("** Service (widget) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Replaced by the widget's views in _service_create. Every handler edits it and must call
 * UpdateWidget for the change to show.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
/**
 * Index into _slist. It may be negative between a backwards step and _pickobject's normalisation.
 */
public static int _i = 0;
public static int _objectcount = 0;
/**
 * Columns of the current CSV line, set by _pickobject and read by _setwidget.
 */
public static String[] _fields = null;
public static anywheresoftware.b4a.objects.collections.List _slist = null;
public main _main = null;
public static boolean _backwards = false;
public calc _calc = null;
public static String  _imvatlas_click() throws Exception{
// Panel3 is shown here and hidden again by _panel3_click; Panel2 is toggled the same way by
// _imvmessier_click and _imvlarge_click.
_rv.SetVisible(processBA,"Panel3",anywheresoftware.b4a.keywords.Common.True);
_rv.UpdateWidget(processBA);
return "";
}
public static String  _imvlarge_click() throws Exception{
_rv.SetVisible(processBA,"Panel2",anywheresoftware.b4a.keywords.Common.False);
_rv.UpdateWidget(processBA);
return "";
}
public static String  _imvmessier_click() throws Exception{
_rv.SetVisible(processBA,"Panel2",anywheresoftware.b4a.keywords.Common.True);
_rv.UpdateWidget(processBA);
return "";
}
public static String  _lab1_click() throws Exception{
if (_backwards) { 
// Java's % keeps the sign of the dividend, so stepping back leaves -109..-1, which _pickobject
// counts from the list end. Stepping back 10 from 3 gives -7, shown as entry _objectcount-7.
_i = (_i-1)%110;}
else {
_i = (_i+1)%110;};
_pickobject();
return "";
}
public static String  _lab10_click() throws Exception{
if (_backwards) { 
// Forward from 105 gives 115%110=5, so stepping wraps at 110 entries, not at _objectcount.
_i = (_i-10)%110;}
else {
_i = (_i+10)%110;};
_pickobject();
return "";
}
public static String  _lab100_click() throws Exception{
// toggles the stepping direction of Lab1 and Lab10
_backwards = anywheresoftware.b4a.keywords.Common.Not(_backwards);
if (_backwards) { 
_rv.SetText(processBA,"lab100",(CharSequence)(BA.ObjectToCharSequence("◀")));}
else {
_rv.SetText(processBA,"lab100",(CharSequence)(BA.ObjectToCharSequence("▶")));};
_rv.UpdateWidget(processBA);
return "";
}
public static String  _labdata_click() throws Exception{
// Needs mostCurrent, so it only works while the service instance exists.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._main.getObject());
return "";
}
public static String  _labname_click() throws Exception{
// Rnd excludes its upper bound, so the pick lies in 0.._objectcount-1.
_i = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_objectcount);
_pickobject();
return "";
}
public static String  _panel3_click() throws Exception{
_rv.SetVisible(processBA,"Panel3",anywheresoftware.b4a.keywords.Common.False);
_rv.UpdateWidget(processBA);
return "";
}
public static String  _pickobject() throws Exception{
// Click steps keep _i within -109..109, so only the random pick can exceed 110; such an index is
// replaced by the last entry.
if (_i>110) { 
_i = _objectcount-1;};
// negative indices count back from the end of the list
if (_i<0) { 
// _objectcount must already be set here; _service_create sets it before its first call.
_i = (int) (_objectcount-anywheresoftware.b4a.keywords.Common.Abs(_i));};
// The line is split on every comma, so no column may contain a comma itself, or later indices
// shift.
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_slist.Get(_i)));
_setwidget();
return "";
}
public static String  _process_globals() throws Exception{
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
_i = 0;
_objectcount = 0;
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
_slist = new anywheresoftware.b4a.objects.collections.List();
_backwards = false;
return "";
}
public static String  _rv_disabled() throws Exception{
return "";
}
public static String  _rv_requestupdate() throws Exception{
_pickobject();
return "";
}
public static String  _service_create() throws Exception{
// The "rv" event prefix ties widget events to _rv_requestupdate and _rv_disabled.
_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.widget_layout,"layout_widget","rv");
_slist.Initialize();
// ReadList returns a new list with one string per line, which replaces the list initialised above;
// the count taken from it bounds random picks and negative indices.
_slist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mesdata.csv");
_objectcount = _slist.getSize();
_i = (int) (0);
_pickobject();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground state that the runtime may use when the receiver starts the
// service.
mostCurrent._service.StopAutomaticForeground();
// When the wrapper reports the intent as not handled, the current entry is redrawn instead.
if (_rv.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()))==anywheresoftware.b4a.keywords.Common.False) { 
_rv_requestupdate();};
return "";
}
public static String  _setwidget() throws Exception{
// fields: ra, dec (radians), magnitude, size, distance, constellation, type, NGC, name, common name
String _strg = "";
_strg = _strg+"RA: "+mostCurrent._calc._degreera(processBA,(double)(Double.parseDouble(_fields[(int) (0)])*mostCurrent._calc._rad))+anywheresoftware.b4a.keywords.Common.CRLF;
_strg = _strg+"Dec: "+mostCurrent._calc._degreede(processBA,(double)(Double.parseDouble(_fields[(int) (1)])*mostCurrent._calc._rad))+anywheresoftware.b4a.keywords.Common.CRLF;
_strg = _strg+"Vis mag: "+_fields[(int) (2)]+anywheresoftware.b4a.keywords.Common.CRLF;
_strg = _strg+"Size: "+_fields[(int) (3)]+"'"+anywheresoftware.b4a.keywords.Common.CRLF;
if ((double)(Double.parseDouble(_fields[(int) (4)]))>999999) { 
_strg = _strg+"Dist: "+BA.NumberToString(((double)(Double.parseDouble(_fields[(int) (4)]))/(double)1000000))+" mio ly"+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
_strg = _strg+"Dist: "+anywheresoftware.b4a.keywords.Common.NumberFormat2((double)(Double.parseDouble(_fields[(int) (4)])),(int) (1),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.True)+" ly"+anywheresoftware.b4a.keywords.Common.CRLF;
 };
// The image asset name is the name column lowercased plus ".jpg", and the same file is loaded for
// both the small and the large image view.
_rv.SetImage(processBA,"imvMessier",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fields[(int) (8)].toLowerCase()+".jpg").getObject()));
_rv.SetImage(processBA,"imvLarge",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fields[(int) (8)].toLowerCase()+".jpg").getObject()));
_rv.SetText(processBA,"labName",(CharSequence)(BA.ObjectToCharSequence(_fields[(int) (8)])));
_rv.SetText(processBA,"labData",(CharSequence)(BA.ObjectToCharSequence(_strg)));
_rv.SetText(processBA,"labConst",(CharSequence)(BA.ObjectToCharSequence(_fields[(int) (5)])));
_rv.SetText(processBA,"labNGC",(CharSequence)(BA.ObjectToCharSequence(_fields[(int) (7)])));
_rv.SetText(processBA,"labType",(CharSequence)(BA.ObjectToCharSequence(_fields[(int) (6)])));
// Every hyphen is removed, so a common name of "-" shows as empty text.
_rv.SetText(processBA,"labCommon",(CharSequence)(BA.ObjectToCharSequence(_fields[(int) (9)].replace("-",""))));
// The fill is truncated to an int. With 110 entries, i=0 gives 1 and i=108 gives 100.
_rv.SetProgress(processBA,"pgBar",(int) (100/(double)_objectcount*(_i+2)));
// atlas pages take ra in hours and dec in degrees
_strg = "";
// Example: ra 0.5 radians is 28.65 degrees, and divided by 15 that is 1.91 hours.
_strg = _strg+"SkyAtlas 2000 p"+BA.NumberToString(mostCurrent._calc._pageskyatlas2000(processBA,(double)(Double.parseDouble(_fields[(int) (0)])*mostCurrent._calc._rad)/(double)15,(double)(Double.parseDouble(_fields[(int) (1)])*mostCurrent._calc._rad)))+"\n";
_strg = _strg+"Uranometria p"+BA.NumberToString(mostCurrent._calc._pagenewuranometria(processBA,(double)(Double.parseDouble(_fields[(int) (0)])*mostCurrent._calc._rad)/(double)15,(double)(Double.parseDouble(_fields[(int) (1)])*mostCurrent._calc._rad)))+"\n";
_strg = _strg+"Millenium "+mostCurrent._calc._pagemillenium(processBA,(double)(Double.parseDouble(_fields[(int) (0)])*mostCurrent._calc._rad)/(double)15,(double)(Double.parseDouble(_fields[(int) (1)])*mostCurrent._calc._rad));
_rv.SetText(processBA,"labPages",(CharSequence)(BA.ObjectToCharSequence(_strg)));
// One push sends all the text, image and progress changes above to the widget together.
_rv.UpdateWidget(processBA);
return "";
}
@Override
public android.os.IBinder onBind(android.content.Intent intent) {
	return null;
}
}
