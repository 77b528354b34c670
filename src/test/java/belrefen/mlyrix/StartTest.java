/*
 * Starts the launcher as the system would and checks three things: the tab screen it builds, the
 * album list its first tab shows from the bundled database, and the one-time copy of that database
 * into articles.db. It also checks that the copy is tried again after it fails.
 */
package belrefen.mlyrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.app.TabActivity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.widget.ListAdapter;
import android.widget.TabWidget;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The README's start command: the launcher comes up on its tab screen. */
public class StartTest extends AppTestBase {

	@Test
	public void launcherShowsFourTabsAndTheAlbumsOfTheBundledDatabase() throws Exception {
		TabActivity main = launch();
		TabWidget widget = main.getTabWidget();
		List<String> tabs = new ArrayList<String>();
		for (int i = 0; i < widget.getTabCount(); i++)
			tabs.add(((TextView) widget.getChildTabViewAt(i).findViewById(android.R.id.title)).getText().toString());
		ListAdapter rows = ((ListActivity) main.getCurrentActivity()).getListAdapter();
		List<String> albums = new ArrayList<String>();
		for (int i = 0; i < rows.getCount(); i++)
			albums.add(((Article) rows.getItem(i)).getAlbum());
		// Prints what the launcher shows, so the output of a run records the start screen.
		System.out.println("Tab screen: " + tabs + "; " + main.getCurrentActivity().getClass().getSimpleName() + " lists " + albums);

		assertEquals("[Albums, A-Z Song, Search, RingTones]", tabs.toString());
		assertEquals("[Morning Light, Rock'n Road, Quiet Hours]", albums.toString());
		File copy = context.getDatabasePath("articles.db");
		assertTrue(copy.exists());
		// A second launch must not copy the database again, so the file's modification time stays
		// the same.
		long copied = copy.lastModified();
		launch();
		assertEquals(copied, copy.lastModified());
	}

	@Test
	public void aCopyThatFailsIsMadeAgainAtTheNextStart() throws Exception {
		// Any attempt to read the bundled asset through this context fails, so init reports false.
		ContextWrapper unreadable = new ContextWrapper(context) {
			@Override
			public AssetManager getAssets() {
				throw new IllegalStateException("read error");
			}
		};
		assertFalse(ControllerBdPrieres.init(unreadable));
		// The next launch copies the database again and lists all three albums.
		assertEquals(3, ((ListActivity) launch().getCurrentActivity()).getListAdapter().getCount());
	}
}
