/*
 * Parses a response whose body is a bare JSON array and passes it to the owner's parseArray, so
 * each element becomes a model object. This is the default handler of JsonListApi.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.database.PeachyLog;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import org.json.JSONArray;
import org.json.JSONException;

class JsonArrayHandler implements ResponseHandler<List> {
	final JsonListApi owner;

	JsonArrayHandler(JsonListApi owner){
		this.owner = owner;
	}

	@Override
	public List handleResponse(HttpResponse response) throws IOException {
		return parseResponse(response);
	}

	/**
	 * Returns an empty list, not null, when the status is not 200 or the body is not a JSON array,
	 * since parseArray(null) builds an empty list. The parse error is only logged as a warning.
	 */
	public List parseResponse(HttpResponse response) throws IOException {
		List objects = null;
		StatusLine status = response.getStatusLine();
		if(status.getStatusCode()==HttpStatus.SC_OK){
			String data = owner.readStream(response.getEntity().getContent());

			try {
				JSONArray array = new JSONArray(data);
				objects = owner.parseArray(array);
			} catch (JSONException e) {
				PeachyLog.warn(e.getMessage());
				objects = owner.parseArray(null);
			}
		}else{
			objects = owner.parseArray(null);
		}
		return objects;
	}
}
