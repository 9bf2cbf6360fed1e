/*
 * Fetches the keyword list from the "/keyword" feed and maps each item to a KeywordRecord that
 * holds only its "keyword" text.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.model.KeywordRecord;

import org.apache.http.client.ResponseHandler;
import org.json.JSONObject;

public class KeywordApi extends JsonListApi {

	/**
	 * The keyword feed wraps its array under "items", so this handler replaces the bare-array
	 * handler from JsonListApi.
	 */
	private ResponseHandler handler = new KeywordListHandler(this);
	private String baseUrl = "http://news.portal.example/json/app/peachy";

	protected KeywordRecord parseKeyword(JSONObject object){
		// A null object, which parseArray passes for a non-object slot, yields a null entry.
		if(object==null) return null;

		KeywordRecord keyword = new KeywordRecord();
		keyword.setWord(object.optString("keyword"));

		return keyword;
	}

	@Override
	protected ResponseHandler getResponseHandler(){
		return handler;
	}

	@Override
	protected Object parseJson(JSONObject object){
		return parseKeyword(object);
	}

	@Override
	protected String buildUrl(int linkAge){
		return new StringBuilder(baseUrl)
		.append("/keyword")
		.toString();
	}

}
