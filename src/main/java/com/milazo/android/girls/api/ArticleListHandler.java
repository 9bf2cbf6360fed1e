/*
 * Turns an article feed response into a list of Articles. It parses the body as a JSON object,
 * takes its "items" array and leaves per-element parsing to ArticleApi.parseArray.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.model.Article;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ArticleListHandler implements ResponseHandler<List> {
	final ArticleApi articleApi;

	ArticleListHandler(ArticleApi articleApi){
		this.articleApi = articleApi;
	}

	@Override
	public List<Article> handleResponse(HttpResponse response) throws IOException {
		return parseResponse(response);
	}

	/**
	 * Returns an empty list rather than null when the status is not 200, the body is not a JSON
	 * object, or "items" is missing or not an array, because parseArray(null) builds an empty
	 * list. The JSON error is only logged, so callers see an empty feed.
	 */
	public List<Article> parseResponse(HttpResponse response) throws IOException {
		List<Article> articles = null;
		StatusLine status = response.getStatusLine();
		if(status.getStatusCode()==HttpStatus.SC_OK){
			String data = articleApi.readStream(response.getEntity().getContent());

			try {
				JSONObject joData = new JSONObject(data);
				JSONArray items = joData.getJSONArray("items");
				articles = articleApi.parseArray(items);
			} catch (JSONException e) {
				PeachyLog.warn(e.getMessage());
				articles = articleApi.parseArray(null);
			}
		}else{
			articles = articleApi.parseArray(null);
		}
		return articles;
	}
}
