/*
 * Turns a keyword feed response into KeywordRecords. It parses the body as a JSON object, takes
 * its "items" array and passes that array to KeywordApi.parseArray.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.model.KeywordRecord;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KeywordListHandler implements ResponseHandler<List> {
	final KeywordApi owner;

	KeywordListHandler(KeywordApi owner){
		this.owner = owner;
	}

	@Override
	public List<KeywordRecord> handleResponse(HttpResponse response) throws IOException {
		return parseResponse(response);
	}

	/**
	 * Returns an empty list when the status is not 200, the body is not a JSON object, or "items"
	 * is missing or not an array. The JSON error is logged only as a warning. Elements that are
	 * not objects appear as null entries.
	 */
	public List<KeywordRecord> parseResponse(HttpResponse response) throws IOException {
		List<KeywordRecord> keywords = null;
		StatusLine status = response.getStatusLine();
		if(status.getStatusCode()==HttpStatus.SC_OK){
			String data = owner.readStream(response.getEntity().getContent());

			try {
				JSONObject joData = new JSONObject(data);
				JSONArray items = joData.getJSONArray("items");
				keywords = owner.parseArray(items);
			} catch (JSONException e) {
				PeachyLog.warn(e.getMessage());
				keywords = owner.parseArray(null);
			}
		}else{
			keywords = owner.parseArray(null);
		}
		return keywords;
	}
}
