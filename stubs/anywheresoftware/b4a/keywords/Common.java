// Stands in for the b4a runtime's Common keywords: numbers, text, files, bitmaps and activities.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class Common {
	public static final boolean True = true, False = false;
	public static final String CRLF = "\n";
	// Set from the display when the first BA is made.
	public static float Density = 1;
	private static final java.util.Random random = new java.util.Random();

	public static double Floor(double d) {
		return Math.floor(d);
	}
	public static double Ceil(double d) {
		return Math.ceil(d);
	}
	public static double Abs(double d) {
		return Math.abs(d);
	}
	public static boolean Not(boolean b) {
		return !b;
	}
	public static char Chr(int code) {
		return (char) code;
	}
	// min included, max excluded
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}
	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(java.util.Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}
	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		try (java.io.InputStream in = File.open(dir, fileName)) {
			return new BitmapWrapper(android.graphics.BitmapFactory.decodeStream(in));
		}
	}
	/**
	 * Only a Class is accepted here, unlike b4a's StartActivity, which also takes a module name or
	 * an intent.
	 */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(new android.content.Intent(ba.context, (Class<?>) activity).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static class BitmapWrapper {
		private final android.graphics.Bitmap bitmap;

		BitmapWrapper(android.graphics.Bitmap bitmap) {
			this.bitmap = bitmap;
		}
		public android.graphics.Bitmap getObject() {
			return bitmap;
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return text.split(pattern);
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
		static java.io.InputStream open(String dir, String fileName) throws java.io.IOException {
			return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(fileName) : new java.io.FileInputStream(new java.io.File(dir, fileName));
		}
		// one entry a line
		public static anywheresoftware.b4a.objects.collections.List ReadList(String dir, String fileName) throws java.io.IOException {
			anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
			list.Initialize();
			try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(open(dir, fileName), java.nio.charset.StandardCharsets.UTF_8))) {
				for (String line; (line = r.readLine()) != null;)
					list.Add(line);
			}
			return list;
		}
	}
}
