/*
 * Builds the home screen as four tabs (Albums, A-Z Song, Search and RingTones), each hosting its
 * own activity through an intent. Every TabSpec gets a tag, an indicator label with an icon, and
 * an intent. Nothing shows until addTab is called, and the order of those calls sets the tab
 * order, so Albums, added first, is the tab selected at start.
 */
package belrefen.mlyrix;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class AndroidTabLayoutActivity extends TabActivity {
   
	@Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);    
       setContentView(R.layout.main2);
       
       TabHost tabHost = getTabHost();
      
       // The tag "Albums" identifies the tab inside TabHost; the label the user sees is set
       // separately by setIndicator.
       TabHost.TabSpec photospec = tabHost.newTabSpec("Albums");       
       photospec.setIndicator("Albums", getResources().getDrawable(R.drawable.icon_photos_tab));
       Intent photosIntent = new Intent(this,AlbumsActivity.class);
       photospec.setContent(photosIntent);
       
       TabHost.TabSpec songspec = tabHost.newTabSpec("A-Z");       
       songspec.setIndicator("A-Z Song", getResources().getDrawable(R.drawable.icon_photos_tab));
       Intent songsIntent = new Intent(this,AzActivity.class);
       songspec.setContent(songsIntent);
       
       TabHost.TabSpec searchspec = tabHost.newTabSpec("Search");       
       searchspec.setIndicator("Search", getResources().getDrawable(R.drawable.icon_videos_tab));
       Intent searchIntent = new Intent(this,SearchActivity.class);
       searchspec.setContent(searchIntent);
       
       TabHost.TabSpec ringspec = tabHost.newTabSpec("RingTones");       
       ringspec.setIndicator("RingTones", getResources().getDrawable(R.drawable.icon_songs_tab));
       Intent ringIntent = new Intent(this,RingActivity.class);
       ringspec.setContent(ringIntent);
       
       // addTab rejects a spec that lacks an indicator or content, so each spec is completed above
       // before any tab is added.
       tabHost.addTab(photospec);
       tabHost.addTab(songspec);
       tabHost.addTab(searchspec);
       tabHost.addTab(ringspec);
   }
}
