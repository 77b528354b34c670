/*
 * Shows the songs_layout screen and adds no behaviour of its own.
 */
package belrefen.mlyrix;

import android.app.Activity;
import android.os.Bundle;

public class SongsActivity extends Activity{
@Override
public void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.songs_layout);
}
}
