/*
 * Turns a ranking feed response into RankingRecords. It parses the body as a JSON object, takes
 * its "items" array and passes that array to RankingApi.parseArray.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.database.PeachyLog;
import com.milazo.android.girls.model.RankingRecord;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RankingListHandler implements ResponseHandler<List> {
	final RankingApi owner;

	RankingListHandler(RankingApi owner){
		this.owner = owner;
	}

	@Override
	public List<RankingRecord> handleResponse(HttpResponse response) throws IOException {
		return parseResponse(response);
	}

	/**
	 * Returns an empty list when the status is not 200, the body is not a JSON object, or "items"
	 * is missing or not an array. The JSON error is logged only as a warning. Elements that are
	 * not objects appear as null entries.
	 */
	public List<RankingRecord> parseResponse(HttpResponse response) throws IOException {
		List<RankingRecord> rankings = null;
		StatusLine status = response.getStatusLine();
		if(status.getStatusCode()==HttpStatus.SC_OK){
			String data = owner.readStream(response.getEntity().getContent());

			try {
				JSONObject joData = new JSONObject(data);
				JSONArray items = joData.getJSONArray("items");
				rankings = owner.parseArray(items);
			} catch (JSONException e) {
				PeachyLog.warn(e.getMessage());
				rankings = owner.parseArray(null);
			}
		}else{
			rankings = owner.parseArray(null);
		}
		return rankings;
	}
}
