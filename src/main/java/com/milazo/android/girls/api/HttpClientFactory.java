/*
 * Builds DefaultHttpClient instances backed by a thread-safe connection manager, using HTTP/1.1
 * and a cap of 64 total connections.
 */
package com.milazo.android.girls.api;

import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpClientFactory {

	private HttpParams httpParams;
	private SchemeRegistry schemeRegistry;
	private int maxConnections = 64;

	public static HttpClientFactory create(){
		return new HttpClientFactory();
	}

	private HttpClientFactory(){}

	/**
	 * Each call creates a new connection manager, so clients from separate calls share no pooled
	 * connections.
	 */
	public DefaultHttpClient build(){
		HttpParams httpParams = this.httpParams;
		SchemeRegistry schemeRegistry = this.schemeRegistry;

		if(httpParams ==null){
			httpParams = new BasicHttpParams();
			ConnManagerParams.setMaxTotalConnections(httpParams, maxConnections);
			HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		}

		if(schemeRegistry==null){
			schemeRegistry = new SchemeRegistry();
			// Only the http scheme, on default port 80, is registered with this connection
			// manager.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		}

		ThreadSafeClientConnManager connManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		DefaultHttpClient httpClient = new DefaultHttpClient(connManager, httpParams);
		return httpClient;
	}
}
