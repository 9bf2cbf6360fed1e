/*
 * Fetches article lists from a news JSON feed and turns each item into an Article. Every fetch
 * builds a URL, sends a GET request through the base client and hands the response to an
 * ArticleListHandler. That handler takes the top-level "items" array and calls back into
 * parseArray, which calls parseJson and then parseArticle for each element. The inherited
 * fetchList reads the "/all" feed, and the public methods here differ only in the URL they build.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.model.Article;
import com.milazo.android.girls.model.RelatedLink;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleApi extends JsonListApi {

	/**
	 * Replaces the bare-array handler from JsonListApi because the article feed wraps its array in
	 * an object under "items". Every fetch in this class picks it up through getResponseHandler.
	 */
	private ResponseHandler responseHandler = new ArticleListHandler(this);
	private String baseUrl = "http://news.portal.example/json/app/peachy";


	/**
	 * Returns null for a null object. parseArray passes null when an array element is not a JSON
	 * object, so the resulting list can hold null entries.
	 */
	protected Article parseArticle(JSONObject object){
		if(object==null) return null;
		Article article = new Article();
		article.setArticleId(object.optInt("guid"));
		article.setTitle(object.optString("title"));
		article.setBody(object.optString("description"));
		article.setDateFromString(object.optString("public_date"));
		// The permalink is built from the same guid, so guid 123 gives a path ending in
		// "/detail/123/". A missing guid becomes 0 through optInt.
		article.setPermalink("http://news.portal.example/article/detail/"
				+ object.optInt("guid") + "/");

		article.setCategoryCode(object.optInt("category"));
		article.setImageUrl(object.optString("thumbnail"));
		article.setVenderName(object.optString("vender_name"));

		// Related links are optional. When the key is absent or is not an array, the article gets
		// no related links from this item.
		JSONArray links = object.optJSONArray("related_articles");
		if(links!=null){
			for(int i=0, len=links.length(); i<len; i++){
				JSONObject jlink = links.optJSONObject(i);
				RelatedLink link = new RelatedLink();
				link.setTitle(jlink.optString("subject"));
				link.setUrl(jlink.optString("link"));
				article.addRelatedLink(link);
			}
		}

		return article;
	}

	@Override
	protected ResponseHandler getResponseHandler(){
		return responseHandler;
	}

	@Override
	protected Object parseJson(JSONObject object){
		return parseArticle(object);
	}

	@Override
	protected String buildUrl(int linkAge){
		return String.format("%s/all", baseUrl);
	}

	public List<Article> searchByKeyword(String keyword) throws IOException {
		String url = buildKeywordUrl(keyword);
		HttpUriRequest request = createRequest(url);
		HttpClient client = createClient(request);
		return (List<Article>)client.execute(request, getResponseHandler());
	}

	public List<Article> fetchById(int id) throws IOException {
		String url = buildIdUrl(id);
		HttpUriRequest request = createRequest(url);
		HttpClient client = createClient(request);
		return (List<Article>)client.execute(request, getResponseHandler());
	}
	
	public List<Article> fetchByPath(String path) throws IOException {
		String url = buildPathUrl(path);
		HttpUriRequest request = createRequest(url);
		HttpClient client = createClient(request);
		return (List<Article>)client.execute(request, getResponseHandler());
	}

	protected String buildIdUrl(int id){
		return String.format("%s/%d", baseUrl, id);
	}

	/**
	 * Percent-encodes the keyword as UTF-8 so spaces and non-ASCII text survive in the query; "a
	 * b" becomes "a+b". This search goes to a different host than baseUrl, but its response is
	 * still parsed by the same "items" handler.
	 */
	protected String buildKeywordUrl(String keyword){
		try {
			keyword = URLEncoder.encode(keyword, "UTF-8");
			return String.format("%s/keyword_articles/?format=json&from=peachy_app&keyword=%s",
					"http://news.portal.example/api/keyword", keyword);
		} catch (UnsupportedEncodingException t) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			// Wrapping the error keeps callers free of a checked exception.
			throw new RuntimeException(t);
		}
	}

	/**
	 * path is inserted without any encoding, so callers must pass a ready-made URL path segment.
	 */
	protected String buildPathUrl(String path) {
		return String.format("%s/%s", baseUrl, path);
	}
}
