// Stand-in for Google's ad service (not served as a jar): only the size constant the app names.
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();
}
