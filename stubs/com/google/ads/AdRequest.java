// Stand-in for the AdMob SDK's AdRequest: ad services are not rebuilt here; it carries nothing.
package com.google.ads;

public class AdRequest {
}
