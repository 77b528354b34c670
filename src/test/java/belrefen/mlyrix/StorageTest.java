/*
 * Checks ArticleBD and Article directly against articles.db rows written by songs(), without going
 * through the screens.
 */
package belrefen.mlyrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import selvatix.ArticleBD;

import java.util.ArrayList;
import java.util.List;

/** The storage rules the screens rest on, as they call ArticleBD and Article. */
public class StorageTest extends AppTestBase {

	static String titles(List<Article> articles) {
		List<String> titles = new ArrayList<String>();
		for (Article article : articles)
			titles.add(article.getTitle());
		return titles.toString();
	}

	@Test
	public void nothingStoredGivesNull() {
		// With no rows written, each lookup returns null rather than an empty list.
		songs();
		assertNull(Article.getArticlesFavoris(context));
		assertNull(Article.search(context, "a"));
		ArticleBD bd = new ArticleBD(context);
		bd.open();
		assertNull(bd.getAlbums());
		assertNull(bd.getArticlesOrderByTitle());
		bd.close();
	}

	@Test
	public void songsAlbumsAndSearchFollowTheirRules() {
		songs(new String[] {"Don't Stop", "Rock'n Road", "The Night Owls"},
				new String[] {"Hello", "Quiet", "Sam Lee"},
				new String[] {"Hello", "Rock'n Road", "The Night Owls"},
				new String[] {"Alone", "Quiet", "Sam Lee"});
		// The first row is id 1, with every column read back as written, and favoris stays 0.
		Article first = Article.getArticlesFavoris(context).get(0);
		assertEquals("1 Don't Stop|Words of Don't Stop<br/>line two|Rock'n Road|The Night Owls 0", first.getId() + " "
				+ first.getTitle() + "|" + first.getDescription() + "|" + first.getAlbum() + "|" + first.getArtist() + " " + first.getFavoris());
		// The search matches any part of a title, including the apostrophe.
		assertEquals("[Don't Stop]", titles(Article.search(context, "n't")));
		assertNull(Article.search(context, "zzz"));

		ArticleBD bd = new ArticleBD(context);
		bd.open();
		// Two rows share the title Hello, yet it appears only once, so four rows give three
		// titles.
		assertEquals("[Alone, Don't Stop, Hello]", titles(bd.getArticlesOrderByTitle()));
		assertNull(bd.getArticlesByAlbum("Nothing"));
		assertNull(bd.getArticleById(9));
		// Article 9 goes in with favoris 0 and reads back with favoris 1, while its album and
		// artist are kept.
		bd.addFavoris(new Article(9, "Mine", "My words", "Quiet", "Sam Lee", 0));
		Article saved = bd.getArticleById(9).get(0);
		assertEquals("Quiet|Sam Lee 1", saved.getAlbum() + "|" + saved.getArtist() + " " + saved.getFavoris());
		bd.close();
	}
}
