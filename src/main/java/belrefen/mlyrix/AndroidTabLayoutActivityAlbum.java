/*
 * Builds the same four-tab screen as the home tabs, but for one album: the first tab runs
 * AlbumsTracksActivity instead of AlbumsActivity and receives the album name. The "album" extra
 * from the launching intent is read once and copied onto that tab's intent, so the track list gets
 * the exact string AlbumsActivity sent. The A-Z, Search and RingTones tabs take no extra.
 */
package belrefen.mlyrix;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class AndroidTabLayoutActivityAlbum extends TabActivity {
   
	@Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);    
       setContentView(R.layout.main2);
       
       TabHost tabHost = getTabHost();
       // Read as a Serializable and cast to String; a null here is passed on unchanged to the
       // first tab.
       String album = (String)getIntent().getSerializableExtra("album");
       System.out.println(" album " + album );
      
       TabHost.TabSpec photospec = tabHost.newTabSpec("Albums");       
       photospec.setIndicator("Albums", getResources().getDrawable(R.drawable.icon_photos_tab));
       Intent photosIntent = new Intent(this,AlbumsTracksActivity.class);
       // Only this tab needs the album; AlbumsTracksActivity reads it back with the same "album"
       // key.
       photosIntent.putExtra("album", album);
       photospec.setContent(photosIntent);
       
       TabHost.TabSpec songspec = tabHost.newTabSpec("A-Z");       
       // Labeled "A-Z" here rather than "A-Z Song", and uses the songs icon instead of the photos
       // icon.
       songspec.setIndicator("A-Z", getResources().getDrawable(R.drawable.icon_songs_tab));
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
       
       tabHost.addTab(photospec);
       tabHost.addTab(songspec);
       tabHost.addTab(searchspec);
       tabHost.addTab(ringspec);
   }
}
