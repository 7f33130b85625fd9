package com.didi.bubble.geturl;

import com.didi.bubble.network.BB_GsonUtil;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds all retry state in static fields. A new checkUrl call resets it and replaces the listener
 * for any run still in flight.
 */
public class BB_GetUrlUtils {
  public static GetUrlListener successListener;
  public static String checkUrl1 = "";
  public static String checkUrl2 = "";
  public static int requestTimes;

  // Retries up to 8 attempts, alternating between the two check URLs
  public static CheckUrlListener failListener = new CheckUrlListener() {
    @Override
    public void fail() {
      requestTimes += 1;

      // Counts 1 through 7 each send one request. The failure that raises the count to 8 ends
      // retrying and tells the listener.
      if(requestTimes>= 8){
        successListener.fail();
        return;
      }
      if(requestTimes % 2 == 0){
        getUrl(checkUrl2, successListener);
      }else{
        getUrl(checkUrl1, successListener);
      }
    }
  };

  public static void checkUrl(String url1, String url2, GetUrlListener listener) {
    successListener = listener;
    checkUrl1 = url1;
    checkUrl2 = url2;
    // A count of 1 stands for the first request, which goes to url1. After that, even counts go to
    // url2 and odd counts go to url1.
    requestTimes = 1;
    getUrl(url1, successListener);
  }

  public static void getUrl(String urlStr, GetUrlListener listener) {
    // Each attempt runs on a new thread, so listener.success runs off the main thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          OkHttpClient okHttpClient = new OkHttpClient();
          Request request = new Request.Builder()
              .url(urlStr)
              .get()
              .build();
          Response response = okHttpClient.newCall(request).execute();
          String responseBody = null;
          if (response.body() != null) {
            responseBody = response.body().string();
          } else {
            failListener.fail();
          }

          BB_GetUrlEntity urlEntity = BB_GsonUtil.GsonToBean(NetWorkStringUtil.responseString(responseBody), BB_GetUrlEntity.class);
          if (urlEntity != null) {
            listener.success(urlEntity.getPact_url() + urlEntity.getDomain_url());
          }else{
            failListener.fail();
          }

        } catch (Exception e) {
          // A failed or unreadable answer counts as a failure, so the next attempt follows.
          e.printStackTrace();
          failListener.fail();
        }
      }
    }).start();
  }

  public interface GetUrlListener {
    void success(String url);

    void fail();
  }

  public interface CheckUrlListener {
    void fail();
  }

}
