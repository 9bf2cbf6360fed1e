/*
 * Fetches the full category list from a fixed JSON URL through the inherited bare-array handler
 * and maps each element to a Category. The leading "#" is prefixed to the color before it is
 * parsed, and fetchAll simply calls fetchList with a linkAge that is ignored.
 */
package com.milazo.android.girls.api;

import com.milazo.android.girls.model.Category;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class CategoryApi extends JsonListApi {

	private String categoryUrl = "http://girls.portal.example/json/api_category.json";
	
	protected Category parseCategory(JSONObject object) {
		// Returns null for a missing element, which parseArray passes when an array slot is not an
		// object.
		if( object == null ) return null;
		
		Category category = new Category();
		category.setName(object.optString("name"));
		category.setLabel(object.optString("label"));
		category.setCode(object.optInt("news_category_id"));
		category.setColorFromString("#" + object.optString("color"));//カテゴリの色は#が抜けてるので
		category.setCatOrder(object.optInt("app_order"));
		
		return category;
	}


	@Override
	protected Object parseJson(JSONObject object){
		return parseCategory(object);
	}

	@Override
	protected String buildUrl(int linkAge){
		// linkAge is ignored, so every call reads the same category URL.
		return categoryUrl;
	}
	
	public List<Category> fetchAll() throws IOException {
		return fetchList(0);
	}

}
