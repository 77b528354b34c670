/*
 * Turns a list of Article objects into rows showing each article's album name, and shows a
 * favourites marker when the article's id exists in ArticleBD. getView inflates a fresh
 * article_item_lu row for every position and reaches its child views through a ViewHolder,
 * which finds each view on first access and caches it. The adapter indexes the same list it passes
 * to ArrayAdapter, so items added through add are found by position in getView.
 */
package belrefen.mlyrix;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import selvatix.ArticleBD;
import selvatix.ArticleLu;

import java.util.List;

public class ListAdapterAlbums extends ArrayAdapter {
	Context context;
	List<Article> articles;
	ArticleBD bd;
	@SuppressWarnings("unchecked")
	public ListAdapterAlbums(Context context_, List<Article> articles_) {
		super(context_, R.layout.article_item_nonlu, articles_);
		context = context_;
		articles = articles_;
		bd = new ArticleBD(context);
	}
	@Override
	public void add(Object object) {
		super.add(object);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reads the constructor's list, which ArrayAdapter also holds, so super.add and this
		// lookup stay in step.
		final Article article = articles.get(position);

		LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
		ArticleLu bdL = new ArticleLu(context);
		bdL.open();
		
	  	// convertView is ignored; every call inflates a new row and tags it with a new holder.
	  	View viewRes = inflater.inflate(R.layout.article_item_lu, null);
	  	bdL.close();
	  	
		ViewHolder holder = new ViewHolder(viewRes);
		viewRes.setTag(holder);
		bd.open();
		// The database is opened and closed for each row; this code only ever makes the marker
		// visible and never hides it.
		if(bd.exist(article.getId())){
			holder.getFavoris().setVisibility(View.VISIBLE);
		}
		bd.close();
		holder.getTitre().setText(article.getAlbum());
		
		return viewRes;
	}
	public class ViewHolder {
		private View view;
		private TextView titre;
		private ImageView favoris;
		/**
		 * Looks the view up in the row once and then returns the cached field.
		 */
		public TextView getTitre() {
			if (titre == null)
				titre = (TextView) view.findViewById(R.id.titre);
			return titre;
		}
		public void setTitre(TextView titre) {
			this.titre = titre;
		}	
		public ImageView getFavoris() {
			if (favoris == null)
				favoris = (ImageView) view.findViewById(R.id.favoris);
			return favoris;
		}
		public void setFavoris(ImageView favoris) {
			this.favoris = favoris;
		}
		public ViewHolder(View view) {
			super();
			this.view = view;
		}
	}

}
