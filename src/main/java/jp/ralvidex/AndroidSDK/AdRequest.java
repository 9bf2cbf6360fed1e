/*
 * Builds and sends an ad request as a form-encoded HTTP POST and returns the response body as text
 * or parsed JSON. Values taken from a launching Intent by saveIntentParams are kept in a static
 * map shared by all instances, and the next fetchResponse call reads them. An entry there can add
 * a cookie or replace the target URL, and each expires 60 seconds after it was stored. Device,
 * locale and placement fields are appended to every request. The static stream helpers and
 * requestAsync use the same timeout as the POST.
 */
package jp.ralvidex.AndroidSDK;

import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class AdRequest {

private String afid = null;
private String sid = null;
private String type = null;
private String url = null;
private String ord = null;
/**
 * Sent as the "tile" form field and defaults to "1" until setTile is called.
 */
private String tile = "1";

private String extra = null;

public String getAfid() {
return afid;
}

public void setAfid(String afid) {
this.afid = afid;
}

public void setInlineMode(boolean inlineMode) {
this.inlineMode = inlineMode;
}

public String getSid() {
return sid;
}

public void setSid(String sid) {
this.sid = sid;
}

public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

/**
 * The type is fixed to "m" here; url and ord stay null until their setters are called.
 */
public AdRequest(String afid, String sid) {
setAfid(afid);
setSid(sid);
setType("m");
}

/**
 * Sends one POST and returns the body; size becomes the "sz" field. Before sending, it applies the
 * unexpired pending entries: "ga_adids" becomes a cookie on the client and "adapt_url" replaces
 * the default endpoint. Network failures and non-200 statuses reach the caller as an unchecked
 * IOException.
 */
public String fetchResponse(String size) {
try
{

DefaultHttpClient httpClient = new DefaultHttpClient();
HttpParams httpParameters = httpClient.getParams();

// Both the connect and read timeouts use getTimeout, which is 8000 ms.
HttpConnectionParams.setConnectionTimeout(httpParameters, getTimeout());
HttpConnectionParams.setSoTimeout(httpParameters, getTimeout());

String url = "http://www.adportal.example/jp/smartphone_app.act";

if (!pendingCookies.isEmpty()) {

CookieStore cookie_store = httpClient.getCookieStore();
Date current = new Date();

// Expired keys are collected here and removed after the loop, because removing from the map while
// iterating its key set would throw ConcurrentModificationException.
ArrayList<String> keysToRemove = new ArrayList<String>();

Set<String> keys = pendingCookies.keySet();
for (String key : keys) {
PendingCookie pc = (PendingCookie) pendingCookies.get(key);
if (pc.expiryDate.before(current)) {
// セッション切れ
keysToRemove.add(key);
} else {

if ("ga_adids".equals(key)) {
BasicClientCookie cookie = new BasicClientCookie(key, pc.value);
cookie.setDomain(".adportal.example");
// The cookie expires 60 seconds after this request is built, whatever expiry the pending entry
// had.
cookie.setExpiryDate(new Date(System.currentTimeMillis()+60000));
cookie_store.addCookie(cookie);
Log.d("ga_adids", pc.value);
}

// The URL came through isServiceUrl when it was stored, so only an http or https host under one of
// the two listed domains can replace the default.
if ("adapt_url".equals(key)) {
url = pc.value;
}
}
}

Iterator<String> iterator = keysToRemove.iterator();
while (iterator.hasNext()) {
pendingCookies.remove(iterator.next());
}

httpClient.setCookieStore(cookie_store);

}

Log.d("execute adapt_url", url);
HttpPost httpPost = new HttpPost(url);

List<NameValuePair> pairs = new ArrayList<NameValuePair>();
pairs.add(new BasicNameValuePair("afid", getAfid()));
pairs.add(new BasicNameValuePair("sz", size));
pairs.add(new BasicNameValuePair("sid", getSid()));
pairs.add(new BasicNameValuePair("type", getType()));
pairs.add(new BasicNameValuePair("url", getUrl()));
pairs.add(new BasicNameValuePair("ord", getOrd()));
pairs.add(new BasicNameValuePair("tile", getTile()));

pairs.add(new BasicNameValuePair("mdname", getModel()));
pairs.add(new BasicNameValuePair("mdver", getOsVersion()));
pairs.add(new BasicNameValuePair("mdfrom", getPlatform()));
pairs.add(new BasicNameValuePair("mdsdkver", getSdkVersion()));
pairs.add(new BasicNameValuePair("mdgroup", getGroup()));
pairs.add(new BasicNameValuePair("mdlang", getLanguage()));
pairs.add(new BasicNameValuePair("mdptype", getPlacement()));

httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));

Log.d("AdPortalAd", pairs.toString());
org.apache.http.HttpResponse response = httpClient.execute(httpPost);
// Any status other than 200 is turned into an IOException, so the caller never receives an error
// page body.
if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
{
Log.d("AdPortalAd", String.format("STATUS: %d", response.getStatusLine().getStatusCode()));
throw new IOException();
}
String responseText = EntityUtils.toString(response.getEntity());
Log.d("AdPortalAd", responseText);
return responseText;
}
catch(IOException ex)
{
// rethrow without declaring the checked exception
throw AdRequest.<RuntimeException>sneakyThrow(ex);
}
}

