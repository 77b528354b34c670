/*
 * Shows the ring screen with an ad banner and two buttons that open web pages. The song button's
 * label comes from the ringtones string, and it opens the URL from the linktones string. The all
 * button opens a fixed URL.
 */
package belrefen.mlyrix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class RingActivity extends Activity{
protected AdView adView;	
EditText text;
String url;
@Override
protected void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ring);
	adView = (AdView) findViewById(R.id.ad);
	adView.loadAd(new AdRequest());
	// The URL is read once here, and the click listener reads this field when the button is
	// tapped.
	url = getResources().getString(R.string.linktones);
	String mess= getResources().getString(R.string.ringtones);
	Button song=(Button)findViewById(R.id.song);
	song.setText(mess);
	findViewById(R.id.song).setOnClickListener(
	            new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// ACTION_VIEW lets the system choose an app that handles the URL; startActivity throws
			// ActivityNotFoundException if no app can.
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(browserIntent);	
		}
	});
	
	findViewById(R.id.all).setOnClickListener(
          new View.OnClickListener() {
	
	    @Override
	         public void onClick(View v) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.toneshub.com/?cid=YOUR_CID"));
			startActivity(browserIntent);	
		}
    });
	System.out.println("ok");
}
}
