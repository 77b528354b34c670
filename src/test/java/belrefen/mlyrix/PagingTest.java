/*
 * Checks that list screens fetch their rows a page at a time as the user scrolls, using a database
 * of 199 songs across 100 albums. The @Before step fills articles.db through songs(). Each test
 * then opens a screen from the launcher and calls scrollToEnd until the row count stops growing.
 * It compares the rows with an order read from ArticleBD or built from the known titles, and
 * progressRows confirms that no loading row is left once the last page has come.
 */
package belrefen.mlyrix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.ListActivity;
import android.app.TabActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;

import selvatix.ArticleBD;

import java.util.ArrayList;
import java.util.List;

/** The list screens load 40 rows a page as their end is scrolled into view. */
public class PagingTest extends AppTestBase {

	/** 100 songs in one album, and 99 more albums of one song each. */
	@Before
	public void hundredSongsAndHundredAlbums() {
		// Indexes 0 to 99 hold Big Album and indexes 100 to 198 hold the one-song albums, so the
		// ids run from 1 to 199.
		String[][] rows = new String[199][];
		for (int i = 0; i < 100; i++)
			rows[i] = new String[] {String.format("Song %03d", i), "Big Album", "Big Band"};
		for (int i = 1; i < 100; i++)
			rows[99 + i] = new String[] {String.format("Tune %02d", i), String.format("Album %02d", i), "Solo"};
		songs(rows);
	}

	/** Scrolls to the last row until no further page comes, and returns the rows shown. */
	static List<Article> scrollToEnd(Activity screen) {
		ListView list = ((ListActivity) screen).getListView();
		int count;
		do {
			count = list.getCount();
			// Measuring and laying out the list at a fixed 480 by 800 lets it place the selected
			// last row on screen, and idle then runs the work the screen posts in response.
			list.setSelection(count - 1);
			list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			list.layout(0, 0, 480, 800);
			idle();
		} while (list.getCount() > count);
		List<Article> rows = new ArrayList<Article>();
		for (int i = 0; i < list.getCount(); i++)
			rows.add((Article) list.getItemAtPosition(i));
		return rows;
	}

	static int progressRows(Activity screen) {
		return ((ViewGroup) screen.findViewById(R.id.loading)).getChildCount();
	}

	@Test
	public void albumsListReachesEveryAlbum() throws Exception {
		Activity albums = launch().getCurrentActivity();
		ArticleBD bd = new ArticleBD(context);
		bd.open();
		List<Article> expected = bd.getAlbums();
		bd.close();
		assertEquals(100, expected.size());
		List<Article> shown = scrollToEnd(albums);
		assertEquals(expected.size(), shown.size());
		for (int i = 0; i < shown.size(); i++)
			assertEquals(expected.get(i).getAlbum(), shown.get(i).getAlbum());
		assertEquals(0, progressRows(albums));
	}

	@Test
	public void songListsReachEverySongAndLeaveNoProgressRow() throws Exception {
		TabActivity main = launch();
		Activity az = tab(main, 1);
		List<Article> shown = scrollToEnd(az);
		assertEquals(199, shown.size());
		for (int i = 1; i < shown.size(); i++)
			assertEquals(-1, Integer.signum(shown.get(i - 1).getTitle().compareTo(shown.get(i).getTitle())));
		assertEquals(0, progressRows(az));

		// Row 0 of the albums tab opens the album whose 100 songs fill the tracks screen. Song is
		// searched twice, so the second search must again start at a single page of 40.
		Activity tracks = ((TabActivity) start(tap(tab(main, 0), 0))).getCurrentActivity();
		Activity found = search(search(tab(main, 2), "Song"), "Song");
		for (Activity screen : new Activity[] {tracks, found}) {
			assertEquals(40, ((ListActivity) screen).getListView().getCount());
			shown = scrollToEnd(screen);
			assertEquals(100, shown.size());
			for (int i = 0; i < 100; i++)
				assertEquals(String.format("Song %03d", i), shown.get(i).getTitle());
			assertEquals(0, progressRows(screen));
		}
	}
}
