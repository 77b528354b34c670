/*
 * Loads a list screen in pages. Two AsyncTask subclasses publish Article items to a
 * ListAdapterArticle one at a time, up to the bound ITEMSLOAD times partie. ChargementTask fetches
 * favourite articles, appends them to the list it is passed and to ArticleActivity.articles, and
 * prints both lists to standard output. AddArticleTask pages through a list it is given. Both
 * tasks share curItem, partie and totalItems with the outer activity, so successive tasks continue
 * from the last published index.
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

public class BaseActivityBis extends ListActivity {
	/**
	 * Static and shared across instances; each task resets it to the size of the list it walks.
	 */
	protected static int totalItems;
	protected static int ITEMSLOAD=Article.unitChargement;
	/**
	 * Next index to publish. It is never reset here, so pages follow on from each other.
	 */
	protected int curItem;
	/* utilisé pour gérer chaque partie du chargement, associé à ITEMSLOAD
	 * pour déterminer la partie courante qu'on veut charger*/
	protected int partie=1;
	LinearLayout layout;
	TextView tv;
	protected int waitChargement=0;/*permet de ne pas effectuer plusieurs requete lorsqu'un recoi plusieur evenements de  chargement*/
	protected void init() {

	}
	public class ChargementTask extends AsyncTask<ArrayList<Article>, Article, Void>{
		Context context;	
		public ChargementTask(Context context_){
			this.context = context_;
			// Each new task replaces the outer tv, which onPreExecute adds to layout as the
			// loading label.
			tv = new TextView(context_);
			tv.setText("loading...");
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			((Activity)context).findViewById(R.id.wait).setVisibility(View.VISIBLE);
			
			layout.removeAllViews();
			layout.addView(new ProgressBar(context));	
			layout.addView(tv);				
		}
		@Override
		protected Void doInBackground(ArrayList<Article> ... articles) {	
			ArrayList<Article> nv_articles = Article.getArticlesFavoris(context);
			if(nv_articles!=null){
				totalItems=nv_articles.size();	    
				articles[0].addAll(nv_articles);	    
				System.out.println("nv_articles "+nv_articles);
				System.out.println("articles[0] "+articles[0]);
				ArticleActivity.articles.addAll(nv_articles);
				// Example: with ITEMSLOAD 10, partie 1, curItem 0 and 4 items, indices 0 to 3 are
				// published and curItem ends at 4.
				while (curItem < Math.min(ITEMSLOAD*partie,(totalItems))) {
					Article article = articles[0].get(curItem++);
					publishProgress(article);
					SystemClock.sleep(100);
				}
			}else{
				// Invoked on the background thread with null. The null check in onProgressUpdate
				// makes it add nothing.
				onProgressUpdate((Article) null);
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Article ... items) {
			if(items[0]!=null)
				((ListAdapterArticle) getListAdapter()).add(items[0]);
		}

		@Override
		protected void onPostExecute(Void result) {
			((Activity)context).findViewById(R.id.wait).setVisibility(View.INVISIBLE);
			if(layout!=null){
				layout.removeAllViews();
			}
			// Clearing the flag allows another load request, as the field's comment describes.
			waitChargement=0;
			partie++;
		}

	}
	public class AddArticleTask extends AsyncTask<ArrayList<Article>, Article, Void>{
		Context context;	
		public AddArticleTask(Context context_){
			this.context = context_;
			tv = new TextView(context_);
			tv.setText("loading...");

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			((Activity)context).findViewById(R.id.wait).setVisibility(View.VISIBLE);
			// The progress row is shown only from the second page on.
			if(partie>1) {
				layout.removeAllViews();
				layout.addView(new ProgressBar(context));	
				layout.addView(tv);	

			}
		}
		@Override
		protected Void doInBackground(ArrayList<Article> ... articles) {
			if(articles[0]!=null){
				totalItems=articles[0].size();
				// The bound is the smaller of the page end and the list size, so get never goes
				// past the last element.
				while (curItem < Math.min(ITEMSLOAD*partie,(totalItems))) {
					Article article = articles[0].get(curItem++);
					publishProgress(article);
					SystemClock.sleep(100);
				}
			}
			return null;
		}
		@Override
		protected void onProgressUpdate(Article ... items) {
			((ListAdapterArticle) getListAdapter()).add(items[0]);

		}

		@Override
		protected void onPostExecute(Void result) {
			((Activity)context).findViewById(R.id.wait).setVisibility(View.INVISIBLE);
			if(layout!=null){
				layout.removeAllViews();
			}
			waitChargement=0;
			partie++;
		}

	}

}
