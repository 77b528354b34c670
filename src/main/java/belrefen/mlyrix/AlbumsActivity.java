/*
 * Shows the distinct albums from the local article table as a list under a banner ad, and opens
 * the album's tabbed screen when a row is tapped. onCreate reads every album into the static
 * articles list in one query, attaches an empty ListAdapterAlbums and hands the list to
 * AddArticleTask. Scrolling to the end of a full page starts another AddArticleTask, guarded by
 * waitChargement, and the click handler indexes the same static list by row position.
 */
package belrefen.mlyrix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import selvatix.ArticleBD;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

public class AlbumsActivity extends BaseActivity {

	/**
	 * Static so the click and scroll listeners read the same list; row N in the view is taken as
	 * index N here, so the rows shown must keep this list's order.
	 */
	static ArrayList<Article> articles;
	private static ArticleBD bd;
	protected AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favoris);
		adView = (AdView) findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		ControllerBdPrieres.init(this);

		articles = Article.getArticlesFavoris(this);
		bd = new ArticleBD(this);
		bd.open();
		// Replaces the list assigned just above; each entry built by getAlbums carries only an
		// album name and id 0.
		articles = bd.getAlbums();
		bd.close();
		layout = (LinearLayout) findViewById(R.id.loading);
		System.out.println(" ok ok ");
		// afficher la list
		setListAdapter(new ListAdapterAlbums(this, new ArrayList<Article>()));

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(AlbumsActivity.this,
						AndroidTabLayoutActivityAlbum.class);  
				// Passes only the album name on; AndroidTabLayoutActivityAlbum forwards it
				// unchanged to AlbumsTracksActivity.
				intent.putExtra("album", articles.get(position).getAlbum());
				startActivity(intent);
			}
		});

		getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// True when the last row is visible, the list is not empty and the row count is an
				// exact multiple of ITEMSLOAD; for example first 30 plus visible 10 equals a total
				// of 40.
				if ((firstVisibleItem + visibleItemCount) == totalItemCount
						&& firstVisibleItem + visibleItemCount != 0
						&& totalItemCount % ITEMSLOAD == 0) {
					if (waitChargement == 0) {
						new AddArticleTask(AlbumsActivity.this).execute(articles);
						// Set right after starting the task, so the many later onScroll calls for
						// the same position don't start a second task while the flag is 1.
						waitChargement = 1;
					}
				}

			}
		});

		new AddArticleTask(AlbumsActivity.this).execute(articles);

	}
}
