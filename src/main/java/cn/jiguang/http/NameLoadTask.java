/*
 * Background task that resolves one domain through HttpUtils.loadName using the stored Context.
 */
package cn.jiguang.http;

import android.content.Context;
import android.os.AsyncTask;

final class NameLoadTask extends AsyncTask {
    private HttpClient client;

    private Context context;

    public NameLoadTask(HttpClient httpClient, Context context) {
        client = httpClient;
        this.context = context;
    }

    @Override
    protected final void onPreExecute() {

    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Only the first domain is used, and a null or empty array yields null. onPostExecute does
        // nothing, so the result is reachable only through the task's get().
        String[] domains = (String[]) params;
        if (domains == null || domains.length == 0) {
            return null;
        }
        return HttpUtils.loadName(context, domains[0]);
    }

    @Override
    protected final void onPostExecute(Object response) {

    }

}
