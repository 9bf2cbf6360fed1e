/*
 * Supplies shared HTTP plumbing for the API classes. Subclasses provide a URL through buildUrl and
 * a ResponseHandler through getResponseHandler, and fetchList joins them by creating a GET
 * request, building a fresh client and executing the request with that handler. Each client comes
 * from HttpClientFactory. In debuggable builds the client may be pointed at a proxy read from
 * files on external storage before credentials are applied. The handlers call readStream to turn a
 * response body into one string.
 */
package com.milazo.android.girls.api;

import android.os.Environment;

import com.milazo.android.girls.app.GirlsApplication;
import com.milazo.android.girls.database.PeachyLog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

public abstract class BaseApiClient
{
	/**
	 * Joins lines without their line terminators, so a body of "{\n}" becomes "{}". This suits
	 * JSON but changes text whose newlines matter. Decoding uses the platform default charset.
	 */
	protected String readStream(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in), 8*1024);
		StringBuilder builder = new StringBuilder();
		String line = null;
		while((line=reader.readLine()) != null){
			builder.append(line);
		}
		return builder.toString();
	}

	/**
	 * linkAge goes unchanged to buildUrl, and the handler's result is cast to List. An IOException
	 * from the request or from the handler propagates to the caller.
	 */
	public List fetchList(int linkAge) throws IOException {
		String url = buildUrl(linkAge);
		HttpUriRequest request = createRequest(url);
		HttpClient client = createClient(request);
		return (List)client.execute(request, getResponseHandler());
	}

	/**
	 * A new client, with its own connection manager, is made for every call, so no connections are
	 * pooled across requests.
	 */
	protected HttpClient createClient(HttpUriRequest request){
		HttpClientFactory factory = HttpClientFactory.create();
		DefaultHttpClient client = factory.build();

		// Debug builds may route requests through a proxy configured on external storage
		if( GirlsApplication.isDebuggable() == true ) {
			applyProxy(client);
		}
		applyCredentials(request, client.getCredentialsProvider());
		return client;
	}

	protected abstract ResponseHandler getResponseHandler();

	protected HttpUriRequest createRequest(String url){
		return new HttpGet(url);
	}

	/**
	 * An empty hook, so requests carry no credentials unless a subclass overrides it.
	 */
	protected void applyCredentials(HttpUriRequest request, CredentialsProvider credentialsProvider){

	}

	/**
	 * Reads one value per file from an "lddebug" folder. proxyEnabled must parse as an integer,
	 * and any non-zero value turns the proxy on with the host and port read from their files. A
	 * failure before the final two client calls, such as a missing file or non-numeric text, is
	 * logged and leaves the client without a proxy.
	 */
	protected void applyProxy(DefaultHttpClient client){
		try {

			HttpHost proxy = null;
			UsernamePasswordCredentials creds = null;

			String path = Environment.getExternalStorageDirectory().getPath();

			BufferedReader reader;
			String proxyEnabled;
			String proxyHost;
			int proxyPort;
			String proxyUser;
			String proxyPass;

			reader = new BufferedReader(new FileReader(path + "/lddebug/proxyEnabled"), 8*1024);
			proxyEnabled = reader.readLine();
			reader.close();
			if( Integer.valueOf(proxyEnabled) != 0 ) {
				reader = new BufferedReader(new FileReader(path + "/lddebug/proxyHost"), 8*1024);
				proxyHost = reader.readLine();
				reader.close();
				reader = new BufferedReader(new FileReader(path + "/lddebug/proxyPort"), 8*1024);
				String portLine = reader.readLine();
				reader.close();
				proxyPort = Integer.valueOf(portLine);

				proxyUser = null;
				proxyPass = null;
				// The user and password files are optional. If reading either fails, the error is
				// only logged and setup continues with whatever was read, for example a user with
				// a null password.
				try {
					reader = new BufferedReader(new FileReader(path + "/lddebug/proxyUser"), 8*1024);
					proxyUser = reader.readLine();
					reader.close();
					reader = new BufferedReader(new FileReader(path + "/lddebug/proxyPassword"), 8*1024);
					proxyPass = reader.readLine();
					reader.close();
				}
				catch( Exception e ) {
					PeachyLog.info(e.getMessage());
				}

				AuthScope authScope = new AuthScope(proxyHost, proxyPort);
				// An empty or missing user leaves creds null, so null credentials are set for the
				// proxy's scope.
				if( proxyUser != null && !"".equals(proxyUser) ) {
					creds = new UsernamePasswordCredentials(proxyUser, proxyPass);
				}

				proxy = new HttpHost(proxyHost, proxyPort);
				client.getCredentialsProvider().setCredentials(authScope, creds);
				client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
		}
		catch( Exception exc ) {
			PeachyLog.info(exc.getMessage());
		}
	}

	protected abstract String buildUrl(int linkAge);
}
