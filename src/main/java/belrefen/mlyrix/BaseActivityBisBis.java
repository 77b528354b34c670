/*
 * Gives a list screen paged loading into a ListAdapterArticle. ChargementTask fetches favourite
 * articles, adds them to the passed list and to ArticleActivity.articles, then publishes items one
 * by one up to ITEMSLOAD times partie. AddArticleTask does the same paging over a list it is
 * given. The tasks share curItem, partie and totalItems with the activity, and each one advances
 * partie when it finishes, so the next task loads the following page.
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

public class BaseActivityBisBis extends ListActivity {
	/**
	 * Static, so every instance of the class sees the size set by the most recent task.
	 */
	protected static int totalItems;
	protected static int ITEMSLOAD=Article.unitChargement;
	/**
	 * Cursor into the article list; publishing advances it and nothing here resets it.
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
			// Overwrites the outer tv; the same label view is re-added on every load.
			tv = new TextView(context_);
			tv.setText("loading...");
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			((Activity) context).findViewById(R.id.wait).setVisibility(
				View.VISIBLE);
			// layout is dereferenced without a check here, so it must be assigned before this task
			// executes.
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
				// Example: ITEMSLOAD 10, partie 3, curItem 20 and 27 items publish indices 20 to
				// 26.
				while (curItem < Math.min(ITEMSLOAD * partie, (totalItems))) {
					Article article = articles[0].get(curItem++);
					publishProgress(article);
					// A 100 ms pause per item paces the calls to publishProgress.
					SystemClock.sleep(100);
				}
			}else{
				// A direct call with null runs on the worker thread and is filtered out by
				// onProgressUpdate, so nothing is added.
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
			// Each completed load raises partie, widening the next bound by ITEMSLOAD.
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
			// The first page shows only the wait view, without the progress row.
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
			((ListAdapterArticle) getListAdapter()).add(items[0]);

		}

		@Override
		protected void onPostExecute(Void result) {
			((Activity) context).findViewById(R.id.wait).setVisibility(
					View.INVISIBLE);
			if (layout != null) {
				layout.removeAllViews();
			}
			waitChargement = 0;
			// partie is advanced whether or not layout was set.
			partie++;
		}

	}

}
