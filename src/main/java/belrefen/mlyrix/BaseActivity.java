/*
 * Fills the list adapter in pages. Two AsyncTask subclasses push Article items to the adapter one
 * at a time and stop at the end of the current page, which is ITEMSLOAD times partie.
 * ChargementTask first fetches favourite articles and appends them both to the list it is given
 * and to ArticleActivity.articles. AddArticleTask only pages through a list it is given. Both
 * tasks share the outer curItem, partie and totalItems, so each page resumes where the last one
 * stopped and every finished task moves partie on by one. ChargementTask uses layout without a
 * null check, so layout must be set before it runs.
 */
package belrefen.mlyrix;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

public class BaseActivity extends ListActivity {
	/**
	 * Static, so it is shared by every instance of this class; each task overwrites it with the
	 * size of the list it pages through.
	 */
	protected static int totalItems;
	protected static int ITEMSLOAD=Article.unitChargement;
	/**
	 * Index of the next article to publish. It only grows, so a later task carries on from where
	 * the previous one stopped.
	 */
	protected int curItem;
	/*
	 * utilisé pour gérer chaque partie du chargement, associé à ITEMSLOAD
	 * pour déterminer la partie courante qu'on veut charger
	 */
	protected int partie = 1;

	LinearLayout layout;
	TextView tv;
     protected int waitChargement = 0;
	/*
	 * permet de ne pas effectuer plusieurs requete lorsqu'un recoi plusieur
	 * evenements de chargement
	 */

	protected void init() {
	}

	public class ChargementTask extends
			AsyncTask<ArrayList<Article>, Article, Void> {
		Context context;

		public ChargementTask(Context context_){
			this.context = context_;
			// Replaces the shared tv every time a task is built; onPreExecute then places it under
			// the progress bar.
			tv = new TextView(context_);
			tv.setText("loading...");
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			((Activity) context).findViewById(R.id.wait).setVisibility(
				View.VISIBLE);
			layout.removeAllViews();
			layout.addView(new ProgressBar(context));	
			layout.addView(tv);
		}

		@Override
		protected Void doInBackground(ArrayList<Article>... articles) {
			ArrayList<Article> nv_articles = Article.getArticlesFavoris(context);
		
			if(nv_articles!=null){
				totalItems=nv_articles.size();
				articles[0].addAll(nv_articles);
				ArticleActivity.articles.addAll(nv_articles);
				// Example: with ITEMSLOAD 10, partie 2 and 25 items, the loop publishes indices
				// from curItem up to 19. With 15 items it stops after index 14.
				while (curItem < Math.min(ITEMSLOAD * partie, (totalItems))) {
					Article article = articles[0].get(curItem++);
					publishProgress(article);
					// The 100 ms pause between items spreads the adapter additions over time
					// instead of queueing them all at once.
					SystemClock.sleep(100);
				}
			}else{
				// Called directly on the background thread with null. onProgressUpdate ignores
				// null, so this adds nothing to the adapter.
				onProgressUpdate((Article) null);
			}	 
			return null;
		}

		@Override
		protected void onProgressUpdate(Article... items) {
			if(items[0]!=null)
				((ListAdapterArticle)getListAdapter()).add(items[0]);
		}

		@Override
		protected void onPostExecute(Void result) {
			((Activity) context).findViewById(R.id.wait).setVisibility(
					View.INVISIBLE);
			if(layout!=null){
				layout.removeAllViews();
			}
			
			waitChargement = 0;
			// Moves to the next page, so the next task's upper bound grows by ITEMSLOAD.
			partie ++;
		}

	}

	public class AddArticleTask extends
			AsyncTask<ArrayList<Article>, Article, Void> {
		Context context;

		public AddArticleTask(Context context_) {
			context = context_;
			tv = new TextView(context_);
			tv.setText("loading...");

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			((Activity) context).findViewById(R.id.wait).setVisibility(
					View.VISIBLE);
			// On the first page no progress row is put into layout, so a null layout is tolerated
			// there.
			if (partie > 1) {
				layout.removeAllViews();
				layout.addView(new ProgressBar(context));
				layout.addView(tv);			
			}
		}

		@Override
		protected Void doInBackground(ArrayList<Article>... articles) {
			if (articles[0] != null) {
				totalItems = articles[0].size();
				while (curItem < Math.min(ITEMSLOAD * partie, (totalItems))) {
					Article article = articles[0].get(curItem++);
					publishProgress(article);
					SystemClock.sleep(100);
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Article... items) {
			((ListAdapterAlbums) getListAdapter()).add(items[0]);

		}

		@Override
		protected void onPostExecute(Void result) {
			((Activity) context).findViewById(R.id.wait).setVisibility(
					View.INVISIBLE);
			if (layout != null) {
				layout.removeAllViews();
			}

			waitChargement = 0;
			partie++;
		}

	}

}
