/*
 * Background task that runs one HttpRequest through HttpUtils.execute with the stored Context, off
 * the main thread.
 */
package cn.jiguang.http;

import android.content.Context;
import android.os.AsyncTask;

final class ServiceLoadTask extends AsyncTask {
    private HttpClient client;
    private Context context;

    public ServiceLoadTask(Context context, HttpClient httpClient) {
        client = httpClient;
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {

    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first request is executed, and null or empty input returns null. The empty
        // onPostExecute discards the result unless the caller blocks on get().
        HttpRequest[] httpRequests = (HttpRequest[]) params;
        if (httpRequests == null || httpRequests.length == 0) {
            return null;
        }
        return HttpUtils.execute(context, httpRequests[0]);
    }

    @Override
    protected final void onPostExecute(Object response) {

    }

}
