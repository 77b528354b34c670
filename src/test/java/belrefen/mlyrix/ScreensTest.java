/*
 * Walks each screen of the app on the bundled art.db, reaching it as a user would through the
 * AppTestBase helpers. Rows are checked by the text each adapter view puts in R.id.titre. Taps are
 * checked by the idarticle or album extra of the intent the app asks to start, which start() then
 * opens as the next screen. The bundled data gives fixed answers: for example, Hello Highway has
 * id 3 and Rain on the Roof has id 5.
 */
package belrefen.mlyrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;
import android.content.Intent;
import android.database.Cursor;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import selvatix.ArticleLu;

import java.util.ArrayList;
import java.util.List;

/** Each screen's job, run from the launcher on the bundled art.db. */
public class ScreensTest extends AppTestBase {

	/** The text of each row as the list shows it. */
	static List<String> shown(Activity screen) {
		ListView list = ((ListActivity) screen).getListView();
		List<String> rows = new ArrayList<String>();
		// Each row's view is built straight from the adapter, so rows that are off screen are read
		// too.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.titre)).getText().toString());
		return rows;
	}

	@Test
	public void albumRowOpensTheTracksOfThatAlbum() throws Exception {
		Activity albums = launch().getCurrentActivity();
		Intent open = tap(albums, 1);
		assertEquals("Rock'n Road", open.getStringExtra("album"));
		Activity tracks = ((TabActivity) start(open)).getCurrentActivity();
		assertEquals("[Hello Highway, Last Exit, Rain on the Roof]", shown(tracks).toString());
		// Row 2 of the tracks is Rain on the Roof, which carries id 5.
		assertEquals(5, tap(tracks, 2).getIntExtra("idarticle", 0));
	}

	@Test
	public void azTabListsTitlesInOrder() throws Exception {
		Activity az = tab(launch(), 1);
		assertEquals("[Goodbye Song, Hello Highway, Hello Sunrise, Last Exit, Open Window, Rain on the Roof]",
				shown(az).toString());
	}

	Activity openHelloHighway() throws Exception {
		// Row 1 of the A-Z list is Hello Highway, id 3.
		Intent open = tap(tab(launch(), 1), 1);
		assertEquals(3, open.getIntExtra("idarticle", 0));
		return start(open);
	}

