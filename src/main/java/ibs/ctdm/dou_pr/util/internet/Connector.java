/*
 * Runs a blocking HTTP request with OkHttp and turns a JSON array reply into a list of its
 * elements. connectEveryThing sends a GET when formBody is null and a POST otherwise. Both paths
 * build a Request for getResponse, which makes a new client with three-second timeouts on each
 * call. getFeedList then reads the reply. Network failures, non-2xx codes and invalid JSON all
 * come back as null rather than as exceptions, so callers must check for null as well as for an
 * empty list. Because the calls block, they belong off the main thread.
 */
package ibs.ctdm.dou_pr.util.internet;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class Connector {

    public ArrayList<Object> connectEveryThing(String url , RequestBody formBody) {
        Response response;
        Log.w(getClass().getSimpleName(), "MyLog connectEveryThing url: " + url);
        Log.w(getClass().getSimpleName(), "MyLog connectEveryThing formBody: " + formBody);
        // A null body selects GET. Any body, even an empty form, selects POST.
        if (formBody==null){ //Response
            response = retrieveMessage(url);
        }else { //Post Response
            response = retrieveMessage( url ,formBody);
        }
        return getFeedList(response);
    }

    public Response retrieveMessage(String url) {
        Request request = new Request.Builder()
                        .url(url)
                        .build();
        return getResponse(request);
    }

    public Response retrieveMessage( String url , RequestBody formBody) {
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        return getResponse(request);
    }

    public Response getResponse(Request request) {
        OkHttpClient client = new OkHttpClient();

        client.setConnectTimeout(3, TimeUnit.SECONDS);
        client.setReadTimeout(3, TimeUnit.SECONDS);
        client.setWriteTimeout(3, TimeUnit.SECONDS);

        Response response=null;
        Log.w(getClass().getSimpleName(), "Connection retrieveMessage: " + request);

        try {
            // execute() blocks until a reply arrives or a timeout fires. Any IOException, a
            // timeout included, is printed and leaves response null.
            response = client.newCall(request).execute();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    public ArrayList<Object> getFeedList(Response response) {
        ArrayList<Object> _feedList = new ArrayList<>();
        try {
            // A null response from getResponse throws NullPointerException here. That is caught
            // below, so the method returns null.
            if (response.isSuccessful()) {
                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                // string() reads the whole body into memory and closes it.
                String result = response.body().string();

                Log.w(getClass().getSimpleName(), "Connection result: " + result);
                // The body must be a top-level JSON array. An object or plain text throws
                // JSONException and yields null. For example, [{"a":1},2] gives a two-element
                // list: a JSONObject and an Integer.
                JSONArray ja = new JSONArray(result);

                for (int j = 0; j < ja.length(); j++) {
                    _feedList.add(ja.get(j));
                }

                Log.w(getClass().getSimpleName(), "Connection getFeedList: " + _feedList);

            } else {
                // Closing the unread body releases the connection. A code such as 404 returns
                // null, not an empty list.
                response.body().close();
                _feedList = null;
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), "Connection SocketTimeoutException: " + e);
            _feedList = null;
        } catch (IOException e) {
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), "Connection IOException: " + e);
            _feedList = null;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), "Connection JSONException: " + e);
            _feedList = null;
        }catch (NullPointerException e) {
            e.printStackTrace();
            Log.w(getClass().getSimpleName(), "Connection NullPointerException: " + e);
            _feedList = null;
        }

        return _feedList;

    }

}
