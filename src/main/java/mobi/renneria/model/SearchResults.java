package mobi.renneria.model;

/**
 * One page of the titles matching a search query.
 */
public class SearchResults extends ItemsPage {
}