	@Test
	public void songPageShowsTitleLyricsBetweenRingtoneLinksAndIsRecordedOnce() throws Exception {
		Activity song = openHelloHighway();
		// Opening the same song a second time must still leave its id in articleLu only once, as
		// the count of 1 below shows.
		start(new Intent(song.getIntent()));
		assertEquals("Hello Highway", ((TextView) song.findViewById(R.id.titre_article)).getText().toString());
		String html = shadowOf((WebView) song.findViewById(R.id.webView1)).getLastLoadData().data;
		int lyrics = html.indexOf("Hello highway, long and grey<br/>Carry me");
		// A link that carries the artist's name as a query value sits both before and after the
		// lyrics, whose <br/> breaks stay as HTML.
		assertTrue(html.indexOf("arist=The+Night+Owls\"") < lyrics);
		assertTrue(html.lastIndexOf("arist=The+Night+Owls\"") > lyrics);
		ArticleLu lu = new ArticleLu(context);
		lu.open();
		Cursor c = lu.getBDD().rawQuery("select id from articleLu", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(3, c.getInt(0));
		c.close();
		lu.close();
	}

	@Test
	public void songPageIsRenderedOnTheUiThread() throws Exception {
		Intent open = openHelloHighway().getIntent();
		List<Runnable> work = new ArrayList<Runnable>();
		// From here on the background task is only queued, so the test decides which thread runs
		// it.
		ShadowPausedAsyncTask.overrideExecutor(work::add);
		WebView page = Robolectric.buildActivity(DetailActivity.class, open).setup().get().webView;
		// The queued work runs on a separate thread and no page is loaded afterwards, so the page
		// is not written from the worker; it appears only once the main looper runs.
		Thread worker = new Thread(work.get(0));
		worker.start();
		worker.join();
		assertNull(shadowOf(page).getLastLoadData());
		idle();
		assertTrue(shadowOf(page).getLastLoadData().data.contains("Hello highway, long and grey"));
	}

	@Test
	public void shareSendsTheLyricsAsTextWithTheTitle() throws Exception {
		openHelloHighway().findViewById(R.id.partager).performClick();
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/html", share.getType());
		assertEquals("Hello Highway", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is the lyrics with each <br/> turned into a line break.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello highway, long and grey\nCarry me"));
	}

	@Test
	public void songPageMenuHasTheSettingsEntry() throws Exception {
		Menu menu = shadowOf(openHelloHighway()).getOptionsMenu();
		MenuItem item = menu.getItem(0);
		assertEquals(context.getString(R.string.texte_menu_parametres), item.getTitle().toString());
		assertEquals(R.drawable.settings, shadowOf(item.getIcon()).getCreatedFromResId());
	}

	@Test
	public void searchListsEachMatchOnceSearchAfterSearch() throws Exception {
		Activity screen = tab(launch(), 2);
		assertEquals("[Hello Sunrise, Hello Highway]", shown(search(screen, "Hello")).toString());
		// A second search replaces the first list rather than adding to it; for o, the five titles
		// that contain the letter appear, and Last Exit is left out.
		assertEquals("[Hello Sunrise, Open Window, Hello Highway, Rain on the Roof, Goodbye Song]",
				shown(search(screen, "o")).toString());
		// Row 3 of that list is Rain on the Roof, id 5.
		assertEquals(5, tap(screen, 3).getIntExtra("idarticle", 0));
	}

	@Test
	public void rowsStillShownOpenTheirSongsAfterABlankOrFruitlessSearch() throws Exception {
		Activity screen = search(tab(launch(), 2), "Hello");
		// A blank search leaves the earlier list and its taps in place.
		search(screen, "   ");
		assertEquals("[Hello Sunrise, Hello Highway]", shown(screen).toString());
		assertEquals(3, tap(screen, 1).getIntExtra("idarticle", 0));
		search(screen, "zzz");
		// A search with no match shows this toast and keeps the rows from before, so row 0 still
		// opens Hello Sunrise, id 1.
		assertEquals("Aucune article n'est trouvée !!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, tap(screen, 0).getIntExtra("idarticle", 0));
	}

	@Test
	public void ringtoneButtonsOpenTheirAddresses() throws Exception {
		Activity ring = tab(launch(), 3);
		Button song = (Button) ring.findViewById(R.id.song);
		assertEquals(context.getString(R.string.ringtones), song.getText().toString());
		song.performClick();
		Intent view = started();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// Each button opens its address with ACTION_VIEW: the first takes it from the linktones
		// string, the second uses a fixed address.
		assertEquals(context.getString(R.string.linktones), view.getDataString());
		ring.findViewById(R.id.all).performClick();
		assertEquals("http://app.toneshub.com/?cid=YOUR_CID", started().getDataString());
	}

	@Test
	public void everyScreenLoadsItsBanner() throws Exception {
		TabActivity main = launch();
		List<Activity> screens = new ArrayList<Activity>();
		for (int i = 0; i < 4; i++)
			screens.add(tab(main, i));
		screens.add(openHelloHighway());
		for (Activity screen : screens)
			assertNotNull(screen.getClass().getSimpleName(), ((AdView) screen.findViewById(R.id.ad)).getBackground());
		// The search tab holds a second banner, which is the first child of its pub layout.
		ViewGroup pub = (LinearLayout) screens.get(2).findViewById(R.id.pub);
		assertNotNull(((AdView) pub.getChildAt(0)).getBackground());
	}

	@Test
	public void songsScreenShowsItsLayout() throws Exception {
		// SongsActivity is started directly from its class rather than through a tab.
		View content = shadowOf(start(new Intent(context, SongsActivity.class))).getContentView();
		assertTrue(content instanceof LinearLayout);
	}
}
