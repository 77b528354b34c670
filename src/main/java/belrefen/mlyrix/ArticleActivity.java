package belrefen.mlyrix;

import java.util.ArrayList;

/**
 * Holds the articles that the ChargementTask of the list screens collects.
 */
public class ArticleActivity {
	static ArrayList<Article> articles = new ArrayList<Article>();
}
