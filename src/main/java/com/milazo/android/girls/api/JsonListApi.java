/*
 * Base for APIs whose responses are lists. parseArray walks a JSON array and calls the subclass's
 * parseJson for each element, and the default handler expects the whole body to be that array.
 */
package com.milazo.android.girls.api;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ResponseHandler;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonListApi extends BaseApiClient {
	private ResponseHandler arrayHandler = new JsonArrayHandler(this);
	private ResponseHandler objectHandler = new JsonObjectHandler(this);

	/**
	 * Keeps one entry per array slot, in order. A slot that is not an object reaches parseJson as
	 * null, and a null array gives an empty list.
	 */
	protected List parseArray(JSONArray array){
		List objects = new ArrayList();
		if(array!=null){
			for(int i=0, count=array.length(); i<count; i++){
				objects.add(parseJson(array.optJSONObject(i)));
			}
		}
		return objects;
	}

	@Override
	protected ResponseHandler getResponseHandler(){
		return arrayHandler;
	}

	protected abstract Object parseJson(JSONObject object);
}
