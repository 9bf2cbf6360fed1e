/*
 * Holds one ad view's settings. The owner is fixed at construction, and every string starts empty
 * rather than null.
 */
package jp.velraro.android.ads;

public class AdSettings {
	final AdView owner;
	private boolean enabled;
	private String baseUrl;
	private String params;
	private String carrier;
	private String uniqueId;
	
	public AdSettings(AdView owner) {
		this.owner  = owner;
		this.enabled = false;
		this.baseUrl = "";
		this.uniqueId = "";
		this.params = "";
		this.carrier = "";
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public String getParams() {
		return params;
	}
	public void setParams(String params) {
		this.params = params;
	}
	public String getUniqueId() {
		return uniqueId;
	}
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
	public String getCarrier() {
		return carrier;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
}
