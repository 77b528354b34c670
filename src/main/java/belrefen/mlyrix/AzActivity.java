/*
 * Lists the table's entries, one per distinct title in title order, under a banner ad, and opens
 * DetailActivity for a tapped row. onCreate fills the static articles list from
 * getArticlesOrderByTitle, sets an empty ListAdapterArticle and gives the list to AddArticleTask.
 * Scrolling to the end of a full page starts another task when waitChargement is 0, and taps index
 * the same static list by row position.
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

public class AzActivity extends BaseActivityBis {

	static ArrayList<Article> articles;
	private static ArticleBD bd;
	protected AdView adView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favoris);
		// findViewById can only find the ad after setContentView above has inflated the layout.
		adView= (AdView)findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		ControllerBdPrieres.init(this);

		articles = Article.getArticlesFavoris(this);
		bd = new ArticleBD(this);
		bd.open();
		// Overwrites the list assigned on the line before; each entry here has an empty
		// description and favoris 0.
		articles = bd.getArticlesOrderByTitle();
		bd.close();
		layout = (LinearLayout) findViewById(R.id.loading);
		System.out.println(" ok ok ");
		// afficher la list
		setListAdapter(new ListAdapterArticle(this, new ArrayList<Article>()));

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(AzActivity.this,
						DetailActivity.class);
				// The row position is used as an index into articles, so the list shown must keep
				// that list's order.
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
				// The modulo test lets a load start only when the row count is an exact multiple
				// of ITEMSLOAD, and the non-zero test keeps an empty list from matching 0 == 0.
				if ((firstVisibleItem + visibleItemCount) == totalItemCount
						&& firstVisibleItem + visibleItemCount != 0
						&& totalItemCount % ITEMSLOAD == 0) {
					// waitChargement stays 1 until the running task has finished.
					if (waitChargement == 0) {
						new AddArticleTask(AzActivity.this).execute(articles);
						waitChargement = 1;
					}
				}
			}
		});
		new AddArticleTask(AzActivity.this).execute(articles);

	}
}
