/*
 * Shows one article chosen by the idarticle intent extra. onCreate loads it through ArticleBD,
 * marks it as read with ArticleLu, sets the title and wires the share button. Each onResume starts
 * DetailTask, which reloads the same article and renders its description in the WebView between
 * two copies of an HTML link built from the artist name. The static articles field holds the
 * result list of each lookup for the moment it is needed. Font-size helpers step the WebView's
 * default font size, and a layout inflater factory restyles the icon menu items.
 */
package belrefen.mlyrix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import selvatix.ArticleBD;
import selvatix.ArticleLu;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;

public class DetailActivity extends Activity {
	static ArrayList<Article> articles;
	Article article;
	Button favoris;
	Integer idarticle;
	ImageButton partager;
	protected AdView adView;
	WebView webView;
	ArticleBD bd = null;
	ArticleBD pd = null;
	ArticleLu bdL = null;
	int fontSize = 0;
	String font = "<font color='black'>";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.detail);
		super.onCreate(savedInstanceState);
		adView = (AdView) findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
		// The cast requires the extra to have been stored as an Integer.
		idarticle = (Integer) getIntent().getSerializableExtra("idarticle");
		pd = new ArticleBD(this);
		pd.open();

		// getArticleById returns a list and only its first entry is used, so the id must match at
		// least one row.
		articles = pd.getArticleById(idarticle);
		article = articles.get(0);
		// Cleared after use; DetailTask fills it again.
		articles = null;
		pd.close();
		bd = new ArticleBD(this);
		webView = (WebView) findViewById(R.id.webView1);
		// Starting value for fontSizePlus and fontSizeMinus, which step it by one.
		fontSize = webView.getSettings().getDefaultFontSize();
		bdL = new ArticleLu(this);
		bdL.open();
		// Records the article as read before anything is displayed; the ArticleLu connection is
		// opened just for this call.
		bdL.luArticle(article.getId());
		bdL.close();
		final TextView text = (TextView) findViewById(R.id.titre_article);
		text.setText(article.getTitle());

		partager = (ImageButton) findViewById(R.id.partager);
		partager.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Trailing line breaks are appended, then Html.fromHtml converts the HTML to plain
				// text for the EXTRA_TEXT of the share intent.
				String description = article.getDescription() + " <br/><br/><br/><br/><br/><br/><br/>";
				String toShare = Html.fromHtml(description).toString();

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/html");
				share.putExtra(Intent.EXTRA_TEXT, toShare);
				share.putExtra(Intent.EXTRA_SUBJECT, article.getTitle());
				startActivity(Intent.createChooser(share, "Share with"));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new task starts on every resume, so coming back to this screen reloads and re-renders
		// the content.
		new DetailTask().execute();
	}

	public class DetailTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// Makes sure the database file exists before it is opened; when articles.db is already
			// present this only returns false.
			ControllerBdPrieres.init(DetailActivity.this);
			bd = new ArticleBD(DetailActivity.this);
			bd.open();
			articles = bd.getArticleById(article.getId());
			bd.close();
			Article courant = articles.get(0);
			String descr = courant.getDescription();
			// Spaces in the artist name become + so the name can sit in the link's query string.
			String artiste = DetailActivity.this.article.getArtist().replace(" ", "+");
			String ad = "<a href=\"http://app.toneshub.com/?cid=CID_PLACEHOLDER&arist=" + artiste
					+ "\" target=\"_blank\" rel=\"nofollow\" style=\"text-decoration: none; font: bold 14px Arial;\"><img src=\"http://www.assets.example/left.jpg\" style=\"border-style: none; vertical-align: bottom;\" /><span style=\"text-decoration: underline; color: #f00;\">Send \""
					+ artiste
					+ "\" Ringtones to your Cell<</span><img src=\"http://www.assets.example/right.jpg\" style=\"border-style: none; vertical-align: bottom;\" /></a>";
			// Resulting order: link, description, link, each followed by two line breaks.
			String myHtmlString = ad + "<br/><br/>" + descr + "<br/><br/>" + ad + "<br/><br/>";
			// Prefixed with the font field, which opens a black font tag, and closed with the
			// matching end tag. The WebView is only touched on the UI thread.
			final String page = font + myHtmlString + "</font><br/><br/>";
			webView.post(new Runnable() {
				public void run() {
					webView.loadData(page, "text/html", "charset=UTF-8");
				}
			});

			return null;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// One settings item is added; onOptionsItemSelected only defers to the superclass.
		menu.add(getResources().getString(R.string.texte_menu_parametres))
				.setIcon(R.drawable.settings);
		setMenuBackground();
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	private void fontSizePlus() {
		fontSize++;
		changeFontSize(fontSize);
	}

	private void fontSizeMinus() {
		fontSize--;
		changeFontSize(fontSize);
	}

	private void changeFontSize(int value) {
		// Reads the fontSize field, so callers must update it before calling this method.
		webView.getSettings().setDefaultFontSize(fontSize);
	}

	private void setMenuBackground() {

		// Installs a factory that intercepts inflation of the platform's icon menu item views so
		// that their background can be replaced.
		getLayoutInflater().setFactory(new LayoutInflater.Factory() {

			public View onCreateView(String name, Context context,
					AttributeSet attrs) {

				if (name
						.equalsIgnoreCase("com.android.internal.view.menu.IconMenuItemView")) {
					try {
						// Ask our inflater to create the view
						final View itemView = getLayoutInflater()
								.createView(name, null, attrs);

						// Create a Runnable object to update itemViews
						// background !

						new Handler().post(new Runnable() {
							public void run() {
								// Posted to run after the factory has returned the view, so the
								// selector background is applied once inflation is complete.
								itemView
								.setBackgroundResource(R.drawable.menu_selector);
							}
						});

						return itemView;
					}

					catch (Exception e) {
						Log.e("##Menu##",
								"Could not create a custom view for menu: "
										+ e.getMessage(), e);
					}

				}

				return null; // returning null means we didn't handle the view

			}

		});

	}

}
