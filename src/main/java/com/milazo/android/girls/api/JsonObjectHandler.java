/*
 * Reads a response whose body is a single JSON object and converts it with the owner's parseJson,
 * giving back one model object instead of a list.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.database.PeachyLog;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ResponseHandler;
import org.json.JSONException;
import org.json.JSONObject;

class JsonObjectHandler implements ResponseHandler {
	final JsonListApi owner;

	JsonObjectHandler(JsonListApi owner){
		this.owner = owner;
	}

	/**
	 * On a non-200 status or an unparsable body, parseJson receives null. The parsers shown return
	 * null for that, so the caller gets null rather than an exception.
	 */
	@Override
	public Object handleResponse(HttpResponse response) throws IOException {
		Object object = null;
		StatusLine status = response.getStatusLine();
		if(status.getStatusCode()==HttpStatus.SC_OK){
			String data = owner.readStream(response.getEntity().getContent());
			try {
				JSONObject jsonObject = new JSONObject(data);
				object = owner.parseJson(jsonObject);
			}catch (JSONException e) {
				PeachyLog.warn(e.getMessage());
				object = owner.parseJson(null);
			}
		}else{
			object = owner.parseJson(null);
		}
		return object;
	}
}