/**
 * Because of type erasure the cast to T does nothing at runtime, so the original exception is
 * thrown unchanged while the compiler treats it as unchecked. The return type only lets a caller
 * write "throw sneakyThrow(ex)".
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
throw (T) thrown;
}

public static InputStream openStreamFromUrl(String urlString)
throws IOException {
URL url = new URL(urlString);
return openStream(url);
}

/**
 * Opens a GET connection and returns its input stream. The caller owns the stream and must close
 * it.
 */
public static InputStream openStream(URL url) throws IOException {
HttpURLConnection connection = (HttpURLConnection) url.openConnection();
connection.setRequestMethod("GET");
connection.setConnectTimeout(getTimeout());
connection.setReadTimeout(getTimeout());
connection.connect();
return connection.getInputStream();
}

public static int getTimeout() {
int timeout = 8 * 1000;
return timeout;
}

private boolean inlineMode = false;

/**
 * Hands the URL to a new RequestTask and returns without waiting for it.
 */
public static void requestAsync(String url) {
RequestTask requestTask = new RequestTask();
requestTask.execute(new String[]{ url });
}

public String getUrl() {
return url;
}

public void setUrl(String url) {
this.url = url;
}

/**
 * A body that is not valid JSON becomes an AdException. An IOException from fetchResponse is not
 * caught here and passes through unchecked.
 */
public JSONObject fetchJson(String size) throws AdException {
String responseText = fetchResponse(size);
try {
JSONObject json = new JSONObject(responseText);
return json;
} catch (JSONException ex) {
ex.printStackTrace();
throw new AdException();
}
}

public String getOrd() {
return ord;
}

public void setOrd(String ord) {
this.ord = ord;
}

public String getTile() {
return tile;
}

public void setTile(String tile) {
this.tile = tile;
}


/**
 * Shared by every instance and keyed by "ga_adids" or "adapt_url". A later saveIntentParams call
 * overwrites the earlier entry for the same key.
 */
private static HashMap pendingCookies = new HashMap();

/**
 * Both values are read only when the Intent has a data URI. ga_adids is the query parameter of
 * that URI, and adapt_url is a string extra kept only if isServiceUrl accepts it. Any exception is
 * logged and dropped, so a bad Intent leaves the map as it was.
 */
public static void saveIntentParams(Intent intent) {
try {
if (intent != null && intent.getData() != null) {
// URL形式なので、クエリーパラメータを取り出すことが出来る
String adIdParamences = intent.getData().getQueryParameter("ga_adids");
if (adIdParamences != null && !adIdParamences.equals("")) {

PendingCookie pc = new PendingCookie("ga_adids", adIdParamences, ".adportal.example", new Date(System.currentTimeMillis()+60000));
pendingCookies.put("ga_adids", pc);
}

if (intent.getStringExtra("adapt_url") != null && isServiceUrl(intent.getStringExtra("adapt_url"))) {
Log.d("intent.getStringExtra(adapt_url)", intent.getStringExtra("adapt_url"));
PendingCookie pc = new PendingCookie("adapt_url", intent.getStringExtra("adapt_url"), ".adportal.colo.example", new Date(System.currentTimeMillis()+60000));
pendingCookies.put("adapt_url", pc);
}
}
} catch (Exception e) {
e.printStackTrace();
}
}

private static boolean isServiceUrl(String urlString) {
try {
URL target = new URL(urlString);
String protocol = target.getProtocol();
if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
return false;
}
// The host is lowercased with Locale.US so the comparison does not change with the device locale.
String host = target.getHost().toLowerCase(java.util.Locale.US);
for (String domain : new String[] { ".adportal.example", ".adportal.colo.example" }) {
if (host.equals(domain.substring(1)) || host.endsWith(domain)) {
return true;
}
}
return false;
} catch (IOException e) {
return false;
}
}

public String getModel() {
return android.os.Build.MODEL;
}

public String getOsVersion() {
return android.os.Build.VERSION.RELEASE;
}

public String getPlatform() {
return "app";
}

public String getSdkVersion() {
return "13";
}

public String getGroup() {
return "Android";
}

public String getLanguage() {
return java.util.Locale.getDefault().getLanguage();
}

/**
 * Sent as "mdptype". It follows the flag set by setInlineMode and defaults to "floating".
 */
public String getPlacement() {
return this.inlineMode ? "inline" : "floating";
}

}
