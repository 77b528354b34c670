/*
 * Lists the tracks of one album, whose name arrives as the "album" extra, and opens DetailActivity
 * for a tapped track. The name is read from the intent, its single quotes are doubled, and it is
 * passed to getArticlesByAlbum. The result fills the static articles list, which AddArticleTask
 * receives while the view starts with an empty ListAdapterArticle. Scroll and click handling match
 * AlbumsActivity: the end-of-page test starts another task when waitChargement is 0, and taps
 * index articles by row position.
 */
package belrefen.mlyrix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import selvatix.ArticleBD;

import java.util.ArrayList;

public class AlbumsTracksActivity extends BaseActivityBis {

	static ArrayList<Article> articles;
	private static ArticleBD bd;

	/**
	 * Returns true unconditionally; BaseActivityBis decides what this enables.
	 */
	protected boolean shouldAppiraterRun() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favoris);
		String album = (String) getIntent().getSerializableExtra("album");
		System.out.println(" ewa chfti daba .. " +album);
		// getArticlesByAlbum puts the name inside a single-quoted SQL literal, so each ' is
		// doubled: "Rock 'n' Roll" becomes "Rock ''n'' Roll". If the extra is missing, album is
		// null and this call throws.
		album= album.replace("'", "''");
		System.out.println("rsdsdf");
		setContentView(R.layout.favoris);
		ControllerBdPrieres.init(this);
		System.out.println("ljhdfml");
		bd = new ArticleBD(this);
		bd.open();
		System.out.println("lhdf");
		// The doubled-quote name is matched with LIKE, so the list holds the rows whose album
		// equals it, or is null when none do.
		articles = bd.getArticlesByAlbum(album);
		System.out.println(" articles articles articles " + articles );
		bd.close();
		System.out.println("lkjdf");
		layout = (LinearLayout) findViewById(R.id.loading);
		System.out.println(" ok ok ");
		// afficher la list
		setListAdapter(new ListAdapterArticle(this, new ArrayList<Article>()));

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(AlbumsTracksActivity.this,
						DetailActivity.class);
				// Sends the numeric id, which DetailActivity receives under the "idarticle" key.
				intent.putExtra("idarticle", articles.get(position).getId());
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
				if ((firstVisibleItem + visibleItemCount) == totalItemCount
						&& firstVisibleItem + visibleItemCount != 0
						&& totalItemCount % ITEMSLOAD == 0) {
					if (waitChargement == 0){ 
						new AddArticleTask(AlbumsTracksActivity.this).execute(articles);
						waitChargement=1;
					}					
				}

			}
		});
		new AddArticleTask(AlbumsTracksActivity.this).execute(articles);

	}
}
