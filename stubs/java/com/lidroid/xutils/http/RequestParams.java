// Stand-in for xUtils 2's RequestParams: headers, query string parameters and a body entity for HttpUtils.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;

/**
 * Keeps headers and query pairs in insertion order as name/value arrays, and setHeader drops every
 * earlier header of that name, ignoring case.
 */
public class RequestParams {

	private String charset = "UTF-8";
	private List<String[]> headers = new ArrayList<String[]>();
	private List<String[]> queryStringParams = new ArrayList<String[]>();
	private HttpEntity bodyEntity;

	public RequestParams() {
	}

	public RequestParams(String charset) {
		if (charset != null)
			this.charset = charset;
	}

	public String getCharset() {
		return charset;
	}

	public void addHeader(String name, String value) {
		headers.add(new String[] { name, value });
	}

	public void setHeader(String name, String value) {
		for (Iterator<String[]> i = headers.iterator(); i.hasNext();) {
			if (i.next()[0].equalsIgnoreCase(name))
				i.remove();
		}
		addHeader(name, value);
	}

	public List<String[]> getHeaders() {
		return headers;
	}

	public void addQueryStringParameter(String name, String value) {
		queryStringParams.add(new String[] { name, value });
	}

	public List<String[]> getQueryStringParams() {
		return queryStringParams;
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		this.bodyEntity = bodyEntity;
	}

	public HttpEntity getEntity() {
		return bodyEntity;
	}
}
