/*
 * Turns a list of Article objects into list rows: each call to getView inflates a new
 * article_item_lu row, sets the title, and shows the favourite icon when ArticleBD holds the
 * article's id. A ViewHolder is stored as the row's tag and finds its child views only when first
 * asked. One ArticleBD instance is shared by all rows and is opened and closed around each lookup.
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

public class ListAdapterArticle extends ArrayAdapter{
Context context;
List<Article> articles;
ArticleBD bd;
/**
 * ArrayAdapter keeps the given list, so items passed to add() land in the same list that getView
 * reads through articles.
 */
public	ListAdapterArticle(Context context_,List<Article> articles_){
	super(context_,R.layout.article_item_nonlu,articles_);
	context=context_;
	articles=articles_;
	bd=new ArticleBD(context);
	
}
@Override
public void add(Object object){
	super.add(object);
}
/**
 * Holds one row and looks up its title and favourite views on first request, then returns the
 * stored references.
 */
public class  ViewHolder{
	private ImageView favoris;
	private TextView  titre;
	private View view=null;
	public TextView getTitre(){
		if(titre==null)
		   titre=(TextView) view.findViewById(R.id.titre);
		return titre;
	}
	public void setTitre(TextView titre){
		this.titre=titre;
	}
	public ImageView getFavoris(){
		if(favoris==null)
		   favoris=(ImageView) view.findViewById(R.id.favoris);
		return favoris;
	}
	public void setFavoris(ImageView favoris){
		this.favoris=favoris;
	}
	public  ViewHolder(View view){
		this.view=view;
	}
}

@Override
	public View getView( int position,  View convertView,  ViewGroup parent) {
		Article article= articles.get(position);
		// The adapter's context must be an Activity, or this cast throws ClassCastException.
		LayoutInflater inflater = ((Activity)getContext()).getLayoutInflater();
        ArticleLu bdL=new ArticleLu(context);
		bdL.open();
		View viewRes = inflater.inflate(R.layout.article_item_lu,null );
		 bdL.close();
		 ViewHolder holder = new ViewHolder(viewRes);
        
	     viewRes.setTag(holder);
		 bd.open();
		 // show the favourite marker for articles saved in the database
		 if(bd.exist(article.getId()))
    	    holder.getFavoris().setVisibility(ImageView.VISIBLE);
		 bd.close();
    	holder.getTitre().setText(article.getTitle());
    	return viewRes;
	}
}
