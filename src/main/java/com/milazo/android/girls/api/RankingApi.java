/*
 * Fetches the ranking list from the "/ranking_list" feed and copies each item's name and label
 * onto a RankingRecord.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.model.RankingRecord;

import org.apache.http.client.ResponseHandler;
import org.json.JSONObject;

public class RankingApi extends JsonListApi {

	/**
	 * The ranking feed wraps its array under "items", so this handler replaces the bare-array
	 * handler from JsonListApi.
	 */
	private ResponseHandler handler = new RankingListHandler(this);
	private String baseUrl = "http://news.portal.example/json/app/peachy";

	protected RankingRecord parseRanking(JSONObject object){
		// A null object, which parseArray passes for a non-object slot, yields a null entry.
		if(object==null) return null;

		RankingRecord ranking = new RankingRecord();
		ranking.setName(object.optString("name"));
		ranking.setLabel(object.optString("label"));

		return ranking;
	}

	@Override
	protected ResponseHandler getResponseHandler(){
		return handler;
	}

	@Override
	protected Object parseJson(JSONObject object){
		return parseRanking(object);
	}

	@Override
	protected String buildUrl(int linkAge){
		return new StringBuilder(baseUrl)
		.append("/ranking_list")
		.toString();
	}

}
