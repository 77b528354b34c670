// Stand-in for the AdMob SDK's AdSize: ad services are not rebuilt here; only the size the app names.
package com.google.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
