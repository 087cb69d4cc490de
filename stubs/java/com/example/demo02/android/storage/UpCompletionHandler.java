// Stand-in for the upload library's UpCompletionHandler: told the outcome of an upload, on the main thread.
package com.example.demo02.android.storage;

import com.example.demo02.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {

	void complete(String key, ResponseInfo info, JSONObject response);
}
