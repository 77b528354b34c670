/*
 * Searches stored articles by the typed text and lists the results page by page. A click runs the
 * search once to choose between showing results and a toast. The result path posts a Runnable that
 * searches again, stores the list in articles, resets paging, and hands the list to
 * AddArticleTask. Scrolling to the end of a full page starts another AddArticleTask, and tapping a
 * row opens DetailActivity for that article.
 */
package belrefen.mlyrix;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import selvatix.ArticleBD;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

public class SearchActivity  extends  BaseActivityBis{
protected AdView adView;
EditText text;
ArrayList<Article>articles=new ArrayList<Article>();
/**
 * Static, so it is shared by every instance; each search replaces it with a new ArticleBD.
 */
private static ArticleBD bd;
private String MY_BANNER_UNIT_ID;
@Override
protected void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.shearch);
	adView = (AdView) findViewById(R.id.ad);
	adView.loadAd(new AdRequest());
	text=(EditText)findViewById(R.id.texte);
	findViewById(R.id.search).setOnClickListener(
	         new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String texte=text.getText().toString();
			// Whitespace-only input is ignored and no search runs; the rows shown keep their articles.
			if(! texte.trim().equals("")){
				System.out.println("????");
				bd =new ArticleBD(SearchActivity.this);
				bd.open();
				System.out.println("'ojdmkj");
				// This first result is only checked against null; an empty but non-null list still
				// takes the result branch.
				ArrayList<Article> trouves=bd.searchArticles(texte);
				bd.close();
				System.out.println("articles"+trouves);
				if(trouves!=null){
					// The Runnable is posted from the click handler, so it runs on the UI thread
					// after onClick returns, and it reads the text again at that time.
					new Handler().post(new Runnable() {
		                	public void run() {
		                		System.out.println("dljsdmlhsdfjh");
		                		 bd =new ArticleBD(SearchActivity.this);
		                		 bd.open();
		         				 System.out.println("'sdfsdfsfsdfsdf");
		                		String texte=SearchActivity.this.text.getText().toString();
						        	
		                         articles=bd.searchArticles(texte);
		                         bd.close();
		                         // A new search pages its results from the first one into an empty list.
		                         curItem=0;
		                         partie=1;
		                         // An empty adapter clears the old rows before the task is given
		                         // the full result list to add.
		                         setListAdapter(new ListAdapterArticle(SearchActivity.this,new ArrayList<Article>()));
		                         new AddArticleTask(SearchActivity.this).execute(articles);
		                		 System.out.println(articles); 
		                		 System.out.println("dljsdmlhsdfjh"); 
		                	}
		           });
				}
				else{
					new Handler().post(new Runnable(){
					public void run(){
				 		Toast.makeText(SearchActivity.this,"Aucune article n'est trouvée !!",Toast.LENGTH_LONG).show();
				 }
		    });	 
									
				}
			}

			System.out.println("ok");		
			}
		});
	// The list starts empty, so the list view exists before any search has run.
	SearchActivity.this.setListAdapter(new ListAdapterArticle(SearchActivity.this,new ArrayList<Article>()));
	layout=(LinearLayout)findViewById(R.id.loading);
	getListView().setOnItemClickListener(new AdapterView.OnItemClickListener (){
		@Override
		public void onItemClick(AdapterView<?>parent,View views,int position,long id){
			Intent intent=new Intent(SearchActivity.this,DetailActivity.class);
			// Rows are added in the order of the articles field, so a position maps to its article.
			System.out.println("articles.get(position).getId() "+articles.get(position).getId());
			// The article id is passed under the key idarticle.
			intent.putExtra("idarticle",articles.get(position).getId());
            startActivity(intent);
	    }
	});
	getListView().setOnScrollListener(new AbsListView.OnScrollListener(){
	    @Override
		public void onScrollStateChanged(AbsListView view,int scrollState){
		}
        @Override
        public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount){
			// load the next page once the end of a full page is reached
			int lastInScreen=firstVisibleItem + visibleItemCount;
			// A last page shorter than ITEMSLOAD leaves totalItemCount off a multiple of it, so no
			// further load is requested; lastInScreen != 0 skips the empty list.
			if ((lastInScreen == totalItemCount)&&(lastInScreen != 0)&&((totalItemCount % ITEMSLOAD)== 0)&& (waitChargement == 0)){
				new AddArticleTask(SearchActivity.this).execute(articles);
				// While this stays 1, further scroll events cannot start another load.
				waitChargement=1;		
		    }
		}
     });
	pub();
}
public EditText getText() {
	return text;
}
public void setText(EditText text) {
	this.text = text;
}

/**
 * Returns the ArticleBD from the most recent search, or null before any search.
 */
public static ArticleBD getBd() {
	return bd;
}
public static void setBd(ArticleBD bd) {
	SearchActivity.bd = bd;
}
/**
 * Builds a second, smart-sized banner in code with MY_BANNER_UNIT_ID and adds it to the pub
 * layout.
 */
public void pub(){
    final LinearLayout layout=(LinearLayout) findViewById(R.id.pub);
    AdView adView = new AdView(this,AdSize.SMART_BANNER,MY_BANNER_UNIT_ID);
    layout.addView(adView);
    AdRequest request =new AdRequest();
   adView.loadAd(request);
}
}
